/*
 * Captures List<MetaCategory> as a Gson TypeToken so that generic lists can be deserialized.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.MetaCategory

class MetaCategoryListTypeToken : TypeToken<List<MetaCategory>>()
