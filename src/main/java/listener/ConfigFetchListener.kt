package listener

import com.alnedex.halfclub.ui.view.setting.SettingActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The settings screen's Remote Config fetch: once it completes, the fetched values are activated and
 * the latest app version they name is shown ("" when none arrived, which shows no update).
 */
class ConfigFetchListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val kind: Int,
    private val activity: SettingActivity
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) remoteConfig.activate().addOnCompleteListener {
            activity.showVersionInfo(remoteConfig.getString("latest_version"))
        }
        else activity.showVersionInfo(remoteConfig.getString("latest_version"))
    }
}
