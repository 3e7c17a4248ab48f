/*
 * Applies a logged-in user's JSON on the IO dispatcher. It stores the raw JSON, parses it into
 * UserData, updates the shared LocalLoginData state and posts a "login" MessageEvent on the
 * default EventBus. It then stores push consent and adult status as booleans. The push flag is
 * also written into the caller's BooleanRef, so the caller can read it once this suspend call
 * returns. The Braze user change comes last and runs only while the activity is still present.
 */
package com.alnedex.halfclub.ui.view

import androidx.recyclerview.widget.AppHelpers
import com.braze.Braze
import com.google.gson.Gson
import com.alnedex.halfclub.data.model.MessageEvent
import com.alnedex.halfclub.data.model.SelectFilter
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.isActivityGone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal suspend fun WebActivity.setUserDataOnIo(
    userJson: String,
    isAgreement: Ref.BooleanRef
) {
    withContext(Dispatchers.IO) {
        dataStoreViewModel.setUserData(userJson)
        LocalLoginData.loginChecked = true
        val userData = Gson().fromJson(
            userJson,
            UserData::class.java
        )
        LocalLoginData.userData = userData
        // loggedIn is true only when loginYn is exactly 1. A null value or any other number, such
        // as 0, counts as logged out.
        LocalLoginData.loggedIn = userData.loginYn != null && userData.loginYn == 1
        EventBus.getDefault().post(
                MessageEvent(
                    "login",
                    SelectFilter(),
                    "main")
        )
        // Any status other than exactly "Y", including null, is stored as no consent under
        // key_event_push.
        if ("Y" == userData.push_consent_status) {
            isAgreement.element = true
        } else {
            isAgreement.element = false
        }
        dataStoreViewModel.setBoolean(
            "key_event_push",
            isAgreement.element
        )

        // Only an adultYn of exactly "Y" sets key_adult_yn to true. Null or any other value stores
        // false.
        val isAdult = "Y" == userData.adultYn
        if (isAdult) {
            dataStoreViewModel.setBoolean("key_adult_yn", true)
        } else {
            dataStoreViewModel.setBoolean("key_adult_yn", false)
        }

        // Leaving here skips only the Braze step. The stored data, login state and posted event
        // above are already done.
        if (isActivityGone(this@setUserDataOnIo)) {
            return@withContext
        }
        // A Braze failure is reported instead of thrown, so it does not escape this function after
        // login handling has finished.
        try {
            val brazeContext = webView.context
            Braze.getInstance(brazeContext).changeUser(
                userData.memNo
            )
        }catch (e: Exception) {
            AppHelpers.reportException(e, "login complete braze error", e)
        }

    }
}
