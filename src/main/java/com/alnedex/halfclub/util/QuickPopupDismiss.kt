package com.alnedex.halfclub.util

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

/** Dismisses the popup window held in [popupRef], if there is one. */
internal class QuickPopupDismiss(private val popupRef: Ref.ObjectRef<PopupWindow?>) : () -> Unit {
  /**
   * A null element is skipped, so calling this before the popup exists does nothing.
   */
  override fun invoke() {
    popupRef.element?.dismiss()
  }
}
