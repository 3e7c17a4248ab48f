/*
 * Parses a date string with the given format and counts the whole days between it and now,
 * returning that count without its sign. days, hours and minutes are object fields, so every
 * caller shares them and their values persist between calls.
 */
package com.alnedex.halfclub.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

public object TimeUtil {
  private final var days: Long = 0

  private final var hours: Long = 0

  private final var minutes: Long = 0

  public fun daysUntil(dateStr: String, format: SimpleDateFormat): Long {
    try {
      val date: Date? = format.parse(dateStr)
      val calendar = Calendar.getInstance()
      val diff: Long? = if (date != null) date.time - calendar.time.time else null
      if (diff != null) {
        // Integer division truncates toward zero. A diff of 2 days 5 hours (190,800,000 ms) gives
        // 2, and a diff of -1.5 days gives -1.
        days = diff / 86400000
      }
      val afterDays: Long? = if (diff != null) diff - days * 86400000 else null
      if (afterDays != null) {
        hours = afterDays / 3600000
      }
      val afterHours: Long? = if (afterDays != null) afterDays - hours * 3600000 else null
      if (afterHours != null) {
        minutes = afterHours / 60000
      }
      val afterMinutes: Long? = if (afterHours != null) afterHours - minutes * 60000 else null
      if (afterMinutes != null) {
        val seconds = afterMinutes / 1000
      }
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    // After a ParseException nothing is recomputed, so this returns the previous call's days, or 0
    // if no call has succeeded yet.
    return Math.abs(days)
  }
}
