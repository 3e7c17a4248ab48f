/*
 * Turns a Date into text using a caller-supplied pattern and Korean locale conventions.
 */
package com.alnedex.halfclub.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatDate(date: Date, pattern: String): String {
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between callers.
        val formatter = SimpleDateFormat(pattern, Locale.KOREA)
        return formatter.format(date)
    }
}
