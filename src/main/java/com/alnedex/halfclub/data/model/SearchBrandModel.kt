/*
 * Groups brand entries under an optional title together with a view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class SearchBrandModel(
    var wordTitle: String?,
    var brandList: List<SearchBrandItem>,
    override val viewType: Int
) : BaseModel
