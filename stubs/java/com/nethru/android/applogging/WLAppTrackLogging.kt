// Stand-in for the Nethru app-logging SDK (analytics; not served here): each tracking URL is written
// to the log with the member number instead of being sent.
package com.nethru.android.applogging

import android.content.Context
import android.util.Log

object WLAppTrackLogging {

    @JvmStatic
    fun logging(context: Context?, url: String?, memNo: String?) {
        Log.d("WLAppTrackLogging", "$url memNo=$memNo")
    }
}
