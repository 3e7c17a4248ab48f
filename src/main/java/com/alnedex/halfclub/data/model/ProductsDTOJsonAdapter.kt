/*
 * Converts between JSON objects and ProductsDTO with Moshi, one product record of 73 keys at a
 * time. The constructor gets one delegate adapter per value type from the Moshi instance. fromJson
 * matches each incoming key against the options table by index, decodes its value with the
 * matching delegate, and clears that key's bit in one of three int masks. When every key was
 * present it calls the ProductsDTO constructor directly; otherwise it looks up and caches the
 * Kotlin defaults constructor, then calls it through reflection with the masks, so absent
 * properties take their declared defaults. toJson writes all 73 keys back in the same order as the
 * options table.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance is bound to the Moshi it was built with; how SalesSummary, DetailList and the list
 * values are parsed and written is decided by the adapters that Moshi supplies, not by code here.
 */
class ProductsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsDTO>() {

    @Volatile
    private var constructorRef: Constructor<ProductsDTO>? = null

    /**
     * The position of each name here is the index selectName returns in fromJson, so 0 is prdNo
     * and 72 is viewType. The when branches, mask bits and constructor argument order all follow
     * this order, so inserting a name shifts every later index. Matching is on the exact key text;
     * a key that differs only in case goes to the -1 skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "prdNo",
        "siteCd",
        "prdCd",
        "prdNm",
        "prdImg",
        "brandNm",
        "brandNo",
        "brandCd",
        "adltCertYn",
        "normPrc",
        "selPrc",
        "dcPrcPc",
        "dcPrcMc",
        "dcPrcApp",
        "totRatePc",
        "totRateMc",
        "totRateApp",
        "cpnYnPc",
        "cpnYnMc",
        "cpnYnApp",
        "dlvFreeAmt",
        "dlvFreeYnPc",
        "dlvFreeYnMc",
        "dlvFreeYnApp",
        "icnNm",
        "icnNms",
        "decoWord",
        "decWordStrDt",
        "decWordEndDt",
        "eblmNm",
        "eblmImg",
        "eblmStrDt",
        "eblmEndDt",
        "bnftMdTxt",
        "bnftMdStrDt",
        "bnftMdEndDt",
        "advrtStmt",
        "advrtStmtEndDt",
        "advrtStmtStrDt",
        "reviewQty",
        "reviewStar",
        "wishQty",
        "appPrdDtlUrl",
        "appPrdImgUrl",
        "appBrandUrl",
        "prdType",
        "ordQty",
        "bestDt",
        "dpCtgrNm1",
        "dpCtgrNm2",
        "dpCtgrNm3",
        "selAcntNm",
        "mdNo",
        "mdNm",
        "teamNm",
        "shippingCount",
        "compPrdNo",
        "compPrdImg",
        "appCompPrdImg",
        "prdTypCd",
        "coDlvYn",
        "coDlvAmt",
        "extInstAmtYn",
        "dlvAmt",
        "dlvFreeYn",
        "salesSummary",
        "categoryName",
        "detailList",
        "bannerData",
        "title",
        "tabList",
        "isOnlyBanner",
        "viewType",
    )
    /**
     * Only prdNo uses this adapter, and fromJson stores its result into the nullable prdNo without
     * any null check.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "prdNo")
    /**
     * Shared by every optional String property, not only siteCd; the name passed is just the first
     * property that uses it. Its results are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "siteCd")
    /**
     * Serves every optional Int property, from brandNo through dlvAmt. It is requested with the
     * boxed Int type, so its result can go straight into an Int? local.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "brandNo")
    /**
     * Reads both icnNms and appCompPrdImg as List<String>; fromJson stores a null result as it is.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "icnNms")
    /**
     * Decoding of the nested salesSummary object is left entirely to the adapter Moshi provides
     * for SalesSummary.
     */
    private val nullableSalesSummaryAdapter: JsonAdapter<SalesSummary?> = moshi.adapter(SalesSummary::class.java, emptySet(), "salesSummary")
    /**
     * Reads the single detailList object. bannerData uses a separate list adapter for its
     * elements.
     */
    private val nullableDetailListAdapter: JsonAdapter<DetailList?> = moshi.adapter(DetailList::class.java, emptySet(), "detailList")
    /**
     * Used only for bannerData; fromJson rejects a null result from it, while each element goes
     * through Moshi's DetailList adapter.
     */
    private val listOfDetailListAdapter: JsonAdapter<List<DetailList>> = moshi.adapter(Types.newParameterizedType(List::class.java, DetailList::class.java), emptySet(), "bannerData")
    /**
     * Same String type as nullableStringAdapter, kept apart for title, the one String property
     * whose null read throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Same type as nullableListOfStringAdapter, but reserved for tabList, whose null read is
     * rejected in fromJson.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tabList")
    /**
     * Requested for the primitive boolean type, matching the primitive boolean parameter used for
     * isOnlyBanner in the constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOnlyBanner")
    /**
     * Primitive int adapter for viewType, the only Int value whose null read fromJson refuses.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "viewType")

    /**
     * Returns whatever AppHelpers.adapterName produces from these two arguments; it affects only
     * the adapter's text description, not reading or writing.
     */
    override fun toString(): String = AppHelpers.adapterName(33, "GeneratedJsonAdapter(ProductsDTO)")

