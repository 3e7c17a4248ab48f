/*
 * Lazily opens private SharedPreferences files from CommonUtils.appContext. The first file backs
 * the large extras written by IntentExt, the second serves the typed get/put helpers, and the
 * third is a deprecated string store. Because the files open lazily, appContext must be set before
 * any of these functions first runs.
 */
package com.ixderex.common.ext

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixderex.common.CommonUtils
import com.ixderex.common.logD

/**
 * Bundle 데이터를 담기 위한 pref 입니다.
 * */
private val bundledPref: SharedPreferences by lazy {
    CommonUtils.appContext.getSharedPreferences(
        COMMON_BUNDLE_PREF_NAME,
        Context.MODE_PRIVATE,
    )
}

fun getBundleData(key: String, default: String): String {
    // The elvis operator keeps the return type non-null even though the framework signature allows
    // a null String.
    return bundledPref.getString(key, default) ?: default
}

fun putBundleData(
    key: String,
    value: String,
) {
    bundledPref.edit {
        putString(key, value)
    }
}

/**
 * Clearing removes every large value, so markers still held by live Intents then resolve to empty
 * text.
 */
fun clearBundlePrefs() {
    bundledPref.edit {
        clear()
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> get(
    key: String,
    @Suppress("UNREACHABLE_CODE") o: T,
): T {
    val type = object : TypeToken<T>() {}.type

    // Only Int gets its own branch, with -1 as the missing value; every other T is read with
    // getString and cast to T without a check.
    return when (type) {
        Int::class.java, Int::class.javaObjectType -> {
            // TODO put 함수로 대체
            basedPref.getInt(key, -1) as T
        }

        else -> {
            basedPref.getString(key, "") as T
        }
    }
}

fun put(
    key: String,
    value: Any?,
) {
    // A null value writes nothing and leaves any existing entry unchanged. Each branch applies its
    // own edit asynchronously, but the change is visible in memory at once.
    when (value) {
        null -> {
            "put data is null".logD()
        }

        is String -> {
            basedPref.edit {
                putString(key, value)
            }
        }

        is Int -> {
            basedPref.edit {
                putInt(key, value)
            }
        }

        is Long -> {
            basedPref.edit {
                putLong(key, value)
            }
        }

        is Float -> {
            basedPref.edit {
                putFloat(key, value)
            }
        }

        is Boolean -> {
            basedPref.edit {
                putBoolean(key, value)
            }
        }

        else -> {
            // TODO 모듈 테스트를 위해 gson new 부터 변경 핋요
            Gson().toJson(value).let { json ->
                basedPref.edit {
                    // Other objects are stored as Gson JSON text, and get returns that raw string
                    // rather than the object.
                    putString(key, json)
                }
            }
        }
    }
}

/**
 * This is public, so other code can share the same base preferences instance.
 */
val basedPref: SharedPreferences by lazy { sharedBasedPrefs() }

fun sharedBasedPrefs(): SharedPreferences =
    CommonUtils.appContext.getSharedPreferences(BASE_PREF_NAME, Context.MODE_PRIVATE)

private val compressedPref: SharedPreferences by lazy {
    CommonUtils.appContext.getSharedPreferences(
        COMPRESSED_PREF_NAME,
        Context.MODE_PRIVATE,
    )
}

@Deprecated("")
fun getCompressData(
    key: String,
    default: String,
): String {
    return compressedPref.getString(key, default) ?: default
}

@Deprecated("")
fun putCompressData(
    key: String,
    value: String,
) {
    compressedPref.edit {
        putString(key, value)
    }
}

@Deprecated("")
fun clearCompressPrefs() {
    compressedPref.edit {
        clear()
    }
}

private const val BASE_PREF_NAME = "BASE_PREF_NAME"
private const val COMMON_BUNDLE_PREF_NAME = "COMMON_BUNDLE_PREF_NAME"

@Deprecated("")
private const val COMPRESSED_PREF_NAME = "COMPRESSED_PREF_NAME"
