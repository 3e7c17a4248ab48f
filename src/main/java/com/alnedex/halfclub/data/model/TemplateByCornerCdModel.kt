/*
 * Wraps a list of templates with the view type chosen for it.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class TemplateByCornerCdModel(
    var detailList: List<TemplateByCornerCdDTO>,
    type: Int
) : BaseModel {
    override val viewType: Int = type
}
