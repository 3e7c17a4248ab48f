/*
 * Converts BrandListItem to and from JSON with Moshi, covering 36 named properties. fromJson walks
 * the object key by key, matches each name against options by index, decodes the value with one of
 * four shared delegate adapters, and clears that property's bit in one of two masks. After the
 * object closes, the masks choose the construction path: when every key was seen, BrandListItem is
 * built directly with named arguments; otherwise a constructor found by reflection receives the
 * masks so absent properties take their declared defaults. toJson writes the same keys in the same
 * order, and the only state kept between calls is the cached constructor.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrandListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrandListItem>() {
    @Volatile
    private var constructorRef: Constructor<BrandListItem>? = null

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson and
     * the mask bits depend on that position, so reordering or inserting a name here must be
     * mirrored in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "siteCd", "brandNo", "brandCd", "brandLwrnkCd", "brandNm", "brandDesc", "brandImg", "brandImgApp", "brandLogo",
        "brandLogoApp", "brandCtgrCd", "brandCtgrNm", "brandGender", "brandGenderNm", "brandAgeStd", "brandAgeStdNm",
        "brandDt", "prdCnt", "bookmarkCnt", "bookmarkCnt3D", "ordQty3D", "ordWeight3D", "ordQty6M", "ordWeight6M",
        "brandNmInit", "bestBrandYN", "bestBrandSeq", "recommWeight", "bookmarkWeight", "dynamicDt", "batchDt",
        "searchCnt", "searchWeight", "appUrl", "prdSelCnt", "products"
    )

    /**
     * One String adapter serves all 22 String properties; the last argument only names the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "siteCd")
    /**
     * javaObjectType asks for boxed Integer, so a JSON null decodes to null instead of failing as
     * a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "prdCnt")
    /**
     * Used for the three properties typed Long (ordWeight3D, ordWeight6M, searchWeight), so values
     * beyond the Int range are accepted there but not in the Int fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ordWeight3D")
    /**
     * Unlike the other delegates this one is typed non-null, which is why the products branch has
     * to check for null itself.
     */
    private val listOfBrandProductItemAdapter: JsonAdapter<List<BrandProductItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrandProductItem::class.java), emptySet(), "products")

    /**
     * The capacity 35 is exactly the length of the text appended, so the builder never grows.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(BrandListItem)") }

    /**
     * Reads one JSON object into a BrandListItem, throwing if the reader is not positioned at an
     * object or if products is explicitly null.
     */
    override fun fromJson(reader: JsonReader): BrandListItem {
        reader.beginObject()

        // A cleared bit in mask0/mask1 marks a property read from JSON; the others take their defaults.
        var mask0 = -1
        var mask1 = -1
        // Every local starts null and keeps that value unless its key appears, so a missing key
        // and a JSON null look the same here; only the mask bit tells them apart.
        var siteCd: String? = null
        var brandNo: String? = null
        var brandCd: String? = null
        var brandLwrnkCd: String? = null
        var brandNm: String? = null
        var brandDesc: String? = null
        var brandImg: String? = null
        var brandImgApp: String? = null
        var brandLogo: String? = null
        var brandLogoApp: String? = null
        var brandCtgrCd: String? = null
        var brandCtgrNm: String? = null
        var brandGender: String? = null
        var brandGenderNm: String? = null
        var brandAgeStd: String? = null
        var brandAgeStdNm: String? = null
        var brandDt: String? = null
        var prdCnt: Int? = null
        var bookmarkCnt: Int? = null
        var bookmarkCnt3D: Int? = null
        var ordQty3D: Int? = null
        var ordWeight3D: Long? = null
        var ordQty6M: Int? = null
        var ordWeight6M: Long? = null
        var brandNmInit: String? = null
        var bestBrandYN: String? = null
        var bestBrandSeq: String? = null
        var recommWeight: Int? = null
        var bookmarkWeight: Int? = null
        var dynamicDt: String? = null
        var batchDt: String? = null
        var searchCnt: Int? = null
        var searchWeight: Long? = null
        var appUrl: String? = null
        var prdSelCnt: Int? = null
        var products: List<BrandProductItem>? = null

        // Keys may arrive in any order and repeat; a repeated key overwrites the earlier value and
        // clears the same bit again, so duplicates are harmless to the mask.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Index 0 clears bit 0: mask0 goes from -1 (0xffffffff) to 0xfffffffe; index n
                // below 32 clears bit n the same way.
                0 -> { siteCd = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { brandNo = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { brandCd = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> { brandLwrnkCd = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffff7.toInt() }
                4 -> { brandNm = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffef.toInt() }
                5 -> { brandDesc = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffdf.toInt() }
                6 -> { brandImg = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffffbf.toInt() }
                7 -> { brandImgApp = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffff7f.toInt() }
                8 -> { brandLogo = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffeff.toInt() }
                9 -> { brandLogoApp = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffdff.toInt() }
                10 -> { brandCtgrCd = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffbff.toInt() }
                11 -> { brandCtgrNm = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffff7ff.toInt() }
                12 -> { brandGender = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffefff.toInt() }
                13 -> { brandGenderNm = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffdfff.toInt() }
                14 -> { brandAgeStd = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffffbfff.toInt() }
                15 -> { brandAgeStdNm = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xffff7fff.toInt() }
                16 -> { brandDt = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfffeffff.toInt() }
                // The Int adapter throws if the value is a number that is not a whole Int, for
                // example 3000000000 or 1.5.
                17 -> { prdCnt = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xfffdffff.toInt() }
                18 -> { bookmarkCnt = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xfffbffff.toInt() }
                19 -> { bookmarkCnt3D = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xfff7ffff.toInt() }
                20 -> { ordQty3D = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xffefffff.toInt() }
                21 -> { ordWeight3D = this.nullableLongAdapter.fromJson(reader); mask0 = mask0 and 0xffdfffff.toInt() }
                22 -> { ordQty6M = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xffbfffff.toInt() }
                23 -> { ordWeight6M = this.nullableLongAdapter.fromJson(reader); mask0 = mask0 and 0xff7fffff.toInt() }
                24 -> { brandNmInit = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfeffffff.toInt() }
                25 -> { bestBrandYN = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfdffffff.toInt() }
                26 -> { bestBrandSeq = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xfbffffff.toInt() }
                27 -> { recommWeight = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xf7ffffff.toInt() }
                28 -> { bookmarkWeight = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0xefffffff.toInt() }
                29 -> { dynamicDt = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xdfffffff.toInt() }
                30 -> { batchDt = this.nullableStringAdapter.fromJson(reader); mask0 = mask0 and 0xbfffffff.toInt() }
                // Bit 31 is the sign bit, and 0x7fffffff already fits in an Int, so no toInt
                // conversion is needed here.
                31 -> { searchCnt = this.nullableIntAdapter.fromJson(reader); mask0 = mask0 and 0x7fffffff }
                // Properties 32 to 35 spill into mask1, where index 32 maps to bit 0, 33 to bit 1,
                // 34 to bit 2 and 35 to bit 3.
                32 -> { searchWeight = this.nullableLongAdapter.fromJson(reader); mask1 = mask1 and 0xfffffffe.toInt() }
                33 -> { appUrl = this.nullableStringAdapter.fromJson(reader); mask1 = mask1 and 0xfffffffd.toInt() }
                34 -> { prdSelCnt = this.nullableIntAdapter.fromJson(reader); mask1 = mask1 and 0xfffffffb.toInt() }
                35 -> {
                    // An explicit "products": null is rejected with a JsonDataException naming the
                    // property, while an absent products key is left for the default.
                    products = this.listOfBrandProductItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("products", "products", reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        // endObject is called before construction so the reader is past the closing brace even
        // when the object lacks some keys.
        reader.endObject()
        // mask0 is 0 only when all 32 bits were cleared, and mask1 has just its low four bits in
        // use, so 0xfffffff0 means indices 32 to 35 were all seen; if only appUrl is missing,
        // mask1 ends as 0xfffffff2 and the reflective path runs.
        if (mask0 == 0x0 && mask1 == 0xfffffff0.toInt()) {
            // Reaching here means products was read and the null check above passed, so the cast
            // to a non-null list cannot fail.
            return BrandListItem(
                siteCd = siteCd, brandNo = brandNo, brandCd = brandCd, brandLwrnkCd = brandLwrnkCd,
                brandNm = brandNm, brandDesc = brandDesc, brandImg = brandImg, brandImgApp = brandImgApp,
                brandLogo = brandLogo, brandLogoApp = brandLogoApp, brandCtgrCd = brandCtgrCd, brandCtgrNm = brandCtgrNm,
                brandGender = brandGender, brandGenderNm = brandGenderNm, brandAgeStd = brandAgeStd, brandAgeStdNm = brandAgeStdNm,
                brandDt = brandDt, prdCnt = prdCnt, bookmarkCnt = bookmarkCnt, bookmarkCnt3D = bookmarkCnt3D,
                ordQty3D = ordQty3D, ordWeight3D = ordWeight3D, ordQty6M = ordQty6M, ordWeight6M = ordWeight6M,
                brandNmInit = brandNmInit, bestBrandYN = bestBrandYN, bestBrandSeq = bestBrandSeq,
                recommWeight = recommWeight, bookmarkWeight = bookmarkWeight, dynamicDt = dynamicDt,
                batchDt = batchDt, searchCnt = searchCnt, searchWeight = searchWeight, appUrl = appUrl,
                prdSelCnt = prdSelCnt, products = products as List<BrandProductItem>
            )
        }
        // The parameter list is the 36 property types in declaration order, then one int per mask
        // and Kotlin's default-constructor marker; it must match BrandListItem's constructor
        // exactly or the lookup throws NoSuchMethodException.
        val localConstructor: Constructor<BrandListItem> = this.constructorRef
            ?: BrandListItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaObjectType,
                Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A set bit tells the synthetic constructor to ignore the passed value and use the
        // default, so the nulls held for absent keys never reach the object; the final null fills
        // the marker parameter.
        return localConstructor.newInstance(
            siteCd, brandNo, brandCd, brandLwrnkCd, brandNm, brandDesc, brandImg, brandImgApp,
            brandLogo, brandLogoApp, brandCtgrCd, brandCtgrNm, brandGender, brandGenderNm, brandAgeStd, brandAgeStdNm,
            brandDt, prdCnt, bookmarkCnt, bookmarkCnt3D, ordQty3D, ordWeight3D, ordQty6M, ordWeight6M,
            brandNmInit, bestBrandYN, bestBrandSeq, recommWeight, bookmarkWeight, dynamicDt, batchDt,
            searchCnt, searchWeight, appUrl, prdSelCnt, products, mask0, mask1, null
        )
    }

    /**
     * Writes every property in the same order as options, using the same delegate adapters as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: BrandListItem?) {
        if (value_ != null) {
            writer.beginObject()
            // Null values go through the nullable adapters, so whether a null key appears in the
            // output depends on the writer's serializeNulls setting.
            writer.name("siteCd"); this.nullableStringAdapter.toJson(writer, value_.siteCd)
            writer.name("brandNo"); this.nullableStringAdapter.toJson(writer, value_.brandNo)
            writer.name("brandCd"); this.nullableStringAdapter.toJson(writer, value_.brandCd)
            writer.name("brandLwrnkCd"); this.nullableStringAdapter.toJson(writer, value_.brandLwrnkCd)
            writer.name("brandNm"); this.nullableStringAdapter.toJson(writer, value_.brandNm)
            writer.name("brandDesc"); this.nullableStringAdapter.toJson(writer, value_.brandDesc)
            writer.name("brandImg"); this.nullableStringAdapter.toJson(writer, value_.brandImg)
            writer.name("brandImgApp"); this.nullableStringAdapter.toJson(writer, value_.brandImgApp)
            writer.name("brandLogo"); this.nullableStringAdapter.toJson(writer, value_.brandLogo)
            writer.name("brandLogoApp"); this.nullableStringAdapter.toJson(writer, value_.brandLogoApp)
            writer.name("brandCtgrCd"); this.nullableStringAdapter.toJson(writer, value_.brandCtgrCd)
            writer.name("brandCtgrNm"); this.nullableStringAdapter.toJson(writer, value_.brandCtgrNm)
            writer.name("brandGender"); this.nullableStringAdapter.toJson(writer, value_.brandGender)
            writer.name("brandGenderNm"); this.nullableStringAdapter.toJson(writer, value_.brandGenderNm)
            writer.name("brandAgeStd"); this.nullableStringAdapter.toJson(writer, value_.brandAgeStd)
            writer.name("brandAgeStdNm"); this.nullableStringAdapter.toJson(writer, value_.brandAgeStdNm)
            writer.name("brandDt"); this.nullableStringAdapter.toJson(writer, value_.brandDt)
            writer.name("prdCnt"); this.nullableIntAdapter.toJson(writer, value_.prdCnt)
            writer.name("bookmarkCnt"); this.nullableIntAdapter.toJson(writer, value_.bookmarkCnt)
            writer.name("bookmarkCnt3D"); this.nullableIntAdapter.toJson(writer, value_.bookmarkCnt3D)
            writer.name("ordQty3D"); this.nullableIntAdapter.toJson(writer, value_.ordQty3D)
            writer.name("ordWeight3D"); this.nullableLongAdapter.toJson(writer, value_.ordWeight3D)
            writer.name("ordQty6M"); this.nullableIntAdapter.toJson(writer, value_.ordQty6M)
            writer.name("ordWeight6M"); this.nullableLongAdapter.toJson(writer, value_.ordWeight6M)
            writer.name("brandNmInit"); this.nullableStringAdapter.toJson(writer, value_.brandNmInit)
            writer.name("bestBrandYN"); this.nullableStringAdapter.toJson(writer, value_.bestBrandYN)
            writer.name("bestBrandSeq"); this.nullableStringAdapter.toJson(writer, value_.bestBrandSeq)
            writer.name("recommWeight"); this.nullableIntAdapter.toJson(writer, value_.recommWeight)
            writer.name("bookmarkWeight"); this.nullableIntAdapter.toJson(writer, value_.bookmarkWeight)
            writer.name("dynamicDt"); this.nullableStringAdapter.toJson(writer, value_.dynamicDt)
            writer.name("batchDt"); this.nullableStringAdapter.toJson(writer, value_.batchDt)
            writer.name("searchCnt"); this.nullableIntAdapter.toJson(writer, value_.searchCnt)
            writer.name("searchWeight"); this.nullableLongAdapter.toJson(writer, value_.searchWeight)
            writer.name("appUrl"); this.nullableStringAdapter.toJson(writer, value_.appUrl)
            writer.name("prdSelCnt"); this.nullableIntAdapter.toJson(writer, value_.prdSelCnt)
            writer.name("products"); this.listOfBrandProductItemAdapter.toJson(writer, value_.products)
            writer.endObject()
        } else {
            // A null value is refused outright; wrapping this adapter with nullSafe() makes it
            // write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
