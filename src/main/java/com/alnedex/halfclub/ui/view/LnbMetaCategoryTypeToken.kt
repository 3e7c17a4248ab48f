/*
 * Gives Gson the nullable LnbMetaCategoryData type as a TypeToken subclass.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.LnbMetaCategoryData

internal class LnbMetaCategoryTypeToken : TypeToken<LnbMetaCategoryData?>()
