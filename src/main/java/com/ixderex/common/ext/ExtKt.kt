/*
 * Shared Kotlin extension helpers for an Android app. They cover dp/px conversion, null-or-empty
 * checks and null-branching lambdas, comma-separated multi-values in string maps, copying content
 * URIs into the cache directory, date parsing and launching the store page. The LiveData helpers
 * send every NetworkResult emission through handleNetworkResult, which calls optional success,
 * loading, error and finally callbacks. Many helpers catch exceptions and return a fallback
 * instead of throwing, such as an empty array, zero, null, an empty string or the current date.
 * The dp helpers and isBori read CommonUtils.appContext on each call.
 */
package com.ixderex.common.ext

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ixderex.common.CommonUtils
import com.ixderex.common.logD
import com.ixderex.common.logE
import com.alnedex.halfclub.api.NetworkResult
import com.ixderex.common.`object`.DateFormatType
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Multiplies by screen density and truncates toward zero: at density 2.75, 10 dp gives 27.5,
 * returned as 27.
 */
fun Int.dpToPx(): Int =
    (this * CommonUtils.appContext.resources.displayMetrics.density).toInt()

fun Float.dpToPx(): Int =
    (this * CommonUtils.appContext.resources.displayMetrics.density).toInt()


/**
 * Divides by density and truncates, so a round trip can lose a pixel: 27 px at density 2.75 gives
 * 9.8, returned as 9.
 */
fun Int.pxToDp(): Int =
    (this / CommonUtils.appContext.resources.displayMetrics.density).toInt()

fun Float.pxToDp(): Int =
    (this / CommonUtils.appContext.resources.displayMetrics.density).toInt()

/**
 * True when the running package name contains the given substring.
 */
fun isBori() = CommonUtils.appContext.packageName.contains("boribori")

/**
 * Uses isNullOrEmptyCheck rather than a plain null test, so a blank string or an empty collection
 * also takes the ifNull branch.
 */
inline fun <T, R> T?.ifNullOrElse(noinline ifNull: () -> R, crossinline ifNotNull: T.() -> R): R {
    return if (isNullOrEmptyCheck()) {
        ifNull()
    } else
        ifNotNull(this!!)
}

fun String?.replaceLineBreak(): String = this.toSafe().replace("<br>", "\n")

/**
 * Only a plain null test, so an empty string still runs action. Returns defaultValue, which is
 * null unless given, when the receiver is null.
 */
inline fun <T, R> T?.ifNotNullWith(defaultValue: R? = null, crossinline action: T.() -> R?) =
    if (this != null) action(this) else defaultValue

/**
 * Blank strings and empty collections, maps and arrays count as empty. Data class instances defer
 * to isDataNullOrEmpty. Any other object counts as empty when its toString is blank or equals
 * "null", ignoring case.
 */
fun Any?.isNullOrEmptyCheck(): Boolean {
    return when (this) {
        null -> true
        is String -> this.isBlank()
        is Collection<*> -> this.isEmpty()
        is Map<*, *> -> this.isEmpty()
        is Array<*> -> this.isEmpty()
        else -> if (this.isDataClassSafe()) this.isDataNullOrEmpty() else this.toString()
            .isBlank() || this.toString().equals("null", ignoreCase = true)
    }
}

inline fun <T> T?.isNull(action: () -> Unit): T? {
    if (this == null) action()
    return this
}

/**
 * Runs action when the receiver is null or empty and returns the receiver unchanged, so calls can
 * be chained.
 */
inline fun Any?.isNullOrEmpty(action: () -> Unit): Any? {
    if (isNullOrEmptyCheck()) action()
    return this
}

/**
 * Inverse of isNullOrEmpty: action gets the receiver only when it is non-empty, and the receiver
 * is returned either way.
 */
inline fun <T> T.isNotNullOrEmpty(action: (T) -> Unit): T {
    if (!isNullOrEmptyCheck()) action(this!!)
    return this
}

