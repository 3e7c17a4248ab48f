/*
 * Gathers stateless Android helpers in one object: initial-letter checks for Hangul, Latin and
 * digits, URL and query handling, date parsing and countdowns, price and count formatting,
 * dp/pixel conversion and list layout params, dialogs, and intents for web pages, the store, other
 * apps, sharing and settings, plus device checks. Most methods stand alone. The string-based date
 * helpers go through convertStringToDate, which falls back to the current time when parsing fails,
 * and text measurement and list margins go through the dp-to-pixel converters. The only state is
 * two values read from CommonUtils when the object is first used. The dialog helpers and the
 * @JvmStatic click functions at the end share the same button actions: cancelling, opening this
 * package's notification settings, finishing the activity or ending the process.
 */
package com.ixderex.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.ixderex.common.R
import com.ixderex.common.CommonUtils
import com.ixderex.common.logD
import com.ixderex.common.ext.getRemainedDay
import com.ixderex.common.ext.isBori
import com.ixderex.common.ext.toSafe
import com.ixderex.common.ext.toSafeColor
import com.ixderex.common.ext.showRootingAlert as showRootingAlertExt
import com.ixderex.common.`object`.TabType

import java.io.File
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Deprecation warnings are silenced for the whole object, which covers the pre-R display calls and
 * the int-flag getPackageInfo overload used below API 33.
 */
@Suppress("DEPRECATION")
object Util {

    /**
     * Both values are copied from CommonUtils once, when Util is first touched, so later changes
     * to CommonUtils are not seen through these fields.
     */
    private val appContext = CommonUtils.appContext
    private val webActivity = CommonUtils.webActivity

    /**
     * 첫 글자가 한글인지 체크
     *
     * @param input
     * @return 한글 유무
     */
    fun isFirstCharHangul(input: String): Boolean {
        if (input.isEmpty()) return false
        val firstChar = input[0]
        // Only the first UTF-16 unit is tested against the complete-syllable block U+AC00..U+D7A3,
        // so a bare jamo such as 'ㄱ' gives false.
        return firstChar.toInt() >= 0xAC00 && firstChar.toInt() <= 0xD7A3
    }

    /**
     * 첫 글자가 알파벳인지 체크
     * @param input
     * @return 알파벳 유무
     */
    fun isFirstCharAlphabet(input: String): Boolean {
        if (input.isEmpty()) return false
        val firstChar = input[0]
        // Accepts ASCII A-Z and a-z only; accented or full-width letters give false.
        return (firstChar.toInt() in 0x41..0x5A) || (firstChar.toInt() in 0x61..0x7A)
    }

    /**
     * 첫 글자가 숫자인지 체크
     * @param input
     * @return 숫자 유무
     */
    fun isFirstCharNumber(input: String): Boolean {
        if (input.isEmpty()) return false
        val firstChar = input[0]
        // Char.isDigit follows the Unicode digit category, so non-ASCII digits such as
        // Arabic-Indic ones also count.
        return firstChar.isDigit()
    }

    /**
     * Returns the first letter of a Hangul syllable as its initial consonant, returns a leading
     * Latin letter or digit unchanged in case, and returns an empty string for anything else,
     * including empty input.
     */
    fun getFirstInitial(text: String): String {
        return when {
            isFirstCharHangul(text) -> {
                // 첫 글자가 한글인 경우
                val chosung =
                    arrayOf(
                        'ㄱ',
                        'ㄲ',
                        'ㄴ',
                        'ㄷ',
                        'ㄸ',
                        'ㄹ',
                        'ㅁ',
                        'ㅂ',
                        'ㅃ',
                        'ㅅ',
                        'ㅆ',
                        'ㅇ',
                        'ㅈ',
                        'ㅉ',
                        'ㅊ',
                        'ㅋ',
                        'ㅌ',
                        'ㅍ',
                        'ㅎ'
                    )
                // Each initial consonant heads 588 consecutive syllables, so the offset divided by
                // 588 picks the entry; for '나' (U+B098) the offset is 1176 and 1176 / 588 = 2,
                // giving 'ㄴ'. The highest syllable gives index 18, the last entry.
                val index = (text[0].toInt() - 0xAC00) / 588
                chosung[index].toString()
            }

            // Both this and the digit branch return the character as found, so "abc" gives "a" and
            // "9x" gives "9".
            isFirstCharAlphabet(text) -> {
                // 첫 글자가 알파벳인 경우
                text.firstOrNull()?.toString() ?: ""
            }

            isFirstCharNumber(text) -> {
                // 첫 글자가 숫자인 경우
                text.firstOrNull()?.toString() ?: ""
            }

            else -> {
                // 첫 글자가 한글도, 알파벳도, 숫자도 아닌 경우
                ""
            }
        }
    }

    /**
     * Classifies the first character as "kr", "en", "number" or "" in the same order as
     * getFirstInitial; the inner range equals the one isFirstCharHangul tests, so the Hangul
     * branch yields "kr".
     */
    fun comparisonFirstInitial(text: String): String =
        when {
            isFirstCharHangul(text) -> {
                // 첫 글자가 한글인 경우
                val koreanSyllables = text.firstOrNull()
                if (koreanSyllables != null && koreanSyllables.toInt() >= 0xAC00 && koreanSyllables.toInt() < 0xD7A4) {
                    "kr"
                } else {
                    ""
                }
            }

            isFirstCharAlphabet(text) -> {
                // 첫 글자가 알파벳인 경우
                "en"
            }

            isFirstCharNumber(text) -> {
                // 첫 글자가 숫자인 경우
                "number"
            }

            else -> {
                // 첫 글자가 한글도, 알파벳도, 숫자도 아닌 경우
                ""
            }
        }

    /**
     * Normalizes an initial for grouping: with strType "wordKr" the five double consonants fold
     * into their single forms, so "ㄲ" gives "ㄱ"; any other strType uppercases a single ASCII
     * lowercase letter.
     */
    fun checkedInitial(
        strType: String,
        firstText: String,
    ): String =
        when (strType) {
            "wordKr" -> {
                when (firstText) {
                    "ㄲ" -> {
                        "ㄱ"
                    }

                    "ㄸ" -> {
                        "ㄷ"
                    }

                    "ㅃ" -> {
                        "ㅂ"
                    }

                    "ㅆ" -> {
                        "ㅅ"
                    }

                    "ㅉ" -> {
                        "ㅈ"
                    }

                    else -> {
                        firstText
                    }
                }
            }

            else -> {
                // All three checks must pass, so "b" becomes "B" while "bc", "B" and "é" come back
                // unchanged.
                if (firstText.toCharArray()[0].isLowerCase() && firstText.length == 1 && firstText[0] in 'a'..'z') {
                    firstText.uppercase()
                } else {
                    firstText
                }
            }
        }

