/*
 * Converts UserData to and from JSON with Moshi. fromJson matches each key of the object against
 * the options table and reads the value through the adapter for that property's type. Two bitmasks
 * record which keys were present; it then builds UserData() and copies only those values onto it,
 * so absent keys keep whatever UserData() starts with. toJson writes all properties back under the
 * same key names. isAutoLogin and jwt are the only non-nullable properties, so a JSON null for
 * either fails the read, while every other property accepts null.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [UserData].
 */
class UserDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserData>() {
  /**
   * Index i in this list is what selectName returns for that key. Indices 0 to 31 map to bits of
   * mask0 and index 32, jwt, maps to bit 0 of mask1, so a key appended at the end needs mask1 bit
   * 1, and a key inserted in the middle renumbers every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginYn", "guestNo", "memNo", "cpnCnt", "saveAmt", "isAutoLogin", "isAlarm", "email", "bth", "adultYn", "userId", "userAge", "gender", "name", "loginType", "sign_up_date", "sign_method", "marketing_consent_status", "sms_consent_status", "push_consent_status", "ems_consent_status", "night_consent_status", "days_from_last_visit", "days_from_sign_up", "login_status", "total_purchases_revenue", "total_purchases_count", "children_registered_count", "children_age", "children_gender", "children_info_status", "favorite_brands", "jwt")

  /**
   * Boxed Int lookup, so loginYn, the only Int property, reads a JSON null as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "loginYn")

  /**
   * Shared by the thirty nullable String properties; a JSON null yields null for any of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "guestNo")

  /**
   * Primitive boolean lookup for isAutoLogin, whose target property cannot hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isAutoLogin")

  /**
   * Same String type as nullableStringAdapter but used only for jwt, whose null the elvis at the
   * read site turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jwt")

  override fun toString(): String =
      AppHelpers.adapterName(30, "GeneratedJsonAdapter(UserData)")

  /**
   * For {"loginYn":1,"jwt":"t","zz":[]}, loginYn clears mask0 bit 0 and jwt clears mask1 bit 0,
   * while zz is skipped. The result gets loginYn 1 and jwt t, and everything else keeps
   * UserData()'s values.
   */
  override fun fromJson(reader: JsonReader): UserData {
    // Locals start null, and a present JSON null also leaves null, so only the masks tell a
    // missing key from a null one.
    var loginYn: Int? = null
    var guestNo: String? = null
    var memNo: String? = null
    var cpnCnt: String? = null
    var saveAmt: String? = null
    // Boolean? here even though the property is Boolean, so the local can stay empty until the key
    // is seen.
    var isAutoLogin: Boolean? = null
    var isAlarm: String? = null
    var email: String? = null
    var bth: String? = null
    var adultYn: String? = null
    var userId: String? = null
    var userAge: String? = null
    var gender: String? = null
    var name: String? = null
    var loginType: String? = null
    var sign_up_date: String? = null
    var sign_method: String? = null
    var marketing_consent_status: String? = null
    var sms_consent_status: String? = null
    var push_consent_status: String? = null
    var ems_consent_status: String? = null
    var night_consent_status: String? = null
    var days_from_last_visit: String? = null
    var days_from_sign_up: String? = null
    var login_status: String? = null
    var total_purchases_revenue: String? = null
    var total_purchases_count: String? = null
    var children_registered_count: String? = null
    var children_age: String? = null
    var children_gender: String? = null
    var children_info_status: String? = null
    var favorite_brands: String? = null
    var jwt: String? = null
    // One Int holds 32 bits and there are 33 keys, so a second mask is needed; both start at -1,
    // all bits set, meaning nothing read yet.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    // Repeated keys are read again, so the last occurrence wins.
    while (reader.hasNext()) {
      // On a match selectName consumes the name; on -1 the name is still pending, which is why
      // that branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips nested objects and arrays whole, so unknown structured values are
          // passed over.
          reader.skipValue()
        }
        0 -> {
          loginYn = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          guestNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          memNo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          cpnCnt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          // Each branch clears the bit whose number equals its index; here index 4 turns a fresh
          // mask0 of -1 into -17.
          saveAmt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          // A JSON null here fails the read with a JsonDataException instead of being stored, so
          // isAutoLogin is never set to null.
          isAutoLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoLogin", "isAutoLogin", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          isAlarm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          bth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          adultYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          userAge = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          loginType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          // From this key on the JSON names use snake_case, and the locals and properties keep
          // that exact spelling.
          sign_up_date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          sign_method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          marketing_consent_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          sms_consent_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          push_consent_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          ems_consent_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          night_consent_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          days_from_last_visit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          days_from_sign_up = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          login_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          total_purchases_revenue = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          total_purchases_count = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          children_registered_count = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          children_age = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          children_gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          children_info_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          favorite_brands = nullableStringAdapter.fromJson(reader)
          // Bit 31 is the sign bit: 1 shl 31 equals Int.MIN_VALUE, and clearing it from -1 leaves
          // Int.MAX_VALUE, which the final check reads as present because mask0 and Int.MIN_VALUE
          // is then 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          // A JSON null for jwt throws a JsonDataException that names jwt, instead of storing
          // null.
          jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt", reader)
          // Index 32 no longer fits in mask0, so jwt's presence is tracked in bit 0 of mask1.
          mask1 = mask1 and (1 shl 0).inv()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object.
    reader.endObject()
    // A cleared bit marks a key that was present; an absent key keeps UserData()'s value.
    return UserData().apply {
      // Kotlin's infix and binds tighter than ==, so each test reads as (mask and bit) == 0.
      if (mask0 and (1 shl 0) == 0) this.loginYn = loginYn
      if (mask0 and (1 shl 1) == 0) this.guestNo = guestNo
      if (mask0 and (1 shl 2) == 0) this.memNo = memNo
      if (mask0 and (1 shl 3) == 0) this.cpnCnt = cpnCnt
      if (mask0 and (1 shl 4) == 0) this.saveAmt = saveAmt
      // isAutoLogin cannot be null here: its bit is cleared only after the read above stored a
      // value, since a null throws first.
      if (mask0 and (1 shl 5) == 0) this.isAutoLogin = isAutoLogin!!
      if (mask0 and (1 shl 6) == 0) this.isAlarm = isAlarm
      if (mask0 and (1 shl 7) == 0) this.email = email
      if (mask0 and (1 shl 8) == 0) this.bth = bth
      if (mask0 and (1 shl 9) == 0) this.adultYn = adultYn
      if (mask0 and (1 shl 10) == 0) this.userId = userId
      if (mask0 and (1 shl 11) == 0) this.userAge = userAge
      if (mask0 and (1 shl 12) == 0) this.gender = gender
      if (mask0 and (1 shl 13) == 0) this.name = name
      if (mask0 and (1 shl 14) == 0) this.loginType = loginType
      if (mask0 and (1 shl 15) == 0) this.sign_up_date = sign_up_date
      if (mask0 and (1 shl 16) == 0) this.sign_method = sign_method
      if (mask0 and (1 shl 17) == 0) this.marketing_consent_status = marketing_consent_status
      if (mask0 and (1 shl 18) == 0) this.sms_consent_status = sms_consent_status
      if (mask0 and (1 shl 19) == 0) this.push_consent_status = push_consent_status
      if (mask0 and (1 shl 20) == 0) this.ems_consent_status = ems_consent_status
      if (mask0 and (1 shl 21) == 0) this.night_consent_status = night_consent_status
      if (mask0 and (1 shl 22) == 0) this.days_from_last_visit = days_from_last_visit
      if (mask0 and (1 shl 23) == 0) this.days_from_sign_up = days_from_sign_up
      if (mask0 and (1 shl 24) == 0) this.login_status = login_status
      if (mask0 and (1 shl 25) == 0) this.total_purchases_revenue = total_purchases_revenue
      if (mask0 and (1 shl 26) == 0) this.total_purchases_count = total_purchases_count
      if (mask0 and (1 shl 27) == 0) this.children_registered_count = children_registered_count
      if (mask0 and (1 shl 28) == 0) this.children_age = children_age
      if (mask0 and (1 shl 29) == 0) this.children_gender = children_gender
      if (mask0 and (1 shl 30) == 0) this.children_info_status = children_info_status
      if (mask0 and (1 shl 31) == 0) this.favorite_brands = favorite_brands
      // jwt!! relies on the same rule: mask1 bit 0 is cleared only after a non-null string was
      // stored.
      if (mask1 and (1 shl 0) == 0) this.jwt = jwt!!
    }
  }

  /**
   * Writes all 33 keys in options order; null values are written or dropped with their names
   * according to the writer's serializeNulls setting, so the output may hold fewer keys than
   * fromJson accepts.
   */
  override fun toJson(writer: JsonWriter, value_: UserData?) {
    // Null is refused here; wrapping the adapter with nullSafe() writes a JSON null before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginYn")
    nullableIntAdapter.toJson(writer, value_.loginYn)
    writer.name("guestNo")
    nullableStringAdapter.toJson(writer, value_.guestNo)
    writer.name("memNo")
    nullableStringAdapter.toJson(writer, value_.memNo)
    writer.name("cpnCnt")
    nullableStringAdapter.toJson(writer, value_.cpnCnt)
    writer.name("saveAmt")
    nullableStringAdapter.toJson(writer, value_.saveAmt)
    writer.name("isAutoLogin")
    // isAutoLogin is non-null, so this always produces a JSON true or false, never null.
    booleanAdapter.toJson(writer, value_.isAutoLogin)
    writer.name("isAlarm")
    nullableStringAdapter.toJson(writer, value_.isAlarm)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("bth")
    nullableStringAdapter.toJson(writer, value_.bth)
    writer.name("adultYn")
    nullableStringAdapter.toJson(writer, value_.adultYn)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("userAge")
    nullableStringAdapter.toJson(writer, value_.userAge)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("loginType")
    nullableStringAdapter.toJson(writer, value_.loginType)
    writer.name("sign_up_date")
    nullableStringAdapter.toJson(writer, value_.sign_up_date)
    writer.name("sign_method")
    nullableStringAdapter.toJson(writer, value_.sign_method)
    writer.name("marketing_consent_status")
    nullableStringAdapter.toJson(writer, value_.marketing_consent_status)
    writer.name("sms_consent_status")
    nullableStringAdapter.toJson(writer, value_.sms_consent_status)
    writer.name("push_consent_status")
    nullableStringAdapter.toJson(writer, value_.push_consent_status)
    writer.name("ems_consent_status")
    nullableStringAdapter.toJson(writer, value_.ems_consent_status)
    writer.name("night_consent_status")
    nullableStringAdapter.toJson(writer, value_.night_consent_status)
    writer.name("days_from_last_visit")
    nullableStringAdapter.toJson(writer, value_.days_from_last_visit)
    writer.name("days_from_sign_up")
    nullableStringAdapter.toJson(writer, value_.days_from_sign_up)
    writer.name("login_status")
    nullableStringAdapter.toJson(writer, value_.login_status)
    writer.name("total_purchases_revenue")
    nullableStringAdapter.toJson(writer, value_.total_purchases_revenue)
    writer.name("total_purchases_count")
    nullableStringAdapter.toJson(writer, value_.total_purchases_count)
    writer.name("children_registered_count")
    nullableStringAdapter.toJson(writer, value_.children_registered_count)
    writer.name("children_age")
    nullableStringAdapter.toJson(writer, value_.children_age)
    writer.name("children_gender")
    nullableStringAdapter.toJson(writer, value_.children_gender)
    writer.name("children_info_status")
    nullableStringAdapter.toJson(writer, value_.children_info_status)
    writer.name("favorite_brands")
    nullableStringAdapter.toJson(writer, value_.favorite_brands)
    writer.name("jwt")
    // jwt is non-null, so it is always written as a string, and reading the output back cannot hit
    // the jwt null error.
    stringAdapter.toJson(writer, value_.jwt)
    writer.endObject()
  }
}
