/*
 * Holds a product's stock figures and its per-centre stock items. It is read from JSON through
 * Moshi and can be passed between Android components as a Parcelable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class CornerPrdStockInfo(

    /** 상품식별번호 */
    @Json(name = "prdNo")
    var prdNo: String? = "",
    /** 총가재고량 */
    @Json(name = "totalTempStckQty")
    var totalTempStckQty: String? = "",
    /** 물류센터정보  */
    @Json(name = "items")
    var items: List<PrdStockItem>? = null

): Parcelable
