/*
 * Builds a vertical stack of five rating rows, five stars first, each inflated from one shared
 * layout holding an indicator-only star bar, a progress indicator tinted by star level, and a
 * count label starting at "0". Construction reads the optional XML attributes before any row is
 * built, because each row applies the corner settings as it is created. Callers then fill rows by
 * child index through setBarProgress and may recolor them with setBarIndicatorColors. Index 0 is
 * the five-star row and index 4 the one-star row. Changing the corner fields later only shows
 * after recreateRatings, which also clears all progress and counts.
 */
package com.torronix.mindricapp.baseui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.torronix.mindricapp.R

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RatingReview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Pixel radius, used only when isRoundedCorner is true; it stays 5 when no attributes are
     * given.
     */
    var trackRoundedCorner = 5
    var ctx: Context = context
    var isRoundedCorner = false


    /**
     * Property initializers run before this block, so the defaults above exist first and are only
     * overwritten when attributes are present.
     */
    init {
        orientation = VERTICAL
        attrs?.let {
            val typedArray = ctx.obtainStyledAttributes(attrs, R.styleable.RatingReview, 0, 0)
            isRoundedCorner = typedArray.getBoolean(R.styleable.RatingReview_isRoundedCorner, false)
            trackRoundedCorner =
                typedArray.getDimensionPixelSize(R.styleable.RatingReview_trackRoundedCorner, 5)
            // Returns the TypedArray to the framework pool; it must not be read after this.
            typedArray.recycle()
        }
        createRatings()
    }

    private fun createRatings() {
        // Loop order fixes child indices as position = 5 - rating, e.g. rating 4 lands at index 1.
        for (i in 5 downTo 1) {
            addRating(i)
        }
    }

    fun recreateRatings() {
        removeAllViews()
        createRatings()
    }

    @Suppress("DEPRECATION")
    private fun addRating(rating: Int) {
        // attachToRoot is false so the row view itself is returned and added explicitly below;
        // with true, inflate would return this layout instead.
        val ratingLayout = LayoutInflater.from(ctx).inflate(R.layout.rating_view, this, false)
        // Every row reuses the same ids, so lookups are scoped to ratingLayout rather than to this
        // view.
        val ratingBar = ratingLayout.findViewById<MaterialRatingBar>(R.id.rating_five)
        ratingBar.rating = rating.toFloat()
        // Makes the stars display-only so users cannot change them.
        ratingBar.setIsIndicator(true)
        val progress = ratingLayout.findViewById<LinearProgressIndicator>(R.id.progress_bar_five)
        if (isRoundedCorner){
            progress.setTrackCornerRadius(trackRoundedCorner)
        }
        progress.progress = 0
        // The else branch takes rating 1 and any other value.
        when (rating) {
            5 -> {
                progress.setIndicatorColor(
                    ContextCompat.getColor(
                        ctx,
                        DefaultRatingColors.FIVE.color
                    )
                )
            }
            4 -> {
                progress.setIndicatorColor(
                    ContextCompat.getColor(
                        ctx,
                        DefaultRatingColors.FOUR.color
                    )
                )
            }
            3 -> {
                progress.setIndicatorColor(
                    ContextCompat.getColor(
                        ctx,
                        DefaultRatingColors.THREE.color
                    )
                )
            }
            2 -> {
                progress.setIndicatorColor(
                    ContextCompat.getColor(
                        ctx,
                        DefaultRatingColors.TWO.color
                    )
                )
            }
            else -> {
                progress.setIndicatorColor(
                    ContextCompat.getColor(
                        ctx,
                        DefaultRatingColors.ONE.color
                    )
                )
            }
        }
        val ratingValue = ratingLayout.findViewById<TextView>(R.id.rating_five_value)
        ratingValue.text = "0"
        // Appends at the end, so rows follow the loop order in createRatings.
        super.addView(ratingLayout)
    }

    /**
     * Sets the bar fill and the label separately, e.g. (1, 40, 12) puts the four-star bar at 40
     * and shows "12". Out-of-range positions are ignored silently.
     */
    fun setBarProgress(barPosition: Int, progress: Int, progressActualValue: Int) {
        if (assertBarPosition(barPosition)) {
            val ratingLayout = getChildAt(barPosition)
            val progressBar = ratingLayout.findViewById<LinearProgressIndicator>(R.id.progress_bar_five)
            progressBar.progress = progress
            val progressValue = ratingLayout.findViewById<TextView>(R.id.rating_five_value)
            progressValue.text = "$progressActualValue"
        }
    }

    /**
     * Takes resolved color ints, not resource ids as in DefaultRatingColors. Invalid positions are
     * ignored.
     */
    fun setBarIndicatorColors(barPosition: Int, vararg indicatorColors: Int) {
        if (assertBarPosition(barPosition)) {
            val ratingLayout = getChildAt(barPosition)
            ratingLayout.findViewById<LinearProgressIndicator>(R.id.progress_bar_five)
                .setIndicatorColor(*indicatorColors)
        }
    }

    /**
     * Accepts 0 until childCount, so with five rows both -1 and 5 are rejected.
     */
    private fun assertBarPosition(barPosition: Int): Boolean {
        return barPosition < childCount && barPosition > -1
    }
}
