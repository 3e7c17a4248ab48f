/*
 * Converts SalesSummary objects to and from JSON with Moshi, using eleven keys: a Long prdNo, five
 * Double sales figures and five Int quantities. fromJson matches each key to its index in options,
 * decodes it with one of three nullable adapters and clears that key's bit in mask0. The final
 * mask chooses how to build the object: the plain constructor when every key appeared, otherwise a
 * constructor found by reflection and cached in constructorRef. toJson writes the same eleven keys
 * back in the same order.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesSummary>() {
    /**
     * Indices in this list are the branch numbers in fromJson's when, so adding or reordering a
     * name means renumbering those branches and their mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prdNo", "last1DaySales",
        "last3DaysSales", "last7DaysSales", "last14DaysSales", "last30DaysSales", "last1DayQty",
        "last3DaysQty", "last7DaysQty", "last14DaysQty", "last30DaysQty")

    /**
     * Nullable, so a JSON null for prdNo becomes a null Long rather than an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "prdNo")

    /**
     * One instance decodes and encodes all five sales fields, each of which accepts JSON null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "last1DaySales")

    /**
     * One instance serves all five quantity fields, which also accept JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "last1DayQty")

    @Volatile
    private var constructorRef: Constructor<SalesSummary>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SalesSummary").append(')') }

    override fun fromJson(reader: JsonReader): SalesSummary {
        var prdNo: Long? = null
        var last1DaySales: Double? = null
        var last3DaysSales: Double? = null
        var last7DaysSales: Double? = null
        var last14DaysSales: Double? = null
        var last30DaysSales: Double? = null
        var last1DayQty: Int? = null
        var last3DaysQty: Int? = null
        var last7DaysQty: Int? = null
        var last14DaysQty: Int? = null
        var last30DaysQty: Int? = null
        // Bit i (0 to 10) stays set while key i of options is unread. Starting from -1 sets every
        // bit, and the upper 21 bits are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null still clears its bit, so null replaces the
                    // constructor default. A repeated key overwrites the earlier value.
                    prdNo = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1u).inv().toInt()
                }
                1 -> {
                    last1DaySales = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (2u).inv().toInt()
                }
                2 -> {
                    last3DaysSales = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (4u).inv().toInt()
                }
                3 -> {
                    last7DaysSales = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (8u).inv().toInt()
                }
                4 -> {
                    last14DaysSales = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (16u).inv().toInt()
                }
                5 -> {
                    last30DaysSales = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (32u).inv().toInt()
                }
                6 -> {
                    last1DayQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (64u).inv().toInt()
                }
                7 -> {
                    last3DaysQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (128u).inv().toInt()
                }
                8 -> {
                    last7DaysQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (256u).inv().toInt()
                }
                9 -> {
                    last14DaysQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (512u).inv().toInt()
                }
                10 -> {
                    last30DaysQty = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1024u).inv().toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with the low eleven bits cleared, which happens only once all eleven
        // keys were seen, so every value can go straight to the constructor.
        if (mask0 == (0xfffff800u).toInt()) {
            return SalesSummary(
                prdNo = prdNo,
                last1DaySales = last1DaySales,
                last3DaysSales = last3DaysSales,
                last7DaysSales = last7DaysSales,
                last14DaysSales = last14DaysSales,
                last30DaysSales = last30DaysSales,
                last1DayQty = last1DayQty,
                last3DaysQty = last3DaysQty,
                last7DaysQty = last7DaysQty,
                last14DaysQty = last14DaysQty,
                last30DaysQty = last30DaysQty
            )
        } else {
            // Otherwise the constructor taking eleven boxed values, an Int mask and the marker is
            // looked up once. For {"prdNo":5,"last1DaySales":2.0}, mask0 ends as 0xfffffffc,
            // leaving bits 2 to 10 set for the nine absent keys.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SalesSummary> = constructorRef ?: SalesSummary::class.java.getDeclaredConstructor(
                Long::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Passing mask0 makes each parameter whose bit is still set take its declared default
            // instead of the null passed here. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                prdNo,
                last1DaySales,
                last3DaysSales,
                last7DaysSales,
                last14DaysSales,
                last30DaysSales,
                last1DayQty,
                last3DaysQty,
                last7DaysQty,
                last14DaysQty,
                last30DaysQty,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SalesSummary?) {
        // A null SalesSummary is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven names are written in the order of options, including fields whose value is
        // null.
        writer.beginObject()
        writer.name("prdNo")
        nullableLongAdapter.toJson(writer, value.prdNo)

        writer.name("last1DaySales")
        nullableDoubleAdapter.toJson(writer, value.last1DaySales)

        writer.name("last3DaysSales")
        nullableDoubleAdapter.toJson(writer, value.last3DaysSales)

        writer.name("last7DaysSales")
        nullableDoubleAdapter.toJson(writer, value.last7DaysSales)

        writer.name("last14DaysSales")
        nullableDoubleAdapter.toJson(writer, value.last14DaysSales)

        writer.name("last30DaysSales")
        nullableDoubleAdapter.toJson(writer, value.last30DaysSales)

        writer.name("last1DayQty")
        nullableIntAdapter.toJson(writer, value.last1DayQty)

        writer.name("last3DaysQty")
        nullableIntAdapter.toJson(writer, value.last3DaysQty)

        writer.name("last7DaysQty")
        nullableIntAdapter.toJson(writer, value.last7DaysQty)

        writer.name("last14DaysQty")
        nullableIntAdapter.toJson(writer, value.last14DaysQty)

        writer.name("last30DaysQty")
        nullableIntAdapter.toJson(writer, value.last30DaysQty)

        writer.endObject()
    }
}
