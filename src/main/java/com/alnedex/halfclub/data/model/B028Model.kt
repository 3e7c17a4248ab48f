/*
 * Carries a product list with corner title, display name and optional description as a list item
 * whose viewType defaults to 19.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

data class B028Model(
    var productList: List<ProductsDTO> = listOf(),
    var cornerTitle: String = "",
    var dispCornerNm: String = "",
    var cornerDesc: String? = "",
    override var viewType: Int = 19,
) : BaseModel
