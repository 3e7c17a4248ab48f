/*
 * Converts between JSON objects and Aggregations using Moshi. fromJson matches each incoming key
 * against a fixed table of 25 names. It decodes each value through one of five nested adapters
 * that are looked up once at construction, and it records whether that key was present. Only
 * present keys are then copied onto a fresh Aggregations(), so absent keys keep whatever that
 * class sets by default. toJson writes all 25 names in table order, each through the same nested
 * adapter that reads it. The table order and the when branch indices in fromJson must stay in
 * step.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi is used only to look up the nested adapters below; the instance is not kept as a property
 * after construction.
 */
class AggregationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Aggregations>() {
    /**
     * selectName returns a key's position in this list, so gndCd is 0 and AT118 is 24. Inserting
     * or reordering a name shifts every later index, and the when branches in fromJson must be
     * changed to match. Names match exactly, so a key such as at104 would not match AT104 and
     * would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gndCd",
            "icnNm", "rate", "price", "AT104", "AT105", "AT102", "AT103", "brand",
            "AT106", "sgnCd", "AT101", "AT120", "AT121", "dlvFreeYn", "cpnYn",
            "ctgr", "icnNms", "AT116", "interFreeYn", "AT113", "AT114", "AT119",
            "AT117", "AT118")

    private val nullableGndCdAdapter: JsonAdapter<GndCd?> = moshi.adapter<GndCd?>(GndCd::class.java,
            emptySet(), "gndCd")

    private val nullableIcnNmAdapter: JsonAdapter<IcnNm?> = moshi.adapter<IcnNm?>(IcnNm::class.java,
            emptySet(), "icnNm")

    /**
     * One Range adapter serves both rate and price, and the CommonFilter adapter below serves 20
     * of the keys. The trailing name passed to adapter() is only the first property each one was
     * made for, not the only one.
     */
    private val nullableRangeAdapter: JsonAdapter<Range?> = moshi.adapter<Range?>(Range::class.java,
            emptySet(), "rate")

    private val nullableCommonFilterAdapter: JsonAdapter<CommonFilter?> =
            moshi.adapter<CommonFilter?>(CommonFilter::class.java, emptySet(), "aT104")

    private val nullableCategoryAdapter: JsonAdapter<Category?> =
            moshi.adapter<Category?>(Category::class.java, emptySet(), "ctgr")

    override fun toString(): String = "GeneratedJsonAdapter(Aggregations)"

