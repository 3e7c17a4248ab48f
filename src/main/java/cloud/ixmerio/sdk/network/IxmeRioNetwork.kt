/*
 * Keeps the config server address and a process-wide cache of the short-form configuration.
 * getSafeShortsConfig returns the cached value, or fetches it through IxmeRioConfigServiceImpl and
 * stores it. clearShortsConfig empties the cache, so the next call fetches again.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.response.IxmeRioShortformConfig

class IxmeRioNetwork {
    companion object {
        /**
         * Where the config server answers; a setting, so that a run can point it at another host.
         */
        @JvmStatic
        var settingsUrl: String = "https://config.settings.example"

        @Volatile
        var shortsConfig: IxmeRioShortformConfig? = null
        @JvmStatic
        fun clearShortsConfig() {
            shortsConfig = null
        }
        suspend fun getSafeShortsConfig() : IxmeRioShortformConfig {
            val accessKey = IxmeRioCommon.accessKey
            if(accessKey == null) {
                // Thrown before any request is made when IxmeRioCommon.accessKey is unset.
                throw IxmeRioCommonError("AccessKey is null")
            }
            return shortsConfig ?: IxmeRioConfigServiceImpl().shortsConfig(accessKey).also{
                shortsConfig = it
            }
        }
    }
}
