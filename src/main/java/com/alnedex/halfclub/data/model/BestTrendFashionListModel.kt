package com.alnedex.halfclub.data.model

import com.alnedex.halfclub.data.model.base.BaseModel

/** 트렌드 패션  */
class BestTrendFashionListModel(
    /** 제목  */
    var title: String?,
    /** 코너명  */
    var cornerName: String?,
    /** 현재보고있는 아이템 Desc  */
    var cornerDesc: String?,
    /** 현재 보고있는 아이템  */
    var item: BrandShop?,
    /** 아이템 리스트  */
    var itemList: List<BrandShop>?,
    /** 현재 아이템 포지션  */
    var itemPosition: Int,
    override val viewType: Int,
) : BaseModel
