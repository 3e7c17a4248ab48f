/*
 * Wraps a PlanProductList with its plan and product positions, exposing the constructor's type as
 * its viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class PlanProductModel(var planProduct: PlanProductList, var planPosition: Int, var productPosition: Int, cornerName: String?, cornerDesc: String?, type: Int) : BaseModel {
    override val viewType = type
}
