package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

/**
 * Holds one list item of view type viewType: a title, corner name and description lines, the
 * priceLe/priceGe and discountLe/discountGe strings, a shown item list and a full item list, a
 * position and a category number.
 */
class BestDoubleProductListModel(
  var title : String?,
  var cornerName : String?,
  var cornerDesc : String?,
  var cornerDescList: ArrayList<String> = arrayListOf(),
  var priceLe : String?,
  var priceGe : String?,
  var discountLe: String?,
  var discountGe: String?,
  var itemList: List<BestProductDTO>?,
  var itemAllList : List<BestProductDTO>?,
  var itemPosition : Int,
  var categoryNo: String?,
  override val viewType: Int,
) : BaseModel
