package cloud.ixmerio.sdk.extension

import android.util.Log

/** Logs the throwable and goes on. */
fun Throwable.error() {
    Log.e("IxmeRio", message, this)
}

@JvmName("logError")
fun error(throwable: Throwable) = throwable.error()
