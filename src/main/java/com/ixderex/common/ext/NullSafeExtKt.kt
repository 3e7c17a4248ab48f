/*
 * Null-safe conversion extensions that turn nullable or failing input into a fallback value. Most
 * types get two overloads: a short one without a callback that forwards to the full one with an
 * empty lambda, and the full one, which calls the callback with an exception describing the
 * failure before returning the default. Gson-based helpers serialize, parse and read typed fields
 * from a `JsonObject`. Other helpers parse color strings, extract leading digits, parse dates and
 * check whether a data class holds only empty values.
 */
package com.ixderex.common.ext

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import org.json.JSONArray
import org.json.JSONObject

fun String?.isNotNullOrEmpty() = !this.isNullOrEmpty()

// String type function
fun String?.toSafe(default: String = ""): String = toSafe(default) {}

fun String?.toSafe(default: String = "", exception: (Exception) -> Unit = {}): String {
    // A non-empty string equal to the literal text "null" is treated as missing too, so
    // `"null".toSafe("x")` returns "x" and fires the callback.
    return if (this.isNullOrEmpty() || this == "null") {
        exception(Exception("String value is null or empty"))
        default
    } else this
}

fun Int?.toSafeString(default: String = ""): String = toSafeString(default) {}

/**
 * This overload's default is "0", but the callback-free overload passes its own "" explicitly, so
 * calling that one on null yields "".
 */
fun Int?.toSafeString(default: String = "0", exception: (Exception) -> Unit = {})
    = if (this != null) this.toString() else {
        exception(NullPointerException("This value is null"))
        default
    }

// Primitive type function
fun Int?.toSafe(default: Int = 0): Int = toSafe(default) {}

/**
 * The numeric and Boolean overloads below follow this pattern: only null is replaced, and a real 0
 * or false passes through unchanged with no callback.
 */
