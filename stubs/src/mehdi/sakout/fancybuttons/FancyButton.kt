// Stand-in for mehdi.sakout.fancybuttons.FancyButton (the FancyButtons library, not served by the
// registry): a styled button drawn from XML attributes; the app calls only View members on it.
package mehdi.sakout.fancybuttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import standins.views.AppAttrs

/**
 * A clickable row of an optional icon and a text on a rounded background with an optional
 * border; pressing shows the focus colour as a ripple; disabled, it takes the disabled colours.
 *
 * XML attributes (app namespace): fb_text (string), fb_textColor (color), fb_textSize
 * (dimension), fb_defaultColor (color), fb_focusColor (color), fb_disabledColor (color),
 * fb_disabledTextColor (color), fb_radius (dimension), fb_borderColor (color), fb_borderWidth
 * (dimension), fb_iconResource (reference).
 */
class FancyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)
    private val iconView = ImageView(context)
    private var textColor = Color.WHITE
    private var disabledTextColor = Color.rgb(0xBD, 0xBD, 0xBD)
    private var defaultColor = Color.BLACK
    private var focusColor = Color.DKGRAY
    private var disabledColor = Color.rgb(0xF0, 0xF0, 0xF0)
    private var radius = 0f
    private var borderColor = Color.TRANSPARENT
    private var borderWidth = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        var label: CharSequence? = null
        var textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)
        var icon = 0
        AppAttrs.read(
            context, attrs, arrayOf(
                "fb_text", "fb_textColor", "fb_textSize", "fb_defaultColor", "fb_focusColor",
                "fb_disabledColor", "fb_disabledTextColor", "fb_radius", "fb_borderColor",
                "fb_borderWidth", "fb_iconResource"
            )
        ) {
            label = it.text("fb_text")
            textColor = it.color("fb_textColor", textColor)
            textSize = it.dimen("fb_textSize", textSize)
            defaultColor = it.color("fb_defaultColor", defaultColor)
            focusColor = it.color("fb_focusColor", focusColor)
            disabledColor = it.color("fb_disabledColor", disabledColor)
            disabledTextColor = it.color("fb_disabledTextColor", disabledTextColor)
            radius = it.dimen("fb_radius", radius)
            borderColor = it.color("fb_borderColor", borderColor)
            borderWidth = it.dimen("fb_borderWidth", 0f).toInt()
            icon = it.resourceId("fb_iconResource")
        }
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            val pad = AppAttrs.dp(context, 10f).toInt()
            setPadding(pad * 2, pad, pad * 2, pad)
        }
        if (icon != 0) {
            iconView.setImageResource(icon)
            val size = AppAttrs.dp(context, 20f).toInt()
            val lp = LayoutParams(size, size)
            lp.marginEnd = if (label.isNullOrEmpty()) 0 else AppAttrs.dp(context, 8f).toInt()
            addView(iconView, lp)
        }
        textView.text = label
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.isDuplicateParentStateEnabled = true
        if (!label.isNullOrEmpty()) addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        applyStyle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        applyStyle()
    }

    private fun applyStyle() {
        val enabled = isEnabled
        val shape = GradientDrawable()
        shape.cornerRadius = radius
        shape.setColor(if (enabled) defaultColor else disabledColor)
        if (borderWidth > 0) shape.setStroke(borderWidth, borderColor)
        val mask = GradientDrawable().apply {
            cornerRadius = radius
            setColor(Color.WHITE)
        }
        background = RippleDrawable(ColorStateList.valueOf(focusColor), shape, mask)
        // during the superclass constructor the fields are not set yet
        @Suppress("SENSELESS_COMPARISON")
        if (textView != null) textView.setTextColor(if (enabled) textColor else disabledTextColor)
        @Suppress("SENSELESS_COMPARISON")
        if (iconView != null) iconView.alpha = if (enabled) 1f else 0.5f
    }
}
