/*
 * Converts ProductList to and from a JSON object whose keys match its property names. fromJson
 * looks up each key by its position in a fixed options list, reads the value into a local and
 * marks that key as seen. It then builds a default ProductList and copies over only the seen
 * values. toJson writes all seventeen keys in the same order, with one string adapter serving the
 * sixteen string properties and a boxed-integer adapter serving selPrc.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ProductList]. Only the fields present in the JSON replace the
 * property defaults of a freshly created [ProductList].
 */
class ProductListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductList>() {
    /**
     * Each name's position here is the number selectName returns and the number the when branch in
     * fromJson matches, so reordering or inserting a name means renumbering those branches;
     * "selPrc", for example, is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "prdCd", "prdNm", "brandNm", "brandNo", "brandCd", "adltCertYn", "selPrc", "totRateApp", "dcPrcApp", "appPrdDtlUrl", "appPrdImgUrl", "appBrandUrl", "prdType", "dpCtgrNm1", "dpCtgrNm2", "dpCtgrNm3")

    /**
     * Serves all sixteen String? properties; a JSON null is read as Kotlin null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "prdNo")

    /**
     * javaObjectType requests the boxed Integer adapter, so selPrc can take a JSON null, which an
     * adapter for primitive int would reject.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "selPrc")

    /**
     * The capacity of 33 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 11 for "ProductList" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("ProductList")
        append(')')
    }

    /**
     * The reader must be positioned at the start of an object, or beginObject fails. Keys may come
     * in any order, unknown keys are skipped and a repeated key keeps its last value. For example,
     * {"prdNm":null,"selPrc":15000,"x":1} gives prdNm null and selPrc 15000, skips "x" and leaves
     * every other property at "".
     */
    override fun fromJson(reader: JsonReader): ProductList {
        var prdNo: String? = null
        var prdCd: String? = null
        var prdNm: String? = null
        var brandNm: String? = null
        var brandNo: String? = null
        var brandCd: String? = null
        var adltCertYn: String? = null
        var selPrc: Int? = null
        var totRateApp: String? = null
        var dcPrcApp: String? = null
        var appPrdDtlUrl: String? = null
        var appPrdImgUrl: String? = null
        var appBrandUrl: String? = null
        var prdType: String? = null
        var dpCtgrNm1: String? = null
        var dpCtgrNm2: String? = null
        var dpCtgrNm3: String? = null
        // The locals all start as null, so these flags are what separate an absent key, which
        // keeps the constructor default, from a key whose value is JSON null, which stores null.
        var prdNo_set: Boolean = false
        var prdCd_set: Boolean = false
        var prdNm_set: Boolean = false
        var brandNm_set: Boolean = false
        var brandNo_set: Boolean = false
        var brandCd_set: Boolean = false
        var adltCertYn_set: Boolean = false
        var selPrc_set: Boolean = false
        var totRateApp_set: Boolean = false
        var dcPrcApp_set: Boolean = false
        var appPrdDtlUrl_set: Boolean = false
        var appPrdImgUrl_set: Boolean = false
        var appBrandUrl_set: Boolean = false
        var prdType_set: Boolean = false
        var dpCtgrNm1_set: Boolean = false
        var dpCtgrNm2_set: Boolean = false
        var dpCtgrNm3_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prdNo = nullableStringAdapter.fromJson(reader)
                    prdNo_set = true
                }
                1 -> {
                    prdCd = nullableStringAdapter.fromJson(reader)
                    prdCd_set = true
                }
                2 -> {
                    prdNm = nullableStringAdapter.fromJson(reader)
                    prdNm_set = true
                }
                3 -> {
                    brandNm = nullableStringAdapter.fromJson(reader)
                    brandNm_set = true
                }
                4 -> {
                    brandNo = nullableStringAdapter.fromJson(reader)
                    brandNo_set = true
                }
                5 -> {
                    brandCd = nullableStringAdapter.fromJson(reader)
                    brandCd_set = true
                }
                6 -> {
                    adltCertYn = nullableStringAdapter.fromJson(reader)
                    adltCertYn_set = true
                }
                7 -> {
                    selPrc = nullableIntAdapter.fromJson(reader)
                    selPrc_set = true
                }
                8 -> {
                    totRateApp = nullableStringAdapter.fromJson(reader)
                    totRateApp_set = true
                }
                9 -> {
                    dcPrcApp = nullableStringAdapter.fromJson(reader)
                    dcPrcApp_set = true
                }
                10 -> {
                    appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
                    appPrdDtlUrl_set = true
                }
                11 -> {
                    appPrdImgUrl = nullableStringAdapter.fromJson(reader)
                    appPrdImgUrl_set = true
                }
                12 -> {
                    appBrandUrl = nullableStringAdapter.fromJson(reader)
                    appBrandUrl_set = true
                }
                13 -> {
                    prdType = nullableStringAdapter.fromJson(reader)
                    prdType_set = true
                }
                14 -> {
                    dpCtgrNm1 = nullableStringAdapter.fromJson(reader)
                    dpCtgrNm1_set = true
                }
                15 -> {
                    dpCtgrNm2 = nullableStringAdapter.fromJson(reader)
                    dpCtgrNm2_set = true
                }
                16 -> {
                    dpCtgrNm3 = nullableStringAdapter.fromJson(reader)
                    dpCtgrNm3_set = true
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // after this product.
        reader.endObject()
        // The no-argument constructor fills every property with its declared default; the checks
        // below replace only the ones whose keys appeared.
        val result = ProductList()
        if (prdNo_set) {
            result.prdNo = prdNo
        }
        if (prdCd_set) {
            result.prdCd = prdCd
        }
        if (prdNm_set) {
            result.prdNm = prdNm
        }
        if (brandNm_set) {
            result.brandNm = brandNm
        }
        if (brandNo_set) {
            result.brandNo = brandNo
        }
        if (brandCd_set) {
            result.brandCd = brandCd
        }
        if (adltCertYn_set) {
            result.adltCertYn = adltCertYn
        }
        if (selPrc_set) {
            result.selPrc = selPrc
        }
        if (totRateApp_set) {
            result.totRateApp = totRateApp
        }
        if (dcPrcApp_set) {
            result.dcPrcApp = dcPrcApp
        }
        if (appPrdDtlUrl_set) {
            result.appPrdDtlUrl = appPrdDtlUrl
        }
        if (appPrdImgUrl_set) {
            result.appPrdImgUrl = appPrdImgUrl
        }
        if (appBrandUrl_set) {
            result.appBrandUrl = appBrandUrl
        }
        if (prdType_set) {
            result.prdType = prdType
        }
        if (dpCtgrNm1_set) {
            result.dpCtgrNm1 = dpCtgrNm1
        }
        if (dpCtgrNm2_set) {
            result.dpCtgrNm2 = dpCtgrNm2
        }
        if (dpCtgrNm3_set) {
            result.dpCtgrNm3 = dpCtgrNm3
        }
        return result
    }

