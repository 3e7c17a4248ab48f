/*
 * Routes activity results back into a WebActivity, with caseIndex choosing how the untyped result
 * is read. Cases 0 and 1 hand picked content URIs to the activity's filePathCallback and then
 * clear it; case 1 first tries to keep read access to each URI. Case 2 and the else branch read
 * permission results and open the image chooser only when access was granted.
 */
package com.alnedex.halfclub.ui.view

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultCallback

class WebActivityResultCallback(val activity: WebActivity, val caseIndex: Int) : ActivityResultCallback<Any> {
    override fun onActivityResult(arg: Any) {
        when (caseIndex) {
            0 -> {
                val result = arg as List<Uri>
                // An empty pick becomes null rather than an empty array, while two URIs become a
                // two-element array.
                val resultUris: Array<Uri>? = result.ifEmpty { null }?.toTypedArray<Uri>()
                activity.filePathCallback?.onReceiveValue(resultUris)
                // Clearing the callback means it receives at most one value; a later result finds
                // null, and the safe call skips delivery.
                activity.filePathCallback = null
            }

            1 -> {
                val result = arg as List<Uri>
                result.forEach { uri: Uri ->

                    try {
                        // Each URI gets persistable read permission. A failure on one URI is
                        // swallowed, so the rest are still tried and the URIs are delivered
                        // anyway.
                        activity.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                    } catch (e: Exception) {
                    }

                }

                // An empty selection is passed on as null
                val resultUris: Array<Uri>? = result.ifEmpty { null }?.toTypedArray<Uri>()
                activity.filePathCallback?.onReceiveValue(resultUris)
                activity.filePathCallback = null
            }

            2 -> {
                val result = arg as Boolean
                // Only a granted single permission opens the chooser; a denial is just logged.
                if (result) {
                    Log.d("WebActivity", "RequestPermission if")
                    activity.openImageChooser()

                } else {
                    Log.d("WebActivity", "RequestPermission else")
                }
            }

            else -> {
                val result = arg as Map<*, *>
                // isGrant starts true and flips to false on any denied entry, so an empty map
                // counts as granted, while {A=true, B=false} leaves it false.
                var isGrant: Boolean? = true
                result.entries.forEach {
                    // Each value is cast to Boolean, so a non-Boolean value throws
                    // ClassCastException.
                    if (!(it.value as kotlin.Boolean)) {
                        isGrant = false
                        Log.d("WebActivity", "RequestMultiplePermissions if")
                    } else Log.d("WebActivity", "RequestMultiplePermissions else")
                }

                if (isGrant as kotlin.Boolean) {
                    Log.d("WebActivity", "RequestMultiplePermissions isGrant if")
                    activity.openImageChooser()

                } else {
                    Log.d("WebActivity", "RequestMultiplePermissions isGrant else")
                }
            }
        }
    }
}