    /**
     * With titleType "main" each "<br>" becomes a newline; any other titleType, including null,
     * strips the tags. Null text gives an empty string.
     */
    fun replaceLineBreak(
        text: String?,
        titleType: String?,
    ): String {
        if (text != null) {
            return text.replace(
                "<br>",
                if (titleType == "main") {
                    "\n"
                } else {
                    ""
                },
            )
        }
        return ""
    }

    fun replaceTitleHeaderBrTag(text: String?): String {
        if (text != null) {
            return text.replace("<br>", "")
        }
        return ""
    }

    /**
     * Same as the two-argument form with "main": every "<br>" becomes a newline, and null gives
     * "".
     */
    fun replaceLineBreak(text: String?): String {
        if (text != null) {
            return text.replace("<br>", "\n")
        }
        return ""
    }

    fun replaceLineDelete(text: String): String = text.replace("<br>", "")

    fun removeQueryParamIgnoreCase(
        urlString: String,
        keyToRemove: String,
    ): String {
        return try {
            val url = URL(urlString)
            // The rebuilt base holds only protocol, host and path, so a port, user info or
            // fragment in the input is not carried into the result.
            val base = "${url.protocol}://${url.host}${url.path}"
            // Without a query string the base is returned at once, which is already the input
            // minus port, user info and fragment.
            val query = url.query ?: return base

            val newParams =
                query
                    .split("&")
                    .filterNot { it.substringBefore("=").equals(keyToRemove, ignoreCase = true) }

            if (newParams.isEmpty()) {
                base
            } else {
                "$base?${newParams.joinToString("&")}"
            }
        } catch (e: MalformedURLException) {
            urlString
        }
    }

    /**
     * Compares the parsed host with an exact, case-sensitive equality, so a subdomain of the host
     * does not match; unparsable input gives false.
     */
    @JvmStatic
    fun isSameDomain(
        urlString: String,
        host: String = "app.link-service.example",
    ): Boolean =
        try {
            URL(urlString).host == host
        } catch (e: MalformedURLException) {
            false
        }

    /**
     * Length counts UTF-16 units, so a surrogate pair near the cut can be split.
     */
    fun truncateTo15Chars(input: String): String {
        if (input.length <= 15) {
            return input
        }
        return input.substring(0, 15)
    }

    /**
     * Maps a purchase count to a label: below 10 (including negatives) gives "NEW", 10 to 999
     * gives the plain count with the purchase suffix, and larger counts are rounded to hundreds
     * and shown in thousands.
     */
    fun formatExposureCount(count: Int): String {
        // 10개 미만인 경우
        if (count < 10) {
            return "NEW"
        }

        // 1,000개 미만인 경우
        if (count < 1000) {
            return "${count}개 구매"
        }

        // 1,000개 이상인 경우
        val roundedCount = ((count + 50) / 100) * 100 // 0~49 버림, 50~99 반올림
        // Worked example: 1234 becomes (1284 / 100) * 100 = 1200, so length is 1 and decimal is 2,
        // giving "1.2천개"; 1960 rounds to 2000 and gives "2천개".
        val length = roundedCount / 1000 // 천의 자리 이상
        val decimal = (roundedCount % 1000) / 100 // 백의 자리 이하

        // When decimal is 0 the ".0" from the Double string is removed, so 2 thousand prints "2천개"
        // rather than "2.0천개"; 10 thousand prints "10천개".
        val formatted =
            if (decimal == 0) {
                "${length.toDouble()}"
                    .replace(".0", "") + "천개"
            } else {
                "${length.toDouble() + decimal.toDouble() / 10}천개"
                    .replace(".0", "")
            }
        return formatted
    }

