/*
 * A Gson token for Any, the same as GetListDataTokenA but a distinct class.
 */
package com.alnedex.halfclub.util

import com.google.gson.reflect.TypeToken

public class GetListDataTokenB : TypeToken<Any>()
