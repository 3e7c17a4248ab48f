/*
 * A Gson type token capturing Any, so Gson decodes to generic maps, lists, strings and numbers.
 */
package com.alnedex.halfclub.util

import com.google.gson.reflect.TypeToken

public class GetDataTokenA : TypeToken<Any>()
