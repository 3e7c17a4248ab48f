/*
 * Converts UserInfo to and from a flat JSON object whose nineteen snake_case keys each hold a
 * nullable string. fromJson reads the object once. It matches each key against options by index,
 * stores the value, and clears that index's bit in a mask; unknown keys are skipped. If every key
 * was seen, it calls the ordinary constructor. Otherwise it passes the mask to a defaults
 * constructor found by reflection and cached in constructorRef for later calls. toJson always
 * writes all nineteen keys in the same order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    /**
     * Caches the defaults constructor after its first lookup, so reflection runs once per adapter.
     * Volatile makes a value stored by one thread visible to others. Two threads making the first
     * call at once can each do the lookup, and the second write replaces the first with an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    /**
     * Key order here fixes the index that selectName returns, and that index picks both the when
     * branch and the mask bit. Index n clears bit 1 shl n, so favorite_brands at index 18 clears
     * 0x40000.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("login_status", "user_id", "sign_up_date",
            "sign_method", "days_from_sign_up", "days_from_last_visit", "total_purchases_count",
            "total_purchases_revenue", "marketing_consent_status", "push_consent_status", "sms_consent_status",
            "ems_consent_status", "night_consent_status", "member_grade", "member_gender", "member_age",
            "children_info_status", "children_count", "favorite_brands")

    /**
     * One adapter serves all nineteen properties, and it lets an explicit JSON null through as a
     * Kotlin null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "login_status")

    /**
     * The capacity of 30 equals the length of the result: 21 characters of prefix, 8 for UserInfo
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): UserInfo {
        // Each cleared bit marks a property read from JSON; the others keep their defaults.
        var mask0 = -1
        // Every local starts null, so an absent key and a key sent as JSON null look the same
        // here; only the mask tells them apart.
        var login_status: String? = null
        var user_id: String? = null
        var sign_up_date: String? = null
        var sign_method: String? = null
        var days_from_sign_up: String? = null
        var days_from_last_visit: String? = null
        var total_purchases_count: String? = null
        var total_purchases_revenue: String? = null
        var marketing_consent_status: String? = null
        var push_consent_status: String? = null
        var sms_consent_status: String? = null
        var ems_consent_status: String? = null
        var night_consent_status: String? = null
        var member_grade: String? = null
        var member_gender: String? = null
        var member_age: String? = null
        var children_info_status: String? = null
        var children_count: String? = null
        var favorite_brands: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options. Both the name and the value must
                    // be consumed so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit, already cleared,
                    // stays cleared. An explicit null still clears the bit, so the property ends
                    // up null instead of taking its default.
                    login_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sign_up_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sign_method = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    days_from_sign_up = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    days_from_last_visit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    total_purchases_count = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    total_purchases_revenue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    marketing_consent_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    push_consent_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    sms_consent_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    ems_consent_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    night_consent_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    member_grade = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    member_gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    member_age = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    children_info_status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    children_count = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    favorite_brands = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        // endObject throws unless the reader is at the end of this object, so the loop must have
        // consumed every name and value.
        reader.endObject()
        // As a literal, 0xfff80000 exceeds Int range, so toInt reinterprets it as -524288, which
        // is -1 with the low nineteen bits cleared. That state is reached only when every key
        // appeared at least once. Example: if only login_status is missing, bit 0 stays set, mask0
        // is 0xfff80001, and the code falls through to the defaults constructor.
        if (mask0 == 0xfff80000.toInt()) {
            // With every property read, the plain constructor is enough and no reflection is
            // needed.
            return UserInfo(
                login_status = login_status,
                user_id = user_id,
                sign_up_date = sign_up_date,
                sign_method = sign_method,
                days_from_sign_up = days_from_sign_up,
                days_from_last_visit = days_from_last_visit,
                total_purchases_count = total_purchases_count,
                total_purchases_revenue = total_purchases_revenue,
                marketing_consent_status = marketing_consent_status,
                push_consent_status = push_consent_status,
                sms_consent_status = sms_consent_status,
                ems_consent_status = ems_consent_status,
                night_consent_status = night_consent_status,
                member_grade = member_grade,
                member_gender = member_gender,
                member_age = member_age,
                children_info_status = children_info_status,
                children_count = children_count,
                favorite_brands = favorite_brands
            )
        }
        // Some properties were absent: go through the synthetic defaults constructor.
        val localConstructor: Constructor<UserInfo> = this.constructorRef
            ?: UserInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments mirror the lookup above: nineteen strings in declaration order, then
        // mask0, then null for the marker. Set bits in mask0 tell the constructor which parameters
        // to replace with their declared defaults. The upper thirteen set bits match no parameter.
        return localConstructor.newInstance(
            login_status, user_id, sign_up_date, sign_method, days_from_sign_up,
            days_from_last_visit, total_purchases_count, total_purchases_revenue,
            marketing_consent_status, push_consent_status, sms_consent_status, ems_consent_status,
            night_consent_status, member_grade, member_gender, member_age,
            children_info_status, children_count, favorite_brands,
            mask0, null
        )
    }

    /**
     * Writes every property in options order. A null property goes through nullValue, and whether
     * its key then appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        // A null UserInfo is refused instead of being written as JSON null, so callers that may
        // pass null need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name call must be followed by exactly one value before the next name, all between
        // the paired beginObject and endObject.
        writer.beginObject()
        writer.name("login_status")
        nullableStringAdapter.toJson(writer, value_.login_status)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("sign_up_date")
        nullableStringAdapter.toJson(writer, value_.sign_up_date)
        writer.name("sign_method")
        nullableStringAdapter.toJson(writer, value_.sign_method)
        writer.name("days_from_sign_up")
        nullableStringAdapter.toJson(writer, value_.days_from_sign_up)
        writer.name("days_from_last_visit")
        nullableStringAdapter.toJson(writer, value_.days_from_last_visit)
        writer.name("total_purchases_count")
        nullableStringAdapter.toJson(writer, value_.total_purchases_count)
        writer.name("total_purchases_revenue")
        nullableStringAdapter.toJson(writer, value_.total_purchases_revenue)
        writer.name("marketing_consent_status")
        nullableStringAdapter.toJson(writer, value_.marketing_consent_status)
        writer.name("push_consent_status")
        nullableStringAdapter.toJson(writer, value_.push_consent_status)
        writer.name("sms_consent_status")
        nullableStringAdapter.toJson(writer, value_.sms_consent_status)
        writer.name("ems_consent_status")
        nullableStringAdapter.toJson(writer, value_.ems_consent_status)
        writer.name("night_consent_status")
        nullableStringAdapter.toJson(writer, value_.night_consent_status)
        writer.name("member_grade")
        nullableStringAdapter.toJson(writer, value_.member_grade)
        writer.name("member_gender")
        nullableStringAdapter.toJson(writer, value_.member_gender)
        writer.name("member_age")
        nullableStringAdapter.toJson(writer, value_.member_age)
        writer.name("children_info_status")
        nullableStringAdapter.toJson(writer, value_.children_info_status)
        writer.name("children_count")
        nullableStringAdapter.toJson(writer, value_.children_count)
        writer.name("favorite_brands")
        nullableStringAdapter.toJson(writer, value_.favorite_brands)
        writer.endObject()
    }
}
