/*
 * Stateless helpers grouped in one object: tag-then-value writes into a Parcel, thin logging
 * wrappers, Compose animation timing, small arithmetic and hash steps, a system-service lookup and
 * many string-building shortcuts. No method reads or changes shared state, so calls can come in
 * any order. The methods that take a StringBuilder change the caller's builder.
 */
package app.debug

import android.os.Parcel
import android.util.Log
import android.view.View
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import io.adbrix.sdk.component.AbxLog


object MiscUtils {

/**
 * Writes the tag and then 1 or 0. A null value throws NullPointerException after the tag int is
 * already in the parcel.
 */
fun writeTaggedBoolean(parcel: Parcel, tag: Int, value: Boolean?) {
    parcel.writeInt(tag)
    parcel.writeInt(if (value!!) 1 else 0)
}
fun writeTaggedInteger(parcel: Parcel, tag: Int, value: Int?) {
    parcel.writeInt(tag)
    parcel.writeInt(value!!)
}

fun logDebug(prefix: String, message: String?, tag: String) {
    Log.d(tag, prefix + message)
}
fun logAbxDebug(prefix: String, tag: String, enabled: Boolean) {
    AbxLog.d("$prefix$tag", enabled)
}

/**
 * Delay and duration are added in milliseconds before scaling. For example, 300 ms with a 100 ms
 * delay gives 400,000,000 ns.
 */
fun getDurationNanos(spec: VectorizedDurationBasedAnimationSpec<*>): Long {
    val offset = spec.delayMillis
    return (spec.durationMillis + offset) * 1000000L
}

/**
 * The bound is inclusive, so a play time equal to the duration counts as finished.
 */
fun isAnimationFinished(animation: Animation<*, *>, playTimeNanos: Long): Boolean {
    return playTimeNanos >= animation.durationNanos
}

/**
 * Shifts by start, then scales, then adds the offset; lerp(5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
 */
fun lerp(value: Float, start: Float, scale: Float, offset: Float): Float {
    return (value - start) * scale + offset
}
/**
 * Uses the raw IEEE bit pattern, so 0.0f and -0.0f hash differently, and Int overflow wraps
 * silently.
 */
fun hashFloat(value: Float, base: Int, multiplier: Int): Int {
    return (value.toBits() + base) * multiplier
}
fun hashString(value: String, base: Int, multiplier: Int): Int {
    return (value.hashCode() + base) * multiplier
}

/**
 * Throws NullPointerException with the given message when the context has no service for the key.
 */
fun getSystemServiceOrThrow(view: View, key: String, message: String): Any {
    return view.context.getSystemService(key) ?: throw NullPointerException(message)
}

/**
 * An offset of 1 returns the last element. An offset of 0, or one above the size, throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<Any?>, offset: Int): Any? {
    return list[list.size - offset]
}

/**
 * The prefix comes first: (5, "id=") yields "id=5".
 */
fun concatIntSuffix(value: Int, prefix: String): String {
    val builder = StringBuilder(prefix)
    builder.append(value)
    return builder.toString()
}

/**
 * Appends to the caller's builder and returns its whole content, so earlier text is included and
 * the builder keeps the additions. The append helpers below follow the same pattern.
 */
fun appendLongAndString(value: Long, suffix: String, builder: StringBuilder): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatObjectWithSuffix(value: Any?, prefix: String, suffix: String): String {
    val builder = StringBuilder(prefix)
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concat(first: String, second: String): String {
    return first + second
}

fun concatWithInts(prefix: String, separator: String, first: Int, second: Int): String {
    val builder = StringBuilder(prefix)
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    return builder.toString()
}

fun concat3(first: String, second: String, third: String): String {
    return first + second + third
}

fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendObjectChar(builder: StringBuilder, value: Any?, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendBooleanChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The build helpers return the builder itself rather than a String, so callers can keep appending.
 */
fun newBuilderWith(text: String): StringBuilder {
    val builder = StringBuilder()
    builder.append(text)
    return builder
}

fun buildIntBetween(prefix: String, value: Int, suffix: String): StringBuilder {
    val builder = StringBuilder(prefix)
    builder.append(value)
    builder.append(suffix)
    return builder
}

fun buildTwo(first: String, second: String): StringBuilder {
    val builder = StringBuilder()
    builder.append(first)
    builder.append(second)
    return builder
}

fun buildMixed(prefix: String, separator: String, first: Int, second: Int, suffix: String): StringBuilder {
    val builder = StringBuilder(prefix)
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
    return builder
}

@JvmStatic
fun buildThree(first: String, second: String, third: String): StringBuilder {
    val builder = StringBuilder(first)
    builder.append(second)
    builder.append(third)
    return builder
}
}
