/*
 * Bundles heading and corner texts with one BestOnlyHalfBrand or a list of them, a position and
 * BaseModel's viewType. cornerDescList defaults to an empty list.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class BestOnlyHalfBrandListModel(
    var title: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var cornerDescList: ArrayList<String> = ArrayList(),
    var item: BestOnlyHalfBrand?,
    var itemList: List<BestOnlyHalfBrand>?,
    var itemPosition: Int,
    override val viewType: Int,
) : BaseModel
