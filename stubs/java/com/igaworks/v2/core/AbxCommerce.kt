// Stand-in for the Adbrix Remarketing SDK (ads/attribution; not served here): commerce events are
// written to the log instead of being sent.
package com.igaworks.v2.core

import android.util.Log

object AbxCommerce {

    @JvmStatic
    fun viewHome(properties: AdBrixRm.AttrModel) {
        Log.d("AbxCommerce", "viewHome ${properties.attrs}")
    }
}
