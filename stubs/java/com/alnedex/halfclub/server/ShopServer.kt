/*
 * Replacement of the shop's servers, which can't be had: a small HTTP server on loopback that answers
 * every endpoint of HalfApi, HalfCacheApi, HalfHourCacheApi and LocalDBApi (com.alnedex.halfclub.api)
 * with JSON in the shape of the app's models, computed from the catalogue in stubs/data/shop.json.
 * Wishes, favourite brands, cart count, push settings and the push list are kept in memory per member
 * (the Authorization header, else the memNo sent, else "guest"); searched keywords feed the popular
 * keywords; log posts are recorded in [logs]. Images are solid placeholder PNGs served at img/<name>.png.
 * The app uses it when the system property shop.baseUrl holds the URL that [ShopServer.start] returns.
 */
package com.alnedex.halfclub.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO

typealias J = Map<String, Any?>

@Suppress("UNCHECKED_CAST")
object ShopServer {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private var server: HttpServer? = null
    private var base = ""
    private var db: J = emptyMap()
    val wishes = HashMap<String, LinkedHashSet<Long>>()
    val brandLikes = HashMap<String, LinkedHashSet<String>>()
    val carts = HashMap<String, Int>()
    val alarms = HashMap<String, MutableMap<String, Any?>>()
    val pushes = HashMap<String, List<MutableMap<String, Any?>>>()
    val searched = LinkedHashMap<String, Int>()
    private val lastRanks = HashMap<String, Map<String, Int>>()
    val logs = ArrayList<Pair<String, Any?>>()

    /** Starts the server on loopback (port 0 picks a free one) and returns its base URL. */
    @JvmStatic @JvmOverloads @Synchronized
    fun start(port: Int = 0, data: File = File(System.getProperty("shop.data", "stubs/data/shop.json"))): String {
        if (server != null) return base
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        base = "http://127.0.0.1:${s.address.port}/"
        db = ints(json.fromJson(data.readText().replace("{base}", base))) as J
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return base
    }

