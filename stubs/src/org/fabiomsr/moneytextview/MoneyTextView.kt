// Stand-in for org.fabiomsr.moneytextview.MoneyTextView (the MoneyTextView library, not served by
// the registry): a text view that shows an amount of money, with only the members the app calls.
package org.fabiomsr.moneytextview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import standins.views.AppAttrs
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Shows "symbol amount" with thousands grouping and a fixed number of decimals, e.g. "GH₵ 1,234.50";
 * the symbol and the decimals are drawn smaller than the whole part.
 *
 * XML attributes (app namespace): money_symbol (string, default none), money_decimalDigits
 * (integer, default 2).
 */
class MoneyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val symbol: String
    private val decimalDigits: Int

    init {
        var sym = ""
        var digits = 2
        AppAttrs.read(context, attrs, arrayOf("money_symbol", "money_decimalDigits")) {
            sym = it.string("money_symbol") ?: sym
            digits = it.int("money_decimalDigits", digits).coerceIn(0, 6)
        }
        symbol = sym
        decimalDigits = digits
        setAmount(0f)
    }

    /** Shows [amount]. */
    fun setAmount(amount: Float) {
        val symbols = DecimalFormatSymbols.getInstance(Locale.US)
        val pattern = if (decimalDigits == 0) "#,##0" else "#,##0." + "0".repeat(decimalDigits)
        val number = DecimalFormat(pattern, symbols).format(amount.toDouble())
        val out = SpannableStringBuilder()
        if (symbol.isNotEmpty()) {
            out.append(symbol).append(' ')
            out.setSpan(RelativeSizeSpan(SMALL), 0, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val start = out.length
        out.append(number)
        val dot = number.indexOf(symbols.decimalSeparator)
        if (dot >= 0) {
            out.setSpan(RelativeSizeSpan(SMALL), start + dot, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = out
    }

    private companion object {
        const val SMALL = 0.7f
    }
}
