package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.HalfApplication

/**
 * This stores the current epoch milliseconds under key_close_popup.
 */
suspend fun saveClosePopupTime() {
    HalfApplication.getInstance().getDataStore().run {
        putLong("key_close_popup", System.currentTimeMillis())
    }
}
