// Stand-in for it.sephiroth.android.library.numberpicker.NumberPicker (the numberpicker library,
// not served by the registry): a whole-number stepper with - and + controls, with only the
// members the app calls.
package it.sephiroth.android.library.numberpicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import standins.views.AppAttrs

/**
 * Holds a value between [minValue] and [maxValue] and shows it between a "−" and a "+" control;
 * each tap steps it by [stepSize] and reports, in order, onStartTrackingTouch, onProgressChanged
 * (fromUser = true) and onStopTrackingTouch. [setProgress] reports onProgressChanged with the
 * fromUser it is given, and only when the value changes.
 *
 * XML attributes (app namespace): picker_min (integer, default 0), picker_max (integer, default
 * 100), picker_value (integer, default picker_min), picker_stepSize (integer, default 1).
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnNumberPickerChangeListener {
        fun onProgressChanged(numberPicker: NumberPicker, progress: Int, fromUser: Boolean)

        fun onStartTrackingTouch(numberPicker: NumberPicker)

        fun onStopTrackingTouch(numberPicker: NumberPicker)
    }

    private val minus = TextView(context)
    private val plus = TextView(context)
    private val valueView = TextView(context)
    private var listener: OnNumberPickerChangeListener? = null
    private var value = 0

    var minValue: Int = 0
        set(v) {
            field = v
            if (maxValue < v) maxValue = v
            clampAndShow()
        }

    var maxValue: Int = 100
        set(v) {
            field = v
            if (minValue > v) minValue = v
            clampAndShow()
        }

    var stepSize: Int = 1

    /** The value held. */
    val progress: Int
        get() = value

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        var min = 0
        var max = 100
        var initial: Int? = null
        AppAttrs.read(context, attrs, arrayOf("picker_min", "picker_max", "picker_value", "picker_stepSize")) {
            min = it.int("picker_min", min)
            max = it.int("picker_max", max)
            if (it.has("picker_value")) initial = it.int("picker_value", min)
            stepSize = it.int("picker_stepSize", 1).coerceAtLeast(1)
        }
        maxValue = maxOf(min, max)
        minValue = min
        value = (initial ?: min).coerceIn(minValue, maxValue)

        val size = AppAttrs.dp(context, 32f).toInt()
        for (button in listOf(minus, plus)) {
            button.gravity = Gravity.CENTER
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            button.isClickable = true
            button.background = GradientDrawable().apply {
                cornerRadius = size / 2f
                setStroke(AppAttrs.dp(context, 1f).toInt(), Color.GRAY)
            }
        }
        minus.text = "\u2212"
        minus.contentDescription = "Decrease"
        plus.text = "+"
        plus.contentDescription = "Increase"
        valueView.gravity = Gravity.CENTER
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        valueView.minWidth = AppAttrs.dp(context, 40f).toInt()

        addView(minus, LayoutParams(size, size))
        addView(valueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(plus, LayoutParams(size, size))

        minus.setOnClickListener { step(-stepSize) }
        plus.setOnClickListener { step(stepSize) }
        show(false)
    }

    fun setNumberPickerChangeListener(listener: OnNumberPickerChangeListener?) {
        this.listener = listener
    }

    /** Sets the value (kept within min..max); [animate] fades the new number in. */
    fun setProgress(progress: Int, fromUser: Boolean = false, animate: Boolean = true) {
        val v = progress.coerceIn(minValue, maxValue)
        if (v == value) {
            show(false)
            return
        }
        value = v
        show(animate)
        listener?.onProgressChanged(this, v, fromUser)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        @Suppress("SENSELESS_COMPARISON")
        if (minus != null) show(false) // null while the superclass constructor runs
    }

    private fun step(delta: Int) {
        listener?.onStartTrackingTouch(this)
        setProgress(value + delta, fromUser = true, animate = true)
        listener?.onStopTrackingTouch(this)
    }

    private fun clampAndShow() {
        @Suppress("SENSELESS_COMPARISON")
        if (valueView == null) return
        value = value.coerceIn(minValue, maxValue)
        show(false)
    }

    private fun show(animate: Boolean) {
        valueView.text = value.toString()
        minus.isEnabled = isEnabled && value > minValue
        plus.isEnabled = isEnabled && value < maxValue
        minus.alpha = if (minus.isEnabled) 1f else 0.4f
        plus.alpha = if (plus.isEnabled) 1f else 0.4f
        if (animate) {
            valueView.animate().cancel()
            valueView.alpha = 0f
            valueView.animate().alpha(1f).setDuration(150).start()
        }
    }
}
