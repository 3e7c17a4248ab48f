/*
 * Pairs a list of autocomplete suggestions with the view type it reports.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class SearchAutoCompleteModel(
    var searchAutoCompleteDTOList: List<SearchAutoCompleteDTO>,
    override val viewType: Int
) : BaseModel
