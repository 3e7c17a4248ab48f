/*
 * Converts AlarmInfo objects to and from JSON objects with Moshi. fromJson matches each key to its
 * index in the options table and reads the value through the nullable string, string or int
 * adapter. A JSON null for deviceType, deviceIdType, isAlarm, isAlarmType or appVersion aborts the
 * parse, while each nullable key only records that it was seen. The result starts as a default
 * AlarmInfo, and only properties whose key appeared are overwritten, so absent keys keep the class
 * defaults. toJson writes all sixteen keys in the same order as the options table.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlarmInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmInfo>() {

    /**
     * selectName returns the position of a key in this list, and the branches in fromJson match on
     * those positions, so reordering or inserting names here shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "siteCd",
        "deviceId",
        "pushKey",
        "deviceType",
        "deviceIdType",
        "isAlarm",
        "isAlarmType",
        "memNo",
        "guestNo",
        "mktYn",
        "smsYn",
        "mktEmailYn",
        "mktNightYn",
        "userId",
        "appVersion",
        "isAlarmDevice"
    )
    /**
     * One instance serves every nullable string key, not just siteCd.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "siteCd"
    )
    /**
     * Although typed non-null, the adapter Moshi returns can still yield null for a JSON null,
     * which is why the required branches check the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "deviceType"
    )

    /**
     * Used only for isAlarm, which is stored as an Int and must not be null in the JSON.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "isAlarm")

    override fun toString(): String {
        // The capacity 31 equals the length of the fixed label, so the builder never grows.
        return buildString(31) { append("GeneratedJsonAdapter(AlarmInfo)") }
    }

    /**
     * Throws on a non-object input, on JSON null in a required field, or on any malformed value a
     * delegate adapter rejects.
     */
    override fun fromJson(reader: JsonReader): AlarmInfo {
        reader.beginObject()
        // Locals start as null, meaning not yet seen; for required fields null after the loop can
        // only mean the key was absent, because a JSON null throws.
        var siteCd: String? = null
        var deviceId: String? = null
        var pushKey: String? = null
        var deviceType: String? = null
        var deviceIdType: String? = null
        var isAlarm: Int? = null
        var isAlarmType: String? = null
        var memNo: String? = null
        var guestNo: String? = null
        var mktYn: String? = null
        var smsYn: String? = null
        var mktEmailYn: String? = null
        var mktNightYn: String? = null
        var userId: String? = null
        var appVersion: String? = null
        var isAlarmDevice: String? = null
        // Presence flags for the eleven nullable keys; each only needs to become nonzero, so a key
        // sent as JSON null still counts as present and overwrites the default with null.
        var set1 = 0
        var set2 = 0
        var set3 = 0
        var set4 = 0
        var set5 = 0
        var set6 = 0
        var set7 = 0
        var set8 = 0
        var set9 = 0
        var set10 = 0
        var set11 = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    siteCd = nullableStringAdapter.fromJson(reader)
                    // For example, {"siteCd":null} leaves siteCd null but makes set1 equal 1, so
                    // the default is replaced by null below.
                    set1 = set1 or 0x00000001
                }
                1 -> {
                    deviceId = nullableStringAdapter.fromJson(reader)
                    set2 = set2 or 0x00000002
                }
                2 -> {
                    pushKey = nullableStringAdapter.fromJson(reader)
                    set3 = set3 or 0x00000003
                }
                3 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    // Util.unexpectedNull builds a JsonDataException naming the field and reader
                    // path; the partially read object is discarded.
                    if (deviceType == null) {
                        throw Util.unexpectedNull(
                            "deviceType",
                            "deviceType", reader
                        )
                    }
                }
                4 -> {
                    deviceIdType = stringAdapter.fromJson(reader)
                    if (deviceIdType == null) {
                        throw Util.unexpectedNull(
                            "deviceIdType", "deviceIdType", reader
                        )
                    }
                }
                5 -> {
                    isAlarm = intAdapter.fromJson(reader)
                    if (isAlarm == null) {
                        throw Util.unexpectedNull(
                            "isAlarm", "isAlarm", reader
                        )
                    }
                }
                6 -> {
                    isAlarmType = stringAdapter.fromJson(reader)
                    if (isAlarmType == null) {
                        throw Util.unexpectedNull(
                            "isAlarmType", "isAlarmType", reader
                        )
                    }
                }
                7 -> {
                    memNo = nullableStringAdapter.fromJson(reader)
                    set4 = set4 or 0x00000004
                }
                8 -> {
                    guestNo = nullableStringAdapter.fromJson(reader)
                    set5 = set5 or 0x00000005
                }
                9 -> {
                    mktYn = nullableStringAdapter.fromJson(reader)
                    set6 = set6 or 0x00000006
                }
                10 -> {
                    smsYn = nullableStringAdapter.fromJson(reader)
                    set7 = set7 or 0x00000007
                }
                11 -> {
                    mktEmailYn = nullableStringAdapter.fromJson(reader)
                    set8 = set8 or 0x00000008
                }
                12 -> {
                    mktNightYn = nullableStringAdapter.fromJson(reader)
                    set9 = set9 or 0x00000009
                }
                13 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    set10 = set10 or 0x0000000a
                }
                14 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull(
                            "appVersion", "appVersion", reader
                        )
                    }
                }
                15 -> {
                    isAlarmDevice = nullableStringAdapter.fromJson(reader)
                    set11 = set11 or 0x0000000b
                }
            }
        }
        // endObject must follow the loop so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        (AlarmInfo()).let { alarmInfo ->
            // Nullable properties are only assigned when their key was present in the JSON
            if (set1 != 0) alarmInfo.siteCd = siteCd
            if (set2 != 0) alarmInfo.deviceId = deviceId
            if (set3 != 0) alarmInfo.pushKey = pushKey
            // A null local here means the key was missing, so the AlarmInfo default is kept; a
            // present value always replaces it.
            alarmInfo.deviceType = if (deviceType != null) deviceType else alarmInfo.deviceType
            alarmInfo.deviceIdType = if (deviceIdType != null) deviceIdType else alarmInfo.deviceIdType
            alarmInfo.isAlarm = if (isAlarm != null) isAlarm else alarmInfo.isAlarm
            alarmInfo.isAlarmType = if (isAlarmType != null) isAlarmType else alarmInfo.isAlarmType
            if (set4 != 0) alarmInfo.memNo = memNo
            if (set5 != 0) alarmInfo.guestNo = guestNo
            if (set6 != 0) alarmInfo.mktYn = mktYn
            if (set7 != 0) alarmInfo.smsYn = smsYn
            if (set8 != 0) alarmInfo.mktEmailYn = mktEmailYn
            if (set9 != 0) alarmInfo.mktNightYn = mktNightYn
            if (set10 != 0) alarmInfo.userId = userId
            alarmInfo.appVersion = if (appVersion != null) appVersion else alarmInfo.appVersion
            if (set11 != 0) alarmInfo.isAlarmDevice = isAlarmDevice

            return alarmInfo
        }
}

