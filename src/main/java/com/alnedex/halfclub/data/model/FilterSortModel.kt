/*
 * Implements BaseModel with a nullable listSortType and totalCount alongside its viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class FilterSortModel(
    var listSortType:String? ,
    var totalCount:Int?,
    override val viewType: Int
): BaseModel
