package app.sdk.task

import android.app.Activity
import android.net.Uri
import com.alnedex.halfclub.util.Utils

/** Opens what a clicked in-app message's link names, as the app's other links are opened. */
object ActionHolder {
    fun actionByIntent(activity: Activity, uri: Uri) = Utils.moveToLink(activity, uri.toString(), "", "", "home")
}
