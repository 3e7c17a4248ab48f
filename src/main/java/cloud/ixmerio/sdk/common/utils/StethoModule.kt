package cloud.ixmerio.sdk.common.utils

import android.app.Application
import okhttp3.OkHttpClient

/**
 * Network inspection hook of the SDK's debug builds; in this (release) build it adds nothing.
 */
object StethoModule {
    fun initializeWithDefaults(application: Application) {}
}

fun OkHttpClient.Builder.addStethoInterceptor(): OkHttpClient.Builder = this
