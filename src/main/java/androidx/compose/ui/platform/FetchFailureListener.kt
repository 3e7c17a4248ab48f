package androidx.compose.ui.platform

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * One of the app's lambdas that the shrinker grouped in this package; [id] says which.
 * Case 21: the settings screen's Remote Config fetch failed, which is logged.
 */
class FetchFailureListener(private val id: Int, private val target: Any?) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (id) {
            21 -> Log.e(target?.javaClass?.simpleName, "Remote Config fetch failed", e)
        }
    }
}
