/*
 * Supplies a Crashlytics reporter and no-op functions to pass where a helper wants an error,
 * loading, finally or plain callback.
 */
package com.ixderex.common.ext

import com.google.firebase.crashlytics.FirebaseCrashlytics

// The default actions of this module's helpers: error handlers that ignore what they get, and empty callbacks.

fun sendCrashlyticsLog(message: String, throwable: Throwable) {
    // log attaches the message to the next report, then recordException records the throwable as a
    // non-fatal event that carries it.
    FirebaseCrashlytics.getInstance().run {
        log(message)
        recordException(throwable)
    }
}

/**
 * Each drops its argument and returns Unit, so the error is neither logged nor rethrown.
 */
fun ignoreBooleanValueError(e: Throwable) = Unit
fun ignoreDoubleValueError(e: Throwable) = Unit
fun ignoreFloatValueError(e: Throwable) = Unit
fun ignoreIntValueError(e: Throwable) = Unit
fun ignoreLongValueError(e: Throwable) = Unit
fun ignoreStringValueError(e: Throwable) = Unit
fun ignoreJsonArrayValueError(e: Throwable) = Unit
fun ignoreJsonObjectValueError(e: Throwable) = Unit
fun ignoreJsonObjectArrayListError(e: Throwable) = Unit
fun ignoreExceptionAce(e: Exception) = Unit
fun ignoreExceptionAlpha(e: Exception) = Unit
fun ignoreExceptionBravo(e: Exception) = Unit
fun ignoreExceptionDingo(e: Exception) = Unit
fun ignoreExceptionHotel(e: Exception) = Unit
fun ignoreExceptionMike(e: Exception) = Unit
fun ignoreExceptionVictor(e: Exception) = Unit
/**
 * Takes no argument, unlike the other ignoreException functions.
 */
fun ignoreExceptionKilo() = Unit
fun emptyLoadingAction() = Unit
fun emptyFinallyAction() = Unit
fun unitAction() = Unit
