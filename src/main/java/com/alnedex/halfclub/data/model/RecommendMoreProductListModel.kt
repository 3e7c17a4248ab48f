/*
 * Holds a titled list of RecommendProductDTO entries for display. It keeps the current
 * itemPosition, a listSortType string, and its BaseModel viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class RecommendMoreProductListModel(
	var title: String?,
	var cornerName: String?,
	var cornerDesc: String?,
	
	var itemList: List<RecommendProductDTO>?,
	var itemPosition: Int,
	var listSortType: String?,
	
	override val viewType: Int
) : BaseModel {
}
