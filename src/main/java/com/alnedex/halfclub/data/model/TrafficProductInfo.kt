/*
 * Carries a product number, several count fields and indicator strings, mapped by Moshi and
 * passable as a Parcelable. Each field is nullable and starts at an empty string or zero. A
 * missing JSON key keeps that default, while an explicit JSON null replaces it.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class TrafficProductInfo : Parcelable {
    @Json(name = "prdNo")
    var prdNo : String? = ""  // 상품 번호
    @Json(name = "pv")
    var pv : Int? = 0
    @Json(name = "recentOrderCompleteCnt")
    var recentOrderCompleteCnt : Int? = 0 // 주문 최근 결제 완료
    @Json(name = "oneYearOrderCompleteCnt")
    var oneYearOrderCompleteCnt : Int? = 0 // 주문 1년간 결제 완료
    @Json(name = "purchaseSurgeIndicator")
    var purchaseSurgeIndicator : String? = ""
    @Json(name = "lowStockIndicator")
    var lowStockIndicator : String? = ""
    @Json(name = "popularityIndicator")
    var popularityIndicator : String? = ""
}
