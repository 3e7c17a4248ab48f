/*
 * Formats numbers as display text through string resources and parses JSON into generic types with
 * Gson. The String dot helper parses its text as an Int and passes it to the Int dot helper.
 * Values shown as whole numbers are truncated toward zero by toInt before formatting.
 */
@file:JvmName("ExtensionKt")

package cloud.ixmerio.sdk.shorts.extension

import android.content.Context

import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.network.StringNullToEmptyAdapterFactory

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Each known code puts a fixed symbol before or after the number. KRW, JPY, CLP, THB, IDR, VND,
 * INR and MMK use the integer format, so 1500.9 KRW is formatted from 1500.
 */
internal fun Double.currency(context: Context, currency: String?): String {
    if (currency != null) {
        return when (currency) {
            "KRW" -> context.getString(R.string.ixmerio_dot, toInt()) + "원"
            "USD" -> "$" + context.getString(R.string.ixmerio_dot_double, this)
            "EUR" -> "€" + context.getString(R.string.ixmerio_dot_double, this)
            "GBP" -> "£" + context.getString(R.string.ixmerio_dot_double, this)
            "HKD" -> "HK$" + context.getString(R.string.ixmerio_dot_double, this)
            "JPY" -> "¥" + context.getString(R.string.ixmerio_dot, toInt())
            "CAD" -> "$" + context.getString(R.string.ixmerio_dot_double, this)
            "AUD" -> "$" + context.getString(R.string.ixmerio_dot_double, this)
            "NZD" -> "$" + context.getString(R.string.ixmerio_dot_double, this)
            "CLP" -> "$" + context.getString(R.string.ixmerio_dot, toInt())
            "TWD" -> "$" + context.getString(R.string.ixmerio_dot_double, this)
            "SGD" -> context.getString(R.string.ixmerio_dot_double, this) + " SGD"
            "MYR" -> "RM " + context.getString(R.string.ixmerio_dot_double, this)
            "THB" -> "฿" + context.getString(R.string.ixmerio_dot, toInt())
            "IDR" -> "Rp " +context.getString(R.string.ixmerio_dot, toInt())
            "VND" -> context.getString(R.string.ixmerio_dot, toInt()) + "₫"
            "PHP" -> "₱ " + context.getString(R.string.ixmerio_dot_double, this)
            "INR" -> "₹ " + context.getString(R.string.ixmerio_dot, toInt())
            "AED" -> "AED " + context.getString(R.string.ixmerio_dot_double, this)
            "SAR" -> "SAR " + context.getString(R.string.ixmerio_dot_double, this)
            "MMK" -> context.getString(R.string.ixmerio_dot, toInt())+ "Ks"
            "LBP" -> "£L" + context.getString(R.string.ixmerio_dot_double, this)
            else -> context.getString(R.string.ixmerio_dot_double, this)
        }
    } else {
        // A null code gets the same decimal format, with no symbol, as an unknown code.
        return context.getString(R.string.ixmerio_dot_double, this)
    }
}

internal fun Int?.dot(context: Context) : String? {
    // With a null receiver, this returns the text "null" from toString() without formatting.
    val thisInt = this ?: return toString()
    return context.getString(R.string.ixmerio_dot, thisInt)
}


/**
 * Reified T lets the anonymous TypeToken capture the full generic type, such as List<X>, which a
 * plain class literal would lose. A new Gson is built on each call.
 */
inline fun <reified T> String.fromJson(): T {
    val gson = GsonBuilder().registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
    return gson.fromJson(this, object : TypeToken<T>() {}.type)
}

internal fun String?.dot(context: Context) : String {
    var result : String? = ""
    val thisInt = this?.toIntOrNull()

    // A null or non-numeric string such as "12a" leaves thisInt null and takes the run branch,
    // which gives "".
    thisInt?.dot(context)?.let { dot ->
        result = dot
    } ?: run {
        result = ""
    }

    // Both branches assign result, so the assertion receives a string.
    return result!!
}

/**
 * toInt truncates, so 12.9 is formatted as 12.
 */
internal fun Double.percent(context: Context) : String {
    return context.getString(R.string.ixmerio_percent, toInt())
}
