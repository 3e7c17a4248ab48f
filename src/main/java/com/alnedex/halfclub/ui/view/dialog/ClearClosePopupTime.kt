/*
 * Resets the stored close-popup time to zero in the application data store.
 */
package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.HalfApplication

suspend fun clearClosePopupTime() {
    HalfApplication.instance.dataStore.putLong(
        "key_close_popup",
        0L
    )
}
