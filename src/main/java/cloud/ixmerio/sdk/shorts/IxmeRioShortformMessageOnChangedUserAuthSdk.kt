/*
 * IxmeRioShortformBaseMessage subclass carrying a user JWT, guest uid and ad id, each nullable.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformMessageOnChangedUserAuthSdk(
    val userJWT: String?,
    val guestUid: String?,
    val adId: String?
): IxmeRioShortformBaseMessage()
