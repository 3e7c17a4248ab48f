/*
 * Holds an optional shortform identifier together with an optional scheme string.
 */
package cloud.ixmerio.sdk.shorts

internal data class IxmeRioShortformBannerWrappingData(
    val shorts: IxmeRioShortformIdentifier?,
    val scheme: String?,
)