    @JvmStatic @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun ints(v: Any?): Any? = when (v) {
        is Double -> if (v % 1 == 0.0) v.toLong() else v
        is Map<*, *> -> v.mapValues { ints(it.value) }
        is List<*> -> v.map { ints(it) }
        else -> v
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val q = HashMap<String, MutableList<String>>()
        ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val kv = it.split('=', limit = 2).map { s -> URLDecoder.decode(s, "UTF-8") }
            q.getOrPut(kv[0]) { ArrayList() }.add(kv.getOrElse(1) { "" })
        }
        var code = 200
        val answer = try {
            val text = ex.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) emptyMap() else json.fromJson(text) as J
            val member = ex.requestHeaders.getFirst("Authorization")?.ifEmpty { null }
                ?: (q["memNo"]?.first() ?: body["memNo"]?.toString())?.ifEmpty { null } ?: "guest"
            synchronized(this) { Request(ex.requestMethod, path, q, body, member).route() }
        } catch (e: Exception) {
            code = 500
            mapOf("errorCode" to "500", "message" to e.toString())
        }
        val bytes = if (answer is ByteArray) answer else json.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", if (answer is ByteArray) "image/png" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (answer == null) 404 else code, if (answer == null) -1 else bytes.size.toLong())
        if (answer != null) ex.responseBody.write(bytes)
    }

    private val categories get() = db["categories"] as List<J>
    private val subs get() = categories.flatMap { c -> (c["sub"] as List<J>).map { it + ("up" to c) } }
    private val brands get() = db["brands"] as List<J>
    private val products get() = db["products"] as List<J>
    private fun brand(cd: Any?) = brands.first { it["cd"] == cd }
    private fun sub(no: Any?) = subs.first { it["no"] == no }
    private fun n(v: Any?) = (v as Number).toLong()
    private fun rate(p: J) = (n(p["norm"]) - n(p["sel"])) * 100 / n(p["norm"])
    private fun img(name: Any?) = "${base}img/$name.png"
    private fun today() = at(0, "yyyyMMdd")
    private fun at(hours: Long, pattern: String) = SimpleDateFormat(pattern).format(Date(System.currentTimeMillis() + hours * 3_600_000))
    private fun wishCount(p: J) = n(p["wish"]) + wishes.values.count { p["no"] in it }
    private fun likeCount(b: J) = n(b["like"]) + brandLikes.values.count { b["cd"] in it }
    /** A product's units ordered in the last [interval] hours (the catalogue's orders), all its orders without one. */
    private fun sold(p: J, interval: String?) = interval?.toLongOrNull()?.let { h ->
        (db["orders"] as List<J>).filter { it["prd"] == p["no"] && n(it["hoursAgo"]) < h }.sumOf { n(it["qty"]) } } ?: n(p["ord"])
    private fun sales(b: J, interval: String? = null) = products.filter { it["br"] == b["cd"] }.sumOf { sold(it, interval) }

    /** One product with the fields of BestProductDTO, [ext] adding those of the listing models (ProductsDTO ...). */
    private fun prd(p: J, ext: Boolean = false): MutableMap<String, Any?> {
        val b = brand(p["br"])
        val c = sub(p["ct"])
        val up = c["up"] as J
        val icn = p["icn"] as List<String>
        val r = rate(p)
        val m = linkedMapOf<String, Any?>("prdNo" to p["no"], "siteCd" to "1", "prdCd" to "P${p["no"]}",
            "prdNm" to p["nm"], "prdImg" to img("p${p["no"]}"), "appPrdImgUrl" to img("p${p["no"]}"),
            "appPrdDtlUrl" to "${base}product/${p["no"]}", "appBrandUrl" to "${base}brand/${b["cd"]}",
            "brandNm" to b["nm"], "brandNo" to b["no"], "brandCd" to b["cd"], "adltCertYn" to "N",
            "normPrc" to p["norm"], "selPrc" to p["sel"], "icnNm" to icn.joinToString(","),
            "decoWord" to icn.firstOrNull(), "reviewQty" to p["rv"], "reviewStar" to p["star"], "wishQty" to wishCount(p),
            "prdType" to "N", "prdTypCd" to "01", "ordQty" to p["ord"], "bestDt" to today(), "shippingCount" to p["ord"],
            "dlvFreeAmt" to 0)
        if (ext) m += mapOf("icnNms" to icn, "dpCtgrNo1" to up["no"], "dpCtgrNm1" to up["nm"], "dpCtgrNo2" to c["no"], "dpCtgrNm2" to c["nm"],
            "coDlvYn" to "N", "dlvFreeYn" to p["dlv"], "dlvAmt" to (if (p["dlv"] == "Y") 0 else 3000), "extInstAmtYn" to "N", "selAcntNm" to b["nm"])
        for (s in listOf("Pc", "Mc", "App")) {
            m["dcPrc$s"] = p["sel"]; m["totRate$s"] = r; m["cpnYn$s"] = p["cpn"]; m["dlvFreeYn$s"] = p["dlv"]
        }
        return m
    }

    /** Product icons as the list of {flag} objects some models hold. */
    private fun flags(p: J) = (p["icn"] as List<String>).map { mapOf("flag" to it) }

    /** A product as a display detail (contents type 07) with its summary, brand, traffic and stock. */
    private fun summary(p: J) = prd(p) + mapOf("price" to p["sel"], "finalDscPrc" to p["sel"], "dscAmt" to n(p["norm"]) - n(p["sel"]),
        "dscRt" to rate(p), "priceRt" to rate(p), "flag" to flags(p), "prdDtlUrl" to "${base}product/${p["no"]}",
        "basicExtUrl" to img("p${p["no"]}"), "prdStatCd" to "01", "pcode" to "P${p["no"]}", "sprdNo" to p["no"],
        "evalPntCnt" to p["rv"], "evarPnt" to p["star"])

    private fun brandInfo(b: J) = mapOf("brandCd" to b["cd"], "brandNo" to b["no"], "mainNm" to b["nm"], "mainNmKr" to b["nm"],
        "brandDesc" to b["desc"], "brandUrl" to "${base}brand/${b["cd"]}", "imgUrl" to img("b${b["cd"]}"),
        "imgUrlApp" to img("b${b["cd"]}"), "logoDfltImgApp" to img("logo${b["cd"]}"), "brandLikeCnt" to likeCount(b))

    /** One brand with the fields that the app's brand models share. */
    private fun brandMap(b: J, member: String, interval: String? = null): MutableMap<String, Any?> {
        val c = categories.first { it["no"] == b["ctgr"] }
        val count = products.count { it["br"] == b["cd"] }
        return linkedMapOf("siteCd" to "1", "brandCd" to b["cd"], "brandNo" to b["no"], "brandNm" to b["nm"],
            "mainNmKr" to b["nm"], "brandDesc" to b["desc"], "brandImg" to img("b${b["cd"]}"), "brandImgApp" to img("b${b["cd"]}"),
            "brandBgImage" to img("b${b["cd"]}"), "brandLogo" to img("logo${b["cd"]}"), "brandLogoApp" to img("logo${b["cd"]}"),
            "brandCtgrCd" to c["no"], "brandCtgrNm" to c["nm"], "brandGender" to b["gnd"], "brandGenderNm" to gender(b["gnd"]),
            "prdCnt" to count, "prdSelCnt" to sales(b, interval), "bookmarkCnt" to likeCount(b), "brandLikeCnt" to likeCount(b),
            "userBrandLikeCnt" to likeCount(b), "isLike" to (b["cd"] in brandLikes[member].orEmpty()),
            "brandNmInit" to b["nm"].toString().take(1), "bestBrandYN" to "Y", "appUrl" to "${base}brand/${b["cd"]}",
            "appBrandUrl" to "${base}brand/${b["cd"]}")
    }

    private fun gender(g: Any?) = mapOf("01" to "Women", "02" to "Men", "03" to "Unisex")[g]
    private fun season(s: Any?) = mapOf("01" to "Spring", "02" to "Summer", "03" to "Fall", "04" to "Winter")[s]

    private fun corners(t: J, best: J? = null) = mapOf("cornerList" to template(t, best)["cornerList"])

    /** A display template; a product detail written "best" in the data shows [best]. */
    private fun template(t: J, best: J? = null) = mapOf("dispTmpltNo" to t["no"], "dispTmpltCd" to t["cd"], "dispTmpltNm" to t["nm"],
        "gubunCd" to "01", "typeCd" to "01", "dispTmpltUrl" to "", "cornerList" to (t["corners"] as List<J>).mapIndexed { i, c -> corner(i, c, best) + ("dispTmpltCd" to t["cd"]) })

    private fun corner(i: Int, c: J, best: J?): J {
        val groups = if (c["auto"] == "categories") categories.map { k ->
            mapOf("nm" to k["nm"], "desc" to k["no"], "details" to (listOf(k) + k["sub"] as List<J>).map { s -> mapOf("t" to if (s == k) "05" else "15", "text" to s["nm"],
                "text2" to s["no"], "desc" to s["no"], "img" to "c${s["no"]}", "url" to "${base}category/${s["no"]}") })
        } else c["groups"] as List<J>
        return mapOf("dispCornerCd" to c["cd"], "dispCornerNo" to i + 1, "tmpltCornerMapNo" to i + 1, "cornerTitle" to (c["title"] ?: ""),
            "dispCornerNm" to (c["nm"] ?: ""), "cornerDesc" to (c["desc"] ?: ""), "cornerTypCd" to "01", "batchYn" to "N",
            "cornerMoreUrl" to "${base}corner/${c["cd"]}",
            "cornerGroupList" to groups.map { g ->
                val details = (g["details"] as List<J>).mapIndexed { k, d -> detail(k, d, best) }
                mapOf("cornerGrpNm" to (g["nm"] ?: ""), "cornerGrpConf" to details.map { mapOf("contsTypCd" to it["contsTypCd"]) }.distinct(),
                    "cornerContentList" to listOf(mapOf("dispDesc" to (g["desc"] ?: ""), "dispEndDt" to endDt(g["plan"]), "detailList" to details)))
            })
    }

    /** The end of the event plan [plan] (its toDays in the catalogue), "" where none is named. */
    private fun endDt(plan: Any?) = (db["plans"] as List<J>).firstOrNull { it["planNo"] == plan }?.let { at(n(it["toDays"]) * 24, "yyyy-MM-dd HH:mm:ss") } ?: ""

    private fun detail(i: Int, d: J, best: J?): J {
        val m = linkedMapOf<String, Any?>("contsTypCd" to d["t"], "contsDtlNo" to i + 1, "cornerContsNo" to i + 1,
            "dispPrrtRnk" to i + 1, "dispLocationRnk" to i + 1, "connUrl" to (d["url"] ?: ""), "planNo" to (d["plan"] ?: ""),
            "dispDesc" to (d["desc"] ?: ""), "dispStartDt" to today(), "dispEndDt" to endDt(d["plan"]), "dispCnclYn" to "N", "menuUseYn" to "N")
        listOf("", "2", "3", "4", "5").forEach { m["textCont$it"] = d["text$it"] ?: "" }
        d["img"]?.let { m += mapOf("imageUrl" to img(it), "imageUrlApp" to img(it), "imageWidth" to 64, "imageHeight" to 64, "imgNm" to it) }
        val p = (if (d["prd"] == "best") best else products.firstOrNull { it["no"] == d["prd"] }) ?: return m
        val s = summary(p)
        m += mapOf("prdNo" to p["no"], "productSummary" to s, "planProductList" to listOf(s), "brandInfo" to brandInfo(brand(p["br"])),
            "imageUrl" to img("p${p["no"]}"), "imageUrlApp" to img("p${p["no"]}"), "connUrl" to "${base}product/${p["no"]}",
            "outOfStock" to if (n(p["stock"]) == 0L) "Y" else "N",
            "trafficProductInfo" to mapOf("prdNo" to p["no"], "pv" to n(p["ord"]) * 10, "recentOrderCompleteCnt" to p["ord"],
                "oneYearOrderCompleteCnt" to p["ord"], "lowStockIndicator" to if (n(p["stock"]) <= 5) "Y" else "N"),
            "cornerPrdStockInfo" to mapOf("prdNo" to p["no"], "totalTempStckQty" to p["stock"],
                "items" to listOf(mapOf("tempStckQty" to p["stock"], "optValue" to "FREE", "stockNo" to "S${p["no"]}"))))
        return m
    }

    private class Request(val method: String, val path: String, val q: Map<String, List<String>>, val body: J, val member: String) {
        fun p(k: String) = q[k]?.firstOrNull()?.ifEmpty { null }
        fun int(k: String, d: Int) = p(k)?.substringAfterLast(',')?.toIntOrNull() ?: d
        val offset get() = p("offset")?.toIntOrNull() ?: p("limit")?.takeIf { ',' in it }?.substringBefore(',')?.toIntOrNull() ?: 0
        fun list(k: String) = p(k)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }

        /** The catalogue narrowed by every filter the request carries, in the order its sort asks for. */
        fun found(): List<J> {
            val ctgr = listOf("dispCtgr1", "dispCtgr2", "dispCtgr3", "dpCtgrNo1", "dpCtgrNo2", "dpCtgrNo3", "ctgrCd", "dispCtgrNo", "categoryCd", "prdGroupCd")
                .mapNotNull { k -> list(k)?.filter { no -> subs.any { it["no"] == no || (it["up"] as J)["no"] == no } }?.ifEmpty { null } }
            val word = (p("reKeyword") ?: p("keyword"))?.lowercase()
            val fSet = p("fSet")?.takeIf { it.length > 2 }?.let { json.fromJson(it) as Map<String, List<String>> }.orEmpty()
            fun between(v: Long, lo: String?, hi: String?) = (lo == null || v >= lo.toLong()) && (hi == null || v <= hi.toLong())
            val hits = products.filter { x ->
                val c = sub(x["ct"])
                (ctgr.isEmpty() || ctgr.all { c["no"] in it || (c["up"] as J)["no"] in it }) &&
                    (list("brand_code") ?: list("brandCd"))?.contains(x["br"]) != false &&
                    (p("dealYn") !in listOf("Y", "true") || x["deal"] == "Y") &&
                    (p("onlyHalf") != "true" && p("is_only_half") != "true" || rate(x) >= 50) &&
                    between(n(x["sel"]), p("price_ge") ?: p("strPrc"), p("price_le") ?: p("endPrc")) &&
                    between(rate(x), p("discount_ge") ?: p("dscRt"), p("discount_le") ?: p("dscRtl")) &&
                    list("gndCd")?.contains(x["gnd"]) != false && list("sgnCd")?.contains(x["sgn"]) != false &&
                    (p("cpnYn") != "Y" || x["cpn"] == "Y") && (p("dlvFreeYn") != "Y" || x["dlv"] == "Y") &&
                    list("icnSet")?.any { it in (x["icn"] as List<*>) } != false &&
                    fSet.all { (k, v) -> ((x["at"] as J)[k] as List<*>?)?.any { it in v } == true } &&
                    (word == null || listOf(x["nm"], brand(x["br"])["nm"], c["nm"]).any { it.toString().lowercase().contains(word) })
            }
            return when (p("sortSeq")) {
                "2" -> hits.sortedByDescending { it["day"].toString() }
                "3" -> hits.sortedBy { n(it["sel"]) }
                "4" -> hits.sortedByDescending { n(it["sel"]) }
                "5" -> hits.sortedByDescending { rate(it) }
                "6" -> hits.sortedByDescending { n(it["rv"]) }
                else -> hits.sortedByDescending { sold(it, p("interval")) }
            }
        }

        fun page(all: List<J>, size: Int = int("limit", int("size", 20))) = all.drop(offset).take(size)
        fun best(items: List<J>) = mapOf("data" to items.mapIndexed { i, x -> prd(x) + mapOf("position" to offset + i + 1, "comp_prd_no" to listOf<String>()) })
        fun ok(data: Any?, code: String = "errorCode") = mapOf(code to "0000", "data" to data)

        /** Products that go with the given ones: same sub-category first, then same brand, then the best sellers. */
        fun similar(seed: List<Long>): List<J> {
            val given = products.filter { n(it["no"]) in seed }
            return products.filter { n(it["no"]) !in seed }.sortedWith(compareByDescending<J> { x -> given.count { it["ct"] == x["ct"] } }
                .thenByDescending { x -> given.count { it["br"] == x["br"] } }.thenByDescending { n(it["ord"]) })
        }

        fun brandsBy(rank: (J) -> Long, productLimit: Int, key: String, ctgr: String? = null) =
            brands.filter { ctgr == null || it["ctgr"] == ctgr }.sortedByDescending(rank).drop(int("brand_offset", int("offset", 0)))
                .take(int("brand_limit", int("limit", 10))).map { b ->
                    val list = products.filter { it["br"] == b["cd"] }.sortedByDescending { n(it["ord"]) }.take(productLimit).map { prd(it, true) }
                    if (key == "brand_shop") mapOf(key to brandMap(b, member, p("interval")), "product_list" to list) else brandMap(b, member, p("interval")) + (key to list)
                }

        /** Recommended products, each naming the product it is recommended for (the first of [seed], else itself). */
        fun recommended(items: List<J>, seed: List<Long> = listOf()) = items.map { prd(it, true) + mapOf("type" to "similar", "score" to n(it["ord"]) / 10.0,
            "sgnCd" to listOf(it["sgn"]), "rcm_prd_no" to (seed.firstOrNull() ?: it["no"]), "comp_prd_no" to "") }

        fun record(word: String?) {
            if (!word.isNullOrBlank()) searched[word.trim().lowercase()] = (searched[word.trim().lowercase()] ?: 0) + 1
        }

        /** The keywords searched, less those that only lead up to a longer one (typed letter by letter). */
        fun words() = searched.keys.filter { k -> searched.keys.none { it != k && it.startsWith(k) } }

        fun searchResult(): J {
            record(p("reKeyword"))
            val all = found()
            val hits = mapOf("hits" to page(all, int("limit", 40)).map { mapOf("_source" to brandMap(brand(it["br"]), member) + prd(it, true)) },
                "total" to mapOf("value" to all.size))
            fun bucket(k: Any?, nm: Any?) = mapOf("key" to k, "name" to nm)
            fun common(name: String, pairs: List<Pair<Any?, Any?>>) = if (pairs.isEmpty()) null else mapOf("name" to name, "buckets" to pairs.distinct().map { bucket(it.first, it.second) })
            val aggs = linkedMapOf<String, Any?>(
                "gndCd" to common("Gender", all.map { it["gnd"] to gender(it["gnd"]) }),
                "sgnCd" to common("Season", all.map { it["sgn"] to season(it["sgn"]) }),
                "brand" to common("Brand", all.map { brand(it["br"]).let { b -> b["cd"] to b["nm"] } }),
                "cpnYn" to common("Coupon", all.filter { it["cpn"] == "Y" }.map { "Y" to "Coupon" }),
                "dlvFreeYn" to common("Free delivery", all.filter { it["dlv"] == "Y" }.map { "Y" to "Free delivery" }),
                "icnNm" to all.flatMap { it["icn"] as List<String> }.distinct().partition { it.endsWith("_DLV") }.let { (dlv, goods) -> mapOf("goods" to goods, "delvery" to dlv) },
                "price" to all.map { n(it["sel"]) }.takeIf { it.isNotEmpty() }?.let { mapOf("min" to "${it.min()}", "max" to "${it.max()}") },
                "rate" to all.map { rate(it) }.takeIf { it.isNotEmpty() }?.let { mapOf("min" to "${it.min()}", "max" to "${it.max()}") },
                "ctgr" to mapOf("ctgr1" to mapOf("buckets" to categories.filter { c -> all.any { sub(it["ct"])["up"] == c } }.map { c ->
                    mapOf("key" to c["no"], "name" to c["nm"], "ctgrNo1" to c["no"], "ctgrNm1" to c["nm"], "ctgr2" to mapOf("buckets" to
                        (c["sub"] as List<J>).filter { s -> all.any { it["ct"] == s["no"] } }.map { s ->
                            mapOf("key" to s["no"], "name" to s["nm"], "ctgrNo1" to c["no"], "ctgrNm1" to c["nm"], "ctgrNo2" to s["no"], "ctgrNm2" to s["nm"])
                        }))
                })))
            (db["attrNames"] as J).forEach { (k, nm) -> aggs[k] = common(nm.toString(), all.flatMap { ((it["at"] as J)[k] as List<*>?).orEmpty() }.map { it to it }) }
            return mapOf("errorCode" to "0000", "data" to mapOf("result" to mapOf("hits" to hits, "aggregations" to aggs), "hits" to hits, "aggregations" to aggs))
        }

        fun alarm(): MutableMap<String, Any?> = alarms.getOrPut(member) {
            linkedMapOf("memNo" to ((p("memNo") ?: body["memNo"])?.toString()?.toIntOrNull() ?: 0), "siteCd" to "1", "pushYn" to "Y", "isAlarm" to 1, "isAlarmShipping" to 1,
                "isAlarmType" to "", "mktYn" to "N", "smsYn" to "N", "mktEmailYn" to "N", "mktNightYn" to "N", "appVersion" to "", "userId" to "", "pushKey" to "")
        }

        fun templates(ctgr: String) = (db["templates"] as List<J>).filter { it["ctgr"] == ctgr }

        fun route(): Any? = when ("$method $path") {
            // HalfApi
            "GET searches/personalProducts" -> {
                val liked = wishes[member].orEmpty().toList()
                best((if (liked.isEmpty()) found() else similar(liked)).take(int("size", 20)))
            }
            "GET member/stores/brandShops/favorites" -> {
                val size = int("pageSize", 20)
                ok(mapOf("brand" to brandLikes[member].orEmpty().map { brandMap(brand(it), member) }
                    .drop((p("pageNo")?.toIntOrNull() ?: 0) * size).take(size)))
            }
            "POST member/stores/brandShops/favorites" -> mapOf("status" to if (brands.none { it["cd"] == body["brandCd"] }) "FAIL"
                else "SUCCESS".also { brandLikes.getOrPut(member) { LinkedHashSet() }.add(body["brandCd"].toString()) })
            "DELETE member/stores/brandShops/favorites" -> mapOf("status" to if (brandLikes[member]?.remove(p("brandCd")) == true) "SUCCESS" else "FAIL")
            "GET order/mobile/carts/counts" -> mapOf("data" to mapOf("count" to carts.getOrPut(member) { n(db["cart"]).toInt() }))
            "PUT order/wishes" -> wishes.getOrPut(member) { LinkedHashSet() }.let { set ->
                val no = n(body["prdNo"])
                mapOf("data" to mapOf("message" to if (set.remove(no)) 2 else if (products.any { n(it["no"]) == no } && set.add(no)) 1 else 0))
            }
            "GET order/wishes/checkList" -> mapOf("data" to mapOf("wishList" to wishes[member].orEmpty().joinToString(";")))
            "GET member/mobile/pushList" -> pushes.getOrPut(member) {
                (db["pushes"] as List<J>).mapIndexed { i, x -> (x - "hoursAgo" + mapOf("seqno" to "${i + 1}", "mem_no" to (p("memNo") ?: member), "site_cd" to "1",
                    "send_dt" to at(-n(x["hoursAgo"]), "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                    "isopen" to "N", "image" to img("push${i + 1}"))).toMutableMap() }
            }.let { list -> ok(list.map { it.toMap() }).also { list.forEach { it["isopen"] = "Y" } } }
            "PUT member/mobile/alarmInfoV2", "PUT member/mobile/alarmInfoV3" -> alarm().let { a ->
                body.filter { (k, v) -> v != "" && v != null && k in a.keys && k != "isAlarm" && k != "memNo" }.forEach { (k, v) -> a[k] = v }
                // isAlarm is the state of the alarm isAlarmType names (isAlarm, isAlarmShipping, isDevicePushOnOff), answered as isAlarm
                val type = (body["isAlarmType"] ?: "").toString().ifEmpty { "isAlarm" }
                a[type] = n(body["isAlarm"] ?: 0).toInt()
                a["pushYn"] = if (a["isAlarm"] == 1) "Y" else "N"
                a["updateDt"] = today()
                ok(a + ("isAlarm" to a[type]))
            }
            "GET member/mobile/alarmInfoV3" -> ok(alarm().toMap())
            // HalfCacheApi
            "GET member/mobile/adultInfo" -> ok(mapOf("adultYn" to "N", "expireYmd" to ""))
            "GET searches/popularKeyword", "GET searches/popularBrand" -> {
                val brandRank = path.endsWith("Brand")
                // keywords: the searched ones, then the words of the best sellers' names; brands: whole rows of six
                val ranks = if (brandRank) brands.sortedByDescending { likeCount(it) }.map { it["cd"].toString() } else (words().sortedByDescending { searched[it] } +
                    products.sortedByDescending { n(it["ord"]) }.flatMap { it["nm"].toString().lowercase().split(' ') }).distinct()
                val before = lastRanks[path].orEmpty().also { lastRanks[path] = ranks.withIndex().associate { it.value to it.index + 1 } }
                mapOf("errorCode" to "0000", "MakeTime" to at(0, "yyyy-MM-dd HH:mm:ss"),
                    "data" to ranks.take(int("limit", 10)).let { if (brandRank) it.dropLast(it.size % 6) else it }.mapIndexed { i, k ->
                        val common = mapOf("change" to (before[k] ?: (ranks.size + 1)) - (i + 1), "tags" to listOf<String>(), "viewType" to 0)
                        common + if (brandRank) brand(k).let { b ->
                            mapOf("brand_no" to b["no"], "brand_cd" to k, "brand_name" to b["nm"], "rank" to i + 1, "count" to likeCount(b),
                                "interval" to p("interval"), "appUrl" to "${base}brand/$k")
                        } else mapOf("id" to i + 1, "keyword" to k, "count" to (searched[k] ?: 0), "weight" to (searched[k] ?: 0), "range" to p("range"))
                    })
            }
            "GET searches/bestBasket", "GET searches/best", "GET searches/app/similarProducts" ->
                best(page(p("product_no")?.let { similar(listOf(it.toLong())) } ?: found()))
            "GET searches/lowStockProductList" ->
                best(found().filter { n(it["stock"]) <= 5 }.sortedBy { n(it["stock"]) }.let { if (p("random") == "Y") it.shuffled() else it }.take(int("size", 20)))
            "GET searches/bestBrand" -> ok(brands.sortedByDescending(::sales).take(int("limit", 10)).map { brandMap(it, member) }, "errCode")
            "GET searches/bestOnlyHalfBrand" -> ok(brandsBy({ b -> products.count { it["br"] == b["cd"] && rate(it) >= 50 }.toLong() }, int("product_limit", 10), "brand_shop"), "errCode")
            "GET searches/popularBrandProducts" -> ok(brandsBy(::likeCount, int("product_limit", 10), "brand_shop"), "errCode")
            "GET searches/bestTrendFashion" -> ok(brandsBy(::sales, int("product_limit", 10), "product_list", list("dispCtgr1")?.firstOrNull { c -> categories.any { it["no"] == c } }), "errCode")
            "GET searches/bestBrandProducts" -> mapOf("data" to brandsBy({ sales(it, p("interval")) }, int("plp_limit", 10), "products"))
            "GET searches/bestProductsByCategory" -> categories.map { c ->
                mapOf("name" to c["nm"], "cd" to c["no"], "no" to c["no"], "products" to products.filter { sub(it["ct"])["up"] == c }
                    .sortedByDescending { n(it["ord"]) }.map { prd(it, true) + mapOf("compPrdNo" to "", "title" to c["nm"]) })
            }
            "GET searches/prdList", "GET searches/trendFasion" -> searchResult()
            "GET searches/ARK" -> {
                val word = p("keyword")?.lowercase().orEmpty()
                fun entry(k: Any?, url: String, count: Int = 0, image: String = "") = mapOf("keyword" to k, "value" to k, "appUrl" to url,
                    "hKeyword" to k,
                    "count" to count, "viewType" to 0, "appImgUrl" to image, "prdCnt" to count, "moveTo" to url, "moveAppTo" to url)
                val words = (words() + products.map { it["nm"].toString().lowercase() }).distinct()
                    .filter { word.isNotEmpty() && it.contains(word) }
                record(word)
                ok(mapOf("result_keyword" to words.take(10).map { w -> entry(w, "${base}search?keyword=$w", products.count { it["nm"].toString().lowercase().contains(w) }) },
                    "result_brand" to brands.filter { word.isNotEmpty() && it["nm"].toString().lowercase().contains(word) }
                        .map { entry(it["nm"], "${base}brand/${it["cd"]}", products.count { x -> x["br"] == it["cd"] }, img("logo${it["cd"]}")) },
                    "result_category" to subs.filter { word.isNotEmpty() && it["nm"].toString().lowercase().contains(word) }
                        .map { entry(it["nm"], "${base}category/${it["no"]}") },
                    "result_plan" to (db["plans"] as List<J>).filter { word.isNotEmpty() && it["planNm"].toString().lowercase().contains(word) }
                        .map { entry(it["planNm"], "${base}plan/${it["planNo"]}") },
                    "result_service" to listOf<J>()))
            }
            "GET display/mobile/info" -> ok(mapOf("appTemplate" to corners(templates("app").first()), "gnbList" to db["gnb"],
                "lnbTemplate" to corners(templates("lnb").first()), "versionInfo" to db["version"]))
            "GET display/mobile/templates" -> {
                val all = templates(p("categoryNo") ?: "")
                ok((all.firstOrNull { it["no"].toString() == p("templateNo") } ?: all.firstOrNull())?.let(::corners) ?: mapOf("cornerList" to listOf<J>()))
            }
            "GET display/mobile/endPopup" -> ok(corners(templates("end").first(), found().firstOrNull()))
            "GET display/templates/templateByCornerCd" -> ok((db["templates"] as List<J>)
                .map { t -> template(t).let { it + ("cornerList" to (it["cornerList"] as List<J>).filter { c -> c["dispCornerCd"] == p("cornerCd") }) } }
                .filter { (it["cornerList"] as List<*>).isNotEmpty() })
            "GET display/plans/planDispList" -> {
                val plans = (db["plans"] as List<J>).filter { x -> (p("ctgrCd") == null || x["ctgr"] == p("ctgrCd")) && (p("planType") == null || x["type"] == p("planType") ) }
                    .let { if (p("sortCd") == "2") it.sortedBy { x -> n(x["toDays"]) } else it.sortedByDescending { x -> n(x["fromDays"]) } }
                val size = int("pageSize", 20)
                ok(mapOf("totalCnt" to plans.size, "planDispList" to plans.drop((p("pageNo")?.toIntOrNull() ?: 0) * size).take(size).map {
                    it - listOf("type", "ctgr", "fromDays", "toDays") + mapOf("dispStrDt" to at(n(it["fromDays"]) * 24, "yyyy-MM-dd HH:mm:ss"),
                        "dispEndDt" to at(n(it["toDays"]) * 24, "yyyy-MM-dd HH:mm:ss"), "planPath" to "${base}plan/${it["planNo"]}", "searchImageUrl" to img("plan${it["planNo"]}"),
                        "searchImagePathFull" to img("plan${it["planNo"]}"), "searchImagePath" to "img/", "searchImageNm" to "plan${it["planNo"]}.png")
                }))
            }
            "GET recommend/recommendforyou" -> {
                val seed = q["prdNo"].orEmpty().map { it.toLong() }
                val items = similar(seed).take(int("size", 20))
                mapOf("count" to items.size, "size" to int("size", 20), "ml_type" to "similar", "prd_no" to seed, "result" to recommended(items, seed))
            }
            "GET recommend/home", "GET recommend/similaritem" -> {
                val seed = q["prdNo"].orEmpty().map { it.toLong() }.ifEmpty { wishes[member].orEmpty().toList() }
                val items = similar(seed).take(int("size", 24))
                val given = products.filter { n(it["no"]) in seed }
                mapOf("prdNoList" to seed, "prd_no" to seed, "size" to int("size", 24), "count" to items.size, "ml_type" to "similar",
                    "result" to recommended(items, seed), "seed" to mapOf("count" to given.size, "result" to recommended(given)))
            }
            "GET product/best/getBestCategory" -> ok(bestCategories(), "errCode")
            "GET product/best/ctgrWithRecmPrd" -> {
                val picks = found().take(int("limit", 10)).map { prd(it) + mapOf("icnNm" to flags(it), "rcm_prd_no" to it["no"], "dispDesc" to "MD pick", "position" to 1000) }
                ok(mapOf("bestCategoryList" to bestCategories(), "recmPrdList" to picks, "emblemImgUrl" to img("emblem"), "dispDesc" to "MD pick"))
            }
            // LocalDBApi
            "POST api/event/half", "POST api/histroy/half" -> mapOf("data" to listOf<J>()).also { logs.add(path to body) }
            else -> if (method == "GET" && path.startsWith("img/")) png(path.removePrefix("img/").removeSuffix(".png")) else null
        }

        /** The best tab's categories: "All" (the unfiltered ranking) first, then each category and its subs. */
        fun bestCategories() = listOf(mapOf("dispCtgrNm" to "All", "depth" to "0")) +
            categories.flatMap { c -> listOf(c + ("depth" to "1")) + (c["sub"] as List<J>).map { it + ("depth" to "2") } }
            .map { mapOf("dispCtgrNo" to it["no"], "dispCtgrNm" to it["nm"], "depth" to it["depth"], "tmpltCornerMapNo" to it["no"]) }
    }

    /** A solid placeholder image whose colour follows its name. */
    private fun png(name: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { name.hashCode() and 0x7F7F7F or 0x404040 }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}

/** Runs the server until it is stopped: `main [port]` prints the base URL. */
fun main(args: Array<String>) {
    println(ShopServer.start(args.firstOrNull()?.toInt() ?: 0))
}
