/*
 * Converts between JSON objects and RecommendMdItem values for Moshi, mapping 31 JSON keys to 31
 * properties. Reading walks the object once. It stores each recognised key's value in a local and
 * clears that key's bit in a mask. Afterwards the mask decides between calling the constructor
 * directly and using a cached reflective constructor that fills in defaults for keys that never
 * appeared. Writing emits every property under its JSON key in one fixed order. Both directions
 * share delegate adapters built once from the Moshi instance.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi argument is used only here, to obtain the delegate adapters; it is not kept as a
 * field.
 */
class RecommendMdItemJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendMdItem>() {

    /**
     * Caches the defaults-aware constructor found by reflection on the first partial object. It is
     * volatile so a lookup made on one thread becomes visible to others. Concurrent first calls at
     * worst repeat the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendMdItem>? = null

    /**
     * Key order here defines the indexes selectName returns, from prdNo at 0 up to "rcm_prd_no" at
     * 30, which is read into rcmPrdNo. Inserting or reordering a name means renumbering the when
     * branches and the mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("prdNo", "prdNm", "prdImg", "brandNm", "brandNo", "brandCd", "adltCertYn", "normPrc", "selPrc", "dcPrcPc", "dcPrcMc", "dcPrcApp", "totRatePc", "totRateMc",
            "totRateApp", "cpnYnPc", "cpnYnMc", "cpnYnApp", "dlvFreeAmt", "dlvFreeYnPc", "dlvFreeYnMc", "dlvFreeYnApp", "reviewQty", "reviewStar", "wishQty", "appPrdDtlUrl", "appPrdImgUrl", "appBrandUrl", "prdType", "icnNm", "rcm_prd_no"
        )

    /**
     * There is one delegate per value type, shared by every property of that type. The Long
     * adapter serves prdNo, normPrc, selPrc, dlvFreeAmt and rcmPrdNo, and the String, Int and
     * Double adapters are shared the same way.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "prdNo")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prdNm")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "brandNo")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "dcPrcPc")
    /**
     * The element type IcnMn is resolved through Moshi, so whatever adapter Moshi holds for it
     * decodes each list entry.
     */
    private val nullableListOfIcnMnAdapter: JsonAdapter<List<IcnMn>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IcnMn::class.java), emptySet(), "icnNm")

    /**
     * The capacity of 37 is exactly the length of the fixed text: 21 characters of prefix, 15 of
     * the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecommendMdItem").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object, since beginObject throws otherwise. A
     * delegate that fails on a mistyped value throws out of this method, and no partial object is
     * returned.
     */
    override fun fromJson(reader: JsonReader): RecommendMdItem {
        reader.beginObject()
        // Each bit cleared marks a property read from the JSON; unset bits fall back to the constructor defaults.
        var mask0 = -1
        // All locals start null, so only the mask bit, not the value, tells a missing key apart
        // from one sent as null.
        var prdNo: Long? = null
        var prdNm: String? = null
        var prdImg: String? = null
        var brandNm: String? = null
        var brandNo: Int? = null
        var brandCd: String? = null
        var adltCertYn: String? = null
        var normPrc: Long? = null
        var selPrc: Long? = null
        var dcPrcPc: Double? = null
        var dcPrcMc: Double? = null
        var dcPrcApp: Double? = null
        var totRatePc: Double? = null
        var totRateMc: Double? = null
        var totRateApp: Double? = null
        var cpnYnPc: String? = null
        var cpnYnMc: String? = null
        var cpnYnApp: String? = null
        var dlvFreeAmt: Long? = null
        var dlvFreeYnPc: String? = null
        var dlvFreeYnMc: String? = null
        var dlvFreeYnApp: String? = null
        var reviewQty: Int? = null
        var reviewStar: Int? = null
        var wishQty: Int? = null
        var appPrdDtlUrl: String? = null
        var appPrdImgUrl: String? = null
        var appBrandUrl: String? = null
        var prdType: String? = null
        var icnNm: List<IcnMn>? = null
        var rcmPrdNo: Long? = null
        // A repeated key is decoded again and overwrites the earlier value; its bit is already
        // cleared, so the mask stays the same.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, nested values included, so extra fields in
                    // the JSON never disturb the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property receives null
                    // rather than its constructor default.
                    prdNo = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    prdNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    prdImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    brandNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    brandNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    brandCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    adltCertYn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    normPrc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    selPrc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    dcPrcPc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    dcPrcMc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    dcPrcApp = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    totRatePc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    totRateMc = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    totRateApp = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    cpnYnPc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    cpnYnMc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    cpnYnApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    dlvFreeAmt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    dlvFreeYnPc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    dlvFreeYnMc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    dlvFreeYnApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    reviewQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    reviewStar = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    wishQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    appPrdImgUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    appBrandUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    prdType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // A JSON null here yields a null list, not an empty one.
                    icnNm = nullableListOfIcnMnAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    // Bit 30 is the highest one used; bit 31 belongs to no property and therefore
                    // always stays set.
                    rcmPrdNo = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
            }
        }
        // endObject needs every entry consumed; each branch above reads or skips exactly one
        // value, which keeps the reader in step.
        reader.endObject()
        // When all 31 keys are present, bits 0 to 30 are cleared and only bit 31 remains. That
        // value is 0x80000000, which is Int.MIN_VALUE, so the primary constructor is called
        // directly without reflection.
        if (mask0 == Int.MIN_VALUE) {
            return RecommendMdItem(prdNo, prdNm, prdImg, brandNm, brandNo, brandCd, adltCertYn, normPrc, selPrc, dcPrcPc, dcPrcMc, dcPrcApp, totRatePc, totRateMc, totRateApp, cpnYnPc, cpnYnMc,
                cpnYnApp, dlvFreeAmt, dlvFreeYnPc, dlvFreeYnMc, dlvFreeYnApp, reviewQty, reviewStar, wishQty, appPrdDtlUrl, appPrdImgUrl, appBrandUrl, prdType, icnNm, rcmPrdNo)
        }
        // Otherwise the Kotlin synthetic defaults constructor is used. It takes the 31 property
        // types, then a primitive int mask whose set bits select each parameter's default, then a
        // marker parameter. For example, JSON with only prdNo and prdNm clears bits 0 and 1 of -1,
        // giving -4, so the other 29 parameters take their defaults.
        val localConstructor: Constructor<RecommendMdItem> = this.constructorRef
            ?: RecommendMdItem::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, Long::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The locals and mask are passed in declaration order, which must match the parameter
        // types listed above. The trailing null fills the marker slot.
        return localConstructor.newInstance(prdNo, prdNm, prdImg, brandNm, brandNo, brandCd, adltCertYn, normPrc, selPrc, dcPrcPc, dcPrcMc, dcPrcApp, totRatePc, totRateMc, totRateApp, cpnYnPc, cpnYnMc,
            cpnYnApp, dlvFreeAmt, dlvFreeYnPc, dlvFreeYnMc, dlvFreeYnApp, reviewQty, reviewStar, wishQty, appPrdDtlUrl, appPrdImgUrl, appBrandUrl, prdType, icnNm, rcmPrdNo, mask0, null)
    }

    /**
     * A null value is rejected with an exception whose message points to nullSafe. Every key is
     * written in the order of the options list. Null properties go through the nullable delegates,
     * and whether they appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: RecommendMdItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prdNo")
        nullableLongAdapter.toJson(writer, value.prdNo)
        writer.name("prdNm")
        nullableStringAdapter.toJson(writer, value.prdNm)
        writer.name("prdImg")
        nullableStringAdapter.toJson(writer, value.prdImg)
        writer.name("brandNm")
        nullableStringAdapter.toJson(writer, value.brandNm)
        writer.name("brandNo")
        nullableIntAdapter.toJson(writer, value.brandNo)
        writer.name("brandCd")
        nullableStringAdapter.toJson(writer, value.brandCd)
        writer.name("adltCertYn")
        nullableStringAdapter.toJson(writer, value.adltCertYn)
        writer.name("normPrc")
        nullableLongAdapter.toJson(writer, value.normPrc)
        writer.name("selPrc")
        nullableLongAdapter.toJson(writer, value.selPrc)
        writer.name("dcPrcPc")
        nullableDoubleAdapter.toJson(writer, value.dcPrcPc)
        writer.name("dcPrcMc")
        nullableDoubleAdapter.toJson(writer, value.dcPrcMc)
        writer.name("dcPrcApp")
        nullableDoubleAdapter.toJson(writer, value.dcPrcApp)
        writer.name("totRatePc")
        nullableDoubleAdapter.toJson(writer, value.totRatePc)
        writer.name("totRateMc")
        nullableDoubleAdapter.toJson(writer, value.totRateMc)
        writer.name("totRateApp")
        nullableDoubleAdapter.toJson(writer, value.totRateApp)
        writer.name("cpnYnPc")
        nullableStringAdapter.toJson(writer, value.cpnYnPc)
        writer.name("cpnYnMc")
        nullableStringAdapter.toJson(writer, value.cpnYnMc)
        writer.name("cpnYnApp")
        nullableStringAdapter.toJson(writer, value.cpnYnApp)
        writer.name("dlvFreeAmt")
        nullableLongAdapter.toJson(writer, value.dlvFreeAmt)
        writer.name("dlvFreeYnPc")
        nullableStringAdapter.toJson(writer, value.dlvFreeYnPc)
        writer.name("dlvFreeYnMc")
        nullableStringAdapter.toJson(writer, value.dlvFreeYnMc)
        writer.name("dlvFreeYnApp")
        nullableStringAdapter.toJson(writer, value.dlvFreeYnApp)
        writer.name("reviewQty")
        nullableIntAdapter.toJson(writer, value.reviewQty)
        writer.name("reviewStar")
        nullableIntAdapter.toJson(writer, value.reviewStar)
        writer.name("wishQty")
        nullableIntAdapter.toJson(writer, value.wishQty)
        writer.name("appPrdDtlUrl")
        nullableStringAdapter.toJson(writer, value.appPrdDtlUrl)
        writer.name("appPrdImgUrl")
        nullableStringAdapter.toJson(writer, value.appPrdImgUrl)
        writer.name("appBrandUrl")
        nullableStringAdapter.toJson(writer, value.appBrandUrl)
        writer.name("prdType")
        nullableStringAdapter.toJson(writer, value.prdType)
        writer.name("icnNm")
        nullableListOfIcnMnAdapter.toJson(writer, value.icnNm)
        // The snake-case key is written here as well, so a round trip keeps the JSON name used for
        // rcmPrdNo.
        writer.name("rcm_prd_no")
        nullableLongAdapter.toJson(writer, value.rcmPrdNo)
        writer.endObject()
    }
}
