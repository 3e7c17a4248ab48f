/*
 * Pairs a PopupItem with a view type, which BaseModel exposes as viewType.
 */
package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

class PopupListModel(var popupItem: PopupItem, type: Int) : BaseModel {
    override val viewType: Int = type
}
