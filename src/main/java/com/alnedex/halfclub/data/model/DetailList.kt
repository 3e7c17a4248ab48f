/*
 * Holds one detail entry that a Moshi-generated adapter decodes from JSON, and it is marked
 * Parcelable so it can be passed between Android components. Every property is a mutable var with
 * a default, so keys missing from the payload keep that default.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class DetailList : Parcelable {
    @Json(name = "bgColor")
    var bgColor: String = ""

    @Json(name = "connUrl")
    var connUrl: String = ""

    /**
     * Numeric keys default to 0 when absent, so a real 0 cannot be told apart from a missing key.
     */
    @Json(name = "contsDtlNo")
    var contsDtlNo: Int = 0

    @Json(name = "contsTypCd")
    var contsTypCd: String = ""

    @Json(name = "cornerContsNo")
    var cornerContsNo: Int = 0

    @Json(name = "dispCnclYn")
    var dispCnclYn: String = ""

    @Json(name = "dispDesc")
    var dispDesc: String = ""

    @Json(name = "dispEndDt")
    var dispEndDt: String = ""

    @Json(name = "dispLocationRnk")
    var dispLocationRnk: Int = 0

    @Json(name = "dispPrrtRnk")
    var dispPrrtRnk: Int = 0

    @Json(name = "dispStartDt")
    var dispStartDt: String = ""

    @Json(name = "evalNo")
    var evalNo: String = ""

    @Json(name = "eventNo")
    var eventNo: String = ""

    @Json(name = "htmlFileNmOrg")
    var htmlFileNmOrg: String = ""

    @Json(name = "imageHeight")
    var imageHeight: Int = 0

    @Json(name = "imageUrl")
    var imageUrl: String = ""

    @Json(name = "imageUrlApp")
    var imageUrlApp: String = ""

    @Json(name = "imageWidth")
    var imageWidth: Int = 0

    @Json(name = "imgAlt")
    var imgAlt: String = ""

    @Json(name = "imgNm")
    var imgNm: String = ""

    @Json(name = "menuNm")
    var menuNm: String = ""

    @Json(name = "menuUseYn")
    var menuUseYn: String = ""

    @Json(name = "mgznNo")
    var mgznNo: String = ""

    @Json(name = "movieUrl")
    var movieUrl: String = ""

    @Json(name = "outOfStock")
    var outOfStock: String = ""

    /**
     * Nullable properties accept an explicit JSON null, but for non-null ones the generated
     * adapter throws on a null value instead of keeping the default.
     */
    @Json(name = "planProductList")
    var planProductList: List<PlanProductList>? = null

    @Json(name = "prdNo")
    var prdNo: String = ""

    /**
     * This starts as an empty ProductSummary and cannot be null, so readers need no null check.
     */
    @Json(name = "productSummary")
    var productSummary: ProductSummary = ProductSummary()

    /**
     * This object starts non-null but becomes null when the payload sends null, so callers must
     * still check it.
     */
    @Json(name = "brandInfo")
    var brandInfo: BrandInfo? = BrandInfo()

    @Json(name = "dealPrdImgList")
    var dealPrdImgList: List<DealPrdImgList>? = null

    @Json(name = "textCont")
    var textCont: String = ""

    @Json(name = "textCont2")
    var textCont2: String = ""

    @Json(name = "textCont3")
    var textCont3: String = ""

    @Json(name = "textCont4")
    var textCont4: String = ""

    @Json(name = "textCont5")
    var textCont5: String = ""

    @Json(name = "tgtTypCd")
    var tgtTypCd: String = ""

    @Json(name = "planNo")
    var planNo: String = ""

    @Json(name = "dispFirstYn")
    var dispFirstYn: String? = ""

    @Json(name = "trafficProductInfo")
    var trafficProductInfo: TrafficProductInfo? = TrafficProductInfo()

    @Json(name = "cornerPrdStockInfo")
    var cornerPrdStockInfo: CornerPrdStockInfo? = CornerPrdStockInfo()

    @Json(name = "adYn")
    var adYn: String? = ""

    @Json(name = "fontColor")
    var fontColor: String? = ""
}
