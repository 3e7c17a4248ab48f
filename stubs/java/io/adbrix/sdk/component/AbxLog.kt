// Stand-in for the Adbrix Remarketing SDK (ads/attribution; not served here): its debug log.
package io.adbrix.sdk.component

import android.util.Log

object AbxLog {

    @JvmStatic
    fun d(message: String, enabled: Boolean) {
        if (enabled) Log.d("AbxLog", message)
    }
}
