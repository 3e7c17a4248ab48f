/*
 * Serializes values to JSON with Gson and stores them as String extras in a Bundle or Intent. When
 * the JSON is longer than MAX_SAFE_JSON_LENGTH, it is written to the bundle SharedPreferences
 * under the same key, and the extra holds only PREF_PREFIX plus the key as a marker. Every
 * getData/getListData reader checks for that prefix, reads from the preferences instead, strips
 * the prefix and parses leniently. The Parcelable getters pick the typed or the deprecated
 * framework overload by SDK level, and the deprecated gzip helpers encode to Base64.
 */
package com.ixderex.common.ext

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.ixderex.common.logD
import com.ixderex.common.logE
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@Deprecated("")
fun compress(input: String): String {
    logE("ldH", "compress: original length = ${input.length}")
    val outputStream = ByteArrayOutputStream()

    // The use block closes the writer and so finishes the gzip stream, including its trailer,
    // before toByteArray runs; reading the bytes inside the block would give incomplete gzip data.
    GZIPOutputStream(outputStream).bufferedWriter().use { it.write(input) }

    return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP).also {
        logE("ldH", "compress: compressed length = ${it.length}")
    }
}

@Deprecated("")
fun decompress(input: String?): String {
    // A null input becomes an empty byte array, and GZIPInputStream throws EOFException when its
    // header cannot be read from empty input.
    val byteArray = Base64.decode(input ?: "", Base64.NO_WRAP)

    return GZIPInputStream(byteArray.inputStream()).bufferedReader().use { it.readText() }
}

inline fun <reified T> String.fromJson(): T {
    val reader = JsonReader(this.reader())
    // Lenient mode lets the reader accept relaxed JSON, such as unquoted names, that strict
    // parsing rejects.
    reader.isLenient = true
    return Gson().fromJson(reader, object : TypeToken<T>() {}.type)
}

/**
 * The value is resolved in two steps. If the extra is "pref:user", the stored preference
 * "pref:{...}" is fetched by the same key and stripped to "{...}". If that preference entry is
 * missing, the text to parse is empty.
 */
inline fun <reified T> Bundle.getData(key: String): T? {
    getString(key)?.let { string ->
        val decompress = if (string.startsWith(PREF_PREFIX)) {
            val raw = getBundleData(key, "")
            raw.removePrefix(PREF_PREFIX)
        } else {
            string
        }

        if (decompress.isNotEmpty()) {
            "getData(key: $key) is not Empty".logD()
        }

        // A parse failure is logged and reported through sendCrashlyticsLog, and the caller gets
        // null.
        return runCatching {
            Gson().fromJson<T>(decompress, object : TypeToken<T>() {}.type)
        }.onFailure {
            "Bundle.getData() Gson().fromJson error. key is $key".apply {
                logD()
                sendCrashlyticsLog(message = this, throwable = it)
            }
        }.getOrNull()
    }
    return null
}

inline fun <reified T> Bundle.getListData(key: String): T? {
    getString(key)?.let { string ->
        val decompress = if (string.startsWith(PREF_PREFIX)) {
            val raw = getBundleData(key, "")
            raw.removePrefix(PREF_PREFIX)
        } else {
            string
        }

        if (decompress.isNotEmpty()) {
            "getListData(key: $key) is not Empty".logD()
        }

        // Unlike getData, a failure here is only reported, not logged with logD, before null is
        // returned.
        return runCatching {
            Gson().fromJson<T>(decompress, object : TypeToken<T>() {}.type)
        }.getOrElse {
            "Bundle.getListData() Gson().fromJson error. key is $key".apply {
                sendCrashlyticsLog(message = this, it)
            }
            null
        }
    }
    return null
}

inline fun <reified T : Parcelable> Intent?.getParcelableArrayList(key: String): ArrayList<T> {
    if (this == null) return arrayListOf()

    // From TIRAMISU on, the class-checked overload is used, and a null result is replaced by an
    // empty list.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra<T>(key)
    } ?: arrayListOf()
}

