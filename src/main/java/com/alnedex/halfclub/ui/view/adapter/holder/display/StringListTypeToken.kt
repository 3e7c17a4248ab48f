/*
 * Captures the generic type ArrayList<String>, so Gson can deserialize JSON string arrays.
 */
package com.alnedex.halfclub.ui.view.adapter.holder.display

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