    fun encodeToBase64(input: String?): String =
        try {
            // The bytes are UTF-8 and NO_WRAP keeps the output on one line; a null input throws at
            // the !! and is caught, so it yields an empty string.
            val data: ByteArray = input!!.toByteArray()
            Base64.encodeToString(data, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    fun getSha256Hash(data: String): String {
        val bytes = data.toByteArray(Charsets.UTF_8)
        // Hashes the UTF-8 bytes and renders each digest byte as two lowercase hex digits, giving
        // a 64-character string.
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        return digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * 현재 날짜 가져오기
     *
     * @return Calendar 현재 날짜
     */
    fun currentDate(): Calendar {
        // Returns a new Calendar in the default time zone and locale set to the moment of the
        // call.
        val currentDate = Calendar.getInstance()
        currentDate.time = Date()
        return currentDate
    }

    /**
     * Returns the milliseconds from now until endDate, negative once it has passed. The string
     * must match "yyyy-MM-dd HH:mm:ss"; otherwise convertStringToDate returns the current time and
     * the result is about zero.
     */
    fun calculationTime(endDate: String): Long {
        val currentDate = Calendar.getInstance()
        currentDate.time = Date()

        val calendar = Calendar.getInstance()
        val endTime = convertStringToDate(endDate, "yyyy-MM-dd HH:mm:ss")
        calendar.time = endTime
        val remaining = calendar.time.time - currentDate.time.time

        return remaining
    }

    /**
     * Milliseconds from currentDate to endDate; negative when endDate is earlier.
     */
    fun remainingTime(
        currentDate: Calendar,
        endDate: Calendar,
    ): Long = endDate.time.time - currentDate.time.time

    fun isWithinNextInputHours(
        endDate: String,
        inputHours: Long,
    ): Boolean {
        // If parsing fails the fallback Date is created just before now, so end is not after now
        // and the method returns false.
        val end = convertStringToDate(endDate, "yyyy-MM-dd HH:mm:ss")
        val now = Date()
        val limit = Date(TimeUnit.HOURS.toMillis(inputHours) + now.time)
        // Both bounds are exclusive: with inputHours 24, an end 3 hours ahead gives true, while an
        // end in the past or 25 hours ahead gives false.
        return end.after(now) && end.before(limit)
    }

    fun isWithinNextInputHours(
        endDate: Date,
        inputHours: Long,
    ): Boolean {
        val now = Date()
        val limit = Date(TimeUnit.HOURS.toMillis(inputHours) + now.time)
        // Same window test as the string overload: strictly after now and strictly before now plus
        // inputHours.
        return endDate.after(now) && endDate.before(limit)
    }

    /**
     * 날짜를 문자열로 변환
     *
     * @param stringFormat 날짜 형식
     * @return 변환된 날짜 문자열
     */
    @SuppressLint("SimpleDateFormat")
    fun convertDateToString(
        date: Date,
        stringFormat: String,
    ): String {
        // Uses the default locale and time zone; the result is also written to standard output
        // before it is returned.
        val simpleDateFormat = SimpleDateFormat(stringFormat)
        val strDate = simpleDateFormat.format(date)
        println(strDate)
        return strDate
    }

    /**
     * 스트링을 날짜 형식으로 변환
     *
     * @param dateStr 날짜 문자열
     * @param formatType 날짜 형식
     * @return Date 날짜 (변환 실패 시 현재 날짜)
     */
    @SuppressLint("SimpleDateFormat")
    fun convertStringToDate(
        dateStr: String,
        formatType: String,
    ): Date {
        // The current time is the fallback, so callers cannot tell a parse failure from a value
        // equal to now.
        var date = Date()
        val sdf = SimpleDateFormat(formatType)
        try {
            date = sdf.parse(dateStr) as Date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Converts an ISO UTC timestamp with milliseconds and a literal 'Z' into "yyyy-MM-dd HH:mm" in
     * Korean time; input in any other shape returns an empty string.
     */
    fun convertStringToDate1(dateStr: String): String {
        var date = ""
        try {
            var formatIn =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault(),
                )
            formatIn.timeZone = TimeZone.getTimeZone("UTC")

            // 변환결과를 출력할 포맷
            val formatOut =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm",
                    Locale.getDefault(),
                )
            // The output zone is nine hours ahead of UTC, so an input at 15:30 UTC prints as 00:30
            // of the next day.
            formatOut.timeZone = TimeZone.getTimeZone("Asia/Seoul")

            formatIn.parse(dateStr)?.let {
                date = "${formatOut.format(it)}"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 날짜 문자열의 형식 변환
     *
     * @param dateStr 날짜 문자열
     * @param input 입력 날짜 형식
     * @param output 출력 날짜 형식
     * @return 변환된 날짜 문자열
     */
    @SuppressLint("SimpleDateFormat")
    fun getDateString(
        dateStr: String,
        input: String,
        output: String,
    ): String {
        // Stays empty if dateStr does not match the input pattern, so the caller gets "" instead
        // of an exception.
        var dateFormat = ""
        try {
            val format = SimpleDateFormat(input)
            val afterFormated = SimpleDateFormat(output)
            val changeDate = format.parse(dateStr) as Date
            dateFormat = afterFormated.format(changeDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateFormat
    }

    /**
     * 텍스트의 실제 길이 측정
     *
     * @param context context
     * @param text 텍스트
     * @param fontSize 텍스트 크기
     * @param typeface 텍스트 타입
     * @param maxLength 길이 제한
     * @return Int 텍스트 길이
     */
    fun getTextWidth(
        context: Context,
        text: String?,
        fontSize: Float,
        typeface: Typeface?,
        maxLength: Int,
    ): Int {
        // Measures the rendered width in pixels of text cut to maxLength characters; null or empty
        // text gives 0.
        var text = text
        if (text != null && text.isNotEmpty()) {
            if (text.length > maxLength) text = text.substring(0, maxLength)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // fontSize is taken as dp and converted with the device density, so the same call
            // measures wider on denser screens; a null typeface keeps the Paint default.
            textPaint.setTextSize(changeDPtoPxFloat(context, fontSize))
            if (typeface != null) textPaint.setTypeface(typeface)
            return textPaint.measureText(text).roundToInt()
        }
        return 0
    }

    // 특정 날짜까지 D-day 설정
    fun getDDay(endDate: Date): String {
        // Returns the whole days from the start of today, local time, to endDate as a string.
        val dDay = endDate.time
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        val diff = dDay - today.time.time
        // Long division truncates toward zero: an endDate later today gives "0", tomorrow at
        // midnight gives "1", and yesterday noon also gives "0" because -12 hours truncates to 0.
        val day = diff / (24 * 60 * 60 * 1000)
        return day.toString()
    }

    fun setStrikeLineText(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    fun getDeviceWidth(context: Context): Int {
        // Width and height come from the resources' display metrics in pixels, not the window
        // size.
        val r: Resources = context.resources
        val deviceWidthPx = r.displayMetrics.widthPixels
        return deviceWidthPx
    }

    fun getDeviceHeight(context: Context): Int {
        val r: Resources = context.resources
        val deviceHeightPx = r.displayMetrics.heightPixels
        return deviceHeightPx
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        var deviceId = ""
        try {
            // Without READ_PHONE_STATE granted the method returns "" before reading
            // Settings.Secure.ANDROID_ID; any exception also leaves the result empty.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return ""
            }
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return deviceId
    }

    fun getAppVersion(context: Context?): String =
        if (context != null) {
            // API 33 and up need the PackageInfoFlags overload; older versions use the int-flag
            // overload with no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager
                    .getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
                    .versionName
                    .toSafe()
            } else {
                context.packageManager
                    .getPackageInfo(context.packageName, 0)
                    .versionName
                    .toSafe()
            }
        } else {
            "no version"
        }

    /**
     * Uses the JVM double parser, so strings such as "1e3", "NaN" and " 2.5 " also count as
     * doubles.
     */
    fun isDouble(input: String): Boolean =
        try {
            input.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }

    // 상태바 높이
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(
        activity: Activity,
        context: Context,
    ): Int {
        // On API 30 and up the height comes from the current window's status-bar insets; earlier
        // versions read the framework dimension resource, and 0 is returned if that resource is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars())
            return insets.top
        } else {
            val size: Int =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (size > 0) {
                return context.resources.getDimensionPixelSize(size)
            }
        }

        return 0
    }

    // 내비게이션 바 높이
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getNavigationBarHeight(
        activity: Activity,
        context: Context,
    ): Int {
        // Same two paths as getStatusBarHeight, using the bottom inset of the navigation bars or
        // the framework navigation_bar_height dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars())
            return insets.bottom
        } else {
            val size: Int =
                context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            if (size > 0) {
                return context.resources.getDimensionPixelSize(size)
            }
        }

        return 0
    }

    fun getUsableScreenHeight(
        activity: Activity,
        context: Context,
    ): Int {
        var heightPixels: Int
        // API 30 and up read the current window bounds; older versions read the default display
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            heightPixels = windowMetrics.bounds.height()
        } else {
            val display = activity.windowManager.defaultDisplay
            heightPixels = display.height
        }

        // Worked example: a 2400 px window with an 80 px status bar and a 120 px navigation bar
        // gives 2200.
        return heightPixels - getStatusBarHeight(activity, context) - getNavigationBarHeight(
            activity,
            context,
        )
    }

    fun changePxToDp(
        context: Context,
        value: Int,
    ): Int {
        val density = context.resources.displayMetrics.density
        // The float result is truncated: 300 px at density 2.75 gives 109.09, returned as 109.
        return (value / density).toInt()
    }

    fun changeDPtoPx(
        context: Context,
        dp: Int,
    ): Int {
        // Worked example: 10 dp at density 2.75 gives 27.5 px, and toInt truncates it to 27.
        val px =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics,
            )
        return px.toInt()
    }

    fun changeDPtoPx(
        context: Context,
        dp: Float,
    ): Int {
        val px =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics,
            )
        return px.toInt()
    }

    fun changeDPtoPxFloat(
        context: Context,
        dp: Float,
    ): Float {
        // Keeps the fractional pixel value, which text size and measurement use.
        val px =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.resources.displayMetrics,
            )
        return px
    }

    // 다른 디바이스 클릭 애니메이션
    fun clickBottomAnimation(view: View) {
        // On API 31 and 32 only, the view shrinks to 80% over 100 ms and the spring back to full
        // size starts in the end action, after the shrink finishes.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S || Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {
            view
                .animate()
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(100)
                .withEndAction {
                    view
                        .animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(500)
                        .setInterpolator(
                            OvershootInterpolator(0.5f),
                        ).start()
                }
                .start()
        } else {
            // Elsewhere the scale jumps straight to 80% and animates back over 500 ms with a
            // slight overshoot.
            view.scaleX = 0.8f
            view.scaleY = 0.8f
            view
                .animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(500)
                .setInterpolator(
                    OvershootInterpolator(0.5f),
                ).start()
        }
    }

    /**
     * Splits a list into consecutive pieces of chunkSize; the last piece holds the remainder.
     * Pieces are subList views of the input, and a chunkSize of 0 or less makes the step call
     * throw.
     */
    fun <T> chunkList(
        inputList: List<T>,
        chunkSize: Int,
    ): List<List<T>> {
        val result = ArrayList<List<T>>()
        // Worked example: 5 items with chunkSize 2 give [0,1], [2,3], [4]; an empty list gives an
        // empty range and an empty result.
        for (index in 0..inputList.size - 1 step chunkSize) {
            result.add(inputList.subList(index, minOf(index + chunkSize, inputList.size)))
        }
        return result
    }

    /**
     * Declared inside Util, so it is usable only where Util is the receiver in scope; a null list
     * gives an empty result.
     */
    fun <T> List<T>?.chunkListHits(chunkSize: Int): List<List<T>> {
        val result = ArrayList<List<T>>()
        if (this != null) {
            for (index in 0..this.size - 1 step chunkSize) {
                result.add(this.subList(index, minOf(index + chunkSize, this.size)))
            }
        }
        return result
    }

    // 리스트 마진값 설정 - HORIZONTAL
    // CASE 1 - Start Layout ==> 사이드 마진
    // CASE 2 - Body Layout  ==> 중간 좌측 마진
    // CASE 3 - End Layout   ==> 중간 좌측 마진 & 우측 사이드 마진
    fun setHorizontalListMargin(
        context: Context,
        width: Int,
        height: Int,
        listSize: Int,
        position: Int,
        sideMargin: Float,
        middleLeftMargin: Float,
    ): ConstraintLayout.LayoutParams {
        // Builds params anchored to the parent's top, start and end, then picks a left/right
        // margin by position: the first item gets sideMargin on its start, the last gets
        // middleLeftMargin plus sideMargin on its end, and others get middleLeftMargin.
        val cp = ConstraintLayout.LayoutParams(width, height)
        // 부모(0) 기준 제약
        cp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        cp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        cp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        val lastIndex =
            if (listSize > 0) {
                (listSize - 1)
            } else {
                0
            }
        // Position 0 is tested first, so in a one-item list the single item gets only the start
        // side margin and no end margin.
        if (position == 0) {
            // CASE 1 - Start Layout
            cp.setMargins(changeDPtoPx(context, sideMargin), 0, 0, 0)
        } else if (position == lastIndex) {
            // CASE 3 - End Layout
            cp.setMargins(
                changeDPtoPx(context, middleLeftMargin),
                0,
                changeDPtoPx(context, sideMargin),
                0,
            )
        } else {
            // CASE 2 - Body Layout
            cp.setMargins(changeDPtoPx(context, middleLeftMargin), 0, 0, 0)
        }
        return cp
    }

    // 리스트 마진값 설정 - VERTICAL
    // CASE 1 - Start Layout ==> 첫 번째 상단 마진
    fun setVerticalListMargin(
        context: Context,
        width: Int,
        height: Int,
        listSize: Int,
        position: Int,
        firstTopMargin: Float,
        otherTopMargin: Float,
    ): ConstraintLayout.LayoutParams {
        // Same parent constraints; only the top margin changes, firstTopMargin for position 0 and
        // otherTopMargin for every later position.
        val cp = ConstraintLayout.LayoutParams(width, height)
        // 부모(0) 기준 제약
        cp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        cp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        cp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        if (position == 0) {
            // CASE 1 - Start Layout
            cp.setMargins(0, changeDPtoPx(context, firstTopMargin), 0, 0)
        } else {
            cp.setMargins(0, changeDPtoPx(context, otherTopMargin), 0, 0)
        }
        return cp
    }

    // 리스트 마진값 설정 - VERTICAL
    // CASE 1 - Start Layout ==> 첫 번째 상단 마진
    fun setVerticalListMarginTop(
        context: Context,
        width: Int,
        height: Int,
        position: Int,
        firstTopMargin: Float,
        otherTopMargin: Float,
    ): ConstraintLayout.LayoutParams {
        // Same rule as setVerticalListMargin, with no list size parameter.
        val cp = ConstraintLayout.LayoutParams(width, height)
        // 부모(0) 기준 제약
        cp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        cp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        cp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        if (position == 0) {
            // CASE 1 - Start Layout
            cp.setMargins(0, changeDPtoPx(context, firstTopMargin), 0, 0)
        } else {
            cp.setMargins(0, changeDPtoPx(context, otherTopMargin), 0, 0)
        }
        return cp
    }

    @RequiresApi
    fun setSystemPermission(context: Context) {
        // Non-cancelable dialog; the settings button opens this package's notification settings
        // page, and cancel only closes the dialog.
        AlertDialog.Builder(context).apply {
            setMessage(context.resources.getString(R.string.permission_msg_push))
            setCancelable(false)
            setPositiveButton(context.resources.getString(R.string.dan_setting)) { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            }
            setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
                dialog.cancel()
            }
        }.create().show()
    }

