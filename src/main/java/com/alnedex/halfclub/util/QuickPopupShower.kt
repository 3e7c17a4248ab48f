/*
 * Builds a focusable PopupWindow that wraps its content, using the view from the factory's
 * PopupInfo. It shows the window as a dropdown under the anchor view and stores it in the shared
 * ref.
 */
package com.alnedex.halfclub.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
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

        // The ref goes to the dismiss helper before any window exists, and is filled only at the
        // end of invoke.
        val dismissTooltip = MakePopupTooltipPopInfo(popupRef)

        val info = popInfoFactory.invoke(dismissTooltip) as PopupInfo

        // Width and height wrap the content; true makes the popup focusable.
        val window =
            PopupWindow(info.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        // info.x is the horizontal offset and -90 the vertical offset passed to showAsDropDown.
        window.showAsDropDown(
            anchorView,
            info.x,
            -90
        )

        popupRef.element = window
    }
}
