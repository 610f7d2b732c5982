// Stand-in for com.kizitonwose.calendarview.CalendarView (the kizitonwose CalendarView library,
// not served by the registry). The checked-in sheets-calendar binding classes only hold it as a
// view of their layout and call nothing on it, so it is the RecyclerView the real one is, with
// only its layout constructors.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
