package com.ixderex.common.`object`

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date formats the servers send, tried in this order when a date string is parsed.
 */
enum class DateFormatType(val pattern: String) {
    DATE_TIME("yyyy-MM-dd HH:mm:ss"),
    DATE_TIME_COMPACT("yyyyMMddHHmmss"),
    DATE_DOT("yyyy.MM.dd"),
    DATE("yyyy-MM-dd"),
    DATE_COMPACT("yyyyMMdd");

    fun formatter(): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }
}