    /**
     * Reads one JSON object in a single pass and holds each decoded value in a local until the
     * object closes, then builds the result. A key that appears twice is decoded twice and the
     * later value wins. A failure in a nested adapter propagates out, so no partly filled
     * Aggregations is returned.
     */
    override fun fromJson(reader: JsonReader): Aggregations {
        var gndCd: GndCd? = null
        var icnNm: IcnNm? = null
        var rate: Range? = null
        var price: Range? = null
        var AT104: CommonFilter? = null
        var AT105: CommonFilter? = null
        var AT102: CommonFilter? = null
        var AT103: CommonFilter? = null
        var brand: CommonFilter? = null
        var AT106: CommonFilter? = null
        var sgnCd: CommonFilter? = null
        var AT101: CommonFilter? = null
        var AT120: CommonFilter? = null
        var AT121: CommonFilter? = null
        var dlvFreeYn: CommonFilter? = null
        var cpnYn: CommonFilter? = null
        var ctgr: Category? = null
        var icnNms: CommonFilter? = null
        var AT116: CommonFilter? = null
        var interFreeYn: CommonFilter? = null
        var AT113: CommonFilter? = null
        var AT114: CommonFilter? = null
        var AT119: CommonFilter? = null
        var AT117: CommonFilter? = null
        var AT118: CommonFilter? = null
        // Each flag records that its key was seen. A JSON null and a missing key both leave the
        // local at null, so the flag is what lets an explicit null overwrite a default on
        // Aggregations while a missing key leaves it alone.
        var gndCdSet: Boolean = false
        var icnNmSet: Boolean = false
        var rateSet: Boolean = false
        var priceSet: Boolean = false
        var AT104Set: Boolean = false
        var AT105Set: Boolean = false
        var AT102Set: Boolean = false
        var AT103Set: Boolean = false
        var brandSet: Boolean = false
        var AT106Set: Boolean = false
        var sgnCdSet: Boolean = false
        var AT101Set: Boolean = false
        var AT120Set: Boolean = false
        var AT121Set: Boolean = false
        var dlvFreeYnSet: Boolean = false
        var cpnYnSet: Boolean = false
        var ctgrSet: Boolean = false
        var icnNmsSet: Boolean = false
        var AT116Set: Boolean = false
        var interFreeYnSet: Boolean = false
        var AT113Set: Boolean = false
        var AT114Set: Boolean = false
        var AT119Set: Boolean = false
        var AT117Set: Boolean = false
        var AT118Set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"rate":null,"x":1,"brand":{}} this yields 2, then -1, then 8. So rate is set to
            // null with rateSet true, x is skipped along with its value, and brand is decoded by
            // the CommonFilter adapter.
            when (reader.selectName(options)) {
                0 -> {
                    gndCd = nullableGndCdAdapter.fromJson(reader)
                    gndCdSet = true
                }
                1 -> {
                    icnNm = nullableIcnNmAdapter.fromJson(reader)
                    icnNmSet = true
                }
                2 -> {
                    rate = nullableRangeAdapter.fromJson(reader)
                    rateSet = true
                }
                3 -> {
                    price = nullableRangeAdapter.fromJson(reader)
                    priceSet = true
                }
                4 -> {
                    AT104 = nullableCommonFilterAdapter.fromJson(reader)
                    AT104Set = true
                }
                5 -> {
                    AT105 = nullableCommonFilterAdapter.fromJson(reader)
                    AT105Set = true
                }
                6 -> {
                    AT102 = nullableCommonFilterAdapter.fromJson(reader)
                    AT102Set = true
                }
                7 -> {
                    AT103 = nullableCommonFilterAdapter.fromJson(reader)
                    AT103Set = true
                }
                8 -> {
                    brand = nullableCommonFilterAdapter.fromJson(reader)
                    brandSet = true
                }
                9 -> {
                    AT106 = nullableCommonFilterAdapter.fromJson(reader)
                    AT106Set = true
                }
                10 -> {
                    sgnCd = nullableCommonFilterAdapter.fromJson(reader)
                    sgnCdSet = true
                }
                11 -> {
                    AT101 = nullableCommonFilterAdapter.fromJson(reader)
                    AT101Set = true
                }
                12 -> {
                    AT120 = nullableCommonFilterAdapter.fromJson(reader)
                    AT120Set = true
                }
                13 -> {
                    AT121 = nullableCommonFilterAdapter.fromJson(reader)
                    AT121Set = true
                }
                14 -> {
                    dlvFreeYn = nullableCommonFilterAdapter.fromJson(reader)
                    dlvFreeYnSet = true
                }
                15 -> {
                    cpnYn = nullableCommonFilterAdapter.fromJson(reader)
                    cpnYnSet = true
                }
                16 -> {
                    // ctgr is the only key read through the Category adapter; every other branch
                    // from index 4 onward uses CommonFilter.
                    ctgr = nullableCategoryAdapter.fromJson(reader)
                    ctgrSet = true
                }
                17 -> {
                    icnNms = nullableCommonFilterAdapter.fromJson(reader)
                    icnNmsSet = true
                }
                18 -> {
                    AT116 = nullableCommonFilterAdapter.fromJson(reader)
                    AT116Set = true
                }
                19 -> {
                    interFreeYn = nullableCommonFilterAdapter.fromJson(reader)
                    interFreeYnSet = true
                }
                20 -> {
                    AT113 = nullableCommonFilterAdapter.fromJson(reader)
                    AT113Set = true
                }
                21 -> {
                    AT114 = nullableCommonFilterAdapter.fromJson(reader)
                    AT114Set = true
                }
                22 -> {
                    AT119 = nullableCommonFilterAdapter.fromJson(reader)
                    AT119Set = true
                }
                23 -> {
                    AT117 = nullableCommonFilterAdapter.fromJson(reader)
                    AT117Set = true
                }
                24 -> {
                    AT118 = nullableCommonFilterAdapter.fromJson(reader)
                    AT118Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader is left just past the closing brace
        // for whatever parent is reading this value.
        reader.endObject()
        // The no-arg constructor supplies the defaults, and the properties are assigned
        // afterwards, so Aggregations needs settable properties. Each guarded assignment below
        // leaves a default untouched when its key was absent.
        val result = Aggregations()
        if (gndCdSet) {
            result.gndCd = gndCd
        }
        if (icnNmSet) {
            result.icnNm = icnNm
        }
        if (rateSet) {
            result.rate = rate
        }
        if (priceSet) {
            result.price = price
        }
        // JSON names beginning with AT land on properties spelled with a lower-case a, such as
        // AT104 into aT104. This mapping is written out by hand here and again in toJson.
        if (AT104Set) {
            result.aT104 = AT104
        }
        if (AT105Set) {
            result.aT105 = AT105
        }
        if (AT102Set) {
            result.aT102 = AT102
        }
        if (AT103Set) {
            result.aT103 = AT103
        }
        if (brandSet) {
            result.brand = brand
        }
        if (AT106Set) {
            result.aT106 = AT106
        }
        if (sgnCdSet) {
            result.sgnCd = sgnCd
        }
        if (AT101Set) {
            result.aT101 = AT101
        }
        if (AT120Set) {
            result.aT120 = AT120
        }
        if (AT121Set) {
            result.aT121 = AT121
        }
        if (dlvFreeYnSet) {
            result.dlvFreeYn = dlvFreeYn
        }
        if (cpnYnSet) {
            result.cpnYn = cpnYn
        }
        if (ctgrSet) {
            result.ctgr = ctgr
        }
        if (icnNmsSet) {
            result.icnNms = icnNms
        }
        if (AT116Set) {
            result.aT116 = AT116
        }
        if (interFreeYnSet) {
            result.interFreeYn = interFreeYn
        }
        if (AT113Set) {
            result.aT113 = AT113
        }
        if (AT114Set) {
            result.aT114 = AT114
        }
        if (AT119Set) {
            result.aT119 = AT119
        }
        if (AT117Set) {
            result.aT117 = AT117
        }
        if (AT118Set) {
            result.aT118 = AT118
        }
        // Each call returns a new object; nothing from an earlier call is reused.
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Aggregations?) {
        // This adapter cannot write a null Aggregations itself. Callers that may pass null wrap it
        // with nullSafe(), which writes a JSON null instead of calling here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written on each call, in the same order as options, even when the property
        // is null. Whether such a null pair actually appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("gndCd")
        nullableGndCdAdapter.toJson(writer, value_.gndCd)
        writer.name("icnNm")
        nullableIcnNmAdapter.toJson(writer, value_.icnNm)
        writer.name("rate")
        nullableRangeAdapter.toJson(writer, value_.rate)
        writer.name("price")
        nullableRangeAdapter.toJson(writer, value_.price)
        writer.name("AT104")
        nullableCommonFilterAdapter.toJson(writer, value_.aT104)
        writer.name("AT105")
        nullableCommonFilterAdapter.toJson(writer, value_.aT105)
        writer.name("AT102")
        nullableCommonFilterAdapter.toJson(writer, value_.aT102)
        writer.name("AT103")
        nullableCommonFilterAdapter.toJson(writer, value_.aT103)
        writer.name("brand")
        nullableCommonFilterAdapter.toJson(writer, value_.brand)
        writer.name("AT106")
        nullableCommonFilterAdapter.toJson(writer, value_.aT106)
        writer.name("sgnCd")
        nullableCommonFilterAdapter.toJson(writer, value_.sgnCd)
        writer.name("AT101")
        nullableCommonFilterAdapter.toJson(writer, value_.aT101)
        writer.name("AT120")
        nullableCommonFilterAdapter.toJson(writer, value_.aT120)
        writer.name("AT121")
        nullableCommonFilterAdapter.toJson(writer, value_.aT121)
        writer.name("dlvFreeYn")
        nullableCommonFilterAdapter.toJson(writer, value_.dlvFreeYn)
        writer.name("cpnYn")
        nullableCommonFilterAdapter.toJson(writer, value_.cpnYn)
        writer.name("ctgr")
        nullableCategoryAdapter.toJson(writer, value_.ctgr)
        writer.name("icnNms")
        nullableCommonFilterAdapter.toJson(writer, value_.icnNms)
        writer.name("AT116")
        nullableCommonFilterAdapter.toJson(writer, value_.aT116)
        writer.name("interFreeYn")
        nullableCommonFilterAdapter.toJson(writer, value_.interFreeYn)
        writer.name("AT113")
        nullableCommonFilterAdapter.toJson(writer, value_.aT113)
        writer.name("AT114")
        nullableCommonFilterAdapter.toJson(writer, value_.aT114)
        writer.name("AT119")
        nullableCommonFilterAdapter.toJson(writer, value_.aT119)
        writer.name("AT117")
        nullableCommonFilterAdapter.toJson(writer, value_.aT117)
        writer.name("AT118")
        nullableCommonFilterAdapter.toJson(writer, value_.aT118)
        writer.endObject()
    }
}
