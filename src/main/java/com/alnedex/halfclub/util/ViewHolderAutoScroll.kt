/*
 * Declares a start and stop pair that implementers must supply, with no default bodies.
 */
package com.alnedex.halfclub.util

public interface ViewHolderAutoScroll {
  public abstract fun startAutoScroll()

  public abstract fun stopAutoScroll()
}