    /**
     * Reads one JSON object into a ProductsDTO in a single pass. Each recognized key is decoded
     * into a local and its mask bit is cleared; unknown keys are skipped. Keys may arrive in any
     * order. A repeated key overwrites the earlier value and clears the same bit again, which
     * changes nothing. A JSON null for bannerData, title, tabList, isOnlyBanner or viewType
     * throws; every other key keeps null as its value.
     */
    override fun fromJson(reader: JsonReader): ProductsDTO {
        // These start non-null so the reflective call below can pass them to its primitive boolean
        // and int parameters even when the keys never appear; Constructor.newInstance rejects null
        // for a primitive parameter with IllegalArgumentException.
        var isOnlyBanner: Boolean? = false
        var viewType: Int? = 0
        // Must run before the loop. It consumes the opening brace, so hasNext and selectName see
        // this object's members, and it throws if the next token is not an object.
        reader.beginObject()

        // Every other property local starts null. After the loop a null can mean either an absent
        // key or an explicit JSON null, and only the mask bits tell the two apart.
        var prdNo: Long? = null
        var siteCd: String? = null
        var prdCd: String? = null
        var prdNm: String? = null
        var prdImg: String? = null
        var brandNm: String? = null
        var brandNo: Int? = null
        var brandCd: String? = null
        var adltCertYn: String? = null
        var normPrc: Int? = null
        var selPrc: Int? = null
        var dcPrcPc: Int? = null
        var dcPrcMc: Int? = null
        var dcPrcApp: Int? = null
        var totRatePc: Int? = null
        var totRateMc: Int? = null
        var totRateApp: Int? = null
        var cpnYnPc: String? = null
        var cpnYnMc: String? = null
        var cpnYnApp: String? = null
        var dlvFreeAmt: Int? = null
        var dlvFreeYnPc: String? = null
        var dlvFreeYnMc: String? = null
        var dlvFreeYnApp: String? = null
        var icnNm: String? = null
        var icnNms: List<String>? = null
        var decoWord: String? = null
        var decWordStrDt: String? = null
        var decWordEndDt: String? = null
        var eblmNm: String? = null
        var eblmImg: String? = null
        var eblmStrDt: String? = null
        var eblmEndDt: String? = null
        var bnftMdTxt: String? = null
        var bnftMdStrDt: String? = null
        var bnftMdEndDt: String? = null
        var advrtStmt: String? = null
        var advrtStmtEndDt: String? = null
        var advrtStmtStrDt: String? = null
        var reviewQty: Int? = null
        var reviewStar: Int? = null
        var wishQty: Int? = null
        var appPrdDtlUrl: String? = null
        var appPrdImgUrl: String? = null
        var appBrandUrl: String? = null
        var prdType: String? = null
        var ordQty: Int? = null
        var bestDt: String? = null
        var dpCtgrNm1: String? = null
        var dpCtgrNm2: String? = null
        var dpCtgrNm3: String? = null
        var selAcntNm: String? = null
        var mdNo: Int? = null
        var mdNm: String? = null
        var teamNm: String? = null
        var shippingCount: Int? = null
        var compPrdNo: String? = null
        var compPrdImg: String? = null
        var appCompPrdImg: List<String>? = null
        var prdTypCd: String? = null
        var coDlvYn: String? = null
        var coDlvAmt: Int? = null
        var extInstAmtYn: String? = null
        var dlvAmt: Int? = null
        var dlvFreeYn: String? = null
        // Nested objects are decoded wholly by their delegate; an exception inside one propagates
        // out of this fromJson and no ProductsDTO is built.
        var salesSummary: SalesSummary? = null
        var categoryName: String? = null
        var detailList: DetailList? = null
        var bannerData: List<DetailList>? = null
        var title: String? = null
        var tabList: List<String>? = null

        // A bit is cleared once its property has been read; properties whose bit stays set
        // take the default value of the ProductsDTO constructor.
        var mask1 = -1
        // mask2 covers indices 64 to 72, nine properties in bits 0 to 8, from dlvFreeYn to
        // viewType; no branch clears its upper 23 bits.
        var mask2 = -1
        // mask0 covers indices 0 to 31 (prdNo to eblmStrDt) and mask1 covers 32 to 63 (eblmEndDt
        // to dlvAmt). Index n maps to bit n mod 32 of mask n / 32; for example reviewStar at 40 is
        // bit 8 of mask1. Three ints are needed because 73 properties exceed one 32-bit mask. All
        // three start at -1, with every bit set.
        var mask0 = -1

        // Runs until the current object has no more members. Nested arrays and objects are
        // consumed whole by a delegate or by skipValue, so each pass starts at a member name of
        // this object.
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches an options entry and returns that
            // entry's index; otherwise it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both skips are needed. Skipping only the name would leave its value to be
                    // taken as the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch decodes with one delegate and clears the bit for its index. Here
                // index 0 clears the lowest bit of mask0, turning -1 into -2.
                0 -> {
                    prdNo = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    siteCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    prdCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    prdNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    prdImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    brandNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    brandNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    brandCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    adltCertYn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    normPrc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    selPrc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    dcPrcPc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    dcPrcMc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    dcPrcApp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    totRatePc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    totRateMc = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    totRateApp = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    cpnYnPc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    cpnYnMc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    cpnYnApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    dlvFreeAmt = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    dlvFreeYnPc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    dlvFreeYnMc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    dlvFreeYnApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    icnNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                25 -> {
                    icnNms = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    decoWord = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    decWordStrDt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    decWordEndDt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }

                29 -> {
                    eblmNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }

                30 -> {
                    eblmImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }

                31 -> {
                    eblmStrDt = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit: 1 shl 31 is Int.MIN_VALUE and its inv() is
                    // Int.MAX_VALUE. Once all keys 0 to 31 have been read, mask0 reaches 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }

                // Index 32 starts mask1 at bit 0, so from here the bit is the index minus 32;
                // dlvAmt at 63 uses bit 31.
                32 -> {
                    eblmEndDt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    bnftMdTxt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    bnftMdStrDt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    bnftMdEndDt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                36 -> {
                    advrtStmt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }

                37 -> {
                    advrtStmtEndDt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }

                38 -> {
                    advrtStmtStrDt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }

                39 -> {
                    reviewQty = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }

                40 -> {
                    reviewStar = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }

                41 -> {
                    wishQty = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }

                42 -> {
                    appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }

                43 -> {
                    appPrdImgUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }

                44 -> {
                    appBrandUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }

                45 -> {
                    prdType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }

                46 -> {
                    ordQty = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }

                47 -> {
                    bestDt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }

                48 -> {
                    dpCtgrNm1 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }

                49 -> {
                    dpCtgrNm2 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }

                50 -> {
                    dpCtgrNm3 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }

                51 -> {
                    selAcntNm = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }

                52 -> {
                    mdNo = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }

                53 -> {
                    mdNm = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }

                54 -> {
                    teamNm = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }

                55 -> {
                    shippingCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }

                56 -> {
                    compPrdNo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 24).inv()
                }

                57 -> {
                    compPrdImg = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 25).inv()
                }

                58 -> {
                    appCompPrdImg = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 26).inv()
                }

                59 -> {
                    prdTypCd = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 27).inv()
                }

