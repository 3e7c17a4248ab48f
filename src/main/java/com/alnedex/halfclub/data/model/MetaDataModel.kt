/*
 * Wraps either a single MetaItem or a list of them, tagged with the view type that picks its list
 * row.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class MetaDataModel : BaseModel {

	override var viewType: Int = 0

	var metaItem: MetaItem? = null
	var metaItems: List<MetaItem>? = null

	// 1개 조회
	constructor(type: Int, metaItem: MetaItem) {
		this.metaItem = MetaItem("", "", "", "", "","","","","","","")
		viewType = type
		// Only metaItem is set by this constructor; metaItems keeps its null default.
		this.metaItem = metaItem
		this.metaItems = metaItems
	}

	// N개 조회
	constructor(type: Int, metaItem: MetaItem?, metaItems: List<MetaItem>?) {
		this.metaItem = MetaItem("", "", "", "", "","","","","","","")
		viewType = type
		this.metaItem = metaItem
		this.metaItems = metaItems
	}

}
