/*
 * Wraps one product with its position, passing the constructor's type through as viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class SimilarProductModel(
    var product: BestProductDTO?,
    var position: Int,
    type: Int
) : BaseModel {
    override val viewType: Int = type
}
