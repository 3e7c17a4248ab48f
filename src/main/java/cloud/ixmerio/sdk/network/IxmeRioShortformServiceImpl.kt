/*
 * Sends the shortform player's HTTP calls to the SDK backend: fetching a collection of shorts,
 * fetching related shorts and posting player event traces. Each public method first builds a base
 * URL from the access key and the shared config from IxmeRioNetwork.getSafeShortsConfig(). It then
 * serializes a request object with Gson and adds headers read from the shared IxmeRioCommon state
 * at call time. Finally it runs a blocking OkHttp POST on the IO dispatcher. collection and
 * related parse the reply into IxmeRioShortformCollectionResponse, while eventTrace discards the
 * reply.
 */
package cloud.ixmerio.sdk.network

import android.net.Uri
import android.os.Build
import android.webkit.WebView

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.network.request.IxmeRioShortformCollectionRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformRelatedRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no state of its own, so each call builds a new Gson, header map and OkHttpClient from
 * scratch.
 */
internal class IxmeRioShortformServiceImpl: IxmeRioShortformService {

    /**
     * 쇼츠를 위한 eventTrace 기본 URL 가져오기
     */
    private suspend fun getBaseEventTraceUrl(accessKey: String?): String? {
        // Unlike the shorts base URL, a config without an event-trace endpoint is not an error
        // here: the method returns null instead.
        if (accessKey == null) {
            throw IxmeRioCommonError("AccessKey is null")
        }
        val config = IxmeRioNetwork.getSafeShortsConfig()
        // With endpoint E and key K this yields "E/v1/K/"; the trailing slash lets callers append
        // a path such as "shorts/eventTrace" directly.
        val endPoint = config.sdk?.eventTraceEndpoint
        return if(endPoint != null) {
            "${endPoint}/v1/${accessKey}/"
        }else null
    }

    /**
     * 쇼츠를 위한 엔드포인트 설정
     */
    private suspend fun getBaseShortsUrl(accessKey: String?): String {
        // The null check runs before the config is fetched, so a missing key fails fast with
        // IxmeRioCommonError.
        if (accessKey == null) {
            throw IxmeRioCommonError("AccessKey is null")
        }
        val config = IxmeRioNetwork.getSafeShortsConfig()
        // With apiEndpoint A and key K this yields "A/sdk/v1/K/", so collection ends up posting to
        // "A/sdk/v1/K/shorts/collection".
        return "${config.apiEndpoint}/sdk/v1/${accessKey}/"
    }

