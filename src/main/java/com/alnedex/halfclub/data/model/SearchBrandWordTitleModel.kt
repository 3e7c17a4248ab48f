/*
 * Carries a brand title string together with its view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class SearchBrandWordTitleModel(
    var title: String,
    override val viewType: Int
) : BaseModel
