/*
 * Gives Gson the full generic ArrayList of nullable String type.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken

class WebActivityRemoveRecentProductType : TypeToken<java.util.ArrayList<String?>?>()
