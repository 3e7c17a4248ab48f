/*
 * Resets the stored close-popup value to zero in the application data store.
 */
package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.HalfApplication

suspend fun clearClosePopup() {
    HalfApplication.getInstance().getDataStore().run {
        putLong("key_close_popup", 0L)
    }
}
