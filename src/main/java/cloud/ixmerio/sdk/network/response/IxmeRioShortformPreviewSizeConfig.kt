package cloud.ixmerio.sdk.network.response

/**
 * Preview margins in dp; a missing side takes the SDK default.
 */
data class IxmeRioShortformPreviewSizeConfig(
    val top: Int?,
    val bottom: Int?,
    val left: Int?,
    val right: Int?
)
