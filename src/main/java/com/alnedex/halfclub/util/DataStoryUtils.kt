/*
 * Sends page-view tracking hits through WLAppTrackLogging. Each of the three overloads builds a
 * query-string URL from its arguments, adds the member number when a member is logged in, and
 * passes both to the logging call. The overloads differ only in their URL parameters. Any
 * exception is caught and printed, so callers never see one.
 */
package com.alnedex.halfclub.util

import android.content.Context

import com.google.gson.Gson
import com.nethru.android.applogging.WLAppTrackLogging
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.viewmodel.DataStoreViewModel

object DataStoryUtils {

    /**
     * The member number stays empty when the view model is null, no member is logged in, or no
     * user data is stored.
     */
    fun loggingDataStory(
        context: Context?,
        dataStoreViewModel: DataStoreViewModel?,
        currentPageCode: String,
        templateCode: String
    ) {
        try {
            // Arguments go into the URL as given, without encoding, and the _r parameter is always
            // left empty.
            val logUrl = "http://app.ad_m.store.example?_m=${currentPageCode}&_c=${templateCode}&_r="
            var memNo = ""

            if (dataStoreViewModel != null && Utils.isMemberLogin(dataStoreViewModel)) {
                val userData = dataStoreViewModel.getUserData()

                if (userData != null) {
                    // Stored user data is a JSON string parsed into UserData. A parse error lands
                    // in the catch below, and nothing is sent.
                    val jsonUserData = Gson().fromJson(userData, UserData::class.java)
                    memNo = jsonUserData.memNo.toString()
                }
            }

            WLAppTrackLogging.logging(context, logUrl, memNo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 유저 아이디를 붙여서 전송할 경우 사용
    fun loggingDataStory(
        context: Context?,
        dataStoreViewModel: DataStoreViewModel?,
        currentPageCode: String,
        templateCode: String,
        userId: String
    ) {
        try {
            // This works the same as the first overload, with userId appended as the _u parameter.
            val logUrl = "http://app.ad_m.store.example?_m=${currentPageCode}&_c=${templateCode}&_r=&_u=${userId}"
            var memNo = ""

            if (dataStoreViewModel != null && Utils.isMemberLogin(dataStoreViewModel)) {
                val userData = dataStoreViewModel.getUserData()

                if (userData != null) {
                    val jsonUserData = Gson().fromJson(userData, UserData::class.java)
                    memNo = jsonUserData.memNo.toString()
                }
            }

            WLAppTrackLogging.logging(context, logUrl, memNo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 자유로운 구성으로 제작
    fun loggingDataStory(
        context: Context?,
        dataStoreViewModel: DataStoreViewModel?,
        currentPageCode: String?,
        desc1: String?,
        desc2: String?,
        desc3: String?,
        desc4: String?,
        desc5: String?
    ) {
        try {
            // Kotlin string templates write a null argument as the text null, so a missing desc
            // value appears that way in the URL. This form also adds _d=app.
            val logUrl = "http://app.ad_m.store.example?_m=${currentPageCode}&_c1=${desc1}&_c2=${desc2}&_c3=${desc3}&_c4=${desc4}&_c5=${desc5}&_r=&_d=app"
            var memNo = ""

            if (dataStoreViewModel != null && Utils.isMemberLogin(dataStoreViewModel)) {
                val userData = dataStoreViewModel.getUserData()

                if (userData != null) {
                    val jsonUserData = Gson().fromJson(userData, UserData::class.java)
                    memNo = jsonUserData.memNo.toString()
                }
            }

            WLAppTrackLogging.logging(context, logUrl, memNo)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
