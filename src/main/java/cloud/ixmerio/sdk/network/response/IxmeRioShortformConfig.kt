package cloud.ixmerio.sdk.network.response

/**
 * Where the shortform API answers for an access key, and the SDK settings.
 */
data class IxmeRioShortformConfig(
    val apiEndpoint: String?,
    val sdk: IxmeRioShortformSDKConfig?
)
