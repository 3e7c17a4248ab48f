package androidx.compose.animation.core

import android.widget.Toast
import com.alnedex.halfclub.R
import com.alnedex.halfclub.ui.view.adapter.ListRvAdapter
import com.alnedex.halfclub.ui.view.setting.SettingActivity
import com.alnedex.halfclub.util.SingletonData
import com.alnedex.halfclub.util.Utils
import kotlin.jvm.functions.Function0

/**
 * Returns a value chosen by kind: the app's 17 and 18 (the library lambdas the shrinker
 * grouped with them stay in their libraries). Branches that do not return fall through and yield
 * Unit.
 */
class MultiActionFunction0(
    val kind: Int,
    val captured: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            17 -> return (captured!! as ListRvAdapter).sectionKey

            18 -> {
                // The flag is set before deleting, so it stays true even if deletion fails. The
                // toast is shown in both cases.
                SingletonData.isCacheCleared = true
                val activity = captured!! as SettingActivity
                try {
                    Utils.deleteDir(activity.cacheDir)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val text = activity.resources.getString(R.string.setting_toast_cache_delete)
                val toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        return Unit
    }
}
