/*
 * Debounces a View's clicks: clickAction, which must be set before the first click, runs only when
 * more than 500 ms have passed since the previous click.
 */
package com.alnedex.halfclub.util

import android.os.SystemClock
import android.view.View

public class OnSingleClickListener : View.OnClickListener {
  public lateinit var clickAction: Function1<View, Unit>

  private var lastClickTime: Long = 0

  public override fun onClick(v: View) {
    val uptimeMillis = SystemClock.uptimeMillis()
    val elapsed = uptimeMillis - lastClickTime
    // The time is stored for ignored clicks too. Clicks at 1000, 1300 and 1900 ms run, drop and
    // drop, because the 1900 ms click is only 600 ms after the 1300 ms one.
    lastClickTime = uptimeMillis
    // Ignore clicks that follow the previous one within 500 ms.
    if (elapsed > 500L) {
      clickAction.invoke(v)
    }
  }

  public companion object
}
