// Not a stand-in itself: a helper shared by the view stand-ins under stubs/src. It reads the
// custom XML attributes ("app:...") that the app declares in its own res/values/attrs.xml, looked
// up by name at run time, so the stand-ins do not depend on the app's R class.
package standins.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet

/**
 * Custom attributes of one view, read by name. Attributes the app has not declared, or the layout
 * has not set, give the default.
 */
class AppAttrs(context: Context, attrs: AttributeSet?, names: Array<String>) {
    private val index = HashMap<String, Int>()
    private val array: TypedArray?

    init {
        val res = context.resources
        val pairs = names.mapNotNull { name ->
            val id = res.getIdentifier(name, "attr", context.packageName)
            if (id == 0) null else name to id
        }.sortedBy { it.second } // obtainStyledAttributes needs the ids in ascending order
        pairs.forEachIndexed { i, (name, _) -> index[name] = i }
        array = if (attrs == null || pairs.isEmpty()) null
        else context.obtainStyledAttributes(attrs, pairs.map { it.second }.toIntArray())
    }

    private fun at(name: String): Int? {
        val i = index[name] ?: return null
        return if (array != null && array.hasValue(i)) i else null
    }

    fun has(name: String): Boolean = at(name) != null
    fun string(name: String): String? = at(name)?.let { array!!.getString(it) }
    fun text(name: String): CharSequence? = at(name)?.let { array!!.getText(it) }
    fun color(name: String, def: Int): Int = at(name)?.let { array!!.getColor(it, def) } ?: def
    fun dimen(name: String, def: Float): Float = at(name)?.let { array!!.getDimension(it, def) } ?: def
    fun int(name: String, def: Int): Int = at(name)?.let { array!!.getInt(it, def) } ?: def
    fun bool(name: String, def: Boolean): Boolean = at(name)?.let { array!!.getBoolean(it, def) } ?: def
    fun resourceId(name: String): Int = at(name)?.let { array!!.getResourceId(it, 0) } ?: 0
    fun drawable(name: String): Drawable? = at(name)?.let { array!!.getDrawable(it) }

    fun recycle() {
        array?.recycle()
    }

    companion object {
        /** Reads the given attributes, hands them to [block] and recycles the array. */
        inline fun <T> read(context: Context, attrs: AttributeSet?, names: Array<String>, block: (AppAttrs) -> T): T {
            val a = AppAttrs(context, attrs, names)
            try {
                return block(a)
            } finally {
                a.recycle()
            }
        }

        fun dp(context: Context, value: Float): Float = value * context.resources.displayMetrics.density
    }
}
