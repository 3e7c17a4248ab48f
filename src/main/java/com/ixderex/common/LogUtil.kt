/*
 * Writes Android log lines only in debuggable builds. Each message gets a prefix with the file and
 * line of the first matching caller frame on the current thread's stack.
 */
package com.ixderex.common

import android.content.pm.ApplicationInfo
import android.util.Log
import java.util.ArrayList

object LogUtil {

    const val TAG = "AppLog"

    // Function to generate the log message prefix with file name and line number
    private fun generateMsg(): String {

        val stackTrace = Thread.currentThread().stackTrace
        val filteredFrames = ArrayList<StackTraceElement>()

        for (traceElement in stackTrace) {
            // Filter out 3rd party library
            if (!traceElement.className.contains(LogUtil::class.java.simpleName)
                && traceElement.className.contains("com.scsoft.boribori")
            ) {
                filteredFrames.add(traceElement)
            }
        }

        return if (filteredFrames.isNotEmpty()) "[${filteredFrames.first().fileName}:${filteredFrames.first().lineNumber}] " else ""
    }

    fun log(level: Int, tag: String, message: String, throwable: Throwable? = null) {
        // release 빌드에서 로그를 남기지 않도록 debuggable 플래그 기준으로 판단
        val isDebuggable = (CommonUtils.appContext.getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The debuggable check reads CommonUtils.appContext outside runCatching, so logging before
        // CommonUtils.init throws.
        if (!isDebuggable) return

        // Failures while building or writing the message are swallowed. Unknown levels log as
        // verbose, and the throwable is passed on only for ERROR.
        runCatching {
            val msg = generateMsg() + message
            when (level) {
                Log.DEBUG -> Log.d(tag, msg)
                Log.ERROR -> Log.e(tag, msg, throwable)
                Log.INFO -> Log.i(tag, msg)
                Log.VERBOSE -> Log.v(tag, msg)
                Log.WARN -> Log.w(tag, msg)
                else -> Log.v(tag, msg)
            }
        }
    }
}
