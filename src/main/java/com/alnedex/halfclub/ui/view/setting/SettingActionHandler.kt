/*
 * Turns the settings screen's clicks and network results into UI and storage updates, with one
 * function object per action whose actionId picks the branch that invoke runs. Click actions take
 * a View and open a dialog, the store page, search, a web view, the notification settings or close
 * the screen. Response actions take a NetworkResult: Loading and Error hand stored keys with their
 * toggle views to AppHelpers.showPushToggle, and Success writes the server's push flags through
 * activity.dataStoreViewModel, sets the toggles' isSelected state, shows a toast or dialog and
 * copies the flags to Braze user attributes before a flush. The SMS, e-mail and night responses go
 * to private methods with the same Loading, Success and Error layout. The handlers share the
 * activity's binding, dialog, dataStoreViewModel and nightPush, and each handler must receive the
 * argument type that its actionId expects, or the cast at the top of its branch throws.
 */
package com.alnedex.halfclub.ui.view.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.core.MultiActionFunction0
import androidx.recyclerview.widget.AppHelpers
import com.alnedex.halfclub.R
import com.braze.Braze
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.api.NetworkResult
import com.alnedex.halfclub.data.model.AlarmInfoResponse
import com.alnedex.halfclub.data.model.CartResponse
import com.alnedex.halfclub.ui.view.SearchActivity
import com.alnedex.halfclub.util.DateUtils
import com.alnedex.halfclub.util.Utils
import app.debug.MiscUtils
import java.util.Date

