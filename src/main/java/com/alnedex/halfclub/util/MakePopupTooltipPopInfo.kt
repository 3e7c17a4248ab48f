package com.alnedex.halfclub.util

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref

/** Dismisses the tooltip window that [popupRef] holds, if one is shown. */
class MakePopupTooltipPopInfo(private val popupRef: Ref.ObjectRef<Any>) : () -> Unit {
    override fun invoke() {
        (popupRef.element as? PopupWindow)?.dismiss()
    }
}
