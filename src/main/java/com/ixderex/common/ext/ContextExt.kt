/*
 * Extensions on Context, Activity and Fragment for unit conversion, the app label, lifecycle and
 * system checks, URI probing, alert dialogs and toasts. Most accept a null receiver and then
 * return a fixed fallback or do nothing. The toast helpers also skip finishing or destroyed
 * activities, so they can be called from late callbacks.
 */
package com.ixderex.common.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.ixderex.common.logD

fun Context.dpToPx(dp: Float): Int {
    // toInt truncates, so 1.5 dp at density 2.75 gives 4.125, which becomes 4.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}

fun Context.getHostAppName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

fun Context?.getString(@StringRes id: Int): String {
    return if (this == null) {
        ""
    } else {
        // After the null check, this resolves to the Context member getString, not back to this
        // extension.
        this.getString(id) ?: ""
    }
}

/**
 * A null receiver counts as invalid, and any non-Activity context counts as valid.
 */
fun Context?.isActivityInvalid(): Boolean {
    if (this == null) {
        return true
    }

    return if (this is Activity) {
        isFinishing || isDestroyed
    } else {
        false
    }
}

fun Activity?.isNetworkConnected() : Boolean {
    if(this == null) {
        return false
    }
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only the presence of an active network is checked, not whether it can reach the internet.
    return manager.activeNetwork != null
}

fun Context?.isNotificationEnabled(): Boolean {
    if (this == null) {
        return false
    }

    val manager = NotificationManagerCompat.from(this)
    return manager.areNotificationsEnabled()
}

fun Context.isUriExists(uri: Uri?): Boolean {
    if (uri == null) {
        return false
    }

    val resolver = contentResolver
    // Any exception while opening the read descriptor means the URI is reported as missing; a null
    // descriptor still yields true.
    val stream = try {
        resolver.openAssetFileDescriptor(uri, "r")
    } catch (e: Exception) {
        return false
    }
    return try {
        stream?.close()
        true
    } catch (e: Exception) {
        false
    }
}

fun Context?.isValidForGlide(): Boolean {
    var context = this
    // The function walks the baseContext chain until it finds an Activity. A null context or a
    // non-wrapper context returns true.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
        context = context.baseContext
    }
    return true
}

fun Context?.showAlert(
    title: String?, message: String?,
    positiveButton: String?,
    positiveListener: DialogInterface.OnClickListener?,
    negativeButton: String?,
    negativeListener: DialogInterface.OnClickListener?,
    cancelable: Boolean
) {
    if (this == null) {
        return
    }
    val builder = AlertDialog.Builder(this)
    if (title != null) {
        builder.setTitle(title)
    }
    builder.setMessage(message)
        .setPositiveButton(positiveButton, positiveListener)
    // The negative button is added unless its label is the empty string.
    if (negativeButton != "") {
        builder.setNegativeButton(negativeButton, negativeListener)
    }
    logD("showAlert, cancelable: $cancelable")
    builder.setCancelable(cancelable)
    builder.show()
}

/**
 * The dialog cannot be dismissed. Confirming it sends the task to the back and then kills this
 * app's own process.
 */
fun Activity?.showRootingAlert() {
    if (this == null) {
        return
    }
    val builder = android.app.AlertDialog.Builder(this)
    builder.setMessage("루팅된 기기에서는 " + getHostAppName() + " 앱을 이용 하실 수 없습니다.")
        .setPositiveButton("확인") { _, _ ->
            moveTaskToBack(true)
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    val dialog: Dialog = builder.create()

    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}

fun Activity?.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    if (this != null && !isFinishing && !isDestroyed) {
        Toast.makeText(this, msg, duration).show()
    }
}

fun Activity?.toast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    if (this != null && !isFinishing && !isDestroyed) {
        Toast.makeText(this, resId, duration).show()
    }
}

fun Fragment.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // activity is null when the fragment is detached, and the nullable toast then does nothing.
    activity.toast(message, duration)
}