/**
 * Any Exception raised while reading isData yields false, which sends isNullOrEmptyCheck to its
 * toString test.
 */
fun Any?.isDataClassSafe(): Boolean = try {
    this != null && this::class.isData
} catch (_: Exception) {
    false
}

/**
 * Returns whether block ran, so callers can branch on the null check itself.
 */
inline fun <T> T?.isNotNull(block: (T) -> Unit): Boolean {
    if (this != null) {
        block(this)
        return true
    }
    return false
}


inline fun <T, R> T?.checkNull(
    crossinline onValue: (T) -> R,
    crossinline onNull: () -> R
): R {
    return if (this == null) {
        onNull()
    } else {
        onValue(this)
    }
}

fun Int.isOneOf(vararg values: Int): Boolean = values.contains(this)

inline fun <T, R> T?.mapIfNotNull(transform: (T) -> R): R? {
    return this?.let { transform(it) }
}

/**
 * Treats the value as a comma-separated set: k="a,b" plus "c" becomes "a,b,c", while plus "a"
 * stays "a,b". Blank segments from a missing key or stray commas are dropped before rejoining.
 */
fun MutableMap<String, String>.addMapValue(key: String, value: String) {
    val values = (this[key] ?: "")
        .split(",")
        .filter { it.isNotBlank() }
        .toMutableList()

    if (!values.contains(value)) {
        values.add(value)
    }

    this[key] = values.joinToString(",")
}

/**
 * Drops every segment equal to value. Once nothing is left the key is removed, so k="a" minus "a"
 * leaves no k rather than an empty string.
 */
fun MutableMap<String, String>.removeMapValue(key: String, value: String) {
    val updated = (this[key] ?: "")
        .split(",")
        .filter { it.isNotBlank() && it != value }

    if (updated.isEmpty()) {
        this.remove(key)
    } else {
        this[key] = updated.joinToString(",")
    }
}

/**
 * Copies each readable URI into a new temp file under cacheDir and returns file URIs in input
 * order. A URI whose stream is null or whose copy throws is skipped, so the result can be shorter
 * than the input. A null context or a null array gives an empty array.
 */
