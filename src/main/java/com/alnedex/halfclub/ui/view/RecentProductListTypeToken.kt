/*
 * Gives Gson the nullable list of nullable strings as a TypeToken subclass.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken

internal class RecentProductListTypeToken : TypeToken<ArrayList<String?>?>()
