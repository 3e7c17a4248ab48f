/*
 * Holds the push-alarm and marketing-consent settings for one device as a mutable model whose JSON
 * adapter Moshi builds from the @JsonClass annotation. Every property starts with a default, so
 * the no-arg constructor yields a complete object. The two secondary constructors overwrite only
 * the fields they take.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AlarmInfo() {
    var deviceId: String? = ""
    var pushKey: String? = ""
    var isAlarm: Int = 0
    var isAlarmType: String = ""
    var memNo: String? = ""
    var guestNo: String? = ""
    var mktYn: String? = ""
    var smsYn: String? = ""
    var mktEmailYn: String? = ""
    var mktNightYn: String? = ""
    var userId: String? = ""
    var appVersion: String = ""
    var isAlarmDevice: String? = ""
    /**
     * Neither secondary constructor sets siteCd, deviceType or deviceIdType. They start from these
     * fixed defaults and change only by direct assignment or through JSON.
     */
    var siteCd: String? = "1"
    var deviceType: String = "A"
    var deviceIdType: String = "I"

    /**
     * This constructor leaves mktYn, smsYn, mktEmailYn and isAlarmDevice at their empty-string
     * defaults.
     */
    constructor(deviceId: String?, pushKey: String?, isAlarm: Int, isAlarmType: String,
                memNo: String?, guestNo: String?, mktNightYn: String?, userId: String?,
                appVersion: String) : this() {
        this.deviceId = deviceId
        this.pushKey = pushKey
        this.isAlarm = isAlarm
        this.isAlarmType = isAlarmType
        this.memNo = memNo
        this.guestNo = guestNo
        this.mktNightYn = mktNightYn
        this.userId = userId
        this.appVersion = appVersion
    }

    constructor(deviceId: String?, pushKey: String?, isAlarm: Int, isAlarmType: String,
                memNo: String?, guestNo: String?, mktYn: String?, smsYn: String?, mktEmailYn: String?,
                mktNightYn: String?, userId: String?, appVersion: String, devicePushEnable: String?) : this() {
        this.deviceId = deviceId
        this.pushKey = pushKey
        this.isAlarm = isAlarm
        this.isAlarmType = isAlarmType
        this.memNo = memNo
        this.guestNo = guestNo
        this.mktYn = mktYn
        this.smsYn = smsYn
        this.mktEmailYn = mktEmailYn
        this.mktNightYn = mktNightYn
        this.userId = userId
        this.appVersion = appVersion
        // The devicePushEnable argument is stored in isAlarmDevice; no property is named
        // devicePushEnable.
        this.isAlarmDevice = devicePushEnable
    }
}
