// Stand-in for the expandable text view that the product overview's binding names (its library
// is not served by the registry): a TextView that shows originalText cut to a few lines, with an
// ellipsis, and toggle() switches between that and the whole text.
package standins.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val collapsedLines = 3
    private var expanded = false

    var originalText: String = ""
        set(value) {
            field = value
            text = value
        }

    init {
        maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
    }

    fun toggle() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }
}
