package com.alnedex.halfclub.ui.view.setting

import android.content.Intent
import android.provider.Settings

// type 0 opens the app's notification settings; otherwise the pending toggle is flipped back
class SettingActionFunction(
    private val activity: SettingActivity,
    private val text: String,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        // With type 0, text is stored in pendingAction before leaving for the app's notification
        // settings in the system.
        if (type == 0) {
            activity.pendingAction = text
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            }
            activity.startActivity(intent)
        } else {
            activity.pendingAction = ""
            // Only "PUSH", "NIGHT", "MARKETING" and "ORDER" revert a toggle, undoing the flip that
            // ToggleClickListener made before asking for permission. Any other text only clears
            // pendingAction.
            when (text) {
                "PUSH" -> {
                    activity.binding.ivEventPush.isSelected =
                        !activity.binding.ivEventPush.isSelected
                }
                "NIGHT" -> {
                    activity.binding.ivEventNight.isSelected =
                        !activity.binding.ivEventNight.isSelected
                }
                "MARKETING" -> {
                    activity.binding.ivEventMarketing.isSelected =
                        !activity.binding.ivEventMarketing.isSelected
                }
                "ORDER" -> {
                    activity.binding.ivOrderPush.isSelected =
                        !activity.binding.ivOrderPush.isSelected
                }
            }
        }
    }
}
