/*
 * Bundles a title, a corner name and description, a non-null moreUrl and the BaseModel viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class HeaderTitleModel(
    var title : String?,
    var cornerName : String?,
    var cornerDesc : String?,
    var moreUrl : String,
    override val viewType: Int
) : BaseModel
