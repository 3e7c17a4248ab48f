/*
 * Converts PlanProductList objects to and from JSON with Moshi. Reading matches each key against a
 * fixed name table by position and decodes the value with one of four delegate adapters. Values
 * are held in nullable locals, and the ones that were read are then copied onto a newly built
 * PlanProductList, so properties whose keys are absent keep that object's defaults. A JSON null
 * for a known key throws rather than clearing the property, and unknown keys are skipped. Writing
 * emits all 39 properties in the same fixed order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction, to look up the delegate adapters; it is not
 * kept afterwards.
 */
class PlanProductListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlanProductList>() {
    /**
     * selectName returns a name's position in this list, which is the number each when branch in
     * fromJson switches on. For example, "brandNo" is entry 7 and "vtclExtUrl" is entry 38.
     * Inserting or reordering a name shifts every later index, so the branches must be renumbered
     * to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("adltCertYn",
            "advrtStmt",
            "basicExtNm",
            "basicExtUrl",
            "bnftMdTxt",
            "bnftMdTxtLnk",
            "brandNm",
            "brandNo",
            "compPrdNo",
            "dcPrcApp",
            "dcPrcMc",
            "dcPrcPc",
            "decoWord",
            "dscAmt",
            "dscRt",
            "evarCreateDt",
            "evarPnt",
            "evarTxt",
            "evarUserId",
            "finalDscPrc",
            "flag",
            "hztlExtNm",
            "hztlExtUrl",
            "normPrc",
            "pcode",
            "prdCd",
            "prdDtlUrl",
            "prdNm",
            "prdNo",
            "prdStatCd",
            "prdTypCd",
            "price",
            "priceRt",
            "selPrc",
            "sprdNo",
            "totRateApp",
            "totRateMc",
            "totRatePc",
            "vtclExtUrl")

    /**
     * One adapter serves every String property. The field name passed here only labels the lookup
     * for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class
        .java, emptySet(), "adltCertYn")

    /**
     * Uses the primitive int type. A JSON null therefore fails inside the reader's integer parsing
     * before the elvis throw below is reached. A quoted number such as "12" is accepted, but a
     * fractional value such as 1.5 is rejected.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class
        .javaPrimitiveType!!, emptySet(), "brandNo")

    /**
     * Elements are decoded by Moshi's untyped adapter, so JSON numbers inside flag arrive as
     * Double, and objects arrive as maps.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "flag")

    /**
     * Backs only totRateMc and totRatePc. An integral JSON number such as 5 is read as 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class
        .javaPrimitiveType!!, emptySet(), "totRateMc")

    /**
     * The capacity 37 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 15 for "PlanProductList" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PlanProductList").append(')')
    }

    /**
     * Must be called with the reader positioned at a JSON object; an array or a scalar makes
     * beginObject throw. If a key repeats, the later value overwrites the earlier one, because
     * each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): PlanProductList {
        // Null here means "key not seen yet". Because every branch either stores a non-null value
        // or throws, a non-null local later proves the key was present.
        var adltCertYn: String? = null
        var advrtStmt: String? = null
        var basicExtNm: String? = null
        var basicExtUrl: String? = null
        var bnftMdTxt: String? = null
        var bnftMdTxtLnk: String? = null
        var brandNm: String? = null
        var brandNo: Int? = null
        var compPrdNo: Int? = null
        var dcPrcApp: String? = null
        var dcPrcMc: Int? = null
        var dcPrcPc: Int? = null
        var decoWord: String? = null
        var dscAmt: Int? = null
        var dscRt: String? = null
        var evarCreateDt: String? = null
        var evarPnt: String? = null
        var evarTxt: String? = null
        var evarUserId: String? = null
        var finalDscPrc: Int? = null
        var flag: List<Any>? = null
        var hztlExtNm: String? = null
        var hztlExtUrl: String? = null
        var normPrc: Int? = null
        var pcode: String? = null
        var prdCd: String? = null
        var prdDtlUrl: String? = null
        var prdNm: String? = null
        var prdNo: Int? = null
        var prdStatCd: String? = null
        var prdTypCd: String? = null
        var price: Int? = null
        var priceRt: String? = null
        var selPrc: Int? = null
        var sprdNo: Int? = null
        var totRateApp: String? = null
        var totRateMc: Double? = null
        var totRatePc: Double? = null
        var vtclExtUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the next name in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, including any nested object or array,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }

                // A JSON null is rejected with an exception naming the property, instead of
                // resetting it to null or to its default.
                0 -> {adltCertYn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adltCertYn", "adltCertYn", reader)}

                1 -> {advrtStmt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advrtStmt", "advrtStmt", reader)}

                2 -> {basicExtNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicExtNm", "basicExtNm", reader)}

                3 -> {basicExtUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicExtUrl", "basicExtUrl", reader)}

                4 -> {bnftMdTxt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bnftMdTxt", "bnftMdTxt", reader)}

                5 -> {bnftMdTxtLnk = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bnftMdTxtLnk", "bnftMdTxtLnk", reader)}

                6 -> {brandNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandNm", "brandNm", reader)}

                // Integer-typed keys (brandNo, compPrdNo, dcPrcMc, dcPrcPc, dscAmt, finalDscPrc,
                // normPrc, prdNo, price, selPrc, sprdNo) all go through intAdapter. Unlike
                // dcPrcMc, dcPrcApp is read as a String.
                7 -> {brandNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandNo", "brandNo", reader)}

                8 -> {compPrdNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("compPrdNo", "compPrdNo", reader)}

                9 -> {dcPrcApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcPrcApp", "dcPrcApp", reader)}

                10 -> {dcPrcMc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcPrcMc", "dcPrcMc", reader)}

                11 -> {dcPrcPc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcPrcPc", "dcPrcPc", reader)}

                12 -> {decoWord = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decoWord", "decoWord", reader)}

                13 -> {dscAmt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dscAmt", "dscAmt", reader)}

                14 -> {dscRt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dscRt", "dscRt", reader)}

                15 -> {evarCreateDt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evarCreateDt", "evarCreateDt", reader)}

                16 -> {evarPnt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evarPnt", "evarPnt", reader)}

                17 -> {evarTxt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evarTxt", "evarTxt", reader)}

                18 -> {evarUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evarUserId", "evarUserId", reader)}

                19 -> {finalDscPrc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finalDscPrc", "finalDscPrc", reader)}

                // flag must be a JSON array; any other value type makes the list adapter throw.
                20 -> {flag = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag", "flag", reader)}

                21 -> {hztlExtNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hztlExtNm", "hztlExtNm", reader)}

                22 -> {hztlExtUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hztlExtUrl", "hztlExtUrl", reader)}

                23 -> {normPrc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normPrc", "normPrc", reader)}

                24 -> {pcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pcode", "pcode", reader)}

                25 -> {prdCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdCd", "prdCd", reader)}

                26 -> {prdDtlUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdDtlUrl", "prdDtlUrl", reader)}

                27 -> {prdNm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdNm", "prdNm", reader)}

                28 -> {prdNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdNo", "prdNo", reader)}

                29 -> {prdStatCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdStatCd", "prdStatCd", reader)}

                30 -> {prdTypCd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prdTypCd", "prdTypCd", reader)}

                31 -> {price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)}

                32 -> {priceRt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceRt", "priceRt", reader)}

                33 -> {selPrc = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selPrc", "selPrc", reader)}

                34 -> {sprdNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprdNo", "sprdNo", reader)}

                35 -> {totRateApp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totRateApp", "totRateApp", reader)}

                // totRateMc and totRatePc are the only Double properties, while totRateApp is read
                // as a String.
                36 -> {totRateMc = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totRateMc", "totRateMc", reader)}

                37 -> {totRatePc = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totRatePc", "totRatePc", reader)}

                38 -> {vtclExtUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vtclExtUrl", "vtclExtUrl", reader)}
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject()
        // Properties absent from the JSON keep the defaults of PlanProductList.
        val result = PlanProductList()
        // The elvis keeps the value from the no-argument constructor when the key was absent. For
        // example, JSON {"brandNo":3} sets only brandNo to 3, and the other 38 properties keep
        // their constructed values.
        result.adltCertYn = adltCertYn ?: result.adltCertYn
        result.advrtStmt = advrtStmt ?: result.advrtStmt
        result.basicExtNm = basicExtNm ?: result.basicExtNm
        result.basicExtUrl = basicExtUrl ?: result.basicExtUrl
        result.bnftMdTxt = bnftMdTxt ?: result.bnftMdTxt
        result.bnftMdTxtLnk = bnftMdTxtLnk ?: result.bnftMdTxtLnk
        result.brandNm = brandNm ?: result.brandNm
        result.brandNo = brandNo ?: result.brandNo
        result.compPrdNo = compPrdNo ?: result.compPrdNo
        result.dcPrcApp = dcPrcApp ?: result.dcPrcApp
        result.dcPrcMc = dcPrcMc ?: result.dcPrcMc
        result.dcPrcPc = dcPrcPc ?: result.dcPrcPc
        result.decoWord = decoWord ?: result.decoWord
        result.dscAmt = dscAmt ?: result.dscAmt
        result.dscRt = dscRt ?: result.dscRt
        result.evarCreateDt = evarCreateDt ?: result.evarCreateDt
        result.evarPnt = evarPnt ?: result.evarPnt
        result.evarTxt = evarTxt ?: result.evarTxt
        result.evarUserId = evarUserId ?: result.evarUserId
        result.finalDscPrc = finalDscPrc ?: result.finalDscPrc
        result.flag = flag ?: result.flag
        result.hztlExtNm = hztlExtNm ?: result.hztlExtNm
        result.hztlExtUrl = hztlExtUrl ?: result.hztlExtUrl
        result.normPrc = normPrc ?: result.normPrc
        result.pcode = pcode ?: result.pcode
        result.prdCd = prdCd ?: result.prdCd
        result.prdDtlUrl = prdDtlUrl ?: result.prdDtlUrl
        result.prdNm = prdNm ?: result.prdNm
        result.prdNo = prdNo ?: result.prdNo
        result.prdStatCd = prdStatCd ?: result.prdStatCd
        result.prdTypCd = prdTypCd ?: result.prdTypCd
        result.price = price ?: result.price
        result.priceRt = priceRt ?: result.priceRt
        result.selPrc = selPrc ?: result.selPrc
        result.sprdNo = sprdNo ?: result.sprdNo
        result.totRateApp = totRateApp ?: result.totRateApp
        result.totRateMc = totRateMc ?: result.totRateMc
        result.totRatePc = totRatePc ?: result.totRatePc
        result.vtclExtUrl = vtclExtUrl ?: result.vtclExtUrl
        return result
    }

    /**
     * Writes a single JSON object. The property order matches the options table, though readers do
     * not depend on that order.
     */
    override fun toJson(writer: JsonWriter, value_: PlanProductList?) {
        // This adapter does not accept a null value; callers needing null support must wrap it
        // with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written on every call, so the output always carries all 39 keys,
        // including ones that still hold their defaults.
        writer.beginObject()
        writer.name("adltCertYn")
        stringAdapter.toJson(writer, value_.adltCertYn)
        writer.name("advrtStmt")
        stringAdapter.toJson(writer, value_.advrtStmt)
        writer.name("basicExtNm")
        stringAdapter.toJson(writer, value_.basicExtNm)
        writer.name("basicExtUrl")
        stringAdapter.toJson(writer, value_.basicExtUrl)
        writer.name("bnftMdTxt")
        stringAdapter.toJson(writer, value_.bnftMdTxt)
        writer.name("bnftMdTxtLnk")
        stringAdapter.toJson(writer, value_.bnftMdTxtLnk)
        writer.name("brandNm")
        stringAdapter.toJson(writer, value_.brandNm)
        writer.name("brandNo")
        intAdapter.toJson(writer, value_.brandNo)
        writer.name("compPrdNo")
        intAdapter.toJson(writer, value_.compPrdNo)
        writer.name("dcPrcApp")
        stringAdapter.toJson(writer, value_.dcPrcApp)
        writer.name("dcPrcMc")
        intAdapter.toJson(writer, value_.dcPrcMc)
        writer.name("dcPrcPc")
        intAdapter.toJson(writer, value_.dcPrcPc)
        writer.name("decoWord")
        stringAdapter.toJson(writer, value_.decoWord)
        writer.name("dscAmt")
        intAdapter.toJson(writer, value_.dscAmt)
        writer.name("dscRt")
        stringAdapter.toJson(writer, value_.dscRt)
        writer.name("evarCreateDt")
        stringAdapter.toJson(writer, value_.evarCreateDt)
        writer.name("evarPnt")
        stringAdapter.toJson(writer, value_.evarPnt)
        writer.name("evarTxt")
        stringAdapter.toJson(writer, value_.evarTxt)
        writer.name("evarUserId")
        stringAdapter.toJson(writer, value_.evarUserId)
        writer.name("finalDscPrc")
        intAdapter.toJson(writer, value_.finalDscPrc)
        writer.name("flag")
        // Elements are written according to their runtime types by Moshi's untyped adapter.
        listOfAnyAdapter.toJson(writer, value_.flag)
        writer.name("hztlExtNm")
        stringAdapter.toJson(writer, value_.hztlExtNm)
        writer.name("hztlExtUrl")
        stringAdapter.toJson(writer, value_.hztlExtUrl)
        writer.name("normPrc")
        intAdapter.toJson(writer, value_.normPrc)
        writer.name("pcode")
        stringAdapter.toJson(writer, value_.pcode)
        writer.name("prdCd")
        stringAdapter.toJson(writer, value_.prdCd)
        writer.name("prdDtlUrl")
        stringAdapter.toJson(writer, value_.prdDtlUrl)
        writer.name("prdNm")
        stringAdapter.toJson(writer, value_.prdNm)
        writer.name("prdNo")
        intAdapter.toJson(writer, value_.prdNo)
        writer.name("prdStatCd")
        stringAdapter.toJson(writer, value_.prdStatCd)
        writer.name("prdTypCd")
        stringAdapter.toJson(writer, value_.prdTypCd)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("priceRt")
        stringAdapter.toJson(writer, value_.priceRt)
        writer.name("selPrc")
        intAdapter.toJson(writer, value_.selPrc)
        writer.name("sprdNo")
        intAdapter.toJson(writer, value_.sprdNo)
        writer.name("totRateApp")
        stringAdapter.toJson(writer, value_.totRateApp)
        writer.name("totRateMc")
        // JsonWriter rejects NaN and infinite doubles unless it is lenient, so such rate values
        // would make writing throw.
        doubleAdapter.toJson(writer, value_.totRateMc)
        writer.name("totRatePc")
        doubleAdapter.toJson(writer, value_.totRatePc)
        writer.name("vtclExtUrl")
        stringAdapter.toJson(writer, value_.vtclExtUrl)
        // Closes the object opened above; the writer is then positioned after this value.
        writer.endObject()
    }
}