    /**
     * get a collection of shorts for the shortsId
     */
    override suspend fun collection(
        accessKey: String?,
        shortsId: String?,
        shortsSrn: String?,
        reference: String?,
        count: Int,
        tags: List<String>?,
        tagSearchOperator: IxmeRioShortformTagSearchOperator?,
        brands: List<String>?,
        finite: Boolean?,
        shuffle: Boolean?
    ): IxmeRioShortformCollectionResponse {
        val method = IxmeRioNetworkModule.Method.POST
        // The URL is built before anything else, so a null access key throws before any body or
        // header work is done.
        val endpoint = "${getBaseShortsUrl(accessKey)}shorts/collection"
        // The access key goes in the JSON body as well as in the URL path.
        val requestBodyData = IxmeRioShortformCollectionRequest(
            accessKey = accessKey,
            shortsId = shortsId,
            shortsSrn = shortsSrn,
            reference = reference,
            count = count,
            tags = tags,
            tagSearchOperator = tagSearchOperator,
            brands = brands,
            finite = finite,
            shuffle = shuffle
        )
        // Default Gson leaves out null fields, so optional filters that are not given do not
        // appear in the JSON at all.
        val body = Gson().toJson(requestBodyData)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The headers are read from IxmeRioCommon on every call, so a login or logout between
        // calls changes the identity sent on the next request.
        val headers = emptyMap<String, String>().toMutableMap().apply {
            // a logged-in user is identified by JWT, otherwise by the guest uid
            if (!IxmeRioCommon.userJWT.isNullOrEmpty()) {
                put("Authorization", "Bearer ${IxmeRioCommon.userJWT}")
            } else if (!IxmeRioCommon.guestUid.isNullOrEmpty()) {
                put("x-sl-guest-uid", IxmeRioCommon.guestUid.toString())
            }
            // The ad id is added apart from the JWT/guest choice, so it can go out alongside
            // either identity.
            if (!IxmeRioCommon.adId.isNullOrEmpty()) {
                put("x-sl-ad-id", IxmeRioCommon.adId.toString())
            }
            // If no context is held, the app-version header is simply left out.
            IxmeRioCommon.atomicContext.get()?.let { context ->
                put("x-sl-player-app-version", context.getPackageInfo().versionName)
            }
            // This SDK version literal is repeated in each request method, so all three must be
            // changed together.
            put("x-sl-player-sdk-version", "1.4.7")
            // WebView.getCurrentWebViewPackage needs API 26. Below that the web-version header is
            // left out. On API 26 and above any exception, or a missing package, still sends the
            // header with an empty value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val webVersion = try {
                    WebView.getCurrentWebViewPackage()?.versionName ?: ""
                } catch (e: Exception) {
                    ""
                }
                put("x-sl-player-web-version", webVersion)
            }
        }
        // The endpoint string is parsed and rebuilt through android.net.Uri before OkHttp receives
        // it as a string.
        val request = Request.Builder()
            .url(Uri.parse(endpoint).buildUpon().build().toString())
            .headers(headers.toHeaders())
            .method(method.name, body)
            .build()
        // execute() blocks, so the call runs on the IO dispatcher. use() closes the response after
        // the body is read. A non-2xx status raises IxmeRioCommonError; otherwise the body is handed
        // to Gson.
        return withContext(Dispatchers.IO) {
            // A fresh OkHttpClient is created for each request rather than shared across calls.
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IxmeRioCommonError("HTTP ${response.code}")
                }
                // Gson maps the reply JSON onto the response type; fields missing from the JSON
                // stay at their defaults.
                Gson().fromJson(response.body?.string(), IxmeRioShortformCollectionResponse::class.java)
            }
        }
    }


    /**
     * collect player log
     */
     override suspend fun eventTrace(
        accessKey: String?,
        srn: String?,
        eventName: String?,
        eventType: String?,
        eventCategory: String?,
        createdAt: Long,
        env: String?,
        osType: String?,
        referrer: String?,
        values: List<String>?
     ) {
        // When no event-trace endpoint is configured, the whole block is skipped and the method
        // returns without sending anything.
        getBaseEventTraceUrl(accessKey)?.let { baseURL ->
            val method = IxmeRioNetworkModule.Method.POST
            val endpoint = "${baseURL}shorts/eventTrace"
            // Unlike the collection and related requests, this body carries no access key; the key
            // is sent only in the URL path.
            val requestBodyData = IxmeRioShortformEventTraceRequest(
                srn = srn,
                eventType = eventType,
                eventCategory = eventCategory,
                createdAt = createdAt,
                env = env,
                eventName = eventName,
                osType = osType,
                referrer = referrer,
                values = values
            )
            val body = Gson().toJson(requestBodyData)
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // The header rules match those in collection: JWT over guest uid, an optional ad id
            // and app/SDK/WebView versions.
            val headers = emptyMap<String, String>().toMutableMap().apply {
                // a logged-in user is identified by JWT, otherwise by the guest uid
                if (!IxmeRioCommon.userJWT.isNullOrEmpty()) {
                    put("Authorization", "Bearer ${IxmeRioCommon.userJWT}")
                } else if (!IxmeRioCommon.guestUid.isNullOrEmpty()) {
                    put("x-sl-guest-uid", IxmeRioCommon.guestUid.toString())
                }
                if (!IxmeRioCommon.adId.isNullOrEmpty()) {
                    put("x-sl-ad-id", IxmeRioCommon.adId.toString())
                }
                IxmeRioCommon.atomicContext.get()?.let { context ->
                    put("x-sl-player-app-version", context.getPackageInfo().versionName)
                }
                put("x-sl-player-sdk-version", "1.4.7")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val webVersion = try {
                        WebView.getCurrentWebViewPackage()?.versionName ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    put("x-sl-player-web-version", webVersion)
                }
            }
            val request = Request.Builder()
                .url(Uri.parse(endpoint).buildUpon().build().toString())
                .headers(headers.toHeaders())
                .method(method.name, body)
                .build()
            // The response status is never checked here, so a non-2xx reply is dropped silently.
            // Exceptions thrown by execute() still reach the caller.
            withContext(Dispatchers.IO) {
                OkHttpClient().newCall(request).execute().close()
            }
        }
    }


    /**
     * 특정 해시태그 혹은 브랜드로 필터링된 다른 쇼츠 영상 리스트
     * Get list of related shorts with specific hashtags or brands
     */
    override suspend fun related(
        accessKey: String?,
        shortsId: String?,
        shortsSrn: String?,
        reference: String?,
        productId: Long?,
        customerProductId: String?,
        name: String?,
        sku: String?,
        url: String?,
        count: Int,
        tags: List<String>?,
        tagSearchOperator: IxmeRioShortformTagSearchOperator?,
        brands: List<String>?,
        detailInfo: Boolean?,
        finite: Boolean?,
        shuffle: Boolean?
    ): IxmeRioShortformCollectionResponse {
        val method = IxmeRioNetworkModule.Method.POST
        // A null access key throws IxmeRioCommonError here, before the request body is built.
        val endpoint = "${getBaseShortsUrl(accessKey)}shorts/related"
        // On top of the collection filters, this request carries product identifiers (productId,
        // customerProductId, name, sku, url) and the detailInfo flag.
        val requestBodyData = IxmeRioShortformRelatedRequest(
            accessKey = accessKey,
            shortsId = shortsId,
            shortsSrn = shortsSrn,
            reference = reference,
            productId = productId,
            customerProductId = customerProductId,
            name = name,
            sku = sku,
            url = url,
            count = count,
            tags = tags,
            tagSearchOperator = tagSearchOperator,
            brands = brands,
            detailInfo = detailInfo,
            finite = finite,
            shuffle = shuffle
        )
        val body = Gson().toJson(requestBodyData)
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Built the same way as in collection, so any header change must be made in all three
        // methods.
        val headers = emptyMap<String, String>().toMutableMap().apply {
            // a logged-in user is identified by JWT, otherwise by the guest uid
            if (!IxmeRioCommon.userJWT.isNullOrEmpty()) {
                put("Authorization", "Bearer ${IxmeRioCommon.userJWT}")
            } else if (!IxmeRioCommon.guestUid.isNullOrEmpty()) {
                put("x-sl-guest-uid", IxmeRioCommon.guestUid.toString())
            }
            if (!IxmeRioCommon.adId.isNullOrEmpty()) {
                put("x-sl-ad-id", IxmeRioCommon.adId.toString())
            }
            IxmeRioCommon.atomicContext.get()?.let { context ->
                put("x-sl-player-app-version", context.getPackageInfo().versionName)
            }
            put("x-sl-player-sdk-version", "1.4.7")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val webVersion = try {
                    WebView.getCurrentWebViewPackage()?.versionName ?: ""
                } catch (e: Exception) {
                    ""
                }
                put("x-sl-player-web-version", webVersion)
            }
        }
        val request = Request.Builder()
            .url(Uri.parse(endpoint).buildUpon().build().toString())
            .headers(headers.toHeaders())
            .method(method.name, body)
            .build()
        // As in collection, the blocking call runs on the IO dispatcher, and any non-2xx status
        // throws IxmeRioCommonError with the HTTP code.
        return withContext(Dispatchers.IO) {
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw IxmeRioCommonError("HTTP ${response.code}")
                }
                Gson().fromJson(response.body?.string(), IxmeRioShortformCollectionResponse::class.java)
            }
        }
    }


}
