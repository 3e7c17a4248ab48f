/*
 * Resets the popup close timestamp stored under "key_close_popup" to 0.
 */
package com.alnedex.halfclub.ui.view.dialog

import com.alnedex.halfclub.HalfApplication

suspend fun clearCloseTime() {
    HalfApplication.getInstance().getDataStoreRepository().putLong("key_close_popup", 0L)
}
