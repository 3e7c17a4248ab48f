/*
 * Implements BaseModel's viewType and carries a list of nullable FilterCategoryItem entries plus a
 * depth string.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class FilterCategoryItemModel(
    var categoryList:List<FilterCategoryItem?>,
    var depth:String,
    override val viewType: Int
): BaseModel
