/*
 * Gives Gson the full generic ArrayList of nullable PopupItem type.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.PopupItem

class MainActivityOnCreatePopupListType5 : TypeToken<java.util.ArrayList<PopupItem?>?>()
