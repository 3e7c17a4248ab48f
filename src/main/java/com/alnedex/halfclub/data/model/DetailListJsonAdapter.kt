/*
 * Converts between a JSON object and a DetailList in both directions, using Moshi. The constructor
 * asks the given Moshi instance for one delegate adapter per value type. fromJson matches each key
 * against a fixed table of 42 names, decodes the value with the matching delegate into a local
 * variable, and copies those locals onto a freshly built DetailList only after the object has been
 * closed. Keys that are missing leave that object's defaults in place. toJson writes all 42 keys
 * back in the same order as the name table.
 */
package com.alnedex.halfclub.data.model

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog", "unused",
    "ArrayInDataClass", "UseExpressionBody", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "RemoveEmptyClassBody",
    "HasPlatformType", "RemoveRedundantQualifierName", "ObjectPropertyName",
    "UnusedImport", "unused", "ArrayInDataClass", "UseExpressionBody", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "RemoveEmptyClassBody", "DEPRECATION"
)
@StabilityInferred(parameters = 0)
class DetailListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetailList>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this order. For example, "imageUrl" is 15 and "fontColor" is 41, and
     * inserting a name here shifts every later index. Options encodes the names once, so reading a
     * key that matches does not need a new String.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bgColor", "connUrl", "contsDtlNo", "contsTypCd", "cornerContsNo", "dispCnclYn",
        "dispDesc", "dispEndDt", "dispLocationRnk", "dispPrrtRnk", "dispStartDt", "evalNo",
        "eventNo", "htmlFileNmOrg", "imageHeight", "imageUrl", "imageUrlApp",
        "imageWidth", "imgAlt", "imgNm", "menuNm", "menuUseYn",
        "mgznNo", "movieUrl", "outOfStock", "prdNo", "productSummary",
        "brandInfo", "planProductList", "textCont", "textCont2", "textCont3",
        "textCont4", "textCont5", "tgtTypCd", "planNo", "dispFirstYn",
        "dealPrdImgList", "trafficProductInfo", "cornerPrdStockInfo", "adYn", "fontColor"
    )

    /**
     * One String adapter serves every String property that must not be null. The last argument
     * only names a property for Moshi's messages about a failed adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "bgColor")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "contsDtlNo")
    /**
     * The field type has no question mark, so a null decoded by this adapter is rejected by
     * fromJson rather than stored.
     */
    private val productSummaryAdapter: JsonAdapter<ProductSummary> =
        moshi.adapter(ProductSummary::class.java, emptySet(), "productSummary")
    /**
     * The fields below have nullable types, and fromJson stores their results without a null
     * check. A JSON null therefore becomes a real null value rather than an error.
     */
    private val nullableBrandInfoAdapter: JsonAdapter<BrandInfo?> =
        moshi.adapter(BrandInfo::class.java, emptySet(), "brandInfo")
    /**
     * Types.newParameterizedType builds the List<PlanProductList> type, so Moshi supplies a list
     * adapter that decodes each element with PlanProductList's own adapter.
     */
    private val nullableListOfPlanProductListAdapter: JsonAdapter<List<PlanProductList>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlanProductList::class.java),
            emptySet(), "planProductList")
    /**
     * This nullable String adapter is shared by dispFirstYn, adYn and fontColor, the only String
     * properties that accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "dispFirstYn")
    private val nullableListOfDealPrdImgListAdapter:
            JsonAdapter<List<DealPrdImgList>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DealPrdImgList::class.java),
        emptySet(), "dealPrdImgList")
    private val nullableTrafficProductInfoAdapter:
            JsonAdapter<TrafficProductInfo?> =
        moshi.adapter(TrafficProductInfo::class.java,
            emptySet(), "trafficProductInfo")
    private val nullableCornerPrdStockInfoAdapter:
            JsonAdapter<CornerPrdStockInfo?> =
        moshi.adapter(CornerPrdStockInfo::class.java,
            emptySet(), "cornerPrdStockInfo")


    /**
     * Decodes one object in a single pass. Each property first lands in a local that starts as
     * null. For the non-null properties, a null local can only mean the key never appeared,
     * because an explicit JSON null throws. For the nullable properties, null could mean either
     * case, so a boolean flag records that the key was seen.
     */
    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): DetailList {
        var bgColor: String? = null
        var connUrl: String? = null
        var contsDtlNo: Int? = null
        var contsTypCd: String? = null
        var cornerContsNo: Int? = null
        var dispCnclYn: String? = null
        var dispDesc: String? = null
        var dispEndDt: String? = null
        var dispLocationRnk: Int? = null
        var dispPrrtRnk: Int? = null
        var dispStartDt: String? = null
        var evalNo: String? = null
        var eventNo: String? = null
        var htmlFileNmOrg: String? = null
        var imageHeight: Int? = null
        var imageUrl: String? = null
        var imageUrlApp: String? = null
        var imageWidth: Int? = null
        var imgAlt: String? = null
        var imgNm: String? = null
        var menuNm: String? = null
        var menuUseYn: String? = null
        var mgznNo: String? = null
        var movieUrl: String? = null
        var outOfStock: String? = null
        var prdNo: String? = null
        var productSummary: ProductSummary? = null
        var brandInfo: BrandInfo? = null
        var planProductList: List<PlanProductList>? = null
        var textCont: String? = null
        var textCont2: String? = null
        var textCont3: String? = null
        var textCont4: String? = null
        var textCont5: String? = null
        var tgtTypCd: String? = null
        var planNo: String? = null
        var dispFirstYn: String? = null
        var dealPrdImgList: List<DealPrdImgList>? = null
        var trafficProductInfo: TrafficProductInfo? = null
        var cornerPrdStockInfo: CornerPrdStockInfo? = null
        var adYn: String? = null
        var fontColor: String? = null
        // These flags are set only in the branches for the eight nullable keys, and they decide
        // later whether the decoded value, even a null, replaces the default.
        var brandInfoo = false
        var planProductListo = false
        var dispFirstYno = false
        var dealPrdImgListo = false
        var trafficProductInfoo = false
        var cornerPrdStockInfoo = false
        var adYno = false
        var fontColoro = false

        // Fails unless the next token opens an object. A top-level JSON null is not accepted here;
        // it needs a wrapper such as nullSafe.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the key in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects or arrays, so the reader stays aligned on the next key. For example,
                    // "extra":{"a":[1,2]} is skipped in full.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws an exception that names the property and the reader's
                // current path. If a key appears twice, the later value overwrites the earlier
                // local.
                0 -> bgColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bgColor", "bgColor", reader)
                1 -> connUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "connUrl", "connUrl", reader)
                2 -> contsDtlNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contsDtlNo", "contsDtlNo", reader)
                3 -> contsTypCd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contsTypCd", "contsTypCd", reader)
                4 -> cornerContsNo = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "cornerContsNo", "cornerContsNo", reader)
                5 -> dispCnclYn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dispCnclYn", "dispCnclYn", reader)
                6 -> dispDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dispDesc", "dispDesc", reader)
                7 -> dispEndDt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dispEndDt", "dispEndDt", reader)
                8 -> dispLocationRnk = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dispLocationRnk", "dispLocationRnk", reader)
                9 -> dispPrrtRnk = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dispPrrtRnk", "dispPrrtRnk", reader)
                10 -> dispStartDt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dispStartDt", "dispStartDt", reader)
                11 -> evalNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "evalNo", "evalNo", reader)
                12 -> eventNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "eventNo", "eventNo", reader)
                13 -> htmlFileNmOrg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "htmlFileNmOrg", "htmlFileNmOrg", reader)
                14 -> imageHeight = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageHeight", "imageHeight", reader)
                15 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageUrl", "imageUrl", reader)
                16 -> imageUrlApp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageUrlApp", "imageUrlApp", reader)
                17 -> imageWidth = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imageWidth", "imageWidth", reader)
                18 -> imgAlt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imgAlt", "imgAlt", reader)
                19 -> imgNm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "imgNm", "imgNm", reader)
                20 -> menuNm = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "menuNm", "menuNm", reader)
                21 -> menuUseYn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "menuUseYn", "menuUseYn", reader)
                22 -> mgznNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "mgznNo", "mgznNo", reader)
                23 -> movieUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "movieUrl", "movieUrl", reader)
                24 -> outOfStock = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "outOfStock", "outOfStock", reader)
                25 -> prdNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "prdNo", "prdNo", reader)
                // The nested object is decoded entirely by ProductSummary's adapter before the
                // loop reads the next key.
                26 -> productSummary =
                    productSummaryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productSummary", "productSummary", reader)
                // A null here is stored as is, and the flag marks that the key was present.
                27 -> {
                    brandInfo = nullableBrandInfoAdapter.fromJson(reader)
                    brandInfoo = true
                }
                28 -> {
                    planProductList =
                        nullableListOfPlanProductListAdapter.fromJson(reader)
                    planProductListo = true
                }
                29 -> textCont = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "textCont", "textCont", reader)
                30 -> textCont2 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "textCont2", "textCont2", reader)
                31 -> textCont3 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "textCont3", "textCont3", reader)
                32 -> textCont4 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "textCont4", "textCont4", reader)
                33 -> textCont5 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "textCont5", "textCont5", reader)
                34 -> tgtTypCd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tgtTypCd", "tgtTypCd", reader)
                35 -> planNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "planNo", "planNo", reader)
                36 -> {
                    // dispFirstYn, adYn and fontColor follow the same pattern: null is allowed and
                    // the presence flag is set.
                    dispFirstYn = nullableStringAdapter.fromJson(reader)
                    dispFirstYno = true
                }
                37 -> {
                    dealPrdImgList =
                        nullableListOfDealPrdImgListAdapter.fromJson(reader)
                    dealPrdImgListo = true
                }
                38 -> {
                    trafficProductInfo = nullableTrafficProductInfoAdapter.fromJson(reader)
                    trafficProductInfoo = true
                }
                39 -> {
                    cornerPrdStockInfo = nullableCornerPrdStockInfoAdapter.fromJson(reader)
                    cornerPrdStockInfoo = true
                }
                40 -> {
                    adYn = nullableStringAdapter.fromJson(reader)
                    adYno = true
                }
                41 -> {
                    fontColor = nullableStringAdapter.fromJson(reader)
                    fontColoro = true
                }
            }
        }

        // Consumes the closing brace. The result object is only built after the whole JSON object
        // has been read without error.
        reader.endObject()

        // Absent properties keep the defaults of a fresh DetailList
        val result = DetailList()
        // A null local means the key was absent, since explicit nulls threw above. The elvis then
        // writes back the value that the fresh instance already holds.
        result.bgColor = bgColor ?: result.bgColor
        result.connUrl = connUrl ?: result.connUrl
        result.contsDtlNo = contsDtlNo ?: result.contsDtlNo
        result.contsTypCd = contsTypCd ?: result.contsTypCd
        result.cornerContsNo = cornerContsNo ?: result.cornerContsNo
        result.dispCnclYn = dispCnclYn ?: result.dispCnclYn
        result.dispDesc = dispDesc ?: result.dispDesc
        result.dispEndDt = dispEndDt ?: result.dispEndDt
        result.dispLocationRnk = dispLocationRnk ?: result.dispLocationRnk
        result.dispPrrtRnk = dispPrrtRnk ?: result.dispPrrtRnk
        result.dispStartDt = dispStartDt ?: result.dispStartDt
        result.evalNo = evalNo ?: result.evalNo
        result.eventNo = eventNo ?: result.eventNo
        result.htmlFileNmOrg = htmlFileNmOrg ?: result.htmlFileNmOrg
        result.imageHeight = imageHeight ?: result.imageHeight
        result.imageUrl = imageUrl ?: result.imageUrl
        result.imageUrlApp = imageUrlApp ?: result.imageUrlApp
        result.imageWidth = imageWidth ?: result.imageWidth
        result.imgAlt = imgAlt ?: result.imgAlt
        result.imgNm = imgNm ?: result.imgNm
        result.menuNm = menuNm ?: result.menuNm
        result.menuUseYn = menuUseYn ?: result.menuUseYn
        result.mgznNo = mgznNo ?: result.mgznNo
        result.movieUrl = movieUrl ?: result.movieUrl
        result.outOfStock = outOfStock ?: result.outOfStock
        result.prdNo = prdNo ?: result.prdNo
        // Like the other non-null properties, productSummary keeps the instance's own value when
        // the key is missing.
        result.productSummary = productSummary ?: result.productSummary
        // Worked cases: {"brandInfo":null} sets the flag, so brandInfo is overwritten with null.
        // {} leaves the flag false, so brandInfo keeps whatever DetailList() set.
        if (brandInfoo) {
            result.brandInfo = brandInfo
        }
        if (planProductListo) {
            result.planProductList = planProductList
        }
        result.textCont = textCont ?: result.textCont
        result.textCont2 = textCont2 ?: result.textCont2
        result.textCont3 = textCont3 ?: result.textCont3
        result.textCont4 = textCont4 ?: result.textCont4
        result.textCont5 = textCont5 ?: result.textCont5
        result.tgtTypCd = tgtTypCd ?: result.tgtTypCd
        result.planNo = planNo ?: result.planNo
        if (dispFirstYno) {
            result.dispFirstYn = dispFirstYn
        }
        // The same presence rule applies to the two nested objects and the list below it. An
        // explicit null clears the default, while a missing key keeps it.
        if (dealPrdImgListo) {
            result.dealPrdImgList = dealPrdImgList
        }
        if (trafficProductInfoo) {
            result.trafficProductInfo = trafficProductInfo
        }
        if (cornerPrdStockInfoo) {
            result.cornerPrdStockInfo = cornerPrdStockInfo
        }
        if (adYno) {
            result.adYn = adYn
        }
        if (fontColoro) {
            result.fontColor = fontColor
        }
        return result
    }

    /**
     * Writes every property under its key, in the same order as the options table. Non-null
     * properties go through the same shared adapters used for reading, so a value written here
     * reads back through the matching branch of fromJson.
     */
    @Suppress("ComplexMethod")
    override fun toJson(writer: JsonWriter, value_: DetailList?) {
        // The adapter itself refuses a null DetailList. Callers that need to write null must use
        // the nullSafe wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, even when its value is unchanged from the default, so the
        // output does not show which keys the input originally contained.
        writer.beginObject()
        writer.name("bgColor")
        stringAdapter.toJson(writer, value_.bgColor)
        writer.name("connUrl")
        stringAdapter.toJson(writer, value_.connUrl)
        writer.name("contsDtlNo")
        intAdapter.toJson(writer, value_.contsDtlNo)
        writer.name("contsTypCd")
        stringAdapter.toJson(writer, value_.contsTypCd)
        writer.name("cornerContsNo")
        intAdapter.toJson(writer, value_.cornerContsNo)
        writer.name("dispCnclYn")
        stringAdapter.toJson(writer, value_.dispCnclYn)
        writer.name("dispDesc")
        stringAdapter.toJson(writer, value_.dispDesc)
        writer.name("dispEndDt")
        stringAdapter.toJson(writer, value_.dispEndDt)
        writer.name("dispLocationRnk")
        intAdapter.toJson(writer, value_.dispLocationRnk)
        writer.name("dispPrrtRnk")
        intAdapter.toJson(writer, value_.dispPrrtRnk)
        writer.name("dispStartDt")
        stringAdapter.toJson(writer, value_.dispStartDt)
        writer.name("evalNo")
        stringAdapter.toJson(writer, value_.evalNo)
        writer.name("eventNo")
        stringAdapter.toJson(writer, value_.eventNo)
        writer.name("htmlFileNmOrg")
        stringAdapter.toJson(writer, value_.htmlFileNmOrg)
        writer.name("imageHeight")
        intAdapter.toJson(writer, value_.imageHeight)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageUrlApp")
        stringAdapter.toJson(writer, value_.imageUrlApp)
        writer.name("imageWidth")
        intAdapter.toJson(writer, value_.imageWidth)
        writer.name("imgAlt")
        stringAdapter.toJson(writer, value_.imgAlt)
        writer.name("imgNm")
        stringAdapter.toJson(writer, value_.imgNm)
        writer.name("menuNm")
        stringAdapter.toJson(writer, value_.menuNm)
        writer.name("menuUseYn")
        stringAdapter.toJson(writer, value_.menuUseYn)
        writer.name("mgznNo")
        stringAdapter.toJson(writer, value_.mgznNo)
        writer.name("movieUrl")
        stringAdapter.toJson(writer, value_.movieUrl)
        writer.name("outOfStock")
        stringAdapter.toJson(writer, value_.outOfStock)
        writer.name("prdNo")
        stringAdapter.toJson(writer, value_.prdNo)
        writer.name("productSummary")
        // The nested ProductSummary is written through its own adapter as an inline object under
        // this key.
        productSummaryAdapter.toJson(writer, value_.productSummary)
        writer.name("brandInfo")
        // The nullable adapters write a JSON null for a null field. Whether the key then stays in
        // the output depends on the writer's serializeNulls setting.
        nullableBrandInfoAdapter.toJson(writer, value_.brandInfo)
        writer.name("planProductList")
        nullableListOfPlanProductListAdapter.toJson(writer, value_.planProductList)
        writer.name("textCont")
        stringAdapter.toJson(writer, value_.textCont)
        writer.name("textCont2")
        stringAdapter.toJson(writer, value_.textCont2)
        writer.name("textCont3")
        stringAdapter.toJson(writer, value_.textCont3)
        writer.name("textCont4")
        stringAdapter.toJson(writer, value_.textCont4)
        writer.name("textCont5")
        stringAdapter.toJson(writer, value_.textCont5)
        writer.name("tgtTypCd")
        stringAdapter.toJson(writer, value_.tgtTypCd)
        writer.name("planNo")
        stringAdapter.toJson(writer, value_.planNo)
        writer.name("dispFirstYn")
        nullableStringAdapter.toJson(writer, value_.dispFirstYn)
        writer.name("dealPrdImgList")
        nullableListOfDealPrdImgListAdapter.toJson(writer, value_.dealPrdImgList)
        writer.name("trafficProductInfo")
        nullableTrafficProductInfoAdapter.toJson(writer, value_.trafficProductInfo)
        writer.name("cornerPrdStockInfo")
        nullableCornerPrdStockInfoAdapter.toJson(writer, value_.cornerPrdStockInfo)
        writer.name("adYn")
        nullableStringAdapter.toJson(writer, value_.adYn)
        writer.name("fontColor")
        nullableStringAdapter.toJson(writer, value_.fontColor)
        // Closes the object opened at beginObject. The writer stays usable for any enclosing array
        // or object.
        writer.endObject()
    }

    /**
     * Produces the fixed text "GeneratedJsonAdapter(DetailList)". The 32 passed to buildString is
     * only the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("DetailList")
        append(')')
    }
}
