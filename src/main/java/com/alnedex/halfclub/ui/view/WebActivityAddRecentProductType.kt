/*
 * Gives Gson the full generic ArrayList of nullable String type.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken

class WebActivityAddRecentProductType : TypeToken<java.util.ArrayList<String?>?>()
