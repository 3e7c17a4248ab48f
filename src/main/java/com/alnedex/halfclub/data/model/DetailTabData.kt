/*
 * Holds one tab's name, its DetailList items, and an optional banner entry and brand info.
 */
package com.alnedex.halfclub.data.model

data class DetailTabData(
    var tabName: String,
    var detailList : List<DetailList>,
    var detailBannerInfo: DetailList?,
    var brandInfo: BrandInfo?,
)
