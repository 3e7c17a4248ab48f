// Replacement of the shortform module's servers (config, collection/related, detail page, event trace,
// upload, media), which can't be had: serves them on loopback from a data file (stubs/data/ixmerio.json),
// with a clip made by ffmpeg at start for each listed short. Point the module at it with
// IxmeRioNetwork.settingsUrl = server.settingsUrl.
package ixmerioserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.UUID
import kotlin.random.Random

class IxmeRioServer(dataFile: File) {
    private val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val accessKeys = data.getAsJsonArray("accessKeys").map { it.asString }.toSet()
    private val shorts: MutableList<JsonObject> = data.getAsJsonArray("shorts").map { it.asJsonObject }.toMutableList()
    private val sessions = mutableSetOf<String>()
    private val mediaDir: File = Files.createTempDirectory("ixmerio-media").toFile()
    private var nextVideoId = 900
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Event traces received, in order. */
    val events: MutableList<JsonObject> = mutableListOf()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"
    val settingsUrl: String get() = "$baseUrl/config"

    fun start(): IxmeRioServer = apply {
        // one short test clip and its first frame, served as every listed card's video and screenshot
        val made = ProcessBuilder("ffmpeg", "-v", "quiet", "-y", "-f", "lavfi", "-i", "testsrc=size=180x320:rate=10", "-t", "3",
            "-pix_fmt", "yuv420p", "$mediaDir/clip.mp4", "-frames:v", "1", "$mediaDir/clip.jpg").start().waitFor()
        check(made == 0) { "ffmpeg failed ($made)" }
        shorts.flatMap { it.getAsJsonArray("cards") ?: JsonArray() }.forEach { card ->
            File(mediaDir, "clip.mp4").copyTo(File(mediaDir, "${card.asJsonObject.string("videoId")}.mp4"), true)
            File(mediaDir, "clip.jpg").copyTo(File(mediaDir, "${card.asJsonObject.string("videoId")}.jpg"), true)
        }
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, error(500, e.toString()))
            }
        }
        server.start()
    }

    fun stop() {
        server.stop(0)
        mediaDir.deleteRecursively()
    }

    private fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val post = exchange.requestMethod == "POST"
        when {
            // config/{ak}/shortform
            parts.size == 3 && parts[0] == "config" -> withKey(exchange, parts[1]) { config() }
            // api/sdk/v1/{ak}/...
            parts.size >= 5 && parts[0] == "api" -> withKey(exchange, parts[3]) {
                when (parts.drop(4).joinToString("/")) {
                    "shorts/collection" -> if (post) page(body(exchange), related = false) else null
                    "shorts/related" -> if (post) page(body(exchange), related = true) else null
                    "upload/availability" -> JsonObject().apply {
                        addProperty("uploadApiEndpoint", "$baseUrl/upload")
                        addProperty("sessionSecret", UUID.randomUUID().toString().also { sessions.add(it) })
                    }
                    "shorts" -> if (post) create(body(exchange)) else null
                    else -> null
                }
            }
            // trace/v1/{ak}/shorts/eventTrace
            parts.size == 5 && parts[0] == "trace" && post -> withKey(exchange, parts[2]) {
                synchronized(events) { events.add(body(exchange)) }
                JsonObject()
            }
            parts.size == 1 && parts[0] == "upload" && post -> upload(exchange)
            parts.size == 1 && parts[0] == "detail" -> detail(exchange)
            parts.size == 2 && parts[0] == "media" && File(mediaDir, parts[1]).isFile ->
                send(exchange, 200, File(mediaDir, parts[1]).readBytes())
            else -> send(exchange, 404, error(404, "Not found"))
        }
    }

    private fun withKey(exchange: HttpExchange, key: String, answer: () -> JsonObject?) {
        if (key !in accessKeys) return send(exchange, 401, error(401, "Unknown access key"))
        val result = synchronized(this) { answer() } ?: return send(exchange, 404, error(404, "Not found"))
        send(exchange, 200, result)
    }

    private fun config() = JsonObject().apply {
        addProperty("apiEndpoint", "$baseUrl/api")
        add("sdk", data.getAsJsonObject("sdk").deepCopy().apply {
            addProperty("detailUrl", "$baseUrl/detail")
            addProperty("eventTraceEndpoint", "$baseUrl/trace")
        })
    }

    /**
     * One page of the shorts that pass the request's filters. A shortsId or shortsSrn puts that shortform
     * first; reference is where the page starts, with that first shortform's id and the shuffle's seed, so
     * that the next pages follow the same order.
     */
    private fun page(request: JsonObject, related: Boolean): JsonObject {
        val tags = request.strings("tags")
        val and = request.string("tagSearchOperator") == "AND"
        val brands = request.strings("brands")
        var list = shorts.filter { item ->
            val detail = item.getAsJsonObject("shortsDetail")
            val itemTags = detail.strings("tags")
            val brand = detail.getAsJsonObject("brand")
            (tags.isEmpty() || if (and) itemTags.containsAll(tags) else tags.any { it in itemTags }) &&
                (brands.isEmpty() || brand?.string("identifier") in brands || brand?.string("name") in brands) &&
                (!related || matchesProduct(request, detail))
        }
        val reference = request.string("reference")?.split(",")
        val seed = reference?.getOrNull(2)?.toIntOrNull() ?: Random.nextInt()
        if (request.get("shuffle")?.asBoolean == true) list = list.shuffled(Random(seed))
        val landing = reference?.getOrNull(1) ?: request.string("shortsId")
        val first = list.firstOrNull { it.string("shortsId") == landing || it.string("srn") == request.string("shortsSrn") }
        if (first != null) list = listOf(first) + (list - first)
        val from = reference?.first()?.toIntOrNull() ?: 0
        val count = request.get("count")?.asInt ?: 10
        val pageItems = list.drop(from).take(count)
        return JsonObject().apply {
            addProperty("srn", if (related) "srn:related:${request.string("productId") ?: request.string("name")}" else "srn:collection")
            add("shortsList", JsonArray().apply { pageItems.forEach { add(withUrls(it)) } })
            addProperty("reference", "${from + pageItems.size},${first?.string("shortsId").orEmpty()},$seed")
            addProperty("hasMore", from + pageItems.size < list.size)
        }
    }

    private fun matchesProduct(request: JsonObject, detail: JsonObject): Boolean {
        val wanted = listOf("productId", "name", "url").mapNotNull { key -> request.string(key)?.let { key to it } } +
            listOfNotNull(request.string("customerProductId")?.let { "productId" to it }, request.string("sku")?.let { "productId" to it })
        if (wanted.isEmpty()) return true
        val products = detail.getAsJsonArray("products")?.map { it.asJsonObject }.orEmpty()
        return products.any { product -> wanted.any { (key, value) -> product.string(key) == value } }
    }

    /** Card media addresses on this server, computed from the card's video id. */
    private fun withUrls(item: JsonObject): JsonObject = item.deepCopy().apply {
        getAsJsonArray("cards")?.forEach { card ->
            val id = card.asJsonObject.string("videoId")
            card.asJsonObject.addProperty("videoUrl", "$baseUrl/media/$id.mp4")
            card.asJsonObject.addProperty("previewVideoUrl", "$baseUrl/media/$id.mp4")
            card.asJsonObject.addProperty("screenshotUrl", "$baseUrl/media/$id.jpg")
        }
    }

    /** The full screen's page over a shortform: its title, text, counts and products from the payload query; a tap on a product posts it to the app. */
    private fun detail(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val shorts = JsonParser.parseString(query["payload"] ?: "{}").asJsonObject.getAsJsonObject("shorts") ?: JsonObject()
        val detail = shorts.getAsJsonObject("shortsDetail") ?: JsonObject()
        val activity = shorts.getAsJsonObject("activity") ?: JsonObject()
        val products = detail.getAsJsonArray("products") ?: JsonArray()
        val identifier = JsonObject().apply { addProperty("shortsId", shorts.string("shortsId")); addProperty("srn", shorts.string("srn")) }
        val buttons = products.mapIndexed { i, it ->
            val product = it.asJsonObject
            val price = if (product.get("showPrice")?.asBoolean == false) "" else "${product.string("discountPrice")} ${product.string("currency")}"
            "<button onclick=\"tap($i)\">${product.string("name").html()} $price</button>"
        }.joinToString("")
        val page = """<!DOCTYPE html><html><head><meta charset="utf-8"></head><body style="color:#fff;font-family:sans-serif">
            |<h3>${detail.string("title").html()}</h3><p>${detail.string("description").html()}</p>
            |<p>${listOf("viewCount" to "views", "likeCount" to "likes", "commentCount" to "comments").joinToString(" · ") { (key, word) -> "${activity.string(key) ?: 0} $word" }}</p>
            |$buttons
            |<script>var products = ${Gson().toJson(products)};
            |function tap(i) { IxmeRioBridgeInterface.postMessage(JSON.stringify({name: 'ON_CLICK_PRODUCT_ITEM', metadata: {type: 'ACTION', shorts: ${Gson().toJson(identifier)}, product: products[i]}})) }
            |</script></body></html>""".trimMargin()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        send(exchange, 200, page.toByteArray())
    }

    private fun String?.html() = orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** A new shortform from uploaded videos, shown first in later pages. */
    private fun create(request: JsonObject): JsonObject? {
        val source = request.getAsJsonObject("shorts") ?: return null
        val cards = source.getAsJsonArray("cards") ?: return null
        if (cards.any { !File(mediaDir, "${it.asJsonObject.string("videoId")}.mp4").isFile }) return null
        val id = (shorts.maxOf { it.string("shortsId")!!.toInt() } + 1).toString()
        val item = JsonObject().apply {
            addProperty("shortsId", id)
            addProperty("srn", "srn:shorts:$id")
            addProperty("shortsType", source.string("shortsType"))
            add("cards", JsonArray().apply {
                cards.forEach { card ->
                    add(JsonObject().apply {
                        addProperty("cardType", card.asJsonObject.string("cardType"))
                        addProperty("videoId", card.asJsonObject.string("videoId"))
                        addProperty("source", card.asJsonObject.string("source"))
                        add("clips", card.asJsonObject.get("clips"))
                    })
                }
            })
            add("shortsDetail", source.getAsJsonObject("shortsDetail").deepCopy().apply { addProperty("productCount", 0) })
            add("activity", JsonObject().apply { addProperty("viewCount", 0) })
        }
        shorts.add(0, item)
        return JsonObject().apply {
            addProperty("shortsId", id)
            addProperty("srn", "srn:shorts:$id")
        }
    }

    /** Stores the multipart upload's video and thumbnail under a new video id. */
    private fun upload(exchange: HttpExchange) {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        val parts = multipart(exchange.requestBody.readBytes(), boundary)
        val secret = parts["sessionSecret"]?.toString(Charsets.UTF_8)
        val video = parts["video"]
        if (secret == null || !sessions.remove(secret) || video == null) return send(exchange, 403, error(403, "Invalid upload session"))
        val id = synchronized(this) { nextVideoId++ }
        File(mediaDir, "$id.mp4").writeBytes(video)
        parts["thumbnail"]?.let { File(mediaDir, "$id.jpg").writeBytes(it) }
        send(exchange, 200, JsonObject().apply {
            addProperty("videoId", id)
            addProperty("customerId", 1)
            addProperty("autoplay", true)
            addProperty("screenshot", "$baseUrl/media/$id.jpg")
            addProperty("videoLiveUrl", "$baseUrl/media/$id.mp4")
        })
    }

    /** The parts of a multipart/form-data body by field name. */
    private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: return@mapNotNull null
            name to part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }.toMap()
    }

    private fun body(exchange: HttpExchange): JsonObject =
        JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("_s", code)
        addProperty("_e", message)
    }

    private fun send(exchange: HttpExchange, code: Int, json: JsonElement) = send(exchange, code, Gson().toJson(json).toByteArray())

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.string(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.strings(key: String): List<String> =
        get(key)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
}