                60 -> {
                    coDlvYn = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 28).inv()
                }

                61 -> {
                    coDlvAmt = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 29).inv()
                }

                62 -> {
                    extInstAmtYn = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 30).inv()
                }

                63 -> {
                    dlvAmt = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 31).inv()
                }

                // Index 64 starts mask2 at bit 0, so the bit is the index minus 64; this last mask
                // holds the remaining nine properties.
                64 -> {
                    dlvFreeYn = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 0).inv()
                }

                65 -> {
                    salesSummary = nullableSalesSummaryAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 1).inv()
                }

                66 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 2).inv()
                }

                67 -> {
                    detailList = nullableDetailListAdapter.fromJson(reader)
                    mask2 = mask2 and (1 shl 3).inv()
                }

                68 -> {
                    bannerData = listOfDetailListAdapter.fromJson(reader)
                    // An explicit JSON null throws a JsonDataException that names the key and the
                    // reader's path, before the bit is cleared. An absent bannerData never reaches
                    // this check and leaves its bit set.
                    if (bannerData == null) {
                        throw Util.unexpectedNull("bannerData", "bannerData", reader)
                    }
                    mask2 = mask2 and (1 shl 4).inv()
                }

                69 -> {
                    title = stringAdapter.fromJson(reader)
                    // Same rule as bannerData: only an explicit null fails here, and an absent
                    // title is settled after the loop by the mask test.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask2 = mask2 and (1 shl 5).inv()
                }

                70 -> {
                    tabList = listOfStringAdapter.fromJson(reader)
                    if (tabList == null) {
                        throw Util.unexpectedNull("tabList", "tabList", reader)
                    }
                    mask2 = mask2 and (1 shl 6).inv()
                }

                // The null check guarantees that a cleared bit for isOnlyBanner means a real
                // decoded value, which the direct path below relies on for isOnlyBanner!!.
                71 -> {
                    isOnlyBanner = booleanAdapter.fromJson(reader)
                    if (isOnlyBanner == null) {
                        throw Util.unexpectedNull("isOnlyBanner", "isOnlyBanner", reader)
                    }
                    mask2 = mask2 and (1 shl 7).inv()
                }

                72 -> {
                    // As with isOnlyBanner, the bit is cleared only after a non-null value was
                    // decoded, so viewType!! on the direct path cannot fail.
                    viewType = intAdapter.fromJson(reader)
                    if (viewType == null) {
                        throw Util.unexpectedNull("viewType", "viewType", reader)
                    }
                    mask2 = mask2 and (1 shl 8).inv()
                }
            }
        }
        // Consumes the closing brace and leaves the reader just after this object, which matters
        // when ProductsDTO sits inside an enclosing array or object.
        reader.endObject()

        // 0xfffffe00 is -1 with its low nine bits cleared, the value mask2 holds once keys 64 to
        // 72 have all been read. Together with the other two masks at 0, this means all 73 keys
        // appeared. Example: a body without title keeps bit 5 of mask2 set, giving 0xfffffe20, and
        // falls through to the reflective path.
        if (mask0 == 0 && mask1 == 0 && mask2 == 0xfffffe00.toInt()) {
            // Direct construction needs no reflection. Each required key's bit is cleared only
            // after its null check passed, so on this path the casts and !! below cannot fail.
            return ProductsDTO(
                prdNo = prdNo,
                siteCd = siteCd,
                prdCd = prdCd,
                prdNm = prdNm,
                prdImg = prdImg,
                brandNm = brandNm,
                brandNo = brandNo,
                brandCd = brandCd,
                adltCertYn = adltCertYn,
                normPrc = normPrc,
                selPrc = selPrc,
                dcPrcPc = dcPrcPc,
                dcPrcMc = dcPrcMc,
                dcPrcApp = dcPrcApp,
                totRatePc = totRatePc,
                totRateMc = totRateMc,
                totRateApp = totRateApp,
                cpnYnPc = cpnYnPc,
                cpnYnMc = cpnYnMc,
                cpnYnApp = cpnYnApp,
                dlvFreeAmt = dlvFreeAmt,
                dlvFreeYnPc = dlvFreeYnPc,
                dlvFreeYnMc = dlvFreeYnMc,
                dlvFreeYnApp = dlvFreeYnApp,
                icnNm = icnNm,
                icnNms = icnNms,
                decoWord = decoWord,
                decWordStrDt = decWordStrDt,
                decWordEndDt = decWordEndDt,
                eblmNm = eblmNm,
                eblmImg = eblmImg,
                eblmStrDt = eblmStrDt,
                eblmEndDt = eblmEndDt,
                bnftMdTxt = bnftMdTxt,
                bnftMdStrDt = bnftMdStrDt,
                bnftMdEndDt = bnftMdEndDt,
                advrtStmt = advrtStmt,
                advrtStmtEndDt = advrtStmtEndDt,
                advrtStmtStrDt = advrtStmtStrDt,
                reviewQty = reviewQty,
                reviewStar = reviewStar,
                wishQty = wishQty,
                appPrdDtlUrl = appPrdDtlUrl,
                appPrdImgUrl = appPrdImgUrl,
                appBrandUrl = appBrandUrl,
                prdType = prdType,
                ordQty = ordQty,
                bestDt = bestDt,
                dpCtgrNm1 = dpCtgrNm1,
                dpCtgrNm2 = dpCtgrNm2,
                dpCtgrNm3 = dpCtgrNm3,
                selAcntNm = selAcntNm,
                mdNo = mdNo,
                mdNm = mdNm,
                teamNm = teamNm,
                shippingCount = shippingCount,
                compPrdNo = compPrdNo,
                compPrdImg = compPrdImg,
                appCompPrdImg = appCompPrdImg,
                prdTypCd = prdTypCd,
                coDlvYn = coDlvYn,
                coDlvAmt = coDlvAmt,
                extInstAmtYn = extInstAmtYn,
                dlvAmt = dlvAmt,
                dlvFreeYn = dlvFreeYn,
                salesSummary = salesSummary,
                categoryName = categoryName,
                detailList = detailList,
                bannerData = bannerData as List<DetailList>,
                title = title as String,
                tabList = tabList as List<String>,
                isOnlyBanner = isOnlyBanner!!,
                viewType = viewType!!,
            )
        }

        // Some properties are missing: use the synthetic defaults constructor with the masks.
        val localConstructor: Constructor<ProductsDTO> = this.constructorRef
            ?: ProductsDTO::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                SalesSummary::class.java,
                String::class.java,
                DetailList::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // The lookup above asks for ProductsDTO's 73 property types in declaration order, then one
        // int per 32 properties (73 / 32 rounded up is 3 masks), then the marker type. If these
        // differ from the real parameter list, getDeclaredConstructor throws
        // NoSuchMethodException. Arguments follow the same order, with null for the marker. A set
        // bit makes that parameter take its default. A key sent as explicit null has a cleared
        // bit, so its property becomes null rather than its default.
        return localConstructor.newInstance(
            prdNo,
            siteCd,
            prdCd,
            prdNm,
            prdImg,
            brandNm,
            brandNo,
            brandCd,
            adltCertYn,
            normPrc,
            selPrc,
            dcPrcPc,
            dcPrcMc,
            dcPrcApp,
            totRatePc,
            totRateMc,
            totRateApp,
            cpnYnPc,
            cpnYnMc,
            cpnYnApp,
            dlvFreeAmt,
            dlvFreeYnPc,
            dlvFreeYnMc,
            dlvFreeYnApp,
            icnNm,
            icnNms,
            decoWord,
            decWordStrDt,
            decWordEndDt,
            eblmNm,
            eblmImg,
            eblmStrDt,
            eblmEndDt,
            bnftMdTxt,
            bnftMdStrDt,
            bnftMdEndDt,
            advrtStmt,
            advrtStmtEndDt,
            advrtStmtStrDt,
            reviewQty,
            reviewStar,
            wishQty,
            appPrdDtlUrl,
            appPrdImgUrl,
            appBrandUrl,
            prdType,
            ordQty,
            bestDt,
            dpCtgrNm1,
            dpCtgrNm2,
            dpCtgrNm3,
            selAcntNm,
            mdNo,
            mdNm,
            teamNm,
            shippingCount,
            compPrdNo,
            compPrdImg,
            appCompPrdImg,
            prdTypCd,
            coDlvYn,
            coDlvAmt,
            extInstAmtYn,
            dlvAmt,
            dlvFreeYn,
            salesSummary,
            categoryName,
            detailList,
            bannerData,
            title,
            tabList,
            isOnlyBanner,
            viewType,
            mask0,
            mask1,
            mask2,
            null,
        )
    }

    /**
     * Writes every property of value_ under the key names fromJson reads, in options order, each
     * through the same delegate that reads it. With a writer that omits nulls, a null property is
     * left out, and reading the result back applies that property's constructor default instead of
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductsDTO?) {
        // The check is explicit because the JsonAdapter signature allows a null argument, but this
        // adapter writes only objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name must be followed by exactly one value write before the next name; the
        // delegates write that value, including null for empty optional properties.
        writer.beginObject()
        // The names are literal strings that must match the options entries exactly; otherwise
        // fromJson skips the renamed key when the output is read back.
        writer.name("prdNo")
        nullableLongAdapter.toJson(writer, value_.prdNo)
        writer.name("siteCd")
        nullableStringAdapter.toJson(writer, value_.siteCd)
        writer.name("prdCd")
        nullableStringAdapter.toJson(writer, value_.prdCd)
        writer.name("prdNm")
        nullableStringAdapter.toJson(writer, value_.prdNm)
        writer.name("prdImg")
        nullableStringAdapter.toJson(writer, value_.prdImg)
        writer.name("brandNm")
        nullableStringAdapter.toJson(writer, value_.brandNm)
        writer.name("brandNo")
        nullableIntAdapter.toJson(writer, value_.brandNo)
        writer.name("brandCd")
        nullableStringAdapter.toJson(writer, value_.brandCd)
        writer.name("adltCertYn")
        nullableStringAdapter.toJson(writer, value_.adltCertYn)
        writer.name("normPrc")
        nullableIntAdapter.toJson(writer, value_.normPrc)
        writer.name("selPrc")
        nullableIntAdapter.toJson(writer, value_.selPrc)
        writer.name("dcPrcPc")
        nullableIntAdapter.toJson(writer, value_.dcPrcPc)
        writer.name("dcPrcMc")
        nullableIntAdapter.toJson(writer, value_.dcPrcMc)
        writer.name("dcPrcApp")
        nullableIntAdapter.toJson(writer, value_.dcPrcApp)
        writer.name("totRatePc")
        nullableIntAdapter.toJson(writer, value_.totRatePc)
        writer.name("totRateMc")
        nullableIntAdapter.toJson(writer, value_.totRateMc)
        writer.name("totRateApp")
        nullableIntAdapter.toJson(writer, value_.totRateApp)
        writer.name("cpnYnPc")
        nullableStringAdapter.toJson(writer, value_.cpnYnPc)
        writer.name("cpnYnMc")
        nullableStringAdapter.toJson(writer, value_.cpnYnMc)
        writer.name("cpnYnApp")
        nullableStringAdapter.toJson(writer, value_.cpnYnApp)
        writer.name("dlvFreeAmt")
        nullableIntAdapter.toJson(writer, value_.dlvFreeAmt)
        writer.name("dlvFreeYnPc")
        nullableStringAdapter.toJson(writer, value_.dlvFreeYnPc)
        writer.name("dlvFreeYnMc")
        nullableStringAdapter.toJson(writer, value_.dlvFreeYnMc)
        writer.name("dlvFreeYnApp")
        nullableStringAdapter.toJson(writer, value_.dlvFreeYnApp)
        writer.name("icnNm")
        nullableStringAdapter.toJson(writer, value_.icnNm)
        writer.name("icnNms")
        nullableListOfStringAdapter.toJson(writer, value_.icnNms)
        writer.name("decoWord")
        nullableStringAdapter.toJson(writer, value_.decoWord)
        writer.name("decWordStrDt")
        nullableStringAdapter.toJson(writer, value_.decWordStrDt)
        writer.name("decWordEndDt")
        nullableStringAdapter.toJson(writer, value_.decWordEndDt)
        writer.name("eblmNm")
        nullableStringAdapter.toJson(writer, value_.eblmNm)
        writer.name("eblmImg")
        nullableStringAdapter.toJson(writer, value_.eblmImg)
        writer.name("eblmStrDt")
        nullableStringAdapter.toJson(writer, value_.eblmStrDt)
        writer.name("eblmEndDt")
        nullableStringAdapter.toJson(writer, value_.eblmEndDt)
        writer.name("bnftMdTxt")
        nullableStringAdapter.toJson(writer, value_.bnftMdTxt)
        writer.name("bnftMdStrDt")
        nullableStringAdapter.toJson(writer, value_.bnftMdStrDt)
        writer.name("bnftMdEndDt")
        nullableStringAdapter.toJson(writer, value_.bnftMdEndDt)
        writer.name("advrtStmt")
        nullableStringAdapter.toJson(writer, value_.advrtStmt)
        writer.name("advrtStmtEndDt")
        nullableStringAdapter.toJson(writer, value_.advrtStmtEndDt)
        writer.name("advrtStmtStrDt")
        nullableStringAdapter.toJson(writer, value_.advrtStmtStrDt)
        writer.name("reviewQty")
        nullableIntAdapter.toJson(writer, value_.reviewQty)
        writer.name("reviewStar")
        nullableIntAdapter.toJson(writer, value_.reviewStar)
        writer.name("wishQty")
        nullableIntAdapter.toJson(writer, value_.wishQty)
        writer.name("appPrdDtlUrl")
        nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
        writer.name("appPrdImgUrl")
        nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
        writer.name("appBrandUrl")
        nullableStringAdapter.toJson(writer, value_.appBrandUrl)
        writer.name("prdType")
        nullableStringAdapter.toJson(writer, value_.prdType)
        writer.name("ordQty")
        nullableIntAdapter.toJson(writer, value_.ordQty)
        writer.name("bestDt")
        nullableStringAdapter.toJson(writer, value_.bestDt)
        writer.name("dpCtgrNm1")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNm1)
        writer.name("dpCtgrNm2")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNm2)
        writer.name("dpCtgrNm3")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNm3)
        writer.name("selAcntNm")
        nullableStringAdapter.toJson(writer, value_.selAcntNm)
        writer.name("mdNo")
        nullableIntAdapter.toJson(writer, value_.mdNo)
        writer.name("mdNm")
        nullableStringAdapter.toJson(writer, value_.mdNm)
        writer.name("teamNm")
        nullableStringAdapter.toJson(writer, value_.teamNm)
        writer.name("shippingCount")
        nullableIntAdapter.toJson(writer, value_.shippingCount)
        writer.name("compPrdNo")
        nullableStringAdapter.toJson(writer, value_.compPrdNo)
        writer.name("compPrdImg")
        nullableStringAdapter.toJson(writer, value_.compPrdImg)
        writer.name("appCompPrdImg")
        nullableListOfStringAdapter.toJson(writer, value_.appCompPrdImg)
        writer.name("prdTypCd")
        nullableStringAdapter.toJson(writer, value_.prdTypCd)
        writer.name("coDlvYn")
        nullableStringAdapter.toJson(writer, value_.coDlvYn)
        writer.name("coDlvAmt")
        nullableIntAdapter.toJson(writer, value_.coDlvAmt)
        writer.name("extInstAmtYn")
        nullableStringAdapter.toJson(writer, value_.extInstAmtYn)
        writer.name("dlvAmt")
        nullableIntAdapter.toJson(writer, value_.dlvAmt)
        writer.name("dlvFreeYn")
        nullableStringAdapter.toJson(writer, value_.dlvFreeYn)
        writer.name("salesSummary")
        nullableSalesSummaryAdapter.toJson(writer, value_.salesSummary)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("detailList")
        nullableDetailListAdapter.toJson(writer, value_.detailList)
        // The last five keys use the same adapters that fromJson pairs with a null check.
        writer.name("bannerData")
        listOfDetailListAdapter.toJson(writer, value_.bannerData)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tabList")
        listOfStringAdapter.toJson(writer, value_.tabList)
        writer.name("isOnlyBanner")
        booleanAdapter.toJson(writer, value_.isOnlyBanner)
        writer.name("viewType")
        intAdapter.toJson(writer, value_.viewType)
        writer.endObject()
    }
}
