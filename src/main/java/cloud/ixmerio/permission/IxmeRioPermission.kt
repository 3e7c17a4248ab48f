/*
 * Builder for a permission check: withContext creates it, withPermissions and withListener fill it
 * in, and check runs it. check finds the missing permissions and may first hand the listener a
 * rationale together with a token that resumes the request. Otherwise it requests the permissions
 * through the activity's result registry. Each path ends in onPermissionsChecked, with a report
 * that splits the requested permissions into granted, denied and permanently denied. If no
 * listener has been set, the result goes nowhere.
 */
package cloud.ixmerio.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cloud.ixmerio.permission.listener.IxmeRioPermissionRequest
import cloud.ixmerio.permission.listener.multi.IxmeRioPermissionMultiplePermissionsListener
import java.util.UUID

/**
 * Checks runtime permissions and asks for the missing ones:
 * withContext(context).withPermissions(list).withListener(listener).check().
 */
class IxmeRioPermission private constructor(private val context: Context) {
    private var permissions: List<String> = emptyList()
    private var listener: IxmeRioPermissionMultiplePermissionsListener? = null

    fun withPermissions(permissions: Collection<String>): IxmeRioPermission = apply { this.permissions = permissions.toList() }

    fun withListener(listener: IxmeRioPermissionMultiplePermissionsListener): IxmeRioPermission = apply { this.listener = listener }

    /**
     * Reports at once when nothing is missing. Otherwise a rationale goes to the listener first
     * where the system asks for one, and the system prompt follows when the token goes on.
     */
    fun check() {
        val missing = permissions.filter { !isGranted(it) }
        // Covers an empty list too: every permission is reported as granted without any prompt.
        if (missing.isEmpty()) {
            listener?.onPermissionsChecked(IxmeRioPermissionMultiplePermissionsReport(permissions, emptyList(), emptyList()))
            return
        }
        // Without a ComponentActivity no prompt can be shown, so the report is built from the
        // current grants alone.
        val activity = context as? ComponentActivity
        if (activity == null) {
            listener?.onPermissionsChecked(report(emptyMap()))
            return
        }
        // The token holds back the system prompt until the listener continues it after showing its
        // rationale; when no rationale is needed, it is continued at once below.
        val token = IxmeRioPermissionToken { request(activity, missing) }
        val rationale = missing.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        if (rationale.isNotEmpty()) {
            listener?.onPermissionRationaleShouldBeShown(rationale.map { IxmeRioPermissionRequest(it) }.toMutableList(), token)
        } else {
            token.continuePermissionRequest()
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun request(activity: ComponentActivity, missing: List<String>) {
        // A fresh random key for each request keeps registrations from clashing when check runs
        // more than once.
        val key = "ixmerio_permission_" + UUID.randomUUID()
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // A registration made without a lifecycle owner has to be unregistered by hand, which the
        // callback does once the result arrives; launcher is a var so the callback can refer to
        // it.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            listener?.onPermissionsChecked(report(result))
        }
        launcher.launch(missing.toTypedArray())
    }

    /** A permission refused without a rationale to show is refused for good. */
    private fun report(result: Map<String, Boolean>): IxmeRioPermissionMultiplePermissionsReport {
        // A permission counts as granted if the prompt granted it or it was already held, so
        // permissions that were granted before the prompt, and so are absent from result, still
        // count.
        val granted = permissions.filter { result[it] == true || isGranted(it) }
        val denied = permissions - granted.toSet()
        val activity = context as? Activity
        // Without an activity, every denial is counted as permanent.
        val permanent = denied.filter { activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        return IxmeRioPermissionMultiplePermissionsReport(granted, denied, permanent)
    }

    companion object {
        @JvmStatic
        fun withContext(context: Context): IxmeRioPermission = IxmeRioPermission(context)
    }
}
