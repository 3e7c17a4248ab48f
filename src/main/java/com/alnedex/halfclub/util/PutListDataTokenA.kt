/*
 * A Gson token for Any, so Gson yields generic maps, lists and primitives.
 */
package com.alnedex.halfclub.util

import com.google.gson.reflect.TypeToken

public class PutListDataTokenA : TypeToken<Any>()
