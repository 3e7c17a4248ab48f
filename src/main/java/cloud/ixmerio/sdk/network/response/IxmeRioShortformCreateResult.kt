package cloud.ixmerio.sdk.network.response

/**
 * The shortform that an upload created.
 */
data class IxmeRioShortformCreateResult(
    val shortsId: String?,
    val srn: String?
)
