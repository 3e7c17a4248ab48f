package cloud.ixmerio.sdk.common.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

private const val TAG = "IxmeRio"

fun debugIxmeRioLog(message: String) {
    Log.d(TAG, message)
}

fun errorIxmeRioLog(message: String) {
    Log.e(TAG, message)
}

/** Logs that a required value named [name] was empty. */
fun emptyIxmeRioLog(context: Context, name: String) {
    Log.e(TAG, "${context.javaClass.simpleName}: $name is empty")
}

@Suppress("DEPRECATION")
fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

/** Device-independent pixels to pixels. */
fun Number.toDp(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

fun Context.isTablet(): Boolean =
    resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun Activity.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

/** Height of the display cutout at the top, 0 without one. */
fun Activity.getNotchHeight(): Int {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0
    return window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
}

fun View.setCornerRounded(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/** Puts a zero-width space between characters, so long words wrap anywhere. */
fun String.wordBreak(): String = toList().joinToString("\u200B")

/**
 * Observes for the owner's whole life, so static LiveData holders deliver only while the screen
 * exists. Null values are skipped.
 */
fun <T> LiveData<T>.observeForStatic(owner: LifecycleOwner, observer: (T & Any) -> Unit) {
    observe(owner) { value -> if (value != null) observer(value) }
}

/** Only the last value within [waitMs] is handed on. */
fun <T> debounce(waitMs: Long = 300L, scope: CoroutineScope, listener: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { param: T ->
        job?.cancel()
        job = scope.launch {
            delay(waitMs)
            listener(param)
        }
    }
}

/** The first value is handed on at once; others within [skipMs] after it are dropped. */
fun <T> throttleFirst(skipMs: Long = 300L, scope: CoroutineScope, listener: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { param: T ->
        if (job?.isCompleted != false) {
            job = scope.launch {
                listener(param)
                delay(skipMs)
            }
        }
    }
}

/** Writes the bitmap into the cache folder and returns the file's path. */
fun Bitmap.saveToJpeg(context: Context): String {
    val file = File(context.cacheDir, "ixmerio_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file.absolutePath
}

fun Context.thumbnail(uri: Uri, width: Int, height: Int, cancellationSignal: CancellationSignal? = null): Bitmap? =
    runCatching { contentResolver.loadThumbnail(uri, Size(width, height), cancellationSignal) }.getOrNull()

@Suppress("DEPRECATION")
fun Context.videoThumbnail(id: Long): Bitmap? =
    MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null)

@Suppress("DEPRECATION")
fun Context.imageThumbnail(id: Long): Bitmap? =
    MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, MediaStore.Images.Thumbnails.MINI_KIND, null)
