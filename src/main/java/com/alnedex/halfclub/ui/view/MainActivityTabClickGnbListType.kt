/*
 * Gives Gson the full generic ArrayList of nullable GnbList type.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.GnbList

class MainActivityTabClickGnbListType : TypeToken<java.util.ArrayList<GnbList?>?>()
