/*
 * Converts between JSON objects and ProductSummary instances for Moshi. The constructor asks the
 * given Moshi once for five delegate adapters and keeps them, together with a fixed table of 40
 * JSON names, in read-only fields. fromJson matches each incoming key against that table and reads
 * the value with the delegate for its type into a local variable. It then copies the locals onto a
 * freshly constructed ProductSummary, keeping the constructor's defaults for keys that did not
 * appear. toJson walks the same properties in the same order and writes each one under the key
 * fromJson reads it from.
 */
package com.alnedex.halfclub.data.model

import androidx.recyclerview.widget.AppHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every delegate adapter is resolved when the constructor runs. A Moshi that cannot supply one of
 * them, such as an adapter for FlagData, makes construction fail instead of the first parse.
 */
class ProductSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSummary>() {

    /**
     * Position in this list is the number selectName returns, and the when branches in fromJson
     * are keyed by those numbers. For example, index 16 is "evarPnt", 17 is "evalPntCnt" and 36 is
     * "totRateApp". Inserting, removing or reordering a name without renumbering every later
     * branch would send values into the wrong locals. The list holds 40 names, indices 0 to 39,
     * and each has exactly one branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adltCertYn",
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
        "evalPntCnt",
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
        "vtclExtUrl",
    )

    /**
     * Shared by every required String property for both reading and writing. The last argument is
     * only the label Moshi uses when reporting a failed adapter lookup; it is not a JSON key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "adltCertYn")
    /**
     * Resolved for the primitive int type rather than the boxed Integer, and used for all thirteen
     * Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "brandNo")
    /**
     * Used only for the three properties that may hold null: evalPnt, evalPntCnt and totRateApp.
     * Their branches in fromJson store a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "evalPnt")
    /**
     * The parameterized List<FlagData> type makes Moshi build a list adapter whose element adapter
     * comes from the same Moshi. Each element of the "flag" array is therefore handled by whatever
     * adapter that Moshi has for FlagData.
     */
    private val listOfFlagDataAdapter: JsonAdapter<List<FlagData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FlagData::class.java), emptySet(), "flag")
    /**
     * Used only for totRateMc and totRatePc, and resolved for the primitive double type.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "totRateMc")

    /**
     * Descriptive text for this adapter, built by AppHelpers.adapterName. Neither fromJson nor
     * toJson calls it.
     */
    override fun toString(): String {
        return AppHelpers.adapterName(36, "GeneratedJsonAdapter(ProductSummary)")
    }

    /**
     * Reads one JSON object into a new ProductSummary. Every required property follows the same
     * rule: a missing key leaves the constructor's default, a JSON null throws, and a repeated key
     * keeps the last value because the local is simply overwritten. Example: {"brandNo": 7,
     * "extra": 1} sets brandNo to 7, skips "extra" and leaves every other property at its default.
     * An empty object {} yields an instance with all defaults.
     */
    override fun fromJson(reader: JsonReader): ProductSummary {
        // Fails before any property is read if the next token is not the start of an object.
        reader.beginObject()
        // One local per property, each starting at null, so that null after the loop means the key
        // never appeared. The copy step at the end relies on this to fall back to the
        // constructor's defaults.
        var adltCertYn: String? = null
        var advrtStmt: String? = null
        var basicExtNm: String? = null
        var basicExtUrl: String? = null
        var bnftMdTxt: String? = null
        var bnftMdTxtLnk: String? = null
        var brandNm: String? = null
        var brandNo: Int? = null
        var compPrdNo: Int? = null
        var dcPrcApp: Int? = null
        var dcPrcMc: Int? = null
        var dcPrcPc: Int? = null
        var decoWord: String? = null
        var dscAmt: Int? = null
        var dscRt: String? = null
        var evarCreateDt: String? = null
        var evarPnt: String? = null
        // For the nullable properties, null is a valid parsed value and cannot signal absence. A
        // separate flag therefore records whether the key was seen at all; evarPntSet,
        // totRateAppSet and evalPntCntSet each play this role for one property.
        var evarPntSet = false
        var evarTxt: String? = null
        var evarUserId: String? = null
        var finalDscPrc: Int? = null
        var flag: List<FlagData>? = null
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
        var priceRt: Int? = null
        var selPrc: Int? = null
        var sprdNo: Int? = null
        var totRateApp: String? = null
        var totRateMc: Double? = null
        var totRatePc: Double? = null
        var vtclExtUrl: String? = null
        var totRateAppSet = false
        // evalPntCnt is read at option index 17 and, like evarPnt, pairs a nullable value with a
        // presence flag.
        var evalPntCnt: String? = null
        var evalPntCntSet = false
        // Runs until the object's closing brace. Keys may arrive in any order, since each is
        // matched by name rather than by position.
        while (reader.hasNext()) {
            // selectName compares the next name with the prepared options and returns its index.
            // For a name not in the table it returns -1 and leaves that name unconsumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name has to be consumed before its value can be skipped.
                    // skipValue then drops the value however deeply it is nested, so extra keys in
                    // the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // This is the pattern for every required property: read with the adapter for
                    // the type, then turn a null result into the exception that
                    // Util.unexpectedNull builds. That exception names the property, the JSON key
                    // and the reader's current path. Throwing here abandons the whole object, and
                    // nothing partially filled is returned.
                    adltCertYn = stringAdapter.fromJson(reader)
                    if (adltCertYn == null) {
                        throw Util.unexpectedNull("adltCertYn", "adltCertYn", reader)
                    }
                }

                1 -> {
                    advrtStmt = stringAdapter.fromJson(reader)
                    if (advrtStmt == null) {
                        throw Util.unexpectedNull("advrtStmt", "advrtStmt", reader)
                    }
                }

                2 -> {
                    basicExtNm = stringAdapter.fromJson(reader)
                    if (basicExtNm == null) {
                        throw Util.unexpectedNull("basicExtNm", "basicExtNm", reader)
                    }
                }

                3 -> {
                    basicExtUrl = stringAdapter.fromJson(reader)
                    if (basicExtUrl == null) {
                        throw Util.unexpectedNull("basicExtUrl", "basicExtUrl", reader)
                    }
                }

                4 -> {
                    bnftMdTxt = stringAdapter.fromJson(reader)
                    if (bnftMdTxt == null) {
                        throw Util.unexpectedNull("bnftMdTxt", "bnftMdTxt", reader)
                    }
                }

                5 -> {
                    bnftMdTxtLnk = stringAdapter.fromJson(reader)
                    if (bnftMdTxtLnk == null) {
                        throw Util.unexpectedNull("bnftMdTxtLnk", "bnftMdTxtLnk", reader)
                    }
                }

                6 -> {
                    brandNm = stringAdapter.fromJson(reader)
                    if (brandNm == null) {
                        throw Util.unexpectedNull("brandNm", "brandNm", reader)
                    }
                }

                7 -> {
                    // Int properties go through the primitive adapter. A JSON null is rejected,
                    // either by that adapter or by the check below, and in both cases the parse
                    // stops.
                    brandNo = intAdapter.fromJson(reader)
                    if (brandNo == null) {
                        throw Util.unexpectedNull("brandNo", "brandNo", reader)
                    }
                }

                8 -> {
                    compPrdNo = intAdapter.fromJson(reader)
                    if (compPrdNo == null) {
                        throw Util.unexpectedNull("compPrdNo", "compPrdNo", reader)
                    }
                }

                9 -> {
                    dcPrcApp = intAdapter.fromJson(reader)
                    if (dcPrcApp == null) {
                        throw Util.unexpectedNull("dcPrcApp", "dcPrcApp", reader)
                    }
                }

                10 -> {
                    dcPrcMc = intAdapter.fromJson(reader)
                    if (dcPrcMc == null) {
                        throw Util.unexpectedNull("dcPrcMc", "dcPrcMc", reader)
                    }
                }

                11 -> {
                    dcPrcPc = intAdapter.fromJson(reader)
                    if (dcPrcPc == null) {
                        throw Util.unexpectedNull("dcPrcPc", "dcPrcPc", reader)
                    }
                }

                12 -> {
                    decoWord = stringAdapter.fromJson(reader)
                    if (decoWord == null) {
                        throw Util.unexpectedNull("decoWord", "decoWord", reader)
                    }
                }

                13 -> {
                    dscAmt = intAdapter.fromJson(reader)
                    if (dscAmt == null) {
                        throw Util.unexpectedNull("dscAmt", "dscAmt", reader)
                    }
                }

                14 -> {
                    dscRt = stringAdapter.fromJson(reader)
                    if (dscRt == null) {
                        throw Util.unexpectedNull("dscRt", "dscRt", reader)
                    }
                }

                15 -> {
                    evarCreateDt = stringAdapter.fromJson(reader)
                    if (evarCreateDt == null) {
                        throw Util.unexpectedNull("evarCreateDt", "evarCreateDt", reader)
                    }
                }

                16 -> {
                    // The JSON key "evarPnt" fills the evalPnt property. A null is accepted and
                    // kept, and the flag marks the key as present so that this null is not
                    // mistaken for a missing key.
                    evarPnt = nullableStringAdapter.fromJson(reader)
                    evarPntSet = true
                }

                17 -> {
                    // Same handling as evarPnt: any value, including null, is stored, and the key
                    // is recorded as seen.
                    evalPntCnt = nullableStringAdapter.fromJson(reader)
                    evalPntCntSet = true
                }

                18 -> {
                    evarTxt = stringAdapter.fromJson(reader)
                    if (evarTxt == null) {
                        throw Util.unexpectedNull("evarTxt", "evarTxt", reader)
                    }
                }

                19 -> {
                    evarUserId = stringAdapter.fromJson(reader)
                    if (evarUserId == null) {
                        throw Util.unexpectedNull("evarUserId", "evarUserId", reader)
                    }
                }

                20 -> {
                    finalDscPrc = intAdapter.fromJson(reader)
                    if (finalDscPrc == null) {
                        throw Util.unexpectedNull("finalDscPrc", "finalDscPrc", reader)
                    }
                }

                21 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null for
                    // "flag" is rejected.
                    flag = listOfFlagDataAdapter.fromJson(reader)
                    if (flag == null) {
                        throw Util.unexpectedNull("flag", "flag", reader)
                    }
                }

                22 -> {
                    hztlExtNm = stringAdapter.fromJson(reader)
                    if (hztlExtNm == null) {
                        throw Util.unexpectedNull("hztlExtNm", "hztlExtNm", reader)
                    }
                }

                23 -> {
                    hztlExtUrl = stringAdapter.fromJson(reader)
                    if (hztlExtUrl == null) {
                        throw Util.unexpectedNull("hztlExtUrl", "hztlExtUrl", reader)
                    }
                }

                24 -> {
                    normPrc = intAdapter.fromJson(reader)
                    if (normPrc == null) {
                        throw Util.unexpectedNull("normPrc", "normPrc", reader)
                    }
                }

                25 -> {
                    pcode = stringAdapter.fromJson(reader)
                    if (pcode == null) {
                        throw Util.unexpectedNull("pcode", "pcode", reader)
                    }
                }

                26 -> {
                    prdCd = stringAdapter.fromJson(reader)
                    if (prdCd == null) {
                        throw Util.unexpectedNull("prdCd", "prdCd", reader)
                    }
                }

                27 -> {
                    prdDtlUrl = stringAdapter.fromJson(reader)
                    if (prdDtlUrl == null) {
                        throw Util.unexpectedNull("prdDtlUrl", "prdDtlUrl", reader)
                    }
                }

                28 -> {
                    prdNm = stringAdapter.fromJson(reader)
                    if (prdNm == null) {
                        throw Util.unexpectedNull("prdNm", "prdNm", reader)
                    }
                }

                29 -> {
                    prdNo = intAdapter.fromJson(reader)
                    if (prdNo == null) {
                        throw Util.unexpectedNull("prdNo", "prdNo", reader)
                    }
                }

                30 -> {
                    prdStatCd = stringAdapter.fromJson(reader)
                    if (prdStatCd == null) {
                        throw Util.unexpectedNull("prdStatCd", "prdStatCd", reader)
                    }
                }

                31 -> {
                    prdTypCd = stringAdapter.fromJson(reader)
                    if (prdTypCd == null) {
                        throw Util.unexpectedNull("prdTypCd", "prdTypCd", reader)
                    }
                }

                32 -> {
                    price = intAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                33 -> {
                    priceRt = intAdapter.fromJson(reader)
                    if (priceRt == null) {
                        throw Util.unexpectedNull("priceRt", "priceRt", reader)
                    }
                }

                34 -> {
                    selPrc = intAdapter.fromJson(reader)
                    if (selPrc == null) {
                        throw Util.unexpectedNull("selPrc", "selPrc", reader)
                    }
                }

                35 -> {
                    sprdNo = intAdapter.fromJson(reader)
                    if (sprdNo == null) {
                        throw Util.unexpectedNull("sprdNo", "sprdNo", reader)
                    }
                }

                36 -> {
                    // totRateApp is the third nullable property and is handled like evarPnt. A
                    // null value is kept, and totRateAppSet records that the key appeared.
                    totRateApp = nullableStringAdapter.fromJson(reader)
                    totRateAppSet = true
                }

                37 -> {
                    // Both rate properties are read as Double through doubleAdapter. A null is
                    // refused like any other required property.
                    totRateMc = doubleAdapter.fromJson(reader)
                    if (totRateMc == null) {
                        throw Util.unexpectedNull("totRateMc", "totRateMc", reader)
                    }
                }

                38 -> {
                    totRatePc = doubleAdapter.fromJson(reader)
                    if (totRatePc == null) {
                        throw Util.unexpectedNull("totRatePc", "totRatePc", reader)
                    }
                }

                39 -> {
                    vtclExtUrl = stringAdapter.fromJson(reader)
                    if (vtclExtUrl == null) {
                        throw Util.unexpectedNull("vtclExtUrl", "vtclExtUrl", reader)
                    }
                }
            }
        }
        // Consumes the closing brace. Without it the reader would stay inside this object, and
        // whatever reads next would start at the wrong token.
        reader.endObject()
        // Values are applied to a freshly constructed instance, so this code relies on
        // ProductSummary having a no-argument constructor and settable properties. Any property
        // whose key was absent keeps whatever that constructor assigned.
        val productSummary = ProductSummary()
        // A null local can come only from a missing key, because a present null has already
        // thrown. In that case the elvis fallback assigns the default back to itself.
        productSummary.adltCertYn = adltCertYn ?: productSummary.adltCertYn
        productSummary.advrtStmt = advrtStmt ?: productSummary.advrtStmt
        productSummary.basicExtNm = basicExtNm ?: productSummary.basicExtNm
        productSummary.basicExtUrl = basicExtUrl ?: productSummary.basicExtUrl
        productSummary.bnftMdTxt = bnftMdTxt ?: productSummary.bnftMdTxt
        productSummary.bnftMdTxtLnk = bnftMdTxtLnk ?: productSummary.bnftMdTxtLnk
        productSummary.brandNm = brandNm ?: productSummary.brandNm
        productSummary.brandNo = brandNo ?: productSummary.brandNo
        productSummary.compPrdNo = compPrdNo ?: productSummary.compPrdNo
        productSummary.dcPrcApp = dcPrcApp ?: productSummary.dcPrcApp
        productSummary.dcPrcMc = dcPrcMc ?: productSummary.dcPrcMc
        productSummary.dcPrcPc = dcPrcPc ?: productSummary.dcPrcPc
        productSummary.decoWord = decoWord ?: productSummary.decoWord
        productSummary.dscAmt = dscAmt ?: productSummary.dscAmt
        productSummary.dscRt = dscRt ?: productSummary.dscRt
        productSummary.evarCreateDt = evarCreateDt ?: productSummary.evarCreateDt
        // Assigned only when the key appeared. So {"evarPnt": null} sets evalPnt to null, while
        // input without that key keeps the default. An elvis fallback could not tell these two
        // cases apart.
        if (evarPntSet) {
            productSummary.evalPnt = evarPnt
        }
        // Same presence rule as evalPnt: a null read for "evalPntCnt" overwrites the default,
        // while a missing key does not.
        if (evalPntCntSet) {
            productSummary.evalPntCnt = evalPntCnt
        }
        productSummary.evarTxt = evarTxt ?: productSummary.evarTxt
        productSummary.evarUserId = evarUserId ?: productSummary.evarUserId
        productSummary.finalDscPrc = finalDscPrc ?: productSummary.finalDscPrc
        // flag can only be null here when the key was absent, so a parsed list, even an empty one,
        // always replaces the default.
        productSummary.flag = flag ?: productSummary.flag
        productSummary.hztlExtNm = hztlExtNm ?: productSummary.hztlExtNm
        productSummary.hztlExtUrl = hztlExtUrl ?: productSummary.hztlExtUrl
        productSummary.normPrc = normPrc ?: productSummary.normPrc
        productSummary.pcode = pcode ?: productSummary.pcode
        productSummary.prdCd = prdCd ?: productSummary.prdCd
        productSummary.prdDtlUrl = prdDtlUrl ?: productSummary.prdDtlUrl
        productSummary.prdNm = prdNm ?: productSummary.prdNm
        productSummary.prdNo = prdNo ?: productSummary.prdNo
        productSummary.prdStatCd = prdStatCd ?: productSummary.prdStatCd
        productSummary.prdTypCd = prdTypCd ?: productSummary.prdTypCd
        productSummary.price = price ?: productSummary.price
        productSummary.priceRt = priceRt ?: productSummary.priceRt
        productSummary.selPrc = selPrc ?: productSummary.selPrc
        productSummary.sprdNo = sprdNo ?: productSummary.sprdNo
        // Same presence rule as evalPnt. An explicit null for "totRateApp" overwrites the default,
        // while a missing key does not.
        if (totRateAppSet) {
            productSummary.totRateApp = totRateApp
        }
        // The two Double properties follow the required-property rule: they keep their defaults
        // only when their keys were missing.
        productSummary.totRateMc = totRateMc ?: productSummary.totRateMc
        productSummary.totRatePc = totRatePc ?: productSummary.totRatePc
        productSummary.vtclExtUrl = vtclExtUrl ?: productSummary.vtclExtUrl
        return productSummary
    }

    /**
     * Writes every property in the order of the option table, each under the key fromJson reads it
     * from. It uses the same delegate adapter per type as reading does.
     */
    override fun toJson(writer: JsonWriter, value_: ProductSummary?) {
        // Throws before anything is written, so the writer gets no partial object for a null
        // value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Opens the object; each name call below must be followed by exactly one value written by
        // a delegate adapter.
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
        intAdapter.toJson(writer, value_.dcPrcApp)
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
        // The evalPnt property is written under the key "evarPnt", the same key fromJson maps back
        // to evalPnt.
        writer.name("evarPnt")
        nullableStringAdapter.toJson(writer, value_.evalPnt)
        // When evalPntCnt is null, the writer's serializeNulls setting decides whether
        // "evalPntCnt": null is emitted or the key is left out altogether.
        writer.name("evalPntCnt")
        nullableStringAdapter.toJson(writer, value_.evalPntCnt)
        writer.name("evarTxt")
        stringAdapter.toJson(writer, value_.evarTxt)
        writer.name("evarUserId")
        stringAdapter.toJson(writer, value_.evarUserId)
        writer.name("finalDscPrc")
        intAdapter.toJson(writer, value_.finalDscPrc)
        // The list adapter writes a JSON array and passes each element to the FlagData adapter
        // from the Moshi given to the constructor.
        writer.name("flag")
        listOfFlagDataAdapter.toJson(writer, value_.flag)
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
        intAdapter.toJson(writer, value_.priceRt)
        writer.name("selPrc")
        intAdapter.toJson(writer, value_.selPrc)
        writer.name("sprdNo")
        intAdapter.toJson(writer, value_.sprdNo)
        // totRateApp is the last of the three nullable properties. As with the other two, a null
        // either becomes a JSON null or drops the key, depending on the writer's serializeNulls
        // setting.
        writer.name("totRateApp")
        nullableStringAdapter.toJson(writer, value_.totRateApp)
        // The two rate values are written as JSON numbers through the primitive double adapter.
        writer.name("totRateMc")
        doubleAdapter.toJson(writer, value_.totRateMc)
        writer.name("totRatePc")
        doubleAdapter.toJson(writer, value_.totRatePc)
        writer.name("vtclExtUrl")
        stringAdapter.toJson(writer, value_.vtclExtUrl)
        // Closes the object opened above. beginObject and endObject must stay paired, or the
        // writer's nesting is wrong for every value written after this one.
        writer.endObject()
    }
}
