/*
 * A ViewPager that ignores all touch input until setPagingEnabled(true) is called, so until then
 * pages change only from code. setDurationScroll uses reflection to replace the base class's
 * private scroller with one that forces a fixed scroll duration on every page change.
 */
package com.torronix.mindricapp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class PresentationViewPager: ViewPager {
  constructor(context: Context) : super(context) {

  }

  companion object {
    const val  PRESENTATION_MODE_SCROLL_DURATION = 400
  }
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

  /**
   * Ignores the duration ViewPager passes in and always uses durationScroll, with decelerating
   * motion.
   */
  inner class OwnScroller(context: Context,private val durationScroll:Int):
    Scroller(context,DecelerateInterpolator()) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      super.startScroll(startX, startY, dx, dy, durationScroll)
    }
  }

  fun setDurationScroll(duration:Int)
  {
    try {
      // Replace ViewPager's private scroller to force a fixed scroll duration
      val viewPager=ViewPager::class.java
      // The field is declared on ViewPager, not on this subclass. If the lookup or the set fails,
      // the stack trace is printed and the default scroller stays in place.
      val scroller=viewPager.getDeclaredField("mScroller")
      scroller.isAccessible=true
      scroller.set(this,OwnScroller(context,duration))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Starts false, so a new pager is locked against swipes.
   */
  private var pagingEnabled = false

  /**
   * While locked, returning false from both touch methods means events are neither consumed nor
   * intercepted, so they reach other views.
   */
  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return if (this.pagingEnabled) {
      super.onTouchEvent(ev)
    } else false
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return if (this.pagingEnabled) {
      super.onInterceptTouchEvent(ev)
    } else false
  }

  fun setPagingEnabled(enabled: Boolean) {
    pagingEnabled = enabled
  }

}