    /**
     * 할인율 체크
     * null및 -값 처리
     * */
    fun checkDiscountRate(dscRt: String?): Int =
        if (!dscRt.isNullOrEmpty()) {
            // An integer string is used as is, a decimal string is truncated toward zero ("12.7"
            // gives 12), and any other text gives 0.
            val num =
                if (isNumber(dscRt)) {
                    dscRt.toInt()
                } else if (isDouble(dscRt)) {
                    dscRt.toDouble().toInt()
                } else {
                    0
                }
            // Negative rates are clamped, so "-5" gives 0.
            if ((num < 0) == true) 0 else num
        } else {
            0
        }

    /**
     * 상품 유형에 따른 가격 문구
     * */
    fun checkSDeal(
        context: Context,
        prdTypCd: String?,
    ): String =
        if ("03" == prdTypCd || "S" == prdTypCd) {
            // Product type "03" or "S" selects the second price label; any other value, including
            // null, selects the first.
            context.resources.getString(R.string.delete_cart_price_label2)
        } else {
            context.resources.getString(R.string.delete_cart_price_label1)
        }

    fun isNumber(str: String?) =
        try {
            // True only when the text parses as an Int, so "12.5" or values beyond the Int range
            // give false.
            str.toSafe().toInt()
            true
        } catch (e: Exception) {
            false
        }