/** Click and API response handlers of SettingActivity, selected by actionId. */
class SettingActionHandler(
    val activity: SettingActivity,
    val actionId: Int,
) : (Any?) -> Unit {

    /**
     * Called with one argument, which is a View for click actions and a NetworkResult for response
     * actions. For response actions the cast to NetworkResult<...> is unchecked, because the type
     * argument is erased. A non-NetworkResult argument fails at the cast, and a wrong payload type
     * only fails later when its fields are read.
     */
    override fun invoke(arg: Any?) {
        // Actions 0 and 9 to 12 and the else branch expect a View. Actions 1 to 8 expect a
        // NetworkResult. Any other actionId, negative ones included, falls to the else branch.
        when (actionId) {
            0 -> {
                // The cast is never used for its value. It makes a null or non-View argument throw
                // before the dialog opens.
                arg as View
                // The title, message and both button labels come from string resources. The
                // confirm action builds a new MultiActionFunction0(18, activity) on each confirm
                // and invokes it. The cancel action passes null.
                activity.dialog.showDialog(activity.getString(R.string.cache_delete_title), activity.getString(R.string.cache_delete_message),
                    activity.getString(R.string.confirm), activity.getString(R.string.cancel), true, { MultiActionFunction0(18, activity).invoke() }, null)
            }
            // Loads all push settings. Loading and Error pass the same six key and view pairs to
            // AppHelpers.showPushToggle. Stored values are overwritten only on Success.
            1 -> { val resp = arg as NetworkResult<AlarmInfoResponse>
                when (resp) {
                    is NetworkResult.Loading -> {
                        Log.d(TAG, "getPushResponseV3 Loading")

                        // run gives direct access to the binding's view fields. Each key is paired
                        // with the view that the Success branch below sets from the same server
                        // field.
                        activity.binding.run {
                            AppHelpers.showPushToggle(activity, "key_order_push", ivOrderPush)
                            AppHelpers.showPushToggle(activity, "key_event_push", ivEventPush)
                            AppHelpers.showPushToggle(activity, "key_marketing", ivEventMarketing)
                            AppHelpers.showPushToggle(activity, "key_sms_push", ivEventSms)
                            AppHelpers.showPushToggle(activity, "key_email_push", ivEventEmail)
                            AppHelpers.showPushToggle(activity, "key_night_push", ivEventNight)
                        }
                    }
                    is NetworkResult.Success -> {
                        Log.d(TAG, "getPushResponseV3 Success")
                        activity.binding.run {
                            // When resp.data is null, Success changes nothing: stored values and
                            // the views keep their previous state.
                            if (resp.data != null) {
                                // When the inner data is null, data?.isAlarmShipping and
                                // data?.isAlarm are null. Because null != 0 is true, both numeric
                                // keys and views become true, while the four Y/N keys, compared
                                // with "Y", become false.
                                val data = resp.data?.data
                                // The numeric fields count as on for any value other than 0, so
                                // isAlarm 2 stores true here, although the put handlers below
                                // compare with 1. The Y/N fields count as on only for exactly "Y",
                                // so "y", "N" and null all store false.
                                activity.dataStoreViewModel.setBoolean( "key_order_push", data?.isAlarmShipping != 0)
                                activity.dataStoreViewModel.setBoolean( "key_event_push", data?.isAlarm != 0)
                                activity.dataStoreViewModel.setBoolean( "key_marketing", data?.mktYn == "Y")
                                activity.dataStoreViewModel.setBoolean( "key_sms_push", data?.smsYn == "Y")
                                activity.dataStoreViewModel.setBoolean( "key_email_push", data?.mktEmailYn == "Y")
                                activity.dataStoreViewModel.setBoolean( "key_night_push", data?.mktNightYn == "Y")
                                // Each view is set from the same expression as its stored key just
                                // above, so after this branch every toggle matches what was
                                // stored.
                                ivOrderPush.isSelected = data?.isAlarmShipping != 0
                                ivEventPush.isSelected = data?.isAlarm != 0
                                ivEventMarketing.isSelected = data?.mktYn == "Y"
                                ivEventSms.isSelected = data?.smsYn == "Y"
                                ivEventEmail.isSelected = data?.mktEmailYn == "Y"
                                ivEventNight.isSelected = data?.mktNightYn == "Y"
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        Log.d(TAG, "getPushResponseV3 Error")
                        // Error leaves every stored value untouched and only logs resp.message
                        // through both Log and MiscUtils.
                        MiscUtils.logDebug("getPushResponseV3 Error", resp.message, TAG)
                        activity.binding.run {
                            AppHelpers.showPushToggle(activity, "key_order_push", ivOrderPush)
                            AppHelpers.showPushToggle(activity, "key_event_push", ivEventPush)
                            AppHelpers.showPushToggle(activity, "key_marketing", ivEventMarketing)
                            AppHelpers.showPushToggle(activity, "key_sms_push", ivEventSms)
                            AppHelpers.showPushToggle(activity, "key_email_push", ivEventEmail)
                            AppHelpers.showPushToggle(activity, "key_night_push", ivEventNight)
                        }
                    }
                }
            }
            2 -> { val resp = arg as NetworkResult<CartResponse?>
                when( resp ){
                    is NetworkResult.Loading->{
                        // Loading only logs, so the cart badge keeps whatever it showed before.
                        Log.d(TAG, "setApiResponse cartResponse Loading")

                    }
                    is NetworkResult.Success -> {
                        // Any null along the data chain gives 0. For example, a Success with null
                        // data hides the badge, and a count of 3 shows "3".
                        val cnt = resp.data?.data?.count ?: 0
                        // Only exactly zero hides the badge. Any other value, a negative one
                        // included, is shown as text.
                        if( cnt == 0 )
                            activity.binding.incHeader.tvCartCount.visibility = View.GONE
                        else{
                            activity.binding.incHeader.tvCartCount.text  = cnt.toString()
                            activity.binding.incHeader.tvCartCount.visibility = View.VISIBLE
                        }
                    }
                    is NetworkResult.Error ->{
                        // Error only logs. The badge keeps its previous text and visibility.
                        MiscUtils.logDebug("setApiResponse cartResponse Error", resp.message, TAG)
                    }
                }
            }
            // Order push toggle. Loading and Error both pass only the order key and view to AppHelpers.showPushToggle.
            3 -> { val resp = arg as NetworkResult<AlarmInfoResponse>
                when (resp) {
                    is NetworkResult.Loading -> {
                        Log.i(TAG, "putPushResponseV3 Loading")
                        AppHelpers.showPushToggle(
                            activity,
                            "key_order_push",
                            activity.binding.ivOrderPush
                        )
                    }

                    is NetworkResult.Success -> {
                        Log.i(TAG, "putPushResponseV3 Success")
                        // The stored order key follows isAlarm, and only the value 1 counts as on.
                        // Null inner data or null isAlarm stores false.
                        activity.dataStoreViewModel.setBoolean(
                            "key_order_push",
                            resp.data?.data?.isAlarm == 1
                        )
                        // This only ever turns the selection on. A false result leaves ivOrderPush
                        // as it is and is handed to showSettingToast.
                        if (resp.data?.data?.isAlarm == 1 && !activity.binding.ivOrderPush.isSelected) {
                            activity.binding.ivOrderPush.isSelected = true
                        }
                        // The same isAlarm == 1 result goes to showSettingToast with "ORDER", so
                        // the toast is told the value that was just stored.
                        activity.showSettingToast(
                            "ORDER",
                            resp.data?.data?.isAlarm == 1
                        )

                    }
                    is NetworkResult.Error -> {
                        // Error stores nothing. It logs, shows msg_server_error and then passes
                        // the order pair to showPushToggle.
                        MiscUtils.logDebug("putPushResponseV3 Error message: ", resp.message, TAG)
                        // The toast is shown before AppHelpers.showPushToggle runs for the order toggle.
                        Toast.makeText(activity, R.string.msg_server_error, Toast.LENGTH_SHORT)
                            .show()
                        AppHelpers.showPushToggle(
                            activity,
                            "key_order_push",
                            activity.binding.ivOrderPush
                        )
                    }
                }
            }
            4 -> { val resp = arg as NetworkResult<AlarmInfoResponse>
                when (resp) {
                    is NetworkResult.Loading -> {
                        Log.i(TAG, "putPushResponseMarketingV2 Loading")
                        // The same five key and view pairs, marketing, event, SMS, e-mail and
                        // night, are passed here and in the Error branch.
                        AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                        AppHelpers.showPushToggle(activity, "key_event_push", activity.binding.ivEventPush)
                        AppHelpers.showPushToggle(activity, "key_sms_push", activity.binding.ivEventSms)
                        AppHelpers.showPushToggle(activity, "key_email_push", activity.binding.ivEventEmail)
                        AppHelpers.showPushToggle(activity, "key_night_push", activity.binding.ivEventNight)
                    }

                    is NetworkResult.Success -> {
                        Log.i(TAG, "putPushResponseMarketingV2 Success")
                        Log.i(TAG, "putPushResponseMarketingV2 Success, response: ${resp.data}")
                        // With no inner data, Success does nothing: no storage, views, dialog or
                        // Braze calls, and no flush.
                        if (resp.data?.data != null) {
                            // The !! repeats the null check just made, because the nested property
                            // is read again and is not smart-cast.
                            val dataPush = resp.data.data!!

                            val isAlarm = dataPush.isAlarm
                            val mktYn = dataPush.mktYn
                            val smsYn = dataPush.smsYn
                            val mktEmailYn = dataPush.mktEmailYn
                            val mktNightYn = dataPush.mktNightYn
                            Log.i(TAG, "putPushResponseMarketingV2 Success, isAlarm: $isAlarm, mktYn: $mktYn, smsYn: $smsYn, mktEmailYn: $mktEmailYn, mktNightYn: $mktNightYn")

                            // key_event_push is always written, and a null isAlarm stores false.
                            // The four Y/N keys are written only when their field is non-empty, so
                            // an absent field keeps its stored value. For example, smsYn "" leaves
                            // key_sms_push unchanged.
                            activity.dataStoreViewModel.setBoolean( "key_event_push", isAlarm == 1 )
                            if (!mktYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_marketing", (mktYn == "Y") )
                            if (!smsYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_sms_push", (smsYn == "Y") )
                            if (!mktEmailYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_email_push", (mktEmailYn == "Y") )
                            if (!mktNightYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_night_push", (mktNightYn == "Y") )

                            // The marketing, SMS and email views follow mktYn and the event push
                            // view follows isAlarm, even when other fields were absent.
                            // ivEventNight is deselected in both branches, and a null mktYn takes
                            // the else branch.
                            if(mktYn == "Y"){
                                activity.binding.ivEventMarketing.isSelected = true
                                activity.binding.ivEventPush.isSelected = isAlarm == 1
                                activity.binding.ivEventSms.isSelected = true
                                activity.binding.ivEventEmail.isSelected = true
                                activity.binding.ivEventNight.isSelected = false
                            }else{
                                activity.binding.ivEventMarketing.isSelected = false
                                activity.binding.ivEventPush.isSelected = isAlarm == 1
                                activity.binding.ivEventSms.isSelected = false
                                activity.binding.ivEventEmail.isSelected = false
                                activity.binding.ivEventNight.isSelected = false
                            }

                            // The current device date is formatted with a year, month and day
                            // pattern and inserted into the result message.
                            val currentDate = DateUtils.formatDate( Date(),
                                "yyyy년 MM월 dd일")
                            // Only mktYn exactly "Y" picks str_do. Null, "N" and any other value
                            // pick str_do_not.
                            val on_off = activity.getString(
                                if (mktYn == "Y") R.string.str_do
                                else R.string.str_do_not
                            )

                            // The title is formatted with on_off, and the message with the date,
                            // on_off and str_app_push_. An empty second label, false and two null
                            // handlers are passed.
                            activity.dialog.showDialog(
                                String.format( activity.getString(R.string.push_result_title), on_off),
                                String.format( activity.getString(R.string.push_result_message), currentDate,on_off,
                                    activity.getString(R.string.str_app_push_)),
                                activity.getString(R.string.confirm),"",false,null, null)

                            // Each attribute has its own try, so a failure setting one is passed
                            // to AppHelpers.reportException and the next attribute is still tried.
                            // When currentUser is null, the safe call skips the setter without an
                            // error.
                            try {
                                Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                    "mkt_yn",
                                    if (mktYn == "Y") "Y" else "N"
                                )
                            } catch (e: Exception) {
                                AppHelpers.reportException(e, "SettingActivity putPushResponseMarketingV2 mkt_yn push change braze error", e)
                            }
                            try {
                                // push_yn is always sent, and isAlarm null or any value other than
                                // 1 gives "N".
                                Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                    "push_yn",
                                    if (isAlarm == 1) "Y" else "N"
                                )
                            } catch (e: Exception) {
                                AppHelpers.reportException(e, "SettingActivity putPushResponseMarketingV2 push_yn push change braze error", e)
                            }

                            // sms_yn and night_yn are sent only when their field is non-empty.
                            // mktEmailYn is not sent to Braze in this branch.
                            if (!smsYn.isNullOrEmpty()) {
                                try {
                                    Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                        "sms_yn", if(smsYn == "Y") "Y" else "N"
                                    )
                                } catch (e: Exception) {
                                    AppHelpers.reportException(e, "SettingActivity putPushResponseMarketingV2, sms_yn push change braze error", e)
                                }
                            }

                            if (!mktNightYn.isNullOrEmpty()) {
                                try {
                                    Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                        "night_yn", if(mktNightYn == "Y") "Y" else "N"
                                    )
                                } catch (e: Exception) {
                                    AppHelpers.reportException(e, "SettingActivity putPushResponseMarketingV2 night_yn push change braze error", e)
                                }
                            }
                            // The flush is outside every try, so an exception here reaches the
                            // caller of invoke. It runs even when every attribute setter was
                            // skipped.
                            Braze.getInstance(activity).requestImmediateDataFlush()
                        }
                    }
                    is NetworkResult.Error -> {
                        Log.e(TAG, "putPushResponseMarketingV2 Error message: ${resp.message}")
                        Toast.makeText( activity, R.string.msg_server_error, Toast.LENGTH_SHORT ).show()
                        AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                        AppHelpers.showPushToggle(activity, "key_event_push", activity.binding.ivEventPush)
                        AppHelpers.showPushToggle(activity, "key_sms_push", activity.binding.ivEventSms)
                        AppHelpers.showPushToggle(activity, "key_email_push", activity.binding.ivEventEmail)
                        AppHelpers.showPushToggle(activity, "key_night_push", activity.binding.ivEventNight)
                    }
                }
            }
            5 -> { val resp = arg as NetworkResult<AlarmInfoResponse>
                when (resp) {
                    is NetworkResult.Loading -> {
                        Log.i(TAG, "putPushResponseV2 Loading")
                        // Only the marketing and event pairs are passed, here and in the Error
                        // branch.
                        AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                        AppHelpers.showPushToggle(activity, "key_event_push", activity.binding.ivEventPush)
                    }
                    is NetworkResult.Success -> {
                        Log.i(TAG, "putPushResponseV2 Success")
                        Log.i(TAG, "putPushResponseV2 Success, response: ${resp.data}")
                        // With no inner data nothing below runs, and there is no toast and no
                        // flush.
                        if (resp.data?.data != null) {
                            // The !! repeats the null check just made, because the nested property
                            // is read again.
                            val dataPush = resp.data.data!!

                            val isAlarm = dataPush.isAlarm
                            val mktYn = dataPush.mktYn
                            val smsYn = dataPush.smsYn
                            val mktEmailYn = dataPush.mktEmailYn
                            val mktNightYn = dataPush.mktNightYn
                            Log.i(TAG, "putPushResponseV2 Success, isAlarm: $isAlarm, mktYn: $mktYn, smsYn: $smsYn, mktEmailYn: $mktEmailYn, mktNightYn: $mktNightYn")

                            // A device-level push toggle response changes no stored settings
                            if (dataPush.isAlarmType != "isDevicePushOnOff") {
                                // The isAlarmType test is an exact string comparison, so a null
                                // type also takes this path. For the device-level type, the views,
                                // toast and Braze attributes are skipped as well, not just
                                // storage.
                                activity.dataStoreViewModel.setBoolean( "key_event_push", isAlarm == 1 )
                                if (!mktYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_marketing", (mktYn == "Y") )
                                if (!smsYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_sms_push", (smsYn == "Y") )
                                if (!mktEmailYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_email_push", (mktEmailYn == "Y") )
                                if (!mktNightYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_night_push", (mktNightYn == "Y") )

                                // The off branch covers isAlarm null, 0 or any value other than 1.
                                // Marketing and night are deselected only when mktYn is exactly
                                // "N", so a null mktYn changes no view here, and ivEventPush is
                                // left as it is.
                                if (isAlarm != 1) {
                                    if(mktYn == "N"){
                                        activity.binding.ivEventMarketing.isSelected = false
                                        activity.binding.ivEventNight.isSelected = false
                                    }
                                    activity.showSettingToast("PUSH", false)

                                } else {
                                    // The on branch can only select marketing and never clears it.
                                    // For example, mktYn "N" with isAlarm 1 leaves
                                    // ivEventMarketing unchanged.
                                    if(mktYn == "Y"){
                                        activity.binding.ivEventMarketing.isSelected = true
                                    }
                                    activity.showSettingToast("PUSH", true)

                                    // The event push view is only ever selected here. Nothing in
                                    // this handler deselects it.
                                    if (!activity.binding.ivEventPush.isSelected) {
                                        activity.binding.ivEventPush.isSelected = true
                                    }
                                }


                                // push_yn is always sent from isAlarm. mkt_yn and night_yn are
                                // sent only when non-empty, and sms_yn is not sent by this
                                // handler.
                                try {
                                    Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                        "push_yn",
                                        if (isAlarm == 1) "Y" else "N"
                                    )
                                } catch (e: Exception) {
                                    AppHelpers.reportException(e, "SettingActivity putPushResponseV2 push_yn push change braze error", e)
                                }

                                if (!mktYn.isNullOrEmpty()) {
                                    try {
                                        Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                            "mkt_yn",
                                            if (mktYn == "Y") "Y" else "N"
                                        )
                                    } catch (e: Exception) {
                                        AppHelpers.reportException(e, "SettingActivity putPushResponseV2 mkt_yn push change braze error", e)
                                    }
                                }

                                if (!mktNightYn.isNullOrEmpty()) {
                                    try {
                                        Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                            "night_yn", if(mktNightYn == "Y") "Y" else "N"
                                        )
                                    } catch (e: Exception) {
                                        AppHelpers.reportException(e, "SettingActivity putPushResponseV2 night_yn push change braze error", e)
                                    }
                                }
                                // The flush is inside the device-level check, so it runs only when
                                // the attributes above were attempted.
                                Braze.getInstance(activity).requestImmediateDataFlush()
                            }
                        }
                    }
                    is NetworkResult.Error -> {
                        Log.e(TAG, "putPushResponseV2 Error message: ${resp.message}")
                        // The toast is shown first, then the same two pairs as in Loading are
                        // passed to showPushToggle. Storage is untouched.
                        Toast.makeText( activity, R.string.msg_server_error, Toast.LENGTH_SHORT ).show()
                        AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                        AppHelpers.showPushToggle(activity, "key_event_push", activity.binding.ivEventPush)
                    }
                }
            }
            // Each private handler returns Unit, and invoke discards it.
            6 -> handleSmsPushResponse(arg)
            7 -> handleEmailPushResponse(arg)
            8 -> handleNightPushResponse(arg)
            9 -> {
                arg as View
                // The store page URI is built from this app's own package name.
                val uriMarket = Uri.parse("market://details?id=" + activity.packageName)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, uriMarket))
                } catch (e: ActivityNotFoundException) {
                    // setCancelable(false) stops back presses and outside touches from closing the
                    // dialog. The positive button, which also reports to
                    // SettingDialogClickListener(0, activity), is the way out.
                    AlertDialog.Builder(activity).run {
                        setMessage("일시적인 오류로 플레이 스토어 앱을 찾을 수 없습니다.\n계속 문제가 발생 할 경우 플레이 스토어 앱 설치 여부 확인 해주세요.\n설치되어 있다면 플레이 스토어 앱에서 직접 업데이트 해주세요.")
                        setPositiveButton("확인", SettingDialogClickListener(0, activity))
                        setCancelable(false)
                        show()
                    }
                }
            }
            10 -> {
                arg as View
                // The View is only checked by the cast. The screen is closed without passing a
                // result.
                activity.finish()
            }
            11 -> {
                arg as View
                // SearchActivity is started on top, and this screen stays on the back stack.
                val intent = Intent(activity, SearchActivity::class.java)
                activity.startActivity(intent)
            }
            12 -> {
                arg as View
                // The application singleton supplies referrerName, which is passed to
                // Utils.startWebView together with two empty strings.
                val app = HalfApplication.instance
                Utils.startWebView(activity, "https://m.shop.example/cart", "", "", app.referrerName)
            }
            else -> {
                arg as View
                val intent = Intent()
                // The intent names only an action and the package extra, so the system resolves
                // which settings screen opens. No fallback is caught if none does.
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                activity.startActivity(intent)
            }
        }
    }

    // Handlers for the SMS, e-mail and night push responses.
    private fun handleSmsPushResponse(arg: Any?): Any? {
        // The cast is unchecked past NetworkResult, as it is in invoke.
        val resp = arg as NetworkResult<AlarmInfoResponse>
        when (resp) {
            is NetworkResult.Loading -> {
                Log.i(TAG, "putPushResponseSmsV2 Loading")
                // Loading and Error pass only the marketing and SMS pairs.
                AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                AppHelpers.showPushToggle(activity, "key_sms_push", activity.binding.ivEventSms)
            }
            is NetworkResult.Success -> {
                Log.i(TAG, "putPushResponseSmsV2 Success")
                Log.i(TAG, "putPushResponseSmsV2 Success, response: ${resp.data}")
                // Without inner data nothing runs, including the toast and flush.
                if (resp.data?.data != null) {
                    val dataPush = resp.data.data!!

                    val isAlarm = dataPush.isAlarm
                    val mktYn = dataPush.mktYn
                    val smsYn = dataPush.smsYn
                    val mktEmailYn = dataPush.mktEmailYn
                    val mktNightYn = dataPush.mktNightYn
                    Log.i(TAG, "putPushResponseSmsV2 Success, isAlarm: $isAlarm, mktYn: $mktYn, smsYn: $smsYn, mktEmailYn: $mktEmailYn, mktNightYn: $mktNightYn")

                    // The same storage rule as the other put handlers applies: event push is
                    // always written, and the four Y/N keys only when non-empty.
                    activity.dataStoreViewModel.setBoolean( "key_event_push", isAlarm == 1 )
                    if (!mktYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_marketing", (mktYn == "Y") )
                    if (!smsYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_sms_push", (smsYn == "Y") )
                    if (!mktEmailYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_email_push", (mktEmailYn == "Y") )
                    if (!mktNightYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_night_push", (mktNightYn == "Y") )

                    // ivEventSms itself is never set here. Marketing is selected only when both
                    // smsYn and mktYn are "Y". Marketing and night are cleared only when smsYn is
                    // not "Y" and mktYn is exactly "N". For example, smsYn "N" with mktYn null
                    // only shows the "SMS" off toast.
                    if(smsYn == "Y"){
                        if(mktYn == "Y"){
                            activity.binding.ivEventMarketing.isSelected = true
                        }
                        activity.showSettingToast("SMS", true)
                    }else{
                        if(mktYn == "N"){
                            activity.binding.ivEventMarketing.isSelected = false
                            activity.binding.ivEventNight.isSelected = false
                        }
                        activity.showSettingToast("SMS", false)
                    }



                    // Each null check sits inside its own try, which has the same effect as
                    // checking first. Only sms_yn, mkt_yn and night_yn are sent, and push_yn is
                    // not.
                    try {
                        if (!smsYn.isNullOrEmpty()) {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "sms_yn", if( smsYn == "Y") "Y" else "N"
                            )
                        }
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "SettingActivity putPushResponseSmsV2, sms_yn push change braze error", e)
                    }
                    try {
                        if (!mktYn.isNullOrEmpty()) {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "mkt_yn", if( mktYn == "Y") "Y" else "N"
                            )
                        }
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "SettingActivity putPushResponseSmsV2 mkt_yn push change braze error", e)
                    }
                    try {
                        if (!mktNightYn.isNullOrEmpty()) {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "night_yn", if( mktNightYn == "Y") "Y" else "N"
                            )
                        }
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "SettingActivity putPushResponseSmsV2 night_yn push change braze error", e)
                    }
                    // The flush is outside the tries, and any exception from it propagates to
                    // invoke's caller.
                    Braze.getInstance(activity).requestImmediateDataFlush()
                }
            }
            is NetworkResult.Error -> {
                Log.e(TAG, "putPushResponseSmsV2 Error message: ${resp.message}")
                // Error stores nothing. After the toast it passes the marketing and SMS pairs to
                // showPushToggle.
                Toast.makeText( activity, R.string.msg_server_error, Toast.LENGTH_SHORT ).show()
                AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                AppHelpers.showPushToggle(activity, "key_sms_push", activity.binding.ivEventSms)

            }
        }
        // The Any? return type only carries Unit.
        return Unit
    }

    private fun handleEmailPushResponse(arg: Any?): Any? {
        val resp = arg as NetworkResult<AlarmInfoResponse>
        when (resp) {
            is NetworkResult.Loading -> {
                Log.i(TAG, "putPushResponseEmailV2 Loading")
                // Loading and Error pass only the marketing and e-mail pairs.
                AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                AppHelpers.showPushToggle(activity, "key_email_push", activity.binding.ivEventEmail)
            }
            is NetworkResult.Success -> {
                Log.i(TAG, "putPushResponseEmailV2 Success")
                Log.i(TAG, "putPushResponseEmailV2 Success, response: ${resp.data}")
                // Without inner data nothing runs, including the toast and flush.
                if (resp.data?.data != null) {
                    val dataPush = resp.data.data!!

                    val isAlarm = dataPush.isAlarm
                    val mktYn = dataPush.mktYn
                    val smsYn = dataPush.smsYn
                    val mktEmailYn = dataPush.mktEmailYn
                    val mktNightYn = dataPush.mktNightYn
                    Log.i(TAG, "putPushResponseEmailV2 Success, isAlarm: $isAlarm, mktYn: $mktYn, smsYn: $smsYn, mktEmailYn: $mktEmailYn, mktNightYn: $mktNightYn")

                    // Storage follows the shared rule: event push is always written, and each Y/N
                    // key only when its field is non-empty.
                    activity.dataStoreViewModel.setBoolean( "key_event_push", isAlarm == 1 )
                    if (!mktYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_marketing", (mktYn == "Y") )
                    if (!smsYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_sms_push", (smsYn == "Y") )
                    if (!mktEmailYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_email_push", (mktEmailYn == "Y") )
                    if (!mktNightYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_night_push", (mktNightYn == "Y") )

                    // ivEventEmail is never set here. Marketing is selected only when both
                    // mktEmailYn and mktYn are "Y". Marketing and night are cleared only when
                    // mktEmailYn is not "Y" and mktYn is "N". A null mktEmailYn takes the off
                    // branch and shows the "EMAIL" off toast.
                    if(mktEmailYn == "Y"){
                        if(mktYn == "Y"){
                            activity.binding.ivEventMarketing.isSelected = true
                        }
                        activity.showSettingToast("EMAIL", true)
                    }else{
                        if(mktYn == "N"){
                            activity.binding.ivEventMarketing.isSelected = false
                            activity.binding.ivEventNight.isSelected = false
                        }
                        activity.showSettingToast("EMAIL", false)
                    }

                    // Only mkt_yn and night_yn are sent to Braze here, each only when non-empty.
                    // Neither the e-mail flag nor push_yn is sent.
                    if (!mktYn.isNullOrEmpty()) {
                        try {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "mkt_yn", if( mktYn == "Y") "Y" else "N"
                            )
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "SettingActivity putPushResponseEmailV2 mkt_yn push change braze error", e)
                        }
                    }
                    if (!mktNightYn.isNullOrEmpty()) {
                        try {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "night_yn", if( mktNightYn == "Y") "Y" else "N"
                            )
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "SettingActivity putPushResponseEmailV2 night_yn push change braze error", e)
                        }
                    }
                    // The flush runs even if both attributes were skipped as empty.
                    Braze.getInstance(activity).requestImmediateDataFlush()
                }
            }
            is NetworkResult.Error -> {
                Log.e(TAG, "putPushResponseEmailV2 Error message: ${resp.message}")
                // Storage is untouched on Error. The toast comes before the two showPushToggle
                // calls.
                Toast.makeText( activity, R.string.msg_server_error, Toast.LENGTH_SHORT ).show()
                AppHelpers.showPushToggle(activity, "key_marketing", activity.binding.ivEventMarketing)
                AppHelpers.showPushToggle(activity, "key_email_push", activity.binding.ivEventEmail)
            }
        }
        return Unit
    }

    private fun handleNightPushResponse(arg: Any?): Any? {
        // The cast is unchecked past NetworkResult, as it is in invoke.
        val resp = arg as NetworkResult<AlarmInfoResponse>
        when (resp) {
            is NetworkResult.Loading -> {
                Log.i(TAG, "putPushResponseNightV2 Loading")
                activity.binding.run {
                    // Marketing, event and SMS toggles are passed through only while
                    // activity.nightPush is "Y". The night toggle always is. The Error branch
                    // repeats the same rule.
                    if( activity.nightPush == "Y" ){
                        AppHelpers.showPushToggle(activity, "key_marketing", ivEventMarketing)
                        AppHelpers.showPushToggle(activity, "key_event_push", ivEventPush)
                        AppHelpers.showPushToggle(activity, "key_sms_push", ivEventSms)
                    }
                    AppHelpers.showPushToggle(activity, "key_night_push", ivEventNight)
                }
            }
            is NetworkResult.Success -> {
                Log.i(TAG, "putPushResponseNightV2 Success")
                Log.i(TAG, "putPushResponseNightV2 Success, response: ${resp.data}")
                // Without inner data nothing runs, including the dialog, toast and flush.
                if (resp.data?.data != null) {
                    val dataPush = resp.data.data!!

                    val isAlarm = dataPush.isAlarm
                    val mktYn = dataPush.mktYn
                    val smsYn = dataPush.smsYn
                    val mktEmailYn = dataPush.mktEmailYn
                    val mktNightYn = dataPush.mktNightYn
                    Log.i(TAG, "putPushResponseNightV2 Success, isAlarm: $isAlarm, mktYn: $mktYn, smsYn: $smsYn, mktEmailYn: $mktEmailYn, mktNightYn: $mktNightYn")

                    // Storage follows the shared rule, so a null mktNightYn leaves key_night_push
                    // unchanged even though the off toast below is shown.
                    activity.dataStoreViewModel.setBoolean( "key_event_push", isAlarm == 1 )
                    if (!mktYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_marketing", (mktYn == "Y") )
                    if (!smsYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_sms_push", (smsYn == "Y") )
                    if (!mktEmailYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_email_push", (mktEmailYn == "Y") )
                    if (!mktNightYn.isNullOrEmpty()) activity.dataStoreViewModel.setBoolean( "key_night_push", (mktNightYn == "Y") )

                    // With night on, selections are only added and never cleared. showSettingToast is
                    // called only in the off branch.
                    if(mktNightYn == "Y"){
                        // Each view is selected only when its own field is on. For example,
                        // mktNightYn "Y" with isAlarm 0 leaves ivEventPush as it was. ivEventNight
                        // itself is not set in this handler.
                        if(mktYn == "Y"){
                            activity.binding.ivEventMarketing.isSelected = true
                        }
                        if(isAlarm == 1) {
                            activity.binding.ivEventPush.isSelected = true
                        }
                        if(smsYn == "Y"){
                            activity.binding.ivEventSms.isSelected = true
                        }

                        // The result dialog uses the current device date and str_do in both the
                        // title and message, with str_night_ in the message.
                        val currentDate = DateUtils.formatDate( Date(),
                            "yyyy년 MM월 dd일")

                        activity.dialog.showDialog(
                            String.format( activity.getString(R.string.push_result_title), activity.getString(R.string.str_do)),
                            String.format( activity.getString(R.string.push_result_message), currentDate,activity.getString(R.string.str_do),
                                activity.getString(R.string.str_night_)),
                            activity.getString(R.string.confirm),"",false,null, null)
                    }else{
                        // The off branch covers "N", null and any other value. No view is changed,
                        // and only the "NIGHT" toast is shown.
                        activity.showSettingToast("NIGHT", false)
                    }


                    // night_yn is always sent, so a null mktNightYn sends "N" to Braze while
                    // key_night_push stays unchanged.
                    try {
                        Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                            "night_yn", if( mktNightYn == "Y") "Y" else "N"
                        )
                    } catch (e: Exception) {
                        AppHelpers.reportException(e, "SettingActivity putPushResponseNightV2 night_yn push change braze error", e)
                    }
                    if (!mktYn.isNullOrEmpty()) {
                        try {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "mkt_yn",
                                if (mktYn == "Y") "Y" else "N"
                            )
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "SettingActivity putPushResponseNightV2 mkt_yn push change braze error", e)
                        }
                    }
                    // push_yn is sent only when isAlarm is non-null, and then only 1 gives "Y".
                    // mkt_yn and sms_yn are sent only when non-empty.
                    if (isAlarm != null) {
                        try {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "push_yn",
                                if (isAlarm  == 1) "Y" else "N"
                            )
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "SettingActivity putPushResponseNightV2 push_yn push change braze error", e)
                        }
                    }
                    if (!smsYn.isNullOrEmpty()) {
                        try {
                            Braze.getInstance(activity).currentUser?.setCustomUserAttribute(
                                "sms_yn",
                                if (smsYn  == "Y") "Y" else "N"
                            )
                        } catch (e: Exception) {
                            AppHelpers.reportException(e, "SettingActivity putPushResponseNightV2, sms_yn push change braze error", e)
                        }
                    }
                    // The flush is outside every try and runs after all four attributes were
                    // attempted.
                    Braze.getInstance(activity).requestImmediateDataFlush()
                }
            }
            is NetworkResult.Error -> {
                Log.e(TAG, "putPushResponseNightV2 Error message: ${resp.message}")
                // The toast comes first. The same nightPush rule as in Loading decides whether the
                // marketing, event and SMS pairs are passed.
                Toast.makeText( activity, R.string.msg_server_error, Toast.LENGTH_SHORT ).show()
                activity.binding.run {
                    if( activity.nightPush == "Y" ){
                        AppHelpers.showPushToggle(activity, "key_marketing", ivEventMarketing)
                        AppHelpers.showPushToggle(activity, "key_event_push", ivEventPush)
                        AppHelpers.showPushToggle(activity, "key_sms_push", ivEventSms)
                    }
                    AppHelpers.showPushToggle(activity, "key_night_push", ivEventNight)
                }
            }
        }
        return Unit
    }

    companion object {
        /**
         * Every log call in this class uses this tag, so its entries carry the activity's name.
         */
        private const val TAG = "SettingActivity"
    }

}
