package com.ixderex.common.ext

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * 获取字符串值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return string
 */
fun JSONObject?.getStringValue(key: String?, default: String = ""): String = getStringValue(key, default) {}

/**
 * 获取字符串值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return string
 */
fun JSONObject?.getStringValue(
    key: String?,
    default: String = "",
    exception: (Throwable) -> Unit
): String = runCatching { this?.opt(key) }.onSuccess {
    // onSuccess is inline, so this return leaves getStringValue itself. A non-string value (a
    // number such as 5, a boolean, an object) or an empty string yields default rather than being
    // converted.
    if (it !is String || it.isEmpty()) return default
}.onFailure(exception).getOrDefault(default).let { it as? String } ?: default

/**
 * 获取[JSONObject]值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return JSONObject
 */
fun JSONObject?.getJSONObjectValue(key: String?, default: JSONObject = JSONObject()): JSONObject =
    getJSONObjectValue(key, default) {}

/**
 * 获取[JSONObject]值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return JSONObject
 */
fun JSONObject?.getJSONObjectValue(
    key: String?,
    default: JSONObject = JSONObject(),
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { it as? JSONObject } ?: default

/**
 * 获取[JSONArray]值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return JSONArray
 */
fun JSONObject?.getJSONArrayValue(key: String?, default: JSONArray = JSONArray()): JSONArray =
    getJSONArrayValue(key, default) {}

/**
 * 获取[JSONArray]值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return JSONArray
 */
fun JSONObject?.getJSONArrayValue(
    key: String?,
    default: JSONArray = JSONArray(),
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { it as? JSONArray } ?: default

/**
 * 获取长整型值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return long
 */
fun JSONObject?.getLongValue(key: String?, default: Long = 0L): Long = getLongValue(key, default) {}

/**
 * 获取长整型值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return long
 */
fun JSONObject?.getLongValue(
    key: String?,
    default: Long = 0L,
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { (it as? Number)?.toLong() } ?: default

/**
 * 获取浮点值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return double
 */
fun JSONObject?.getDoubleValue(key: String?, default: Double = 0.0): Double = getDoubleValue(key, default) {}

/**
 * 获取浮点值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return double
 */
fun JSONObject?.getDoubleValue(
    key: String?,
    default: Double = 0.0,
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { (it as? Number)?.toDouble() } ?: default

/**
 * 获取浮点值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return float
 */
fun JSONObject?.getFloatValue(key: String?, default: Float = 0f): Float = getFloatValue(key, default) {}

/**
 * 获取浮点值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return float
 */
fun JSONObject?.getFloatValue(
    key: String?,
    default: Float = 0f,
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { (it as? Number)?.toFloat() } ?: default

/**
 * 获取整型值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return int
 */
fun JSONObject?.getIntValue(key: String?, default: Int = 0): Int = getIntValue(key, default) {}

/**
 * 获取整型值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return int
 */
fun JSONObject?.getIntValue(
    key: String?,
    default: Int = 0,
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { it as? Int } ?: default

/**
 * 获取布尔值，忽略异常
 * @param key 获取的key
 * @param default 默认值
 * @return boolean
 */
fun JSONObject?.getBooleanValue(key: String?, default: Boolean = false): Boolean = getBooleanValue(key, default) {}

/**
 * 获取布尔值
 * @param key 获取的key
 * @param default 默认值
 * @param exception 回调
 * @return boolean
 */
fun JSONObject?.getBooleanValue(
    key: String?,
    default: Boolean = false,
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrDefault(default).let { it as? Boolean } ?: default

/**
 * 获取[JSONObject]集合[ArrayList]，忽略异常
 * @param key String?
 * @param default ArrayList<JSONObject>
 * @return ArrayList<JSONObject>
 */
fun JSONObject?.getJsonObjectArrayList(
    key: String?,
    default: ArrayList<JSONObject> = arrayListOf()
): ArrayList<JSONObject> = getJsonObjectArrayList(key, default) {}

/**
 * 获取[JSONObject]集合[ArrayList]
 * @param key String?
 * @param default ArrayList<JSONObject>
 * @param exception Function1<Throwable, Unit>
 * @return ArrayList<JSONObject>
 */
fun JSONObject?.getJsonObjectArrayList(
    key: String?,
    default: ArrayList<JSONObject> = arrayListOf(),
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrNull().let { it as? JSONArray }?.run {
    // An empty array gives an empty list, not default. Default is used only when the receiver is
    // null, the key is absent or the value is not a JSONArray.
    ArrayList<JSONObject>().apply {
        for (i in (0 until length())) {
            // getJSONObject throws for any element that is not an object. Each such element is
            // reported to exception and skipped, so the result can be shorter than the array and
            // indexes do not line up.
            runCatching { getJSONObject(i) }.onFailure(exception).getOrNull()?.let(::add)
        }
    }
} ?: default

/**
 * 获取指定类型集合[ArrayList]
 * @receiver JSONObject?
 * @param key String?
 * @param default ArrayList<T>
 * @param exception Function1<Throwable, Unit>
 * @return ArrayList<T>
 */
inline fun <reified T> JSONObject?.getArrayListValue(
    key: String?,
    default: ArrayList<T> = arrayListOf(),
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrNull().let { it as? JSONArray }?.let { array ->
    ArrayList<T>().apply {
        // Only elements whose runtime type is already T are kept, with no numeric or string
        // conversion. For example, with T = String, an element 7 is dropped, and errors reading an
        // element go to exception before it is skipped.
        for (i in (0 until array.length())) {
            (runCatching { array.get(i) }.onFailure(exception).getOrNull() as? T)?.let { add(it) }
        }
    }
} ?: default


/**
 * 获取指定类型集合[ArrayList]
 * @receiver JSONObject?
 * @param key String?
 * @param default ArrayList<T>
 * @return ArrayList<T>
 */
inline fun <reified T> JSONObject?.getArrayListValue(key: String?, default: ArrayList<T> = arrayListOf()) =
    runCatching { this?.opt(key) }.getOrNull().let { it as? JSONArray }?.let { array ->
        ArrayList<T>().apply {
            // Same filtering as the overload above, but element and lookup errors are swallowed
            // with no callback.
            for (i in (0 until array.length())) {
                (runCatching { array.get(i) }.getOrNull() as? T)?.let { add(it) }
            }
        }
    } ?: default

/**
 * 获取指定类型集合[List]
 * @receiver JSONObject?
 * @param key String?
 * @param default List<T>
 * @param exception Function1<Throwable, Unit>
 * @return List<T>
 */
inline fun <reified T> JSONObject?.getListValue(
    key: String?,
    default: List<T> = emptyList(),
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrNull().let { it as? JSONArray }?.let { array ->
    buildList<T> {
        // buildList yields a read-only List, unlike the ArrayList overloads. An empty array still
        // gives an empty list rather than default.
        for (i in (0 until array.length())) {
            (runCatching { array.get(i) }.onFailure(exception).getOrNull() as? T)?.let { add(it) }
        }
    }
} ?: default

/**
 * 获取指定类型集合[List]
 * @receiver JSONObject?
 * @param key String?
 * @param default List<T>
 * @return List<T>
 */
inline fun <reified T> JSONObject?.getListValue(
    key: String?,
    default: List<T> = emptyList()
) = runCatching { this?.opt(key) }.getOrNull().let { it as? JSONArray }?.let { array ->
    buildList<T> {
        // Elements of another type or that fail to read are dropped silently, so the list may be
        // shorter than the array.
        for (i in (0 until array.length())) {
            (runCatching { array.get(i) }.getOrNull() as? T)?.let { add(it) }
        }
    }
} ?: default

/**
 * 获取指定类型
 * @receiver JSONObject?
 * @param key String?
 * @param default T?
 * @param exception Function1<Throwable, Unit>
 * @return T?
 */
inline fun <reified T> JSONObject?.getValue(
    key: String?,
    default: T? = null,
    exception: (Throwable) -> Unit
) = runCatching { this?.opt(key) }.onFailure(exception).getOrNull() as? T ?: default

/**
 * 获取指定类型
 * @receiver JSONObject?
 * @param key String?
 * @param default T?
 * @return T?
 */
inline fun <reified T> JSONObject?.getValue(
    key: String?,
    default: T? = null
) = runCatching { this?.opt(key) }.getOrNull() as? T ?: default

/**
 * Bundle转换Json值
 * @receiver Bundle
 * @return JSONObject
 */
fun Bundle.bundleToJson() = JSONObject().apply {
    // Values are copied as they are, one level deep. A nested Bundle or other object is stored as
    // that object, not converted to JSON.
    for (key in keySet()) {
        // If reading a value fails, an empty string is stored so the key is kept. A null value, by
        // contrast, makes put remove the key, so null entries do not appear in the result.
        put(key, runCatching { get(key) }.getOrDefault(""))
    }
}