    /**
     * Every property gets a name call. A null value is then either written as JSON null or dropped
     * together with its name, depending on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProductList?) {
        // A null ProductList has no object to write, so callers that may hold null need the
        // nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key strings must match the options entries for fromJson to read back what this
        // method writes.
        writer.name("prdNo")
        nullableStringAdapter.toJson(writer, value_.prdNo)
        writer.name("prdCd")
        nullableStringAdapter.toJson(writer, value_.prdCd)
        writer.name("prdNm")
        nullableStringAdapter.toJson(writer, value_.prdNm)
        writer.name("brandNm")
        nullableStringAdapter.toJson(writer, value_.brandNm)
        writer.name("brandNo")
        nullableStringAdapter.toJson(writer, value_.brandNo)
        writer.name("brandCd")
        nullableStringAdapter.toJson(writer, value_.brandCd)
        writer.name("adltCertYn")
        nullableStringAdapter.toJson(writer, value_.adltCertYn)
        writer.name("selPrc")
        nullableIntAdapter.toJson(writer, value_.selPrc)
        writer.name("totRateApp")
        nullableStringAdapter.toJson(writer, value_.totRateApp)
        writer.name("dcPrcApp")
        nullableStringAdapter.toJson(writer, value_.dcPrcApp)
        writer.name("appPrdDtlUrl")
        nullableStringAdapter.toJson(writer, value_.appPrdDtlUrl)
        writer.name("appPrdImgUrl")
        nullableStringAdapter.toJson(writer, value_.appPrdImgUrl)
        writer.name("appBrandUrl")
        nullableStringAdapter.toJson(writer, value_.appBrandUrl)
        writer.name("prdType")
        nullableStringAdapter.toJson(writer, value_.prdType)
        writer.name("dpCtgrNm1")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNm1)
        writer.name("dpCtgrNm2")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNm2)
        writer.name("dpCtgrNm3")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNm3)
        writer.endObject()
    }
}
