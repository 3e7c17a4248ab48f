/*
 * Wraps a possibly null list of BestProductDTO as one BaseModel row with a viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

import java.util.ArrayList

open class BestBrandProductModel(var products: ArrayList<BestProductDTO>?, override val viewType: Int) : BaseModel
