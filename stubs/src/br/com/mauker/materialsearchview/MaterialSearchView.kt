// Stand-in for br.com.mauker.materialsearchview.MaterialSearchView (the MaterialSearchView
// library, not served by the registry): an overlay search bar with a suggestion list and a saved
// search history, with only the members the app calls.
package br.com.mauker.materialsearchview

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import standins.views.AppAttrs

/**
 * Hidden (GONE) until [openSearch]. Open, it covers its parent with a tinted background, a bar
 * (back, query box, clear) and a list of suggestions: the saved history first, then the added
 * suggestions, filtered by the query (case-insensitive "contains"; the whole list when the query
 * is empty). Typing reports [OnQueryTextListener.onQueryTextChange]; the keyboard's search action
 * reports [OnQueryTextListener.onQueryTextSubmit]; a tap on a suggestion goes to the listener set
 * with [setOnItemClickListener], and [getSuggestionAtPosition] gives its text.
 *
 * XML attributes (app namespace): searchview_hint (string), searchview_barColor (color),
 * searchview_textColor (color).
 */
class MaterialSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnQueryTextListener {
        /** Return true when the submit was handled; false lets the view save it and close. */
        fun onQueryTextSubmit(query: String): Boolean

        fun onQueryTextChange(newText: String): Boolean
    }

    interface SearchViewListener {
        fun onSearchViewOpened()

        fun onSearchViewClosed()
    }

    fun interface OnClearTextClickListener {
        fun onClearClick()
    }

    private val tint = View(context)
    private val bar = LinearLayout(context)
    private val backButton = TextView(context)
    private val queryBox = EditText(context)
    private val clearButton = TextView(context)
    private val suggestionList = ListView(context)

    private val history = HistoryDb(context.applicationContext ?: context)
    private val historyItems = ArrayList<String>()
    private val suggestions = ArrayList<String>()
    private val shown = ArrayList<String>()
    private val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown)

    private var queryTextListener: OnQueryTextListener? = null
    private var searchViewListener: SearchViewListener? = null
    private var clearListener: OnClearTextClickListener? = null
    private var itemClickListener: AdapterView.OnItemClickListener? = null

    /** True while the search overlay is shown. */
    var isOpen: Boolean = false
        private set

    init {
        val (hint, barColor, textColor) = AppAttrs.read(
            context, attrs, arrayOf("searchview_hint", "searchview_barColor", "searchview_textColor")
        ) {
            Triple(
                it.text("searchview_hint") ?: "Search",
                it.color("searchview_barColor", Color.WHITE),
                it.color("searchview_textColor", Color.BLACK)
            )
        }
        val dp = { v: Float -> AppAttrs.dp(context, v).toInt() }

        tint.background = ColorDrawable(Color.BLACK)
        tint.alpha = 0.5f
        tint.setOnClickListener { closeSearch() }
        addView(tint, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.setBackgroundColor(barColor)
        column.elevation = dp(4f).toFloat()

        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.minimumHeight = dp(56f)

        for (button in listOf(backButton, clearButton)) {
            button.gravity = Gravity.CENTER
            button.setTextColor(textColor)
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            button.isClickable = true
        }
        backButton.text = "\u2190"
        backButton.contentDescription = "Close search"
        backButton.setOnClickListener { closeSearch() }
        clearButton.text = "\u2715"
        clearButton.contentDescription = "Clear"
        clearButton.visibility = View.GONE
        clearButton.setOnClickListener {
            queryBox.setText("")
            clearListener?.onClearClick()
        }

        queryBox.hint = hint
        queryBox.setTextColor(textColor)
        queryBox.setHintTextColor(Color.argb(128, Color.red(textColor), Color.green(textColor), Color.blue(textColor)))
        queryBox.background = null
        queryBox.isSingleLine = true
        queryBox.inputType = InputType.TYPE_CLASS_TEXT
        queryBox.imeOptions = EditorInfo.IME_ACTION_SEARCH
        queryBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                clearButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                refreshShown()
                queryTextListener?.onQueryTextChange(text)
            }
        })
        queryBox.setOnEditorActionListener { _, actionId, event ->
            val enter = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                submit()
                true
            } else false
        }

        bar.addView(backButton, LinearLayout.LayoutParams(dp(48f), dp(48f)))
        bar.addView(queryBox, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(clearButton, LinearLayout.LayoutParams(dp(48f), dp(48f)))
        column.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        suggestionList.adapter = adapter
        suggestionList.setOnItemClickListener { parent, view, position, id ->
            itemClickListener?.onItemClick(parent, view, position, id)
        }
        column.addView(suggestionList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))

        visibility = View.GONE
        reloadHistory()
    }

    /** The text in the query box. */
    val currentQuery: String
        get() = queryBox.text?.toString() ?: ""

    fun openSearch() {
        if (isOpen) return
        isOpen = true
        visibility = View.VISIBLE
        bringToFront()
        refreshShown()
        queryBox.requestFocus()
        inputMethodManager()?.showSoftInput(queryBox, InputMethodManager.SHOW_IMPLICIT)
        searchViewListener?.onSearchViewOpened()
    }

    /** Hides the overlay and empties the query box (which reports an empty query change). */
    fun closeSearch() {
        if (!isOpen) return
        isOpen = false
        inputMethodManager()?.hideSoftInputFromWindow(queryBox.windowToken, 0)
        queryBox.clearFocus()
        queryBox.setText("")
        visibility = View.GONE
        searchViewListener?.onSearchViewClosed()
    }

    /** Puts [query] into the box (cursor at the end); with [submit], submits it as the search action does. */
    fun setQuery(query: CharSequence?, submit: Boolean) {
        queryBox.setText(query ?: "")
        queryBox.setSelection(queryBox.text.length)
        if (submit) submit()
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        queryTextListener = listener
    }

    fun setSearchViewListener(listener: SearchViewListener?) {
        searchViewListener = listener
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnClearClickListener(listener: OnClearTextClickListener?) {
        clearListener = listener
    }

    /** The suggestion shown at [position] of the list (as passed to the item click listener). */
    fun getSuggestionAtPosition(position: Int): String = shown[position]

    /** Adds suggestions that are not yet in the list, keeping their order. */
    fun addSuggestions(list: List<String>) {
        for (s in list) if (s !in suggestions) suggestions.add(s)
        refreshShown()
    }

    fun addSuggestions(array: Array<String>) = addSuggestions(array.asList())

    fun clearSuggestions() {
        suggestions.clear()
        refreshShown()
    }

    /** Saves [query] to the search history (a newer date moves it to the top). */
    fun saveQueryToDb(query: String, date: Long) {
        if (query.isBlank()) return
        history.save(query.trim(), date)
        reloadHistory()
    }

    fun clearHistory() {
        history.clear()
        reloadHistory()
    }

    /** Clears both the history and the suggestions. */
    fun clearAll() {
        history.clear()
        historyItems.clear()
        clearSuggestions()
    }

    /** Reloads the saved history, for when the activity comes back to the foreground. */
    fun activityResumed() {
        reloadHistory()
    }

    /** Sets the opacity (0..1) of the tint behind the search bar. */
    fun adjustTintAlpha(alpha: Float) {
        tint.alpha = alpha.coerceIn(0f, 1f)
    }

    private fun submit() {
        val query = currentQuery
        val handled = queryTextListener?.onQueryTextSubmit(query) ?: false
        if (!handled && query.isNotBlank()) {
            saveQueryToDb(query, System.currentTimeMillis())
            closeSearch()
        }
    }

    private fun reloadHistory() {
        historyItems.clear()
        historyItems.addAll(history.all())
        refreshShown()
    }

    private fun refreshShown() {
        val q = currentQuery.trim()
        shown.clear()
        for (s in historyItems + suggestions) {
            if (s !in shown && (q.isEmpty() || s.contains(q, ignoreCase = true))) shown.add(s)
        }
        adapter.notifyDataSetChanged()
    }

    private fun inputMethodManager(): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** The search history, newest first, in a small database of the view's own. */
    private class HistoryDb(context: Context) : SQLiteOpenHelper(context, "material_search_history.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE history (query TEXT PRIMARY KEY NOT NULL, date INTEGER NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

        fun save(query: String, date: Long) {
            val values = ContentValues()
            values.put("query", query)
            values.put("date", date)
            writableDatabase.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fun all(): List<String> {
            val out = ArrayList<String>()
            readableDatabase.query("history", arrayOf("query"), null, null, null, null, "date DESC").use { c ->
                while (c.moveToNext()) out.add(c.getString(0))
            }
            return out
        }

        fun clear() {
            writableDatabase.delete("history", null, null)
        }
    }
}
