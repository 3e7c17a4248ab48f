/*
 * Gives every subclass a toJson that serializes the instance with a new Gson.
 */
package cloud.ixmerio.sdk.shorts

import com.google.gson.Gson

abstract class IxmeRioShortformBaseMessage {
    fun toJson(): String {
        return Gson().toJson(this)
    }
}
