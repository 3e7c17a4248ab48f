/*
 * Converts between JSON objects and RecommendHomeItem instances for Moshi, mapping 52 JSON keys to
 * the same number of nullable constructor properties. Reading runs through fromJson: the options
 * table turns each key into an index, a when branch stores the value using one of five delegate
 * adapters fetched from the Moshi instance, and one bit per index records that the key was seen.
 * When every key was seen, the primary constructor is called directly. Otherwise Kotlin's
 * synthetic defaults constructor is looked up once, cached in constructorRef, and handed the two
 * bit masks so that absent properties take their declared defaults. toJson writes every property
 * back under the same key names.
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
 * The moshi parameter is not stored as a property; it is only read by the property initializers
 * below, so delegate lookup happens once per adapter instance, when it is built.
 */
class RecommendHomeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendHomeItem>() {
    /**
     * A name's position in this list is the index selectName returns and the when in fromJson
     * branches on. Index n maps to bit n of mask0 when n is below 32, and to bit n-32 of mask1
     * otherwise. Inserting or reordering a name means shifting the branches, the mask constants
     * and the completeness check together. comp_prd_no and rcm_prd_no are spelled as in JSON, not
     * as their Kotlin properties compPrdNo and rcmPrdNo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "score",
        "esscore",
        "age",
        "gender",
        "prdNo",
        "siteCd",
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
        "reviewQty",
        "reviewStar",
        "wishQty",
        "appPrdDtlUrl",
        "appPrdImgUrl",
        "appBrandUrl",
        "prdType",
        "dpCtgrNm1",
        "dpCtgrNm2",
        "dpCtgrNm3",
        "shippingCount",
        "comp_prd_no",
        "prdTypCd",
        "prdGroupNo",
        "sgnCd",
        "bizTypCd",
        "pchsTypCd",
        "rcm_prd_no",
        "seed",
        "dpCtgrNo1",
        "dpCtgrNo2",
        "dpCtgrNo3",
    )

    /**
     * One String delegate serves every String property; the name passed is just that of its first
     * user, type. Requesting the String class rather than a primitive gives a delegate that
     * returns null for JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * javaObjectType selects boxed java.lang.Double, whose delegate accepts JSON null; the
     * primitive double class would get a delegate that rejects null. It is shared by score and
     * esscore.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

    /**
     * Shared by prdNo, the price and rate fields, dlvFreeAmt, prdGroupNo and rcmPrdNo. The
     * reader's long parsing rejects a number that cannot be represented exactly as a long, such as
     * 1.5, instead of truncating it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "prdNo")

    /**
     * Only brandNo uses this boxed Int delegate; a number outside the Int range or with a
     * fractional part fails to read instead of wrapping.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "brandNo")

    /**
     * Types.newParameterizedType builds List<String> at runtime, because a Kotlin class literal
     * cannot carry type arguments. The same delegate reads and writes both icnNms and sgnCd.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "icnNms",
        )

    @Volatile
    private var constructorRef: Constructor<RecommendHomeItem>? = null

    /**
     * The capacity 39 equals the output length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "RecommendHomeItem" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RecommendHomeItem").append(')')
    }

    /**
     * Reads exactly one JSON object and returns a new item. Every property is nullable, so no key
     * is required and no null is rejected at this level. Unknown keys are skipped. A malformed
     * token or a value of the wrong type makes the delegate or the reader throw.
     */
    override fun fromJson(reader: JsonReader): RecommendHomeItem {
        // Every bit starts set, meaning "use the default". A cleared bit means the key was
        // present, even if its value was JSON null, so an explicit null overrides the property's
        // default value.
        var mask0 = -1
        var type: String? = null
        var score: Double? = null
        var esscore: Double? = null
        var age: String? = null
        var gender: String? = null
        var prdNo: Long? = null
        var siteCd: String? = null
        var prdNm: String? = null
        var prdImg: String? = null
        var brandNm: String? = null
        var brandNo: Int? = null
        var brandCd: String? = null
        var adltCertYn: String? = null
        var normPrc: Long? = null
        var selPrc: Long? = null
        var dcPrcPc: Long? = null
        var dcPrcMc: Long? = null
        var dcPrcApp: Long? = null
        var totRatePc: Long? = null
        var totRateMc: Long? = null
        var totRateApp: Long? = null
        var cpnYnPc: String? = null
        var cpnYnMc: String? = null
        var cpnYnApp: String? = null
        var dlvFreeAmt: Long? = null
        var dlvFreeYnPc: String? = null
        var dlvFreeYnMc: String? = null
        var dlvFreeYnApp: String? = null
        var icnNm: String? = null
        var icnNms: List<String>? = null
        var reviewQty: String? = null
        var reviewStar: String? = null
        var wishQty: String? = null
        var appPrdDtlUrl: String? = null
        var appPrdImgUrl: String? = null
        var appBrandUrl: String? = null
        var prdType: String? = null
        var dpCtgrNm1: String? = null
        var dpCtgrNm2: String? = null
        var dpCtgrNm3: String? = null
        var shippingCount: String? = null
        var compPrdNo: String? = null
        var prdTypCd: String? = null
        var prdGroupNo: Long? = null
        var sgnCd: List<String>? = null
        var bizTypCd: String? = null
        var pchsTypCd: String? = null
        var rcmPrdNo: Long? = null
        var seed: String? = null
        var dpCtgrNo1: String? = null
        var dpCtgrNo2: String? = null
        var dpCtgrNo3: String? = null
        // Only the low 20 bits (indices 32 through 51) are ever cleared. The top 12 bits stay set,
        // which is why the completeness check compares mask1 against 0xfff00000 rather than zero.
        var mask1 = -1
        // beginObject throws if the next token is not the start of an object, so a JSON array or a
        // bare value never reaches the loop.
        reader.beginObject()
        // If a key repeats, its branch runs again. The later value overwrites the earlier one, and
        // clearing an already cleared bit changes nothing.
        while (reader.hasNext()) {
            // Each property read clears its bit in mask0 (indices 0..31) or mask1 (indices 32..51)
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // Each constant is the complement of a single bit. Here 0xfffffffe clears bit
                    // 0 for index 0; index 5 uses 0xffffffdf, which clears bit 5 (value 32).
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    score = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    esscore = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    age = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    prdNo = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    siteCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    prdNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    prdImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    brandNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    brandNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    brandCd = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    adltCertYn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    normPrc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    selPrc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    dcPrcPc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    dcPrcMc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    dcPrcApp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    totRatePc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    totRateMc = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    totRateApp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    cpnYnPc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    cpnYnMc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    cpnYnApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    dlvFreeAmt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    dlvFreeYnPc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    dlvFreeYnMc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    dlvFreeYnApp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    icnNm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    icnNms = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    reviewQty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    reviewStar = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit. 0x7fffffff already fits in an Int, so unlike the
                    // other constants it needs no toInt conversion.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    wishQty = nullableStringAdapter.fromJson(reader)
                    // Index 32 restarts at bit 0, now in mask1, because mask0 has no bits left.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    appPrdDtlUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    appPrdImgUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    appBrandUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    prdType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    dpCtgrNm1 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    dpCtgrNm2 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    dpCtgrNm3 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    shippingCount = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    compPrdNo = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    prdTypCd = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    prdGroupNo = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    // sgnCd arrives as a JSON array of strings and is read with the same list
                    // delegate as icnNms.
                    sgnCd = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    bizTypCd = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    pchsTypCd = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    rcmPrdNo = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    seed = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    dpCtgrNo1 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    dpCtgrNo2 = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    dpCtgrNo3 = nullableStringAdapter.fromJson(reader)
                    // The last index, 51, maps to bit 19 of mask1, so bits 0 through 19 are the
                    // only ones that ever change there.
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue. Otherwise the value skip would land on the name. An unknown key
                    // with a nested object or array is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for an
        // enclosing adapter, such as a list adapter reading the next element.
        reader.endObject()
        // Worked case: when all 52 keys appear, mask0 becomes 0 and mask1 becomes 0xfff00000. If
        // only seed (index 48, bit 16 of mask1) is missing, mask1 stays 0xfff10000 and the
        // reflective path below runs instead.
        if (mask0 == 0x0 && mask1 == 0xfff00000.toInt()) {
            // Fast path: every property was supplied by the JSON, so no default is needed and the
            // ordinary constructor is called without reflection.
            return RecommendHomeItem(
                type = type,
                score = score,
                esscore = esscore,
                age = age,
                gender = gender,
                prdNo = prdNo,
                siteCd = siteCd,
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
                reviewQty = reviewQty,
                reviewStar = reviewStar,
                wishQty = wishQty,
                appPrdDtlUrl = appPrdDtlUrl,
                appPrdImgUrl = appPrdImgUrl,
                appBrandUrl = appBrandUrl,
                prdType = prdType,
                dpCtgrNm1 = dpCtgrNm1,
                dpCtgrNm2 = dpCtgrNm2,
                dpCtgrNm3 = dpCtgrNm3,
                shippingCount = shippingCount,
                compPrdNo = compPrdNo,
                prdTypCd = prdTypCd,
                prdGroupNo = prdGroupNo,
                sgnCd = sgnCd,
                bizTypCd = bizTypCd,
                pchsTypCd = pchsTypCd,
                rcmPrdNo = rcmPrdNo,
                seed = seed,
                dpCtgrNo1 = dpCtgrNo1,
                dpCtgrNo2 = dpCtgrNo2,
                dpCtgrNo3 = dpCtgrNo3,
            )
        }
        // Some properties were absent: use the synthetic constructor so they get their default values
        val localConstructor: Constructor<RecommendHomeItem> =
            this.constructorRef ?: RecommendHomeItem::class.java.getDeclaredConstructor(
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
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
                Long::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The arguments must line up with the parameter types looked up above: 52 property values,
        // then mask0 and mask1 as primitive ints, then null for the marker parameter. In each mask
        // a set bit makes that parameter take its declared default, so absent keys get defaults
        // while present ones, null included, keep the read value. An exception thrown by the
        // constructor arrives wrapped by reflection.
        return localConstructor.newInstance(
            type,
            score,
            esscore,
            age,
            gender,
            prdNo,
            siteCd,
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
            reviewQty,
            reviewStar,
            wishQty,
            appPrdDtlUrl,
            appPrdImgUrl,
            appBrandUrl,
            prdType,
            dpCtgrNm1,
            dpCtgrNm2,
            dpCtgrNm3,
            shippingCount,
            compPrdNo,
            prdTypCd,
            prdGroupNo,
            sgnCd,
            bizTypCd,
            pchsTypCd,
            rcmPrdNo,
            seed,
            dpCtgrNo1,
            dpCtgrNo2,
            dpCtgrNo3,
            mask0,
            mask1,
            null,
        )
    }

    /**
     * Writes one JSON object containing all 52 properties, in the same key order as options. Names
     * and values come from the same delegates used for reading, so output read back through
     * fromJson takes the fast path.
     */
    override fun toJson(writer: JsonWriter, value_: RecommendHomeItem?) {
        // This adapter is not null-safe by itself. A nullable RecommendHomeItem must go through a
        // nullSafe() wrapper, which writes JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null. Whether a null value and its name
        // actually appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value_.score)
        writer.name("esscore")
        nullableDoubleAdapter.toJson(writer, value_.esscore)
        writer.name("age")
        nullableStringAdapter.toJson(writer, value_.age)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("prdNo")
        nullableLongAdapter.toJson(writer, value_.prdNo)
        writer.name("siteCd")
        nullableStringAdapter.toJson(writer, value_.siteCd)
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
        nullableLongAdapter.toJson(writer, value_.normPrc)
        writer.name("selPrc")
        nullableLongAdapter.toJson(writer, value_.selPrc)
        writer.name("dcPrcPc")
        nullableLongAdapter.toJson(writer, value_.dcPrcPc)
        writer.name("dcPrcMc")
        nullableLongAdapter.toJson(writer, value_.dcPrcMc)
        writer.name("dcPrcApp")
        nullableLongAdapter.toJson(writer, value_.dcPrcApp)
        writer.name("totRatePc")
        nullableLongAdapter.toJson(writer, value_.totRatePc)
        writer.name("totRateMc")
        nullableLongAdapter.toJson(writer, value_.totRateMc)
        writer.name("totRateApp")
        nullableLongAdapter.toJson(writer, value_.totRateApp)
        writer.name("cpnYnPc")
        nullableStringAdapter.toJson(writer, value_.cpnYnPc)
        writer.name("cpnYnMc")
        nullableStringAdapter.toJson(writer, value_.cpnYnMc)
        writer.name("cpnYnApp")
        nullableStringAdapter.toJson(writer, value_.cpnYnApp)
        writer.name("dlvFreeAmt")
        nullableLongAdapter.toJson(writer, value_.dlvFreeAmt)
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
        writer.name("reviewQty")
        nullableStringAdapter.toJson(writer, value_.reviewQty)
        writer.name("reviewStar")
        nullableStringAdapter.toJson(writer, value_.reviewStar)
        writer.name("wishQty")
        nullableStringAdapter.toJson(writer, value_.wishQty)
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
        writer.name("shippingCount")
        nullableStringAdapter.toJson(writer, value_.shippingCount)
        // The JSON key is comp_prd_no even though the property is compPrdNo. It must match the
        // entry at index 41 in options for the value to round-trip.
        writer.name("comp_prd_no")
        nullableStringAdapter.toJson(writer, value_.compPrdNo)
        writer.name("prdTypCd")
        nullableStringAdapter.toJson(writer, value_.prdTypCd)
        writer.name("prdGroupNo")
        nullableLongAdapter.toJson(writer, value_.prdGroupNo)
        writer.name("sgnCd")
        nullableListOfStringAdapter.toJson(writer, value_.sgnCd)
        writer.name("bizTypCd")
        nullableStringAdapter.toJson(writer, value_.bizTypCd)
        writer.name("pchsTypCd")
        nullableStringAdapter.toJson(writer, value_.pchsTypCd)
        // The JSON key is rcm_prd_no even though the property is rcmPrdNo. It must match index 47
        // in options.
        writer.name("rcm_prd_no")
        nullableLongAdapter.toJson(writer, value_.rcmPrdNo)
        writer.name("seed")
        nullableStringAdapter.toJson(writer, value_.seed)
        writer.name("dpCtgrNo1")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNo1)
        writer.name("dpCtgrNo2")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNo2)
        writer.name("dpCtgrNo3")
        nullableStringAdapter.toJson(writer, value_.dpCtgrNo3)
        // Closes the object opened by beginObject. The writer needs the begin and end calls paired
        // to keep its nesting state consistent for whatever is written next.
        writer.endObject()
    }
}
