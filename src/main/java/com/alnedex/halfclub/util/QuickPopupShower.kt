package com.alnedex.halfclub.util

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.compose.animation.core.MultiActionFunction1
import kotlin.jvm.internal.Ref

class QuickPopupShower(
    private val popInfoFactory: MultiActionFunction1,
    context: Context,
    private val popupRef: Ref.ObjectRef<Any>,
    private val anchorView: View
) : () -> Unit {

    override fun invoke() {

        // Built with popupRef before the window exists, so popupRef still holds the previous
        // window here.
        val o = MakePopupTooltipPopInfo(popupRef)

        val info = popInfoFactory.invoke(o) as PopupInfo

        // -2 is WRAP_CONTENT for width and height; true makes the popup focusable.
        val window =
            PopupWindow(info.v, -2, -2, true)

        window.showAsDropDown(
            anchorView,
            info.x,
            -90
        )

        // Stored so whoever holds popupRef can reach the shown window.
        popupRef.element = window
    }
}
