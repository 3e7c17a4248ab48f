package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.response.IxmeRioShortformConfig

/**
 * Reads the shortform config (API endpoint and SDK settings) kept for an access key.
 */
class IxmeRioConfigServiceImpl : IxmeRioConfigService {
    override suspend fun shortsConfig(accessKey: String): IxmeRioShortformConfig =
        IxmeRioNetworkModule.shortInitializedSetting<IxmeRioShortformConfig?>(accessKey, "shortform")
            ?: throw IxmeRioCommonError("No shortform config for the access key")
}
