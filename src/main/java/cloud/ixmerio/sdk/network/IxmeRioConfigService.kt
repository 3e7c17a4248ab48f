/*
 * Declares the suspending fetch of the short-form configuration for a given access key.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.response.IxmeRioShortformConfig

interface IxmeRioConfigService {
    suspend fun shortsConfig(
        accessKey: String,
    ) : IxmeRioShortformConfig
}
