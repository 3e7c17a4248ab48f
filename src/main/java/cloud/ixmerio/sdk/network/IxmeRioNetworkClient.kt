package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.utils.addStethoInterceptor
import okhttp3.OkHttpClient

/** The client shared by the SDK's plain API calls. */
object IxmeRioNetworkClient {
    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().addStethoInterceptor().build() }
}
