/*
 * Carries one ProductList item, an optional list of them, a group position and the viewType that
 * BaseModel requires.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

data class PopularProductModel (

  var item: ProductList?,
  var itemList: MutableList<ProductList>?,
  var groupPosition:Int,

  override val viewType: Int

): BaseModel
