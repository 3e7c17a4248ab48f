// Stand-in for the Adbrix Remarketing SDK (ads/attribution; not served here): user attributes are
// collected in a model and nothing is sent anywhere, so logging out has nothing to clear.
package com.igaworks.v2.core

object AdBrixRm {

    @JvmStatic
    fun logout() {
    }

    class AttrModel {
        val attrs = mutableMapOf<String, Any?>()

        fun setAttrs(key: String, value: Any?): AttrModel {
            attrs[key] = value
            return this
        }
    }
}
