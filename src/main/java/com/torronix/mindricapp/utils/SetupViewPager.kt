package com.torronix.mindricapp.utils

import androidx.viewpager.widget.ViewPager
import com.torronix.mindricapp.activity.MainActivity
import io.ak1.BubbleTabBar
import java.lang.ref.WeakReference

/**
 * Keeps the tab bar on the pager's page: a page selected from code (MainActivity.goToCart,
 * scrollToScreen) selects its tab, page i being tab i, and the tab bar's listener then sets the
 * toolbar as a tap would. A page reached by a tap is already selected and is left alone. Nothing
 * happens once the activity is gone.
 */
fun setupViewPager(
    bubbleTabBar: BubbleTabBar,
    viewPager: PresentationViewPager,
    activity: WeakReference<MainActivity>
) {
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            val mainActivity = activity.get() ?: return
            if (mainActivity.isFinishing || bubbleTabBar.selectedPosition == position) return
            bubbleTabBar.setSelected(position, true)
        }
    })
}
