/*
 * Wraps one BrandListItem as a BaseModel tagged with the given viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

open class BestBrandModel(var bestBrand: BrandListItem, override val viewType: Int) : BaseModel
