/*
 * Wraps two private SharedPreferences files taken from the application instance. bundlePref holds
 * string entries that are written, read and cleared here. basePref is only read here, for
 * MetaCategoryList. Both files open on first use of anything in this file, so
 * HalfApplication.instance must be ready by then.
 */
package com.alnedex.halfclub.util

import android.content.Context
import android.content.SharedPreferences
import com.alnedex.halfclub.HalfApplication

public val bundlePref: SharedPreferences =
  HalfApplication.instance.getSharedPreferences("BUNDLE_PREF_NAME", Context.MODE_PRIVATE)

public val basePref: SharedPreferences =
  HalfApplication.instance.getSharedPreferences("BASE_PREF_NAME", Context.MODE_PRIVATE)

/**
 * apply saves to disk in the background, but a following getBundleString already sees the new
 * value.
 */
public inline fun putBundleString(key: String, value: String) {
  val editor = bundlePref.edit()
  editor.putString(key, value)
  editor.apply()
}

public inline fun getBundleString(key: String): String {
  return bundlePref.getString(key, "") ?: ""
}

/**
 * Clears only the bundle file and leaves basePref untouched.
 */
public inline fun clearBundlePrefs() {
  val editor = bundlePref.edit()
  editor.clear()
  editor.apply()
}

public inline fun getMetaCategoryList(): String {
  return basePref.getString("MetaCategoryList", "") ?: ""
}
