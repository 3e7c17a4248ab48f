/*
 * Holds the nullable access key, user JWT, guest uid and ad id; Gson maps accessKey to the JSON
 * field "ak".
 */
package cloud.ixmerio.sdk.shorts

import com.google.gson.annotations.SerializedName

data class IxmeRioShortformInitializedData(
    @SerializedName("ak")
    val accessKey: String?,
    val userJWT: String?,
    val guestUid: String?,
    val adId: String?
)
