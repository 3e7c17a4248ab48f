/*
 * Converts dp to pixels with this RecyclerView's display metrics. toInt truncates, so 1.5 dp at
 * density 2.625 gives 3.
 */
package com.alnedex.halfclub.util

import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView

public inline fun RecyclerView.dpToPx(dp: Float): Int {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