fun Context?.copyToLocalCacheList(uris: Array<Uri>?): Array<Uri> {
    if (this == null || uris == null) return emptyArray()
    val localList = mutableListOf<Uri>()
    logD("copyToLocalCacheList uris size: ${uris.size}")
    uris.forEach { uri ->
        try {
            val inputStream = contentResolver.openInputStream(uri) ?: return@forEach
            // An unknown MIME type falls back to a generic binary type, and a type with no mapping
            // falls back to the bin extension.
            val mimeType = contentResolver.getType(uri) ?: "application/octet-stream"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "bin"
            val destFile = File.createTempFile("upload_${System.currentTimeMillis()}_", ".$extension", cacheDir)
            val outputStream = FileOutputStream(destFile)
            // The nested use blocks close both streams even if copyTo throws.
            inputStream.use { input ->
                outputStream.use { output ->
                    input.copyTo(output)
                }
            }
            localList += destFile.toUri()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    logD("copyToLocalCacheList result size: ${localList.size}")
    return localList.toTypedArray()
}

/**
 * Calls action for matching elements and notFound for the rest, each with its position in the
 * whole sequence, not its position among matches.
 */
inline fun <T> Iterable<T>.filteringDoIndex(
    predicate: (T) -> Boolean,
    action: (Int, T) -> Unit,
    notFound: (Int, T) -> Unit = { _, _ -> },
) {
    withIndex().forEach { (index, value) ->
        if (predicate(value))
            action(index, value)
        else notFound(index, value)
    }
}

fun <T> Iterable<T>.filteringGetIndex(
    predicate: (T) -> Boolean
): List<IndexedValue<T>> {
    // Keeps the original indices: filtering [a, b, a] for a gives indices 0 and 2.
    return withIndex().filter { (_, value) -> predicate(value) }
}

/**
 * Absolute whole-day distance between the parsed time and now, so past and future dates both give
 * a positive count. toDays truncates, so 2.9 days becomes 2. Returns 0 when the text does not
 * parse.
 */
fun getRemainedDay(time: String, dateFormat: SimpleDateFormat): Long {
    try {
        dateFormat.parse(time)?.let {
            val today = Calendar.getInstance().time
            return abs(TimeUnit.MILLISECONDS.toDays(it.time - today.time))
        }
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return 0.toLong()
}

/**
 * Collects non-null items that match predicate. thenAction gets the list only when it is
 * non-empty. ifException runs for a null or empty receiver, for no matches, or when predicate
 * throws. The list is returned in every case and may be empty.
 */
inline fun <T> Iterable<T>?.ifFilterThen(
    crossinline predicate: (T) -> Boolean,
    crossinline thenAction: (List<T>) -> Unit = {},
    crossinline ifException: () -> Unit = {}
): List<T> {
    val filteredList: MutableList<T> = mutableListOf()
    // Written as kotlin.runCatching because this package declares its own runCatching, which
    // returns a nullable value instead of a Result.
    val result = kotlin.runCatching {
        val iterable = this!!
        if (iterable.none()) throw NoSuchElementException("Empty list")
        for (item in iterable) {
            if (item != null && predicate(item)) filteredList.add(item)
        }
    }
    result.onSuccess {
        if (filteredList.any()) thenAction(filteredList)
        else ifException()
    }
    result.onFailure {
        ifException()
    }
    return filteredList
}

/**
 * Follows the same contract as ifFilterThen, but for the first non-null match: thenAction gets it,
 * otherwise ifException runs. The match, or null, is returned.
 */
inline fun <T> Iterable<T>?.ifFirst(
    crossinline predicate: (T) -> Boolean,
    crossinline thenAction: (T) -> Unit = {},
    crossinline ifException: () -> Unit = {}
): T? {
    var first: T? = null
    val result = kotlin.runCatching {
        val iterable = this ?: throw NoSuchElementException("List is null")
        if (iterable.none()) throw NoSuchElementException("List is empty")
        first = iterable.firstOrNull { item -> item != null && predicate(item) }
    }
    result.onSuccess {
        val found = first
        if (found != null) thenAction(found)
        else ifException()
    }
    result.onFailure {
        ifException()
    }
    return first
}

/**
 * Counts the URI as existing when the resolver can open a stream, and a null stream also returns
 * true. Any exception, including a permission failure, counts as missing.
 */
fun isUriExists(resolver: ContentResolver, uri: Uri): Boolean {
    return try {
        resolver.openInputStream(uri)?.close()
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Measures wall-clock milliseconds around block. If block throws, nothing is logged and the
 * exception propagates.
 */
fun measureTime(
    tag: String = "Tricycle",
    block: () -> Unit
) {
    val start = System.currentTimeMillis()
    block()
    val end = System.currentTimeMillis()
    logD(tag, "실행 시간: ${end - start} ms")
}

fun <T> LifecycleOwner.observe(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((T?, String?) -> Unit)? = null,
    onLoading: () -> Unit = {},
    onFinally: ((Boolean, String?) -> Unit)? = null
) {
    liveData.observe(this) { result ->
        handleNetworkResult(onSuccess, onLoading, onError, onFinally, result)
    }
}

/**
 * Success calls onSuccess only when data is non-null, Loading calls onLoading, and Error calls
 * onError with the data and message. onFinally follows Success and Error but not Loading. After an
 * Error it gets false with the error message when onError is set, otherwise false with the default
 * message.
 */
fun <T> handleNetworkResult(
    onSuccess: ((T) -> Any?)?,
    onLoading: () -> Any?,
    onError: ((T?, String?) -> Any?)?,
    onFinally: ((Boolean, String?) -> Any?)?,
    result: NetworkResult<T>
) {
    var isSuccess = true
    var endMessage = "Successful"

    if (result is NetworkResult.Success) {
        result.data?.let { onSuccess?.invoke(it) }
    }

    if (result is NetworkResult.Loading) {
        onLoading()
    }

    if (result is NetworkResult.Error) {
        if (onError != null) {
            endMessage = result.message.toSafe()
            onError(result.data, result.message)
        }
        isSuccess = false
    }

    if ((result is NetworkResult.Success) || (result is NetworkResult.Error)) {
        onFinally?.invoke(isSuccess, endMessage)
    }
}

fun <T> AppCompatActivity.observeSuccess(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((T?, String?) -> Unit)? = null,
    onLoading: () -> Unit = {},
    onFinally: ((Boolean, String?) -> Unit)? = null
) {
    this.observe(
        liveData = liveData,
        onSuccess = onSuccess,
        onError = onError,
        onLoading = onLoading,
        onFinally = onFinally
    )
}

/**
 * Uses viewLifecycleOwner so observers stop with the view rather than the fragment, which means it
 * must be called while the fragment view exists.
 */
fun <T> Fragment.observeSuccess(
    liveData: LiveData<NetworkResult<T>>,
    onSuccess: ((T) -> Unit)? = null,
    onError: ((T?, String?) -> Unit)? = null,
    onLoading: () -> Unit = {},
    onFinally: ((Boolean, String?) -> Unit)? = null
) {
    viewLifecycleOwner.observe(
        liveData = liveData,
        onSuccess = onSuccess,
        onError = onError,
        onLoading = onLoading,
        onFinally = onFinally
    )
}

/**
 * Tries the store app's market URI first and then the web page; a failure of the second launch is
 * swallowed.
 */
fun Context.openPlayStore(appPackageName: String = packageName) {
    // 구글 플레이스토어 앱으로 열기
    val intent = Intent(Intent.ACTION_VIEW, "market://details?id=$appPackageName".toUri()).apply {
        // A non-Activity context needs NEW_TASK, otherwise startActivity throws.
        if (this@openPlayStore !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Activity Context 아닌 경우 추가
        }
    }
    kotlin.runCatching {
        startActivity(intent)
    }.onFailure {
        // 플레이스토어 앱이 안깔려있으면 웹 브라우저로 열기
        val intentWeb = Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
        ).apply {
            if (this@openPlayStore !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // Activity Context 아닌 경우 추가
            }
        }
        kotlin.runCatching {
            startActivity(intentWeb)
        }
    }
}

/**
 * Within this package it takes precedence over the standard runCatching. It returns block's value,
 * or null after logging the stack trace, and it catches every Throwable, including errors.
 */
inline fun <T> runCatching(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        logE("Error: ${e.stackTraceToString()}")
        null
    }
}

/**
 * Returns an empty string when the package lookup fails or versionName is null.
 */
fun Context.getAppVersion(): String {
    return try {
        this.packageManager.getPackageInfo(this.packageName, 0)
            .versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}

/**
 * Rotates left by a random pivot: [1,2,3,4] with pivot 2 becomes [3,4,1,2]. Lists of size 0 or 1
 * are returned as the same instance.
 */
fun <T> rotateList(list: List<T>): List<T> {
    if (list.size <= 1) return list
    val pivot = (0 until list.size).random()
    return list.subList(pivot, list.size) + list.subList(0, pivot)
}

/**
 * Tries each DateFormatType formatter in declaration order, then pattern with strict parsing. The
 * first successful parse wins, and text that no format accepts yields the current time.
 */
fun String.toDateOrNow(
    pattern: String = "yyyy-MM-dd HH:mm:ss"
): Date {
    val formats = DateFormatType.values().map { it.formatter() } +
            SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }

    formats.forEach { fmt ->
        val d = try {
            fmt.parse(this)
        } catch (e: Exception) {
            null
        }
        if (d != null) return d
    }
    return Date()
}

/**
 * Compares with equals, so update runs only on a real change, including null to non-null and back.
 */
inline fun <T> updateIfDifferent(current: T?, value: T?, update: (T?) -> Unit) {
    if (current != value) update(value)
}
