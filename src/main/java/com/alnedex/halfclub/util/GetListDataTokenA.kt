/*
 * A Gson token for Any, so list data decodes as generic Gson maps, lists and primitives.
 */
package com.alnedex.halfclub.util

import com.google.gson.reflect.TypeToken

public class GetListDataTokenA : TypeToken<Any>()
