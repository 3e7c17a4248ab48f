/*
 * Pairs an LnbMetaCategory with its list position and BaseModel view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class LnbCategoryModel(
    var category: LnbMetaCategory,
    var position: Int,
    override val viewType: Int
) : BaseModel
