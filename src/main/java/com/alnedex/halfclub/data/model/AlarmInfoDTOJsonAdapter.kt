/*
 * Converts AlarmInfoDTO to and from JSON objects for Moshi. The constructor fetches one delegate
 * adapter per value shape (nullable string, non-null string, primitive int, nullable Int), and
 * both directions route each property through the matching delegate. Reading collects values into
 * locals, then builds an empty AlarmInfoDTO and overwrites only what the JSON supplied, so missing
 * keys keep the class defaults. Writing emits every one of the seventeen properties in a fixed
 * order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlarmInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AlarmInfoDTO>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson key off those
     * indexes, so reordering the names means renumbering the branches; for example, memNo is index
     * 13 here, not its position in the class.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appVersion", "userId", "updateDt", "siteCd", "pushYnUserCmnts", "pushYnCmntyCmnts", "pushYnCmntsLike", "pushYn", "pushKey", "mktYn", "smsYn", "mktEmailYn", "mktNightYn", "memNo", "isAlarmType", "isAlarm", "isAlarmShipping")
    
    private val nullableStringAdapter: JsonAdapter<String?>
    private val stringAdapter: JsonAdapter<String>
    private val intAdapter: JsonAdapter<Int>
    private val nullableIntAdapter: JsonAdapter<Int?>

    init {
        val elementType: Class<String> = String::class.java
        val emptySet: Set<Annotation> = emptySet()
        this.nullableStringAdapter = moshi.adapter(elementType, emptySet, "appVersion")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet, "siteCd")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet, "memNo")
        // javaObjectType asks for the boxed Integer adapter, which accepts JSON null, whereas the
        // primitive Int::class.java adapter above does not.
        this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "isAlarm")
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(AlarmInfoDTO)") }
    }

    /**
     * The Set flags separate a key that is absent from a key sent with null: {"pushYn":null} makes
     * pushYn null, while omitting pushYn leaves its default "".
     */
    override fun fromJson(reader: JsonReader): AlarmInfoDTO {
        reader.beginObject()
        var appVersion_: String? = null
        var userId_: String? = null
        var updateDt_: String? = null
        var siteCd_: String? = null
        var pushYnUserCmnts_: String? = null
        var pushYnCmntyCmnts_: String? = null
        var pushYnCmntsLike_: String? = null
        var pushYn_: String? = null
        var pushKey_: String? = null
        var mktYn_: String? = null
        var smsYn_: String? = null
        var mktEmailYn_: String? = null
        var mktNightYn_: String? = null
        var memNo_: Int? = null
        var isAlarmType_: String? = null
        var isAlarm_: Int? = null
        var isAlarmShipping_: Int? = null
        var appVersionSet: Boolean = false
        var userIdSet: Boolean = false
        var updateDtSet: Boolean = false
        var pushYnUserCmntsSet: Boolean = false
        var pushYnCmntyCmntsSet: Boolean = false
        var pushYnCmntsLikeSet: Boolean = false
        var pushYnSet: Boolean = false
        var pushKeySet: Boolean = false
        var mktYnSet: Boolean = false
        var smsYnSet: Boolean = false
        var mktEmailYnSet: Boolean = false
        var mktNightYnSet: Boolean = false
        var isAlarmTypeSet: Boolean = false
        var isAlarmSet: Boolean = false
        var isAlarmShippingSet: Boolean = false
        while (reader.hasNext()) {
            // -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including any nested object or
                    // array, are discarded, so extra keys from the server do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appVersion_ = nullableStringAdapter.fromJson(reader)
                    appVersionSet = true
                }
                1 -> {
                    userId_ = nullableStringAdapter.fromJson(reader)
                    userIdSet = true
                }
                2 -> {
                    updateDt_ = nullableStringAdapter.fromJson(reader)
                    updateDtSet = true
                }
                // siteCd needs no Set flag: a null value throws immediately, so a non-null local
                // can only mean the key was present.
                3 -> {
                    siteCd_ = stringAdapter.fromJson(reader)
                    if (siteCd_ == null) {
                        // This throws a JsonDataException that names the property and the reader's
                        // current path.
                        throw Util.unexpectedNull("siteCd", "siteCd", reader)
                    }
                }
                4 -> {
                    pushYnUserCmnts_ = nullableStringAdapter.fromJson(reader)
                    pushYnUserCmntsSet = true
                }
                5 -> {
                    pushYnCmntyCmnts_ = nullableStringAdapter.fromJson(reader)
                    pushYnCmntyCmntsSet = true
                }
                6 -> {
                    pushYnCmntsLike_ = nullableStringAdapter.fromJson(reader)
                    pushYnCmntsLikeSet = true
                }
                7 -> {
                    pushYn_ = nullableStringAdapter.fromJson(reader)
                    pushYnSet = true
                }
                8 -> {
                    pushKey_ = nullableStringAdapter.fromJson(reader)
                    pushKeySet = true
                }
                9 -> {
                    mktYn_ = nullableStringAdapter.fromJson(reader)
                    mktYnSet = true
                }
                10 -> {
                    smsYn_ = nullableStringAdapter.fromJson(reader)
                    smsYnSet = true
                }
                11 -> {
                    mktEmailYn_ = nullableStringAdapter.fromJson(reader)
                    mktEmailYnSet = true
                }
                12 -> {
                    mktNightYn_ = nullableStringAdapter.fromJson(reader)
                    mktNightYnSet = true
                }
                13 -> {
                    // The primitive int adapter fails on null or non-numeric input, so memNo must
                    // be a number whenever its key appears.
                    memNo_ = intAdapter.fromJson(reader)
                    if (memNo_ == null) {
                        throw Util.unexpectedNull("memNo", "memNo", reader)
                    }
                }
                14 -> {
                    isAlarmType_ = nullableStringAdapter.fromJson(reader)
                    isAlarmTypeSet = true
                }
                15 -> {
                    isAlarm_ = nullableIntAdapter.fromJson(reader)
                    isAlarmSet = true
                }
                16 -> {
                    isAlarmShipping_ = nullableIntAdapter.fromJson(reader)
                    isAlarmShippingSet = true
                }
            }
        }
        // Consumes the closing brace; it must follow the loop, because the loop only ends once
        // hasNext finds no more names.
        reader.endObject()
        
        // Properties are assigned after construction because the class exposes only a no-argument
        // constructor.
        val result: AlarmInfoDTO = AlarmInfoDTO()
        if (appVersionSet) {
            result.appVersion = appVersion_
        }
        if (userIdSet) {
            result.userId = userId_
        }
        if (updateDtSet) {
            result.updateDt = updateDt_
        }
        // If siteCd was absent, siteCd_ is still null and the default "" is kept.
        result.siteCd = siteCd_ ?: result.siteCd
        if (pushYnUserCmntsSet) {
            result.pushYnUserCmnts = pushYnUserCmnts_
        }
        if (pushYnCmntyCmntsSet) {
            result.pushYnCmntyCmnts = pushYnCmntyCmnts_
        }
        if (pushYnCmntsLikeSet) {
            result.pushYnCmntsLike = pushYnCmntsLike_
        }
        if (pushYnSet) {
            result.pushYn = pushYn_
        }
        if (pushKeySet) {
            result.pushKey = pushKey_
        }
        if (mktYnSet) {
            result.mktYn = mktYn_
        }
        if (smsYnSet) {
            result.smsYn = smsYn_
        }
        if (mktEmailYnSet) {
            result.mktEmailYn = mktEmailYn_
        }
        if (mktNightYnSet) {
            result.mktNightYn = mktNightYn_
        }
        // Likewise, a missing memNo leaves the default 0.
        result.memNo = memNo_ ?: result.memNo
        if (isAlarmTypeSet) {
            result.isAlarmType = isAlarmType_
        }
        if (isAlarmSet) {
            result.isAlarm = isAlarm_
        }
        if (isAlarmShippingSet) {
            result.isAlarmShipping = isAlarmShipping_
        }
        return result
    }

    /**
     * A null value is rejected here; callers that need nulls must use the nullSafe wrapper, as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: AlarmInfoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null property appears as JSON null or is dropped entirely depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appVersion")
        nullableStringAdapter.toJson(writer, value_!!.appVersion)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_!!.userId)
        writer.name("updateDt")
        nullableStringAdapter.toJson(writer, value_!!.updateDt)
        writer.name("siteCd")
        stringAdapter.toJson(writer, value_!!.siteCd)
        writer.name("pushYnUserCmnts")
        nullableStringAdapter.toJson(writer, value_!!.pushYnUserCmnts)
        writer.name("pushYnCmntyCmnts")
        nullableStringAdapter.toJson(writer, value_!!.pushYnCmntyCmnts)
        writer.name("pushYnCmntsLike")
        nullableStringAdapter.toJson(writer, value_!!.pushYnCmntsLike)
        writer.name("pushYn")
        nullableStringAdapter.toJson(writer, value_!!.pushYn)
        writer.name("pushKey")
        nullableStringAdapter.toJson(writer, value_!!.pushKey)
        writer.name("mktYn")
        nullableStringAdapter.toJson(writer, value_!!.mktYn)
        writer.name("smsYn")
        nullableStringAdapter.toJson(writer, value_!!.smsYn)
        writer.name("mktEmailYn")
        nullableStringAdapter.toJson(writer, value_!!.mktEmailYn)
        writer.name("mktNightYn")
        nullableStringAdapter.toJson(writer, value_!!.mktNightYn)
        writer.name("memNo")
        // memNo goes through the primitive int adapter, so it is always written as a number.
        intAdapter.toJson(writer, value_!!.memNo)
        writer.name("isAlarmType")
        nullableStringAdapter.toJson(writer, value_!!.isAlarmType)
        writer.name("isAlarm")
        // The nullable Int adapter lets isAlarm and isAlarmShipping be written as null.
        nullableIntAdapter.toJson(writer, value_!!.isAlarm)
        writer.name("isAlarmShipping")
        nullableIntAdapter.toJson(writer, value_!!.isAlarmShipping)
        // Closes the object opened by beginObject; the two calls must stay paired.
        writer.endObject()
    }
}
