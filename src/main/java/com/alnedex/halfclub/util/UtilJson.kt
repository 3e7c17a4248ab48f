/*
 * Provides lenient readers for org.json objects. They return "", an empty JSONArray or 0 instead
 * of throwing when the key is missing, when the value can't be converted, or when a nullable
 * receiver is null.
 */
package com.alnedex.halfclub.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

public object UtilJson {
  /**
   * A null receiver, a missing key and a failed read all give "".
   */
  public inline fun JSONObject?.getStringOrEmpty(key: String): String {
    var result = ""
    try {
      result = if (this != null && has(key)) getString(key) else ""
    } catch (e: JSONException) {
      // Keep the empty string.
    }
    return result
  }

  /**
   * The receiver must be non-null. A value that is present but not an array gives a new empty
   * JSONArray, which is not put into the object.
   */
  public inline fun JSONObject.getJsonArrayOrEmpty(key: String): JSONArray {
    return try {
      if (has(key)) getJSONArray(key) else JSONArray()
    } catch (e: JSONException) {
      JSONArray()
    }
  }

  /**
   * Always reads the fixed key "quantity". A value that can't be read as an int leaves 0.
   */
  public inline fun JSONObject?.getQuantity(): Int {
    var quantity = 0
    if (this != null) {
      try {
        if (has("quantity")) {
          quantity = getInt("quantity")
        }
      } catch (e: JSONException) {
        // Keep zero.
      }
    }
    return quantity
  }

  /**
   * A missing key, a null receiver and a non-numeric value all give 0.0, so the result can't be
   * told apart from a stored zero.
   */
  public inline fun JSONObject?.getDoubleOrDefault(key: String): Double {
    var value = 0.0
    if (this != null) {
      try {
        if (has(key)) {
          value = getDouble(key)
        }
      } catch (e: JSONException) {
        // Keep zero.
      }
    }
    return value
  }
}
