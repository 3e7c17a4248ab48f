@file:JvmName("LogUtilsKt")

package com.ixderex.common

import android.util.Log
import kotlin.reflect.typeOf

/**
 * Direct extension functions that add prefix with the message automatically.
 * No control over tag. It will use default tag value defined in LogUtil.TAG
 */
fun <T> T.logV() = logV("AppLog", this.toString())
/**
 * Logs the receiver's toString(); a null receiver logs "null".
 */
fun <T> T.logD() = logD("AppLog", this.toString())
fun <T> T.logI() = logI("AppLog", this.toString())
fun <T> T.logW() = logW("AppLog", this.toString())
fun <T> T.logE() = logE("AppLog", this.toString())
/**
 * Builds a string and does not log it, e.g. 5.prettyLog() gives "kotlin.Int: 5".
 */
inline fun <reified T> T.prettyLog(): String = this?.let { "${typeOf<T>()}: $it" } ?: "null"

/**
 * Top-level functions that add prefix with the message automatically.
 * Full control over message, tag and throwable.
 */
fun logV(tag: String, message: String) = LogUtil.log(Log.VERBOSE, tag, message)
fun logD(tag: String, message: String) = LogUtil.log(Log.DEBUG, tag, message)
fun logI(tag: String, message: String) = LogUtil.log(Log.INFO, tag, message)
fun logW(tag: String, message: String) = LogUtil.log(Log.WARN, tag, message)
fun logE(tag: String, message: String, throwable: Throwable? = null) = LogUtil.log(Log.ERROR, tag, message, throwable)

/**
 * Top-level functions that add prefix with the message automatically.
 * Control over message only; the default tag is used.
 */
fun logV(message: String) = LogUtil.log(Log.VERBOSE, "AppLog", message)
fun logD(message: String) = LogUtil.log(Log.DEBUG, "AppLog", message)
fun logI(message: String) = LogUtil.log(Log.INFO, "AppLog", message)
fun logW(message: String) = LogUtil.log(Log.WARN, "AppLog", message)
/**
 * This overload takes no throwable; use logE(tag, message, throwable) to attach one.
 */
fun logE(message: String) = LogUtil.log(Log.ERROR, "AppLog", message)
