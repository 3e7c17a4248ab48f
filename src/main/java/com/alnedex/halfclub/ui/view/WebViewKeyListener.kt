/*
 * Dialog key listener for a dialog that shows a WebView. On the back key, it destroys that WebView
 * and dismisses the dialog. It always returns false, so the key event is never reported as
 * consumed and default handling still runs.
 */
package com.alnedex.halfclub.ui.view

import android.content.DialogInterface
import android.view.KeyEvent
import android.webkit.WebView

class WebViewKeyListener(private val webView: WebView) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.destroy()
            dialog.dismiss()
        }
        return false
    }
}
