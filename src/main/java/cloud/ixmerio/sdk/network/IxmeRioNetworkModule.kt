package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.utils.addStethoInterceptor

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Registers the API interceptor ahead of the Stetho interceptor.
 */
internal fun provideOkHttpClient(
    apiClientInterceptor: Interceptor
): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(apiClientInterceptor)
        .addStethoInterceptor()
        .build()
