/*
 * Pairs a nullable shorts id with a nullable srn as a data class.
 */
package cloud.ixmerio.sdk.shorts

data class IxmeRioShortformIdentifier(
    val shortsId: String?,
    val srn: String?
)
