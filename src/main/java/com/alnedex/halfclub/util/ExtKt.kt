/*
 * Gathers top-level helpers for an Android app: date-window and text-input checks, lifecycle
 * guards for activities and fragments, a splash-image cache, a review dialog shown at most once
 * per interval, WebView version lookup, Bundle-to-JSON conversion, launcher-alias switching and
 * LiveData combining. The splash cache is the one multi-step flow. saveImageByGlide downloads an
 * image through Glide into filesDir/splash under a name built from the URL's base name, an id and
 * an end time. cleanUpSplashImage reads that end time back through parseFileEndTime and
 * fileNameDateFormat to drop expired files and cap the folder, and deleteSplashFiles empties it.
 */
package com.alnedex.halfclub.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.ui.view.WebActivity
import com.alnedex.halfclub.ui.view.dialog.ReviewDialog
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Shared parser for the date-time tail of splash file names; its pattern matches an end time
 * "yyyy-MM-dd HH:mm:ss" once saveImageByGlide swaps the space for "_".
 */
val fileNameDateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.KOREA)

/**
 * Both strings must be "yyyyMMdd HH:mm" in the device's default zone, for example "20240101
 * 09:30".
 */
fun isNowBetween(startDateStr: String, endDateStr: String): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
        val zoneId = ZoneId.systemDefault()

        val startInstant = LocalDateTime.parse(startDateStr, formatter)
            .atZone(zoneId).toInstant()
        val endInstant = LocalDateTime.parse(endDateStr, formatter)
            .atZone(zoneId).toInstant()
        val now = Instant.now()

        // On API 26+ both ends are inclusive; an unparsable string throws here instead of
        // returning false.
        return now in startInstant..endInstant
    } else {
        return try {
            val sdf = SimpleDateFormat("yyyyMMdd HH:mm", Locale.KOREA)
            sdf.timeZone = TimeZone.getDefault()

            val startMillis = sdf.parse(startDateStr)?.time ?: return false
            val endMillis = sdf.parse(endDateStr)?.time ?: return false
            val nowMillis = System.currentTimeMillis()

            // The pre-26 path excludes the end instant and returns false on any parse failure.
            nowMillis in startMillis until endMillis
        } catch (_: Exception) {
            false
        }
    }
}

/**
 * Returns true when the text should be rejected. For example, "가" passes as a lone Hangul
 * syllable, "a" fails as too short, "  " fails as only spaces, "!!" fails for having no letter,
 * digit or Hangul, and 51 characters fail as too long.
 */
fun isInvalidInput(text: String): Boolean {
    val isSingleKoreanChar = text.length == 1 && text[0] in '\uAC00'..'\uD7A3'
    val isLengthTooShort = text.length <= 1 && !isSingleKoreanChar
    val onlySpaces = text.replace(" ", "") == ""
    val containsInvalidChars = Regex("[a-zA-Z0-9\\uAC00-\\uD7A3\\u3131-\\u314E\\u314F-\\u3163]").containsMatchIn(text)
        .not()
    val isTooLong = text.length > 50

    return isLengthTooShort || onlySpaces || containsInvalidChars || isTooLong
}

// A value that is set: neither null nor empty.
fun isValidValue(context: Context, value: String?) = !value.isNullOrEmpty()

/**
 * A null context counts as gone; a non-Activity context never does.
 */
fun isActivityGone(context: Context?): Boolean {
    if (context == null) return true
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) return true
    }
    return false
}

/**
 * True when the fragment is not added, or its activity is null, finishing or destroyed.
 */
fun Fragment.isFragmentUnavailable(): Boolean {
    return !(isAdded && activity.let { it != null && !it.isFinishing && !it.isDestroyed })
}