fun Int?.toSafe(default: Int = 0, exception: (Exception) -> Unit = {}): Int {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun Long?.toSafe(default: Long = 0): Long = toSafe(default) {}

fun Long?.toSafe(default: Long = 0, exception: (Exception) -> Unit = {}): Long {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun Float?.toSafe(default: Float = 0f): Float = toSafe(default) {}

fun Float?.toSafe(default: Float = 0f, exception: (Exception) -> Unit = {}): Float {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun Double?.toSafe(default: Double = 0.0): Double = toSafe(default) {}

fun Double?.toSafe(default: Double = 0.0, exception: (Exception) -> Unit = {}): Double {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun Boolean?.toSafe(default: Boolean = false): Boolean = toSafe(default) {}

fun Boolean?.toSafe(default: Boolean = false, exception: (Exception) -> Unit = {}): Boolean {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

// Collection type function
fun <T> List<T>?.toSafe(default: List<T> = listOf()): List<T> = toSafe(default) {}

/**
 * An empty but non-null collection is returned as is without invoking the callback; only null
 * selects the default.
 */
fun <T> List<T>?.toSafe(default: List<T>  = listOf(), exception: (Exception) -> Unit = {}): List<T> {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun <T> Set<T>?.toSafe(default: Set<T> = setOf()): Set<T> = toSafe(default) {}

fun <T> Set<T>?.toSafe(default: Set<T> = setOf(), exception: (Exception) -> Unit = {}): Set<T> {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun <T, K> Map<T, K>?.toSafe(default: Map<T, K> = mapOf()): Map<T, K> = toSafe(default) {}

fun <T, K> Map<T, K>?.toSafe(
    default: Map<T, K> = mapOf(),
    exception: (Exception) -> Unit = {}
): Map<T, K> {
    return if (this == null) {
        exception(NullPointerException("This value is null"))
        default
    } else this
}

fun <T> ArrayList<T>?.toSafe(default: ArrayList<T> = arrayListOf()): ArrayList<T> = toSafe(default) {}

fun <T> ArrayList<T>?.toSafe(default: ArrayList<T> = arrayListOf(), exception: (Exception) -> Unit = {}): ArrayList<T> {
    return if (this == null) {
        exception(NullPointerException("ArrayList is null"))
        default
    } else this
}

// JSON type function
fun JSONObject?.toSafe(default: JSONObject = JSONObject()): JSONObject = toSafe(default) {}

fun JSONObject?.toSafe(default: JSONObject = JSONObject(), exception: (Exception) -> Unit = {}): JSONObject {
    // The Elvis form behaves the same as the if/else versions above: the callback runs only when
    // the receiver is null.
    return this ?: run {
        exception(NullPointerException("JSONObject is null"))
        default
    }
}

fun JSONArray?.toSafe(default: JSONArray = JSONArray()): JSONArray = toSafe(default) {}

fun JSONArray?.toSafe(default: JSONArray = JSONArray(), exception: (Exception) -> Unit = {}): JSONArray {
    return this ?: run {
        exception(NullPointerException("JSONArray is null"))
        default
    }
}

fun JsonObject?.getSafeString(key: String, default: String = ""): String {
    // A null receiver or missing key short-circuits to null and so to the default. Any exception
    // from the conversion, such as reading a nested object or array as a primitive, is caught by
    // `runCatching` and also yields the default, without any callback.
    return runCatching { this?.get(key)?.asString?.toSafe(default) }.getOrNull() ?: default
}

fun JsonObject?.getSafeInt(key: String, default: Int = 0): Int {
    return runCatching { this?.get(key)?.asInt?.toSafe(default) }.getOrNull() ?: default
}

fun JsonObject?.getSafeLong(key: String, default: Long = 0L): Long {
    return runCatching { this?.get(key)?.asLong?.toSafe(default) }.getOrNull() ?: default
}

fun JsonObject?.getSafeDouble(key: String, default: Double = 0.0): Double {
    return runCatching { this?.get(key)?.asDouble?.toSafe(default) }.getOrNull() ?: default
}

fun JsonObject?.getSafeBoolean(key: String, default: Boolean = false): Boolean {
    return runCatching { this?.get(key)?.asBoolean?.toSafe(default) }.getOrNull() ?: default
}

fun Any?.toJson(default: String = "{}"): String = toJson(default) {}

fun Any?.toJson(default: String = "{}", exception: (Exception) -> Unit = {}): String {
    return try {
        // Gson serializes a null receiver as the text "null" rather than returning null, so the
        // default is used mainly when serialization throws.
        Gson().toJson(this) ?: default
    } catch (e: Exception) {
        exception(e)
        default
    }
}

inline fun <reified T> String?.fromJson(default: T? = null): T? = fromJson<T>(default) {}

inline fun <reified T> String?.fromJson(default: T? = null, exception: (Exception) -> Unit = {}): T? {
    if (!this.isNullOrBlank()) {
        try {
            // The anonymous `TypeToken` subclass captures the reified `T`, including generic
            // arguments, so parameterized targets deserialize correctly. Blank input skips parsing
            // and returns the default silently.
            return Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            exception(e)
        }
    }
    return default
}

inline fun <reified T> String?.fromJsonList(default: List<T> = emptyList()): List<T> = fromJsonList<T>(default) {}

inline fun <reified T> String?.fromJsonList(
    default: List<T> = emptyList(),
    exception: (Exception) -> Unit = {}
): List<T> {
    if (!this.isNullOrBlank()) {
        try {
            // Capturing `List<T>` as a full type tells Gson the element type; without it the
            // elements would come back as generic maps.
            val type = object : TypeToken<List<T>>() {}.type
            return Gson().fromJson(this, type)
        } catch (e: Exception) {
            exception(e)
        }
    }
    return default
}

inline fun <reified T> Any?.safeCastOr(default: T): T = (this as? T) ?: default

inline fun <reified T> Any?.safeCastOr(default: T, exception: (Exception) -> Unit = {}): T {
    return try {
        // The cast is checked against the reified type, so a mismatch throws `ClassCastException`,
        // which is routed to the callback and replaced by the default.
        this as T
    } catch (e: Exception) {
        exception(e)
        default
    }
}

/**
 * Returns true when the receiver is a data class whose properties all hold empty values.
 */
fun <T : Any> T.isDataNullOrEmpty(): Boolean {
    val kClass = this::class
    // Non-data classes are never considered empty, whatever their contents.
    if (!kClass.isData) return false
    // Every property must count as empty for the result to be true, so a data class with no
    // properties returns true. Note that an `Int` of -1 counts as empty, just like 0.
    return kClass.memberProperties.filterIsInstance<KProperty1<T, *>>().all { property ->
        when (val value = property.get(this)) {
            null -> true
            is String -> value.isBlank()
            is Collection<*> -> value.isEmpty()
            is Map<*, *> -> value.isEmpty()
            is Array<*> -> value.isEmpty()
            is Int -> value == 0 || value == -1
            is Long -> value == 0L
            is Float -> value == 0f
            is Double -> value == 0.0
            is Boolean -> !value
            else -> if (value::class.isDataClassSafe()) {
                // Nested data classes are checked recursively, so emptiness must hold all the way
                // down.
                value.isDataNullOrEmpty()
            } else {
                // For any other type, the object's string form is the last test: blank text or
                // "null" in any letter case counts as empty.
                value.toString().isBlank() || value.toString().equals("null", ignoreCase = true)
            }
        }
    }
}

fun String.toColorOrNull(): Int? {
    // The '#' is added if missing, so "FF0000" and "#FF0000" are both accepted.
    val prefixedHex = if (this.startsWith("#")) this else "#$this"

    // `matches` requires the whole string to fit, so only exactly 6 or 8 hex digits after '#'
    // pass. For example, "#ABC" or "#12345" returns null instead of reaching `parseColor`.
    val pattern = "^#[A-Fa-f0-9]{6}|^#[A-Fa-f0-9]{8}$".toRegex()
    return if (pattern.matches(prefixedHex)) {
        Color.parseColor(prefixedHex)
    } else {
        null
    }
}

fun String?.toSafeColor(
    defaultColor: Int? = null,
    exception: () -> Unit = {}
    ): Int {
    // Null or empty input becomes "", which fails the pattern and falls through to the fallback
    // branch.
    return this.toSafe().toColorOrNull() ?: run {
        exception()
        // If no default is supplied, the fixed eight-digit color string is parsed instead.
        defaultColor ?: Color.parseColor("#FFFFFFFF")
    }
}

/**
 * 앞에서 발견되는 숫자만 가져오는 함수
 */
fun String?.toSafeInt(): Int {
    // TODO: 문자열 속 음수 표시("-")로 시작하면 양수로 표시됨.
    return this?.let {
        // Only the first run of digits is used. For example, "ab12cd34" gives 12.
        val regex = "\\d+".toRegex()
        val match = regex.find(it)
        // A digit run too large for an `Int`, such as "99999999999", makes `toIntOrNull` return
        // null, so the result is 0.
        match?.value?.toIntOrNull() ?: 0
    } ?: 0
}

fun SimpleDateFormat.toSafeParse(
    str: String?,
    default: Date = Date(),
    exception: (Exception) -> Unit = {}
): Date {
    // The default `Date()` is evaluated at each call, so null or blank input returns the current
    // time unless a default is passed.
    return if (str?.isNotBlank() == true) {
        try {
            this.parse(str)
        } catch (e: ParseException) {
            exception(e)
            default
        }
    } else {
        default
    }
}
