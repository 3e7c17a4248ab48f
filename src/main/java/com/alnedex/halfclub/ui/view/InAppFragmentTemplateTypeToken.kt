/*
 * Captures TemplateResponse as a Gson type token for deserializing that model.
 */
package com.alnedex.halfclub.ui.view

import com.google.gson.reflect.TypeToken
import com.alnedex.halfclub.data.model.TemplateResponse

class InAppFragmentTemplateTypeToken : TypeToken<TemplateResponse>() {
}