suspend fun saveImageByGlide(
    application: HalfApplication,
    url: String,
    id: String,
    endTime: String
) : Boolean {
    // All file and network work runs on the IO dispatcher, so the blocking future.get() below does
    // not block the caller's thread.
    return withContext(Dispatchers.IO) {
        val splashDir = File(application.filesDir, "splash")
        if (!splashDir.exists()) splashDir.mkdirs()

        // An end time that does not parse becomes null, which takes the expire branch: clean up
        // and return false.
        val endTimeMillis = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(endTime)?.time
        } catch (_: Exception) {
            null
        }

        if(endTimeMillis != null && endTimeMillis > System.currentTimeMillis()) {
            val fileName1 = url.substringBeforeLast('.', "jpg").substringAfterLast("/")
            val fileName2 = endTime.replace(" ", "_")
            val fileName = "${fileName1}_${id}_$fileName2"

            // At most one file per id is kept, found by the "_id_" marker in its name.
            val currentFile = splashDir.listFiles()?.find {
                it.name.contains("_${id}_")
            }

            if (currentFile != null) {
                val fileUrl = currentFile.name.substringBefore("_${id}_")
                // The part after the id, cut at its first '.', is the stored end time without the
                // extension.
                val fileUrlEndTime = currentFile.name.substringAfter("_${id}_").substringBefore(".")

                // Same image and same end time: nothing is downloaded and the call reports
                // success.
                if (fileUrl == fileName1 && fileUrlEndTime == fileName2) {
                    Log.d("ldh", "file save skip")
                    return@withContext true
                }

                // 기존 이미지 있다
                Log.d("ldh", "file replace : ${currentFile.name}")
                currentFile.delete()
            }

            // Expired files are pruned and the folder capped before the new file is added.
            cleanUpSplashImage(splashDir)

            val future = Glide.with(application)
                .downloadOnly()
                .load(url)
                .submit()

            val cachedFile = try {
                future.get()
            } catch (e: Exception) {
                Log.d("ldh", "save cachedFile Exception")
                return@withContext false
            } finally {
                // Clearing the target in finally releases Glide's request whether the download
                // succeeded or threw.
                Glide.with(application).clear(future)
            }

            // Cache files without a usable extension fall back to the one in the URL
            val actualExt = cachedFile.extension
            val finalExt = if (actualExt.isBlank() || actualExt.all { it.isDigit() }) {
                // For the URL above this yields "png": text after the last '.', cut before any
                // query string.
                url.substringAfterLast('.', "jpg").substringBefore('?')
            } else {
                actualExt
            }
            val targetFile = File(splashDir, "$fileName.$finalExt")

            try {
                // Rejects a name whose resolved parent is not the splash folder, for example when
                // id or the URL name contains "/" or "..".
                if (targetFile.canonicalFile.parentFile != splashDir.canonicalFile) {
                    Log.d("ldh", "save invalid file name")
                    return@withContext false
                }
                // copyTo does not overwrite, so an existing file with the same name throws and the
                // call returns false.
                cachedFile.copyTo(targetFile)
                Log.d("ldh", "save Success")
                return@withContext true
            } catch (e: Exception) {
                Log.d("ldh", "save Exception")
                return@withContext false
            }
        } else {
            Log.d("ldh", "save expire")
            cleanUpSplashImage(splashDir)
            return@withContext false
        }
    }
}

/**
 * Two passes: first delete files whose encoded end time has passed, then re-list so the count
 * reflects those deletions.
 */
private fun cleanUpSplashImage(dir: File) {
    val currentTime = System.currentTimeMillis()

    dir.listFiles()?.toList().orEmpty().forEach { file ->
        val endTime = parseFileEndTime(file)
        if (endTime != null && endTime < currentTime) {
            Log.d("ldh", "delete ${file.name}")
            file.delete()
        }
    }

    val files = dir.listFiles()?.toList().orEmpty().map { file ->
        FileData(file, parseFileEndTime(file), file.lastModified())
    }

    // With 5 or more files left, the earliest-ending ones are deleted until 4 remain; for example
    // 6 files lose 2. Names without a parsable end time sort as 0 and go first.
    if (files.size >= 5) {
        val toDelete = files
            .sortedWith(compareBy<FileData> { it.endTime ?: 0L })
            .take(files.size - 4)

        toDelete.forEach {
            Log.d("ldh", "delete ${it.file.name}")
            it.file.delete()
        }
    }
}

private fun parseFileEndTime(file: File): Long? {
    // Takes the last two "_"-separated parts of the name without its extension, which hold the
    // date and time. Returns null when there are too few parts or it does not parse.
    val parts = file.name.substringBeforeLast(".").split("_")
    if (parts.size < 3) return null
    return try {
        // For "banner_7_2030-01-01_10:00:00.png" the last two parts rejoin as
        // "2030-01-01_10:00:00".
        fileNameDateFormat.parse(parts.takeLast(2).joinToString("_"))?.time
    } catch (_: Exception) {
        null
    }
}

fun Context.deleteSplashFiles() {
    val splashDir = File(filesDir, "splash")
    if (!splashDir.exists()) return

    // Only regular files are deleted; subdirectories and the folder itself stay.
    splashDir.listFiles()?.forEach { file ->
        if (file.isFile) {
            Log.d("SplashImage", "file delete. file name: ${file.name}")
            file.delete()
        }
    }
}

