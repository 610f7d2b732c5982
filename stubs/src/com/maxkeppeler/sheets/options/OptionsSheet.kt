// Stand-in for the sheets "options" OptionsSheet (com.maxkeppeler.sheets.options, not served by the
// registry): a bottom sheet of options, built and shown by the served
// com.maxkeppeler.sheets.option.OptionSheet (com.maxkeppeler.sheets:option 2.3.1); the chosen
// option is handed back as this package's Option.
package com.maxkeppeler.sheets.options

import android.content.Context
import com.maxkeppeler.sheets.option.OptionSheet

class OptionsSheet {

    private val sheet = OptionSheet()
    private val options = mutableListOf<Option>()

    /** Runs [func] on this sheet to set it up, then shows it in [ctx] (a FragmentActivity's context). */
    fun show(ctx: Context, func: OptionsSheet.() -> Unit): OptionsSheet {
        sheet.show(ctx, null) { this@OptionsSheet.func() }
        return this
    }

    fun title(title: String) = sheet.title(title)

    fun multipleChoices(multipleChoices: Boolean) = sheet.multipleChoices(multipleChoices)

    fun displayMode(displayMode: DisplayMode) = sheet.displayMode(displayMode.served)

    fun with(vararg options: Option) {
        this.options.clear()
        this.options.addAll(options)
        sheet.with(options.map { it.toServed() }.toMutableList())
    }

    /** [listener] gets the index of the chosen option (in the order given to [with]) and the option. */
    fun onPositive(listener: (index: Int, option: Option) -> Unit) {
        sheet.onPositive { index, _ -> listener(index, options[index]) }
    }
}
