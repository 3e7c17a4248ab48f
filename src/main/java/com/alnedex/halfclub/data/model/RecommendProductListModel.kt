/*
 * Holds one displayable product section: its title, corner texts, the priceLe/priceGe and
 * discountLe/discountGe strings, a shown and a full list of RecommendProductDTO, a position, a
 * category number, and RecommendHomeItem entries, plus its BaseModel viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class RecommendProductListModel(
	var title: String?,
	var cornerName: String?,
	var cornerDesc: String?,
	var cornerDescList: ArrayList<String> = arrayListOf(),
	
	var priceLe: String?,
	var priceGe: String?,
	
	var discountLe: String?,
	var discountGe: String?,
	
	var itemList: List<RecommendProductDTO>?,
	var itemAllList: List<RecommendProductDTO>?,
	var itemPosition: Int,
	
	var categoryNo: String?,
	
	var recommendProductList: List<RecommendHomeItem>?,
	
	override val viewType: Int
) : BaseModel {
}