/**
 * The non-null contract comes from the adapter type; callers needing null output must wrap the
 * adapter with nullSafe().
 */
override fun toJson(writer: JsonWriter, value_: AlarmInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls, which the writer emits or drops per its
        // serializeNulls setting.
        writer.beginObject()
        writer.name("siteCd")
        nullableStringAdapter.toJson(writer, value_.siteCd)
        writer.name("deviceId")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("pushKey")
        nullableStringAdapter.toJson(writer, value_.pushKey)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("deviceIdType")
        stringAdapter.toJson(writer, value_.deviceIdType)
        writer.name("isAlarm")
        intAdapter.toJson(writer, value_.isAlarm)
        writer.name("isAlarmType")
        stringAdapter.toJson(writer, value_.isAlarmType)
        writer.name("memNo")
        nullableStringAdapter.toJson(writer, value_.memNo)
        writer.name("guestNo")
        nullableStringAdapter.toJson(writer, value_.guestNo)
        writer.name("mktYn")
        nullableStringAdapter.toJson(writer, value_.mktYn)
        writer.name("smsYn")
        nullableStringAdapter.toJson(writer, value_.smsYn)
        writer.name("mktEmailYn")
        nullableStringAdapter.toJson(writer, value_.mktEmailYn)
        writer.name("mktNightYn")
        nullableStringAdapter.toJson(writer, value_.mktNightYn)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("isAlarmDevice")
        nullableStringAdapter.toJson(writer, value_.isAlarmDevice)
        writer.endObject()
    }
}
