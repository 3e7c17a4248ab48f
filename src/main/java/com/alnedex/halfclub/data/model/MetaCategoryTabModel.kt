/*
 * Holds one category-tab section: header texts, more link, category list, sort type and the row's
 * view type.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class MetaCategoryTabModel(
	var title: String?,
	var cornerName: String?,
	var cornerDesc: String?,
	var moreUrl: String?,
	var metaCategoryList: List<MetaCategory>,
	var listSortType: String?,
	override val viewType: Int): BaseModel
