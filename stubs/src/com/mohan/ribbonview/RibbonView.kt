// Stand-in for com.mohan.ribbonview.RibbonView (the RibbonView library, not served by the
// registry): a text view drawn on a ribbon (a band with a notched tail) of a fill and a stroke
// colour, with only the members the app calls.
package com.mohan.ribbonview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import standins.views.AppAttrs

/**
 * XML attributes (app namespace): ribbon_fillColor (color), ribbon_strokeColor (color),
 * ribbon_strokeWidth (dimension, default 1dp).
 */
class RibbonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()
    private val notch = AppAttrs.dp(context, 8f)

    init {
        AppAttrs.read(context, attrs, arrayOf("ribbon_fillColor", "ribbon_strokeColor", "ribbon_strokeWidth")) {
            fillPaint.color = it.color("ribbon_fillColor", Color.rgb(0xE5, 0x39, 0x35))
            strokePaint.color = it.color("ribbon_strokeColor", Color.rgb(0xB7, 0x1C, 0x1C))
            strokePaint.strokeWidth = it.dimen("ribbon_strokeWidth", AppAttrs.dp(context, 1f))
        }
        val pad = AppAttrs.dp(context, 6f).toInt()
        setPadding(
            maxOf(paddingLeft, pad), maxOf(paddingTop, pad / 3),
            maxOf(paddingRight, pad + notch.toInt()), maxOf(paddingBottom, pad / 3)
        )
    }

    fun setRibbonFillColor(@ColorInt color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setRibbonStrokeColor(@ColorInt color: Int) {
        strokePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = strokePaint.strokeWidth / 2
        val w = width.toFloat() - inset
        val h = height.toFloat() - inset
        path.reset()
        path.moveTo(inset, inset)
        path.lineTo(w, inset)
        path.lineTo(w - notch, height / 2f)
        path.lineTo(w, h)
        path.lineTo(inset, h)
        path.close()
        canvas.drawPath(path, fillPaint)
        if (strokePaint.strokeWidth > 0) canvas.drawPath(path, strokePaint)
        super.onDraw(canvas)
    }
}