inline fun <reified T : Parcelable> Intent?.getParcelableData(key: String): T? {
    if (this == null) return null

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(key)
    }
}

inline fun <reified T> Bundle.putListData(key: String, value: T?) {
    value?.let {
        // Serializing with TypeToken<T> uses the declared generic type, so the element types of a
        // List<X> come from T rather than from each element's runtime class.
        val json = Gson().toJson(it, object : TypeToken<T>() {}.type)
        // The comparison is strict: 200 characters stay inline, while 201 go to preferences. The
        // preference entry is shared by key across all Bundles and Intents, so a later large write
        // under the same key replaces the value that earlier markers point to.
        if (json.length > MAX_SAFE_JSON_LENGTH) {
            putBundleData(key, "$PREF_PREFIX$json")
            putString(key, "$PREF_PREFIX$key")
        } else {
            putString(key, json)
        }
    }
}

inline fun <reified T> Intent.putListData(key: String, value: T?) {
    value?.let {
        val json = Gson().toJson(it, object : TypeToken<T>() {}.type)
        if (json.length > MAX_SAFE_JSON_LENGTH) {
            putBundleData(key, "$PREF_PREFIX$json")
            putExtra(key, "$PREF_PREFIX$key")
        } else {
            putExtra(key, json)
        }
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableList(key: String): List<T> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList<T>(key)
    } ?: emptyList()
}

inline fun <reified T> Bundle.putData(key: String, value: T?) {
    value?.let {
        // Here Gson serializes by the runtime class of value, not by T.
        val json = Gson().toJson(it)
        if (json.length > MAX_SAFE_JSON_LENGTH) {
            putBundleData(key, "$PREF_PREFIX$json")
            putString(key, "$PREF_PREFIX$key")
        } else {
            putString(key, json)
        }
    }
}

inline fun <reified T> Intent.putData(key: String, value: T?) {
    value?.let {
        val json = Gson().toJson(it)
        if (json.length > MAX_SAFE_JSON_LENGTH) {
            putBundleData(key, "$PREF_PREFIX$json")
            putExtra(key, "$PREF_PREFIX$key")
        } else {
            putExtra(key, json)
        }
    }
}

inline fun <reified T> Intent.getListData(key: String): T? {
    getStringExtra(key)?.let { string ->
        val decompress = if (string.startsWith(PREF_PREFIX)) {
            val value = getBundleData(key, "")
            value.removePrefix(PREF_PREFIX)
        } else {
            string
        }

        if (decompress.isNotEmpty()) {
            "getListData(key: $key) is not Empty".logD()
        }

        return runCatching {
            Gson().fromJson<T>(decompress, object : TypeToken<T>() {}.type)
        }.onFailure {
            "Intent.getListData() Gson().fromJson error. key is $key".apply {
                sendCrashlyticsLog(message = this, it)
            }
        }.getOrNull()
    }

    return null
}

inline fun <reified T> Intent.getData(key: String): T? {
    getStringExtra(key)?.let { string ->
        val decompress = if (string.startsWith(PREF_PREFIX)) {
            val value = getBundleData(key, "")
            value.removePrefix(PREF_PREFIX)
        } else {
            string
        }

        if (decompress.isNotEmpty()) {
            "getData(key: $key) is not Empty".logD()
        }

        return runCatching {
            Gson().fromJson<T>(decompress, object : TypeToken<T>() {}.type)
        }.onFailure {
            "Intent.getData() Gson().fromJson error. key is $key".apply {
                sendCrashlyticsLog(message = this, it)
            }
        }.getOrNull()
    }

    return null
}

/**
 * The prefix marks the extra as a pointer and also prefixes the value stored in preferences;
 * readers strip it from the stored value.
 */
const val PREF_PREFIX = "pref:"
const val MAX_SAFE_JSON_LENGTH = 200

@Deprecated("")
const val GZIP_PREFIX = "zip:"
