package cloud.ixmerio.sdk.exoplayer.utils

import android.content.Context

/**
 * Player inspection hook of the SDK's debug builds; in this (release) build it does nothing.
 */
object StethoModule {
    fun initializeWithDefaults(context: Context) {}
}
