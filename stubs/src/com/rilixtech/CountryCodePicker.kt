// Stand-in for com.rilixtech.CountryCodePicker (the joielechong CountryCodePicker library, not
// served by the registry; the served com.hbb20:ccp 2.7.3 has other method names): a country
// calling-code chooser tied to a phone number field, with only the members the app calls. The
// countries, codes and the as-you-type formatting come from the served libphonenumber.
package com.rilixtech

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.i18n.phonenumbers.AsYouTypeFormatter
import com.google.i18n.phonenumbers.PhoneNumberUtil
import standins.views.AppAttrs
import java.util.Locale

/**
 * Shows the selected country ("🇬🇭 GH +233 ▾"); a tap opens a list of every country to choose
 * from. The phone number field given to [registerPhoneNumberTextView] is, once
 * [enablePhoneAutoFormatter] is on, formatted as typed for the selected country.
 *
 * XML attribute (app namespace): ccp_defaultPhoneCode (integer, default 233).
 */
class CountryCodePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private var region = "GH"
    private var code = 233
    private var numberView: TextView? = null
    private var autoFormat = false
    private var formatting = false

    private val formatter = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (s == null || formatting || !autoFormat) return
            reformat(s)
        }
    }

    init {
        val defaultCode = AppAttrs.read(context, attrs, arrayOf("ccp_defaultPhoneCode")) {
            it.int("ccp_defaultPhoneCode", 233)
        }
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        setOnClickListener { showChooser() }
        setCountryForPhoneCode(defaultCode)
    }

    /** The selected country's calling code without "+", e.g. "233". */
    val selectedCountryCode: String
        get() = code.toString()

    /** "+", the calling code and the digits of the registered number field, e.g. "+2330241234567". */
    val fullNumberWithPlus: String
        get() = "+" + code + (numberView?.text?.toString() ?: "").filter { it.isDigit() }

    /** Selects the (first) country with calling code [phoneCode]; unknown codes change nothing. */
    fun setCountryForPhoneCode(phoneCode: Int) {
        val r = phoneUtil.getRegionCodeForCountryCode(phoneCode)
        if (r == PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY || r == "ZZ") return
        select(r, phoneCode)
    }

    /** The field that holds the national number. */
    fun registerPhoneNumberTextView(textView: TextView) {
        numberView?.removeTextChangedListener(formatter)
        numberView = textView
        textView.addTextChangedListener(formatter)
        if (autoFormat) textView.editableText?.let { reformat(it) }
    }

    /** Formats the registered number as typed for the selected country. */
    fun enablePhoneAutoFormatter(enable: Boolean) {
        autoFormat = enable
        if (enable) numberView?.editableText?.let { reformat(it) }
    }

    private fun select(regionCode: String, phoneCode: Int) {
        region = regionCode
        code = phoneCode
        text = "${flag(regionCode)} $regionCode +$phoneCode \u25BE"
        contentDescription = "${Locale("", regionCode).displayCountry} +$phoneCode"
        if (autoFormat) numberView?.editableText?.let { reformat(it) }
    }

    private fun reformat(s: Editable) {
        val digits = s.filter { it.isDigit() || it == '+' }
        val f: AsYouTypeFormatter = phoneUtil.getAsYouTypeFormatter(region)
        var out = ""
        for (c in digits) out = f.inputDigit(c)
        if (digits.isEmpty()) out = ""
        if (out != s.toString()) {
            formatting = true
            try {
                s.replace(0, s.length, out)
            } finally {
                formatting = false
            }
        }
    }

    private fun showChooser() {
        val regions = phoneUtil.supportedRegions
            .map { it to Locale("", it).displayCountry }
            .sortedBy { it.second }
        val labels = regions.map { (r, name) ->
            "${flag(r)} $name (+${phoneUtil.getCountryCodeForRegion(r)})"
        }.toTypedArray()
        AlertDialog.Builder(context)
            .setItems(labels) { dialog, which ->
                val r = regions[which].first
                select(r, phoneUtil.getCountryCodeForRegion(r))
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The flag emoji of a two-letter region code (regional indicator letters). */
    private fun flag(regionCode: String): String {
        if (regionCode.length != 2) return ""
        val sb = StringBuilder()
        for (c in regionCode.uppercase(Locale.ROOT)) sb.appendCodePoint(0x1F1E6 + (c - 'A'))
        return sb.toString()
    }
}