fun showReviewDialog(activity: AppCompatActivity?) {
    if(isActivityGone(activity)) return

    val preferences = basePref

    val lastShown = preferences.getLong("PREFS_REVIEW_LAST_POPUP_TIME", -1L)
    val now = System.currentTimeMillis()
    // A stored time of -1 or 0 means no dialog has been recorded, so it may show.
    val canShowDialog = if (lastShown > 0) {
        val diffInDays = TimeUnit.MILLISECONDS.toDays(now - lastShown)
        val interval = preferences.getLong("PREFS_REVIEW_POPUP_TIME", 0L)
        // Whole days are truncated and must strictly exceed the interval. With interval 3, a
        // dialog shown 3.5 days ago gives 3 and is not shown; with the default 0, one full day
        // must pass.
        diffInDays > interval
    } else {
        true
    }

    if (canShowDialog && activity?.supportFragmentManager != null) {
        // 대화상자 열기 시간에 대한 설정 값을 업데이트하기 위함
        preferences.edit {
            // The timestamp is written before the dialog is added, so the interval counts from
            // this attempt.
            putLong("PREFS_REVIEW_LAST_POPUP_TIME", System.currentTimeMillis())
        }

        // commit(true) allows state loss; adding with container id 0 attaches the dialog without a
        // view container.
        activity.supportFragmentManager.commit(true) {
            add(0, ReviewDialog(), "ReviewDialog")
        }
    }
}

fun getWebViewVersion(context: WebActivity): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WebView.getCurrentWebViewPackage()?.versionName ?: "unknown"
    } else {
        val pm = context.packageManager
        val candidatePackages = listOf("com.google.android.webview", "com.android.webview", "com.android.chrome")
        // Before API 26, the first of these packages that is installed supplies the version.
        candidatePackages.firstNotNullOfOrNull { pkg ->
            runCatching { pm.getPackageInfo(pkg, 0) }.getOrNull()
        }?.let { it.versionName.toString() } ?: "unknown"
    }
}

fun bundleToJson(bundle: Bundle): JSONObject {
    val json = JSONObject()
    for (key in bundle.keySet()) {
        // A key whose value fails to read becomes "", and a null value becomes JSONObject.NULL, so
        // every key of the bundle appears in the result.
        val value = runCatching { bundle.get(key) }.getOrDefault("") ?: JSONObject.NULL
        json.put(key, value)
    }
    return json
}

fun enableLauncherAlias(context: FragmentActivity, alias: String): Boolean {
    val pm = context.packageManager
    // The alias is looked up as packageName + "." + alias; if the manifest has no such component,
    // LauncherHalf is used instead.
    var aliasComponent = ComponentName(context, context.packageName + "." + alias)
    try {
        pm.getActivityInfo(aliasComponent, PackageManager.MATCH_DISABLED_COMPONENTS) // throws if not found
    } catch (_: PackageManager.NameNotFoundException) {
        aliasComponent = ComponentName(context, "com.alnedex.halfclub.LauncherHalf")
    }
    // DEFAULT state falls back to the manifest's own enabled flag for the component.
    val isEnabled = when (context.packageManager.getComponentEnabledSetting(aliasComponent)) {
        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> try {
            context.packageManager.getActivityInfo(aliasComponent, PackageManager.MATCH_DISABLED_COMPONENTS).enabled
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
        else -> false
    }

    if (isEnabled) {
        // Returns false when the alias is already enabled and nothing is changed; it returns true
        // only after switching.
        return false
    } else {
        // 1) Enable target alias
        pm.setComponentEnabledSetting(
            aliasComponent,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // 2) Disable all other LAUNCHER aliases so only one icon remains
        val mainIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            setPackage(context.packageName)
        }
        // Disabled components are included on API 24+ so that the query lists every launcher entry
        // in the package.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            PackageManager.MATCH_DISABLED_COMPONENTS else 0

        val resolveInfos = pm.queryIntentActivities(mainIntent, flags)

        for (ri in resolveInfos) {
            val className = ri.activityInfo.name
            // The alias just enabled is skipped so it stays the one launcher entry; because it was
            // enabled first, at least one entry stays enabled throughout.
            if (className == aliasComponent.className) continue

            val other = ComponentName(ri.activityInfo.packageName, className)
            val state = pm.getComponentEnabledSetting(other)
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                pm.setComponentEnabledSetting(
                    other,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
        return true
    }
}

fun combineLiveData(
    liveDataA: LiveData<*>,
    liveDataB: LiveData<*>,
    combine: (a: Any?, b: Any?) -> Any?
): MediatorLiveData<Any?> {
    // The result emits the combined value whenever either source emits; a source that has not
    // emitted yet is passed to combine as null.
    val result = MediatorLiveData<Any?>()
    var lastA: Any? = null
    var lastB: Any? = null

    // Each merge stores its source's latest value and recombines with the other's last value, so
    // updates from either side see both.
    val mergeA: (Any?) -> Unit = {
        lastA = it
        result.value = combine(lastA, lastB)
    }

    val mergeB: (Any?) -> Unit = {
        lastB = it
        result.value = combine(lastA, lastB)
    }

    result.addSource(liveDataA, mergeA)
    result.addSource(liveDataB, mergeB)

    return result
}
