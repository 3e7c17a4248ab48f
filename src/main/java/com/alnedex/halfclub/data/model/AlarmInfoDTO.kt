/*
 * Holds one member's alarm and notification settings as a mutable object that Moshi can read from
 * JSON and Android can pass between components as a Parcelable. JSON keys are bound per property
 * with @Json names, while parceling goes through the companion Parceler, which writes and reads
 * every property in one fixed sequence. Any property never assigned keeps its default of 0 or an
 * empty string.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

    /**
     * With generateAdapter = true, Moshi looks up the adapter class named AlarmInfoDTOJsonAdapter
     * for this type rather than using reflection.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    class AlarmInfoDTO() : Parcelable {
        //회원 번호
        @Json(name = "memNo")
        var memNo: Int = 0
        //애플리케이션 버젼
        @Json(name = "appVersion")
        var appVersion: String? = ""
        //회원ID
        @Json(name = "userId")
        var userId: String? = ""
        //등록일
        @Json(name = "updateDt")
        var updateDt: String? = ""
        //사이트코드
        @Json(name = "siteCd")
        var siteCd: String = ""
        //알림허용 유저-커뮤니티 댓글 등록
        @Json(name = "pushYnUserCmnts")
        var pushYnUserCmnts: String? = ""
        //알림허용 커뮤니티-커뮤니티 댓글 등록
        @Json(name = "pushYnCmntyCmnts")
        var pushYnCmntyCmnts: String? = ""
        //알림허용 커뮤니티-좋아요 등록
        @Json(name = "pushYnCmntsLike")
        var pushYnCmntsLike: String? = ""
        //알림허용 여부
        @Json(name = "pushYn")
        var pushYn: String? = ""
        //알림키값
        @Json(name = "pushKey")
        var pushKey: String? = ""
        //마켓팅알림수신제어여부
        @Json(name = "mktYn")
        var mktYn: String? = ""
        //SMS수신 여부
        @Json(name = "smsYn")
        var smsYn: String? = ""
        //이메일 수신여부
        @Json(name = "mktEmailYn")
        var mktEmailYn: String? = ""
        //이메일 수신 야간여부
        @Json(name = "mktNightYn")
        var mktNightYn: String? = ""
        //알림타입
        @Json(name = "isAlarmType")
        var isAlarmType: String? = ""
        //판매자 알림허용여부
        @Json(name = "isAlarm")
        var isAlarm: Int? = 0
        //배송 전까지
        @Json(name = "isAlarmShipping")
        var isAlarmShipping: Int? = 0

        companion object : Parceler<AlarmInfoDTO> {
            /**
             * A Parcel is read back by position, so this write order must match create's read
             * order exactly; a new property has to be added at the same place in both.
             */
            override fun AlarmInfoDTO.write(parcel: Parcel, flags: Int) {
                parcel.writeInt(memNo)
                parcel.writeString(appVersion)
                parcel.writeString(userId)
                parcel.writeString(updateDt)
                parcel.writeString(siteCd)
                parcel.writeString(pushYnUserCmnts)
                parcel.writeString(pushYnCmntyCmnts)
                parcel.writeString(pushYnCmntsLike)
                parcel.writeString(pushYn)
                parcel.writeString(pushKey)
                parcel.writeString(mktYn)
                parcel.writeString(smsYn)
                parcel.writeString(mktEmailYn)
                parcel.writeString(mktNightYn)
                parcel.writeString(isAlarmType)
                // writeValue stores a type tag ahead of the value, so a null Int survives the
                // round trip, which writeInt could not do.
                parcel.writeValue(isAlarm)
                parcel.writeValue(isAlarmShipping)
            }

            /**
             * Strings written as null come back as null here, except siteCd below.
             */
            override fun create(parcel: Parcel): AlarmInfoDTO = AlarmInfoDTO().apply {
                memNo = parcel.readInt()
                appVersion = parcel.readString()
                userId = parcel.readString()
                updateDt = parcel.readString()
                siteCd = parcel.readString() ?: ""
                pushYnUserCmnts = parcel.readString()
                pushYnCmntyCmnts = parcel.readString()
                pushYnCmntsLike = parcel.readString()
                pushYn = parcel.readString()
                pushKey = parcel.readString()
                mktYn = parcel.readString()
                smsYn = parcel.readString()
                mktEmailYn = parcel.readString()
                mktNightYn = parcel.readString()
                isAlarmType = parcel.readString()
                // readValue returns Any?, so the cast restores Int?; a null written by writeValue
                // reads back as null.
                isAlarm = parcel.readValue(Int::class.java.classLoader) as Int?
                isAlarmShipping = parcel.readValue(Int::class.java.classLoader) as Int?
            }
        }
    }
