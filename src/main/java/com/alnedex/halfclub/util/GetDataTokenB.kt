/*
 * A second Gson token for Any, the same as GetDataTokenA but a distinct class.
 */
package com.alnedex.halfclub.util

import com.google.gson.reflect.TypeToken

public class GetDataTokenB : TypeToken<Any>()
