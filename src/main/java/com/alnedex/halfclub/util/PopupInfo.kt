/*
 * Holds a popup's content view with its size and x and y values. Width and height default to 0 and
 * y defaults to -90, but x must always be given.
 */
package com.alnedex.halfclub.util

import androidx.constraintlayout.widget.ConstraintLayout

internal data class PopupInfo(
  public val contentView: ConstraintLayout,
  public final val width: Int = 0,
  public final val height: Int = 0,
  public final val x: Int,
  public final val y: Int = -90,
)