    fun setTitlePadding(context: Context, view: View, isTitle: Boolean) {
        // Applies equal left and right padding of margin_15, no top padding, and a bottom padding
        // of margin_15 for titles or margin_12 otherwise; getDimension returns pixels, truncated
        // here.
        val paddingTop = if (isTitle) context.resources.getDimension(R.dimen.margin_15).toInt() else
            context.resources.getDimension(R.dimen.margin_12).toInt()
        val paddingLeft = context.resources.getDimension(R.dimen.margin_15).toInt()
        view.setPadding(paddingLeft, 0, paddingLeft, paddingTop)
    }

    fun setTitlePadding(
        context: Context,
        view: View,
        isTitle: Boolean,
        isBigPadding: Boolean,
    ) {
        // This overload sets only vertical padding: top margin_30 or margin_20 by isBigPadding,
        // bottom margin_16 or margin_12 by isTitle.
        val paddingTop =
            if (isBigPadding) {
                context.resources.getDimension(R.dimen.margin_30)
            } else {
                context.resources.getDimension(R.dimen.margin_20)
            }
        val paddingBottom =
            if (isTitle) {
                context.resources.getDimension(R.dimen.margin_16)
            } else {
                context.resources.getDimension(R.dimen.margin_12)
            }
        view.setPadding(0, paddingTop.toInt(), 0, paddingBottom.toInt())
    }

    /**
     * 딜 상품인 경우 가격 문자열 끝에 "~" 추가
     * */
    fun checkSDeal(
        text: String,
        prdTypCd: String,
    ): String {
        var result = text

        // For product type "03" or "S" a "~" is appended unless the text already ends with one, so
        // "9,900원" gives "9,900원~" and "9,900원~" stays the same.
        if ("03" == prdTypCd || "S" == prdTypCd) {
            val last_string = text.substring(text.length - 1, text.length)

            result = if (last_string != "~") "$text~" else text
        }
        return result
    }

    fun priceString(
        price: String?,
        isWon: Boolean,
    ): String {
        val decimalFormat: NumberFormat = DecimalFormat("#,###")
        // Null or non-numeric text counts as 0. For example, "1234567" with isWon gives
        // "1,234,567원". The grouping symbol follows the default locale.
        val priceLong = price?.toLongOrNull() ?: 0L
        when {
            isWon ->
                return decimalFormat.format(priceLong) + "원"

            else ->
                return decimalFormat.format(priceLong)
        }
    }

    /**
     * Same grouping as the String overload; a negative price keeps its sign, for example -1234
     * gives "-1,234".
     */
    fun priceString(
        price: Int,
        isWon: Boolean,
    ): String {
        val decimalFormat: NumberFormat = DecimalFormat("#,###")
        when {
            isWon ->
                return decimalFormat.format(price) + "원"

            else ->
                return decimalFormat.format(price)
        }
    }

    fun priceString(
        price: Long,
        isWon: Boolean,
    ): String {
        val decimalFormat: NumberFormat = DecimalFormat("#,###")
        when {
            isWon ->
                return decimalFormat.format(price) + "원"

            else ->
                return decimalFormat.format(price)
        }
    }

