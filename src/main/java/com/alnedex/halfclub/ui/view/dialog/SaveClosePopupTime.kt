/*
 * Stores the current wall-clock time in milliseconds under the close-popup key in the application
 * data store.
 */
package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.HalfApplication

suspend fun saveClosePopupTime() {
    val closePopupTime = System.currentTimeMillis()
    HalfApplication.instance.dataStore.putLong(
        "key_close_popup",
        closePopupTime
    )
}
