/*
 * Handles taps on the settings toggles: each click first flips one toggle image, then reads its
 * new selected state to build a consent update and send it through activity.sendPushInfo with a
 * tag naming the channel. Turning on order, marketing, event push or night push first checks
 * whether app notifications are allowed; if not, nothing is sent and showConfirmDialog is called
 * instead, leaving the flipped toggle for SettingActionFunction to revert. The SMS and e-mail
 * toggles skip that check. Some branches flip through binding and read back through
 * activity.binding, so both must refer to the same views.
 */
package com.alnedex.halfclub.ui.view.setting

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.AlarmInfo
import com.alnedex.halfclub.databinding.ActivitySettingBinding
import com.alnedex.halfclub.util.Utils

// type selects the toggle: 0 order push, 1 marketing, 2 event push, 3 SMS, 4 e-mail, otherwise night push
class ToggleClickListener(
    private val binding: ActivitySettingBinding,
    private val activity: SettingActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val requestCode = SettingActivity.DEFAULT_CODE
        when (type) {
            // If this turns the toggle on while notifications are disabled, nothing is saved and
            // the toggle stays flipped. showConfirmDialog gets "ORDER", which is the
            // text SettingActionFunction uses to flip ivOrderPush back.
            0 -> {
                binding.ivOrderPush.isSelected = !binding.ivOrderPush.isSelected
                if (activity.binding.ivOrderPush.isSelected) {
                    if (Utils.areNotificationsEnabled(activity.applicationContext)) {
                        // pendingAction is cleared whenever a choice is saved directly, so a value
                        // that SettingActionFunction stored before opening system settings does
                        // not linger.
                        activity.pendingAction = ""
                        // Order push is saved through its own sendOrderPush call with a boolean
                        // rather than an AlarmInfo.
                        activity.sendOrderPush(true)
                    } else
                        activity.showConfirmDialog("ORDER", "ORDER")
                } else {
                    activity.pendingAction = ""
                    activity.sendOrderPush(false)
                }
            }
            1 -> {
                binding.ivEventMarketing.isSelected = !binding.ivEventMarketing.isSelected
                // When notifications are off, showConfirmDialog gets "MARKETING" as its second
                // argument, the text SettingActionFunction uses to flip ivEventMarketing back.
                if (binding.ivEventMarketing.isSelected) {
                    if (Utils.areNotificationsEnabled(activity)) {
                        activity.pendingAction = ""
                        // On opt-in the tenth argument copies the stored "key_night_push"
                        // preference instead of being forced to "Y". With that preference false it
                        // sends "N" there, while the seventh to ninth arguments are "Y".
                        val nightYn =
                            if (activity.dataStoreViewModel.getBoolean("key_night_push"))
                                "Y" else "N"
                        val alarmInfo = AlarmInfo(
                            "",
                            "",
                            1,
                            "",
                            "",
                            "",
                            "Y",
                            "Y",
                            "Y",
                            nightYn,
                            "",
                            "",
                            ""
                        )
                        activity.sendPushInfo(alarmInfo, "marketing")
                    } else
                        activity.showConfirmDialog("MARKETING", "MARKETING")
                } else {
                    activity.pendingAction = ""
                    // Opting out of marketing sends isAlarm 0 and "N" in all four of the seventh
                    // to tenth arguments, turning every flag off in one request.
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        "N",
                        "N",
                        "N",
                        "N",
                        "",
                        "",
                        ""
                    )
                    activity.sendPushInfo(alarmInfo, "marketing")
                }
            }
            2 -> {
                binding.ivEventPush.isSelected = !binding.ivEventPush.isSelected
                // When notifications are off, this branch hands showConfirmDialog "PUSH", which
                // SettingActionFunction maps to ivEventPush.
                if (activity.binding.ivEventPush.isSelected) {
                    if (Utils.areNotificationsEnabled(activity.applicationContext)) {
                        activity.pendingAction = ""
                        // The seventh argument gets "Y" only when the marketing toggle is
                        // currently off; with marketing already on it stays an empty string.
                        var mktFlag = ""
                        if (!binding.ivEventMarketing.isSelected) {
                            mktFlag = "Y"
                        }
                        val alarmInfo = AlarmInfo(
                            "",
                            "",
                            1,
                            "",
                            "",
                            "",
                            mktFlag,
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                        activity.sendPushInfo(alarmInfo, "push")
                        // Analytics runs after sendPushInfo, and any exception here is only
                        // reported, so a failing analytics call cannot stop the save that was
                        // already requested.
                        try {
                            activity.firebaseAnalytics?.setUserProperty(
                                "push_consent_status",
                                "Y"
                            )
                            val bundle = Bundle()
                            bundle.putString("push_consent_status", "Y")
                            var userMnm = HalfApplication.getInstance().mnmSet
                            // A null or empty partner id from the application falls back to
                            // "h_hybrid_m" before it goes into the event.
                            if ((userMnm == null) || (userMnm == "")) {
                                userMnm = "h_hybrid_m"
                            }
                            bundle.putString("partner_id", userMnm)
                            bundle.putString("platform_type", "Mobile_Android")
                            activity.firebaseAnalytics?.logEvent(
                                "save_agreement_info",
                                bundle
                            )
                        } catch (e: Exception) {
                            // The night path reports with the same label, so the label alone does
                            // not tell the two failures apart.
                            AppHelpers.reportException(e, "SettingActivity FirebaseAnalytics Exception1", e)
                        }
                    } else
                        activity.showConfirmDialog("MARKETING", "PUSH")
                } else {
                    activity.pendingAction = ""
                    var mktFlag = ""
                    var nightFlag = ""
                    // Switching event push off clears marketing and night only when SMS and e-mail
                    // are both off. For example, with SMS still on, both flags stay empty and only
                    // isAlarm 0 is sent.
                    if (!binding.ivEventSms.isSelected && !binding.ivEventEmail.isSelected) {
                        mktFlag = "N"
                        nightFlag = mktFlag
                    }
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        0,
                        "",
                        "",
                        "",
                        mktFlag,
                        "",
                        "",
                        nightFlag,
                        "",
                        "",
                        ""
                    )
                    activity.sendPushInfo(alarmInfo, "push")
                }
            }
            // SMS changes are sent without a notification check. isAlarm comes from the stored
            // "key_event_push" preference rather than the current event push toggle.
            3 -> {
                binding.ivEventSms.isSelected = !binding.ivEventSms.isSelected
                if (binding.ivEventSms.isSelected) {
                    var mktFlag = ""
                    // The eighth argument carries the SMS choice; the seventh is set to "Y" only
                    // when the marketing toggle is off.
                    if (!binding.ivEventMarketing.isSelected) {
                        mktFlag = "Y"
                    }
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        if (activity.dataStoreViewModel.getBoolean("key_event_push")) 1
                        else 0,
                        "",
                        "",
                        "",
                        mktFlag,
                        "Y",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                    // The "sms" tag goes with the request; the other branches use "marketing",
                    // "push", "email" and "night".
                    activity.sendPushInfo(alarmInfo, "sms")
                } else {
                    var mktFlag = ""
                    var nightFlag = ""
                    // Turning SMS off writes "N" in the marketing and night positions only if
                    // event push and e-mail are both off, mirroring the event-push off branch.
                    if (!binding.ivEventPush.isSelected && !binding.ivEventEmail.isSelected) {
                        mktFlag = "N"
                        nightFlag = mktFlag
                    }
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        if (activity.dataStoreViewModel.getBoolean("key_event_push")) 1
                        else 0,
                        "",
                        "",
                        "",
                        mktFlag,
                        "N",
                        "",
                        nightFlag,
                        "",
                        "",
                        ""
                    )
                    activity.sendPushInfo(alarmInfo, "sms")
                }
            }
            // The e-mail toggle follows the same rules as SMS, with its Y/N in the ninth argument
            // and event push and SMS as the two other channels checked.
            4 -> {
                binding.ivEventEmail.isSelected = !binding.ivEventEmail.isSelected
                if (binding.ivEventEmail.isSelected) {
                    var mktFlag = ""
                    if (!binding.ivEventMarketing.isSelected) {
                        mktFlag = "Y"
                    }
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        if (activity.dataStoreViewModel.getBoolean("key_event_push")) 1
                        else 0,
                        "",
                        "",
                        "",
                        mktFlag,
                        "",
                        "Y",
                        "",
                        "",
                        "",
                        ""
                    )
                    activity.sendPushInfo(alarmInfo, "email")
                } else {
                    var mktFlag = ""
                    var nightFlag = ""
                    // Example: turning e-mail off while event push is on leaves mktFlag and
                    // nightFlag empty, so only the ninth argument becomes "N".
                    if (!binding.ivEventPush.isSelected && !binding.ivEventSms.isSelected) {
                        mktFlag = "N"
                        nightFlag = mktFlag
                    }
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        if (activity.dataStoreViewModel.getBoolean("key_event_push")) 1
                        else 0,
                        "",
                        "",
                        "",
                        mktFlag,
                        "",
                        "N",
                        nightFlag,
                        "",
                        "",
                        ""
                    )
                    activity.sendPushInfo(alarmInfo, "email")
                }
            }
            else -> {
                binding.ivEventNight.isSelected = !binding.ivEventNight.isSelected
                // Turning night push on needs notifications like the other push toggles; if they
                // are off, "NIGHT" lets SettingActionFunction flip ivEventNight back.
                if (activity.binding.ivEventNight.isSelected) {
                    if (Utils.areNotificationsEnabled(activity)) {
                        // activity.nightPush records the choice as "Y" here and "N" on opt-out,
                        // alongside the tenth argument sent below.
                        activity.nightPush = "Y"
                        var mktFlag = ""
                        if (!binding.ivEventMarketing.isSelected) {
                            mktFlag = "Y"
                        }
                        val alarmInfo = AlarmInfo(
                            "",
                            "",
                            1,
                            "",
                            "",
                            "",
                            mktFlag,
                            "Y",
                            "",
                            "Y",
                            "",
                            "",
                            ""
                        )
                        activity.sendPushInfo(alarmInfo, "night")
                        try {
                            activity.firebaseAnalytics?.setUserProperty(
                                "push_consent_status",
                                "Y"
                            )
                            // Unlike the event-push path, this analytics event carries only
                            // push_consent_status, with no partner or platform fields.
                            val bundle = Bundle()
                            bundle.putString("push_consent_status", "Y")
                            activity.firebaseAnalytics?.logEvent(
                                "save_agreement_info",
                                bundle
                            )
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "SettingActivity FirebaseAnalytics Exception1", e)
                        }
                    } else
                        activity.showConfirmDialog("MARKETING", "NIGHT")
                } else {
                    activity.nightPush = "N"
                    // Opting out of night push sends only the tenth argument as "N". isAlarm
                    // follows the stored event push preference rather than being forced to 0.
                    val alarmInfo = AlarmInfo(
                        "",
                        "",
                        if (activity.dataStoreViewModel.getBoolean("key_event_push")) 1
                        else 0,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "N",
                        "",
                        "",
                        ""
                    )
                    activity.sendPushInfo(alarmInfo, "night")
                }
            }
        }
    }
}
