/*
 * Pads a dialog's root view so it clears the system bars and the on-screen keyboard. Subclasses
 * supply the view through getBinding(), which must already have a root when onViewCreated runs.
 */
package com.alnedex.halfclub.ui.view.base

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<VB : ViewBinding> : AppCompatDialogFragment() {
    abstract fun getBinding(): ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on releases newer than UPSIDE_DOWN_CAKE; on that release and older, no listener is
        // set and the root keeps its own padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { view, insets ->
                val insetsCompat = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.ime())
                // Padding combines system bar and keyboard insets, so an open keyboard raises the
                // bottom edge; top padding is left as it was.
                view.updatePadding(right = insetsCompat.right,
                    left = insetsCompat.left,
                    bottom = insetsCompat.bottom)
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
        }
    }
}
