/*
 * Holds the process-wide login flags and user. isLoggedIn and loggedIn share one flag, and
 * loggedIn uses distinct JVM accessor names. Only code in this module can set the values.
 */
package com.alnedex.halfclub.util

import com.alnedex.halfclub.data.model.UserData

public object LocalLoginData {
  public var isLoggedIn: Boolean = false
    internal set
  public var loggedIn: Boolean
    @JvmName("getLoggedInState") get() = isLoggedIn
    @JvmName("setLoggedInState") internal set(value) { isLoggedIn = value }

  public var loginChecked: Boolean = false
    internal set

  public var userData: UserData? = null
    internal set
}
