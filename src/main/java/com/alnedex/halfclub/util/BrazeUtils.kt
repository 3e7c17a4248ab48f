package com.alnedex.halfclub.util

import com.alnedex.halfclub.ui.view.MainActivity
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * Braze helpers: the listener that handles the main screen's in-app message clicks.
 */
object BrazeUtils {
    fun getInAppMessageListener(activity: MainActivity): IInAppMessageManagerListener = InAppMessageListener(activity)
}
