/*
 * Handles Braze in-app message clicks and button clicks for MainActivity. Both paths hide the
 * message on the UI thread and, if the click carries a URI, pass it to ActionHolder on the main
 * looper 300 ms later.
 */
package com.alnedex.halfclub.util

import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.sdk.task.ActionHolder
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.alnedex.halfclub.ui.view.MainActivity

class InAppMessageListener(private val activity: MainActivity) : IInAppMessageManagerListener {

    private fun handleDeepLink(uri: Uri?) {
        // Dismiss the in-app message on the UI thread, then open the link after a short delay
        activity.runOnUiThread {
            BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
        }
        // With a null URI, the click only dismisses the message and opens nothing.
        if (uri != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                ActionHolder.actionByIntent(activity, uri)
            }, 300)
        }
    }

    override fun onInAppMessageButtonClicked(
        inAppMessage: IInAppMessage,
        button: MessageButton
    ): Boolean {
        handleDeepLink(button.uri)
        // Returning true tells Braze that this listener handled the click, so the SDK does not run
        // its own click action.
        return true
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
        handleDeepLink(inAppMessage.uri)
        return true
    }
}