    fun goWebPage(
        context: Context,
        url: String?,
    ) {
        // The URL goes straight into an ACTION_VIEW intent, so whichever app handles its scheme
        // opens it.
        val urlStr = url.toSafe()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr))
        context.startActivity(intent)
    }

    fun goMarket(activity: Activity) {
        // Opens this package's store page through the market scheme and finishes the activity once
        // the intent starts.
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
            activity.finish()
        } catch (e: ActivityNotFoundException) {
            // With no store handler a non-cancelable dialog is shown instead, and its only button
            // finishes the activity.
            AlertDialog.Builder(activity).apply {
                setMessage(
                    "\uc77c\uc2dc\uc801\uc778 \uc624\ub958\ub85c \ud50c\ub808\uc774 \uc2a4\ud1a0\uc5b4 \uc571\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\uacc4\uc18d \ubb38\uc81c\uac00 \ubc1c\uc0dd \ud560 \uacbd\uc6b0 \ud50c\ub808\uc774 \uc2a4\ud1a0\uc5b4 \uc571 \uc124\uce58 \uc5ec\ubd80 \ud655\uc778 \ud574\uc8fc\uc138\uc694.\n\uc124\uce58\ub418\uc5b4 \uc788\ub2e4\uba74 \ud50c\ub808\uc774 \uc2a4\ud1a0\uc5b4 \uc571\uc5d0\uc11c \uc9c1\uc811 \uc5c5\ub370\uc774\ud2b8 \ud574\uc8fc\uc138\uc694.",
                )
                setPositiveButton("확인") { _, _ ->
                    activity.finish()
                }
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Launches an intent parsed from an intent: URI and returns true if an activity, or the store
     * page for its package, was started; a URI that cannot be parsed gives false.
     */
    fun callApp(
        context: Context,
        url: String,
    ): Boolean {
        val intent =
            try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return false
            }
        // 외부 링크로 전달된 인텐트는 브라우저에서 열 수 있는 화면으로만 연결
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        // Clears the four URI permission grant flags so the launched activity receives no URI
        // grants from the link, while other flags from the URI are kept.
        intent.flags = intent.flags and (
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
        ).inv()
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // 앱이 없으면 해당 패키지의 마켓 페이지로 이동
            val packageName = intent.`package`
            // The store fallback needs an explicit package in the URI; without one, or when the
            // store cannot open either, the result is false.
            if (!packageName.isNullOrBlank()) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    true
                } catch (e2: ActivityNotFoundException) {
                    false
                }
            } else {
                false
            }
        }
    }

    fun isAppInstalled(
        context: Context,
        packageName: String,
    ): Boolean {
        return try {
            val packageManager = context.packageManager
            // getPackageInfo throws NameNotFoundException for a missing package, which the catch
            // turns into false; the result is true only when the lookup returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else if (packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) == null) {
                return false
            }
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Returns whether pkgName is installed; any exception from the lookup is passed to the
     * callback before false is returned.
     */
    fun isPackageInstalled(
        context: Context,
        pkgName: String,
        exception: (Exception) -> Unit = {},
    ): Boolean =
        try {
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            exception(e)
            false
        } catch (e: Exception) {
            exception(e)
            false
        }

    fun isAlarmExpired(date: String): Boolean =
        try {
            // Hyphens are removed and the first eight characters are read as yyyyMMdd, so a
            // "yyyy-MM-dd ..." string reduces to its date digits; expiry means getRemainedDay
            // reports more than 6. Shorter input throws and is caught, giving false.
            getRemainedDay(date.replace("-", "").substring(0, 8),
                SimpleDateFormat("yyyyMMdd", Locale.KOREA)) > 6L
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    fun clearCache(context: Context) {
        try {
            // Deletes the app cache directory together with the directory itself.
            val dir: File = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth first, children before their parent; a plain file is deleted directly, and a
     * null dir returns false.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (child in children) {
                    val success = deleteDir(File(dir, child))
                    // The first child that cannot be deleted stops the walk, so the remaining
                    // siblings and the parent are left in place.
                    if (!success) {
                        return false
                    }
                }
            }
        }
        val isDeleted = dir != null && dir.delete()
        Log.d("tester", "Utils deleteDir, $isDeleted")
        return isDeleted
    }

    /**
     * URL 전체를 UTF-8로 인코딩
     * */
    fun encodeEntireURL(url: String): String = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())

    fun getURLDecode(content: String): String? =
        try {
            // 뒤에 16진수 두 자리가 없는 '%'와 '+'는 그대로 남도록 이스케이프
            val escaped = content.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
            // Worked example: "50%+off%20x" is escaped to "50%25%2Boff%20x" and decodes to
            // "50%+off x", so stray signs come back literally instead of throwing or turning into
            // spaces.
            URLDecoder.decode(escaped.replace("\\+".toRegex(), "%2B"), "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Compares dotted version strings and returns -1, 0 or 1 by the sign of current minus
     * compared; a null, "null" or empty current version, or a null or "null" compared version,
     * gives 0.
     */
    fun compareVersionString(
        strCurrentVersion: String?,
        strComparedVersion: String?,
    ): Int {
        if (strCurrentVersion == null || strCurrentVersion == "null" || strCurrentVersion.isEmpty() ||
            strComparedVersion == null || strComparedVersion == "null"
        ) {
            return 0
        }
        val currentParts =
            runCatching {
                // Trailing empty segments are dropped, so "1.2." splits into ["1", "2"].
                strCurrentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            }.getOrNull()
        val comparedParts =
            runCatching {
                strComparedVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            }.getOrNull()

        // 처음으로 달라지는 자리 찾기
        var index = 0
        if (currentParts != null && comparedParts != null) {
            // Segments are compared as text to find the first one that differs; "1.02" and "1.2"
            // differ at index 1 as strings.
            while (index < currentParts.size && index < comparedParts.size &&
                currentParts[index] == comparedParts[index]
            ) {
                index++
            }
        }
        if (currentParts != null && comparedParts != null &&
            index < currentParts.size && index < comparedParts.size
        ) {
            runCatching {
                // The return leaves the whole method from inside the inline runCatching. "1.10.0"
                // against "1.9.5" gives 10 vs 9, so 1; "1.02" against "1.2" compares 2 with 2 and
                // gives 0. A non-numeric segment throws, is swallowed, and the length rule below
                // decides.
                val diff = Integer.valueOf(currentParts[index]).compareTo(Integer.valueOf(comparedParts[index]))
                return diff.sign
            }
        }
        if (currentParts != null && comparedParts != null) {
            // With all shared segments equal the longer version wins: "1.2" against "1.2.0" gives
            // -1.
            return (currentParts.size - comparedParts.size).sign
        }
        return 0
    }

    /**
     * Maps the tab found for the page code to a referrer key; both event tab types share
     * "gnb_event", and any unmatched code gives "gnb_dynamic".
     */
    fun getRefKey(dynamicPageCode: String?): String =
        when (TabType.find(dynamicPageCode.toSafe())) {
            TabType.TAB_HOME_CATEGORY -> "home"
            TabType.TAB_BEST_CATEGORY -> "best"
            TabType.TAB_TODAY_EVENT_CATEGORY, TabType.TAB_EVENT_CATEGORY -> "gnb_event"
            TabType.TAB_ONLY_HALF_CATEGORY -> "gnb_onlyhalf"
            TabType.TAB_CLEARANCE_CATEGORY -> "gnb_outlet"
            TabType.TAB_DEAL_CATEGORY -> "gnb_deal"
            else -> "gnb_dynamic"
        }

    fun setReview(
        reviewCount: Int?,
        ivStar1: ImageView,
        ivStar2: ImageView,
        ivStar3: ImageView,
        ivStar4: ImageView,
        ivStar5: ImageView,
    ) {
        // Selects the first N stars for a count of 1 to 5; null, zero, negative values and counts
        // above 5 all clear every star.
        when (reviewCount) {
            5 -> {
                ivStar1.isSelected = true
                ivStar2.isSelected = true
                ivStar3.isSelected = true
                ivStar4.isSelected = true
                ivStar5.isSelected = true
            }

            4 -> {
                ivStar1.isSelected = true
                ivStar2.isSelected = true
                ivStar3.isSelected = true
                ivStar4.isSelected = true
                ivStar5.isSelected = false
            }

            3 -> {
                ivStar1.isSelected = true
                ivStar2.isSelected = true
                ivStar3.isSelected = true
                ivStar4.isSelected = false
                ivStar5.isSelected = false
            }

            2 -> {
                ivStar1.isSelected = true
                ivStar2.isSelected = true
                ivStar3.isSelected = false
                ivStar4.isSelected = false
                ivStar5.isSelected = false
            }

            1 -> {
                ivStar1.isSelected = true
                ivStar2.isSelected = false
                ivStar3.isSelected = false
                ivStar4.isSelected = false
                ivStar5.isSelected = false
            }

            else -> {
                ivStar1.isSelected = false
                ivStar2.isSelected = false
                ivStar3.isSelected = false
                ivStar4.isSelected = false
                ivStar5.isSelected = false
            }
        }
    }

    /**
     * Colors every occurrence of targetText in fullText with the hex color given without its "#",
     * then replaces the TextView's text; any exception is printed and the text is left unchanged.
     */
    fun setTextSpanColor(
        textView: TextView,
        fullText: String,
        targetText: String,
        color: String?,
    ) {
        try {
            var spannableString = SpannableString(fullText)
            var startIndex: Int = fullText.indexOf(targetText, 0)
            while (startIndex != -1) {
                val endIndex: Int = startIndex + targetText.length
                spannableString.setSpan(
                    ForegroundColorSpan(("#" + color).toSafeColor()),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The search resumes at the end of the last match, so matches never overlap: "aa"
                // in "aaa" colors only the first two characters.
                startIndex = fullText.indexOf(targetText, endIndex)
            }
            textView.text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun textSpannableBold(
        text: String,
        start: Int,
        end: Int,
    ): SpannableString {
        // start and end are UTF-16 indices with end exclusive; out-of-range values make setSpan
        // throw.
        val spanString = SpannableString(text)
        spanString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanString
    }

    /**
     * 한글(완성형 음절 또는 자모) 여부 체크
     * */
    fun Char.isHangul(): Boolean {
        val isKoreanFullLetter = this.code in 0xAC00..0xD7A3
        // Compatibility jamo from U+3131 to U+318E count too, so both '가' and a lone 'ㄱ' or 'ㅏ'
        // give true.
        val isKoreanJamo = this.code in 0x3131..0x318E
        return isKoreanFullLetter || isKoreanJamo
    }

    /**
     * 유효한 검색어 정규식
     * */
    fun isValidSearchQuery(text: String): Boolean {
        // 한글 음절이 아닌 문자 하나만 있는 경우
        val containsOnlyOneSpecialChar = text.length == 1 && text[0] !in '가'..'힣'

        // 공백 제거 후 빈 값인 경우
        val afterRemoveSpaceIsEmpty = text.replace(" ", "").isEmpty()

        // 특수문자 불가 (정규식에 포함되는 문자가 하나도 없는 경우)
        val specialStrPattern = "[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ]"
        // The pattern accepts ASCII letters, digits, syllables and the basic consonant and vowel
        // jamo, so "!!" or "★" count as containing only special characters.
        val containsOnlySpecialChar = !Regex(specialStrPattern).containsMatchIn(text)

        // 글자 수 제한
        val maxQueryLength = 50
        val aboveQueryLengthLimit = text.length > maxQueryLength

        // True when any condition holds: "a" (single non-syllable), "   ", "!!" and a 51-character
        // text give true, while "ab" and "가" give false.
        return (
            containsOnlyOneSpecialChar ||
                afterRemoveSpaceIsEmpty ||
                containsOnlySpecialChar ||
                aboveQueryLengthLimit
        )
    }

    fun showNetworkNotConnectedAlert(activity: Activity) {
        try {
            // Uses the platform AlertDialog; it is non-cancelable and cannot be dismissed by
            // touching outside.
            val builder = android.app.AlertDialog.Builder(activity).apply {
                setMessage(activity.getString(R.string.error_network))
                setPositiveButton(R.string.txt_common_confirm) { _, _ -> }
                // Cancel sends the task to the background and then kills the app's own process.
                setNegativeButton(R.string.cancel) { _, _ ->
                    activity.moveTaskToBack(true)
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
            }
            val dlg = builder.create()
            dlg.setCancelable(false)
            dlg.setCanceledOnTouchOutside(false)
            dlg.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAlert(
        context: Context?,
        title: String?,
        message: String?,
        positiveButton: String?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeButton: String?,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ) {
        // A null title is skipped, but the message and positive button are always set.
        val builder = AlertDialog.Builder(context!!)
        if (title != null) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(positiveButton, positiveListener)
        // Only an exact empty string suppresses the negative button; a null label still goes to
        // setNegativeButton.
        if (negativeButton != "") {
            builder.setNegativeButton(negativeButton, negativeListener)
        }
        Log.d("Utils", "showAlert, cancelable: $cancelable")
        builder.setCancelable(cancelable)
        builder.show()
    }

    fun showRootingAlert(activity: Activity) {
        // Delegates to the Activity extension imported under an alias, which avoids a clash with
        // this method's own name.
        activity.showRootingAlertExt()
    }

    fun isRootingCheckFiles(): Boolean {
        val rootFiles =
            listOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/system/usr/we-need-root/",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su",
                "/su/bin",
                "/system/xbin/daemonsu",
            )
        // Returns true on the first listed path that exists; an exception thrown while checking
        // ends the loop and the method returns false.
        runCatching {
            for (path in rootFiles) {
                if (File(path).exists()) {
                    return true
                }
            }
        }
        return false
    }

    fun isRootingCheckSU(): Boolean =
        runCatching {
            // True when a "su" process can be started at all; the process is destroyed
            // immediately, and a failure to start gives false.
            val process = Runtime.getRuntime().exec("su")
            process.destroy()
            true
        }.getOrElse { false }

    // 네트워크 연결 확인
    fun isNetworkConnected(activity: Activity): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network counts as connected; a null activeNetwork gives false.
        val isNetworkConnected = cm.activeNetwork != null
        return isNetworkConnected
    }

    /**
     * 푸시 권한 체크
     * */
    fun isNotificationEnabled(context: Context): Boolean {
        // Reflects the app-level notification switch in system settings.
        val pushCheck = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return pushCheck
    }

    fun isSystemPermission(
        context: Context,
        permissionName: String,
    ): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED

    @RequiresApi
    fun setSystemPermission(context: Context, type: String, isOk: (Boolean) -> Unit) {
        // Only the exact type "order" selects the order message; any other type falls back to the
        // push message.
        val msg =
            if (type == "order") {
                R.string.permission_msg_order
            } else {
                R.string.permission_msg_push
            }

        AlertDialog.Builder(context).apply {
            setTitle(context.resources.getString(R.string.permission_title))
            setMessage(context.resources.getString(msg))
            setCancelable(false)
            setPositiveButton(context.resources.getString(R.string.dan_setting)) { _, _ ->
                isOk(true)

                // isOk(true) runs before the settings page opens; the negative button reports
                // false and cancels the dialog.
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                context.startActivity(intent)
            }
            setNegativeButton(context.resources.getString(R.string.cancel)) { dialog, _ ->
                isOk(false)
                dialog.cancel()
            }
        }.create().show()
    }

    fun openSystemShare(
        context: Context,
        shareUrl: String?,
    ) {
        // Shares shareUrl as plain text through the system chooser, with an empty title and
        // subject extra.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl)
        intent.putExtra(Intent.EXTRA_TITLE, "")
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun setSystemShare(
        context: Context,
        link: String?,
        bodyText: String?,
    ) {
        // Null link or body text is sent as an empty string; bodyText goes into the subject extra.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link ?: "")
        intent.putExtra(Intent.EXTRA_SUBJECT, bodyText ?: "")
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Forwards with no referrer pair; the next overload adds a null recommend flag.
     */
    fun startWebView(
        context: Context,
        url: String?,
        cornerDesc: String?,
        slotNm: String?,
        dsCode: String?,
    ) {
        startWebView(context, url, cornerDesc, slotNm, null, null, dsCode)
    }

    fun startWebView(
        context: Context,
        url: String?,
        cornerDesc: String?,
        slotNm: String?,
        refKey: String?,
        refValue: String?,
        dsCode: String?,
    ) {
        startWebView(context, url, cornerDesc, slotNm, refKey, refValue, null, dsCode)
    }

    /**
     * Opens the app's web activity for url unless url is null, four characters or shorter, or
     * contains the http or https home address of the brand chosen by isBori; in those cases
     * nothing happens.
     */
    fun startWebView(
        context: Context,
        url: String?,
        cornerDesc: String?,
        slotNm: String?,
        refKey: String?,
        refValue: String?,
        isRecommend: String?,
        dsCode: String?,
    ) {
        // 홈 URL은 웹뷰로 열지 않음
        if (url != null && url.isNotEmpty() && url.length > 4 &&
            !url.contains("https://" + (if (isBori()) "m.shop-kids.example/home" else "m.shop-main.example/home")) &&
            !url.contains("http://" + (if (isBori()) "m.shop-kids.example/home" else "m.shop-main.example/home"))
        ) {
            logD("Utils", "startWebView url: $url")
            val intent = Intent(context, CommonUtils.webActivity)
            // The URL travels under a key built from the web activity's simple class name, so the
            // receiving activity must read the same key.
            intent.putExtra(CommonUtils.webActivity.simpleName.toSafe("class"), url)
            intent.putExtra("KEY_SLOT_TITLE", cornerDesc)
            intent.putExtra("KEY_SLOT_NAME", slotNm)
            // The referrer extras are added only as a pair; if either is null neither is sent.
            if (refKey != null && refValue != null) {
                intent.putExtra("KEY_REF_KEY", refKey)
                intent.putExtra("KEY_REF_VALUE", refValue)
            }
            if (isRecommend != null) {
                intent.putExtra("KEY_IS_RECOMMEND", isRecommend)
            }
            // The slot extras and the ds code are always added, even when null.
            intent.putExtra("KEY_DS_CODE", dsCode)
            context.startActivity(intent)
        }
    }

    // The dialog buttons' actions, as the dialog click listeners of the app call them.
    @JvmStatic
    fun cancelDialogOnClick(dialog: DialogInterface, which: Int) = dialog.cancel()

    @JvmStatic
    fun onNetworkAlertNoop(dialog: DialogInterface, which: Int) = Unit

    @JvmStatic
    fun finishActivityOnClick(activity: Activity, dialog: DialogInterface, which: Int) = activity.finish()

    /**
     * Same as the network alert's cancel action: the task moves to the background before the app's
     * own process is killed.
     */
    @JvmStatic
    fun exitAppOnClick(activity: Activity, dialog: DialogInterface, which: Int) {
        activity.moveTaskToBack(true)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    @JvmStatic
    fun denyPermissionOnClick(isOk: (Boolean) -> Unit, dialog: DialogInterface, which: Int) {
        isOk(false)
        dialog.cancel()
    }

    /**
     * Reports true to the caller first, then opens this package's notification settings.
     */
    @JvmStatic
    fun onNotificationSettingsConfirm(isOk: (Boolean) -> Unit, context: Context, dialog: DialogInterface, which: Int) {
        isOk(true)
        openNotificationSettingsOnClick(context, dialog, which)
    }

    /**
     * Shared with the confirm handler above; it opens the system notification settings page for
     * this app's package.
     */
    @JvmStatic
    fun openNotificationSettingsOnClick(context: Context, dialog: DialogInterface, which: Int) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
