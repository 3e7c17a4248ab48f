/*
 * IxmeRioShortformBaseMessage subclass pairing a nullable srn with a non-null int index for detail
 * page activation.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformMessageOnShortformDetailPageActive(
    val srn: String?,
    val index: Int
): IxmeRioShortformBaseMessage()
