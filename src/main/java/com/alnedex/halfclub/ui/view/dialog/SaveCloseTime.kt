/*
 * Records the current wall-clock time in milliseconds under "key_close_popup" in the data store.
 */
package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.HalfApplication

suspend fun saveCloseTime() {
    val now = System.currentTimeMillis()
    HalfApplication.getInstance().getDataStoreRepository().putLong("key_close_popup", now)
}
