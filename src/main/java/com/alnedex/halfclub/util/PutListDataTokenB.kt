/*
 * A Gson token for Any, the same as PutListDataTokenA but a distinct class.
 */
package com.alnedex.halfclub.util

import com.google.gson.reflect.TypeToken

public class PutListDataTokenB : TypeToken<Any>()
