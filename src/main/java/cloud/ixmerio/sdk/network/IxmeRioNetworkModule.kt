/*
 * Builds and runs the SDK's OkHttp requests and turns responses into typed results. call
 * serializes an optional body with Gson. internalCall then adds query parameters plus identity and
 * version headers, and internalResult runs the request on the IO dispatcher and maps the response
 * to T. multipartCall reuses internalCall with POST and a prebuilt body. shortInitializedSetting
 * skips internalCall and sends a bare GET, so it carries none of the added headers.
 */
package cloud.ixmerio.sdk.network

import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.common.utils.addStethoInterceptor
import cloud.ixmerio.sdk.shorts.extension.fromJson
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * apiClientInterceptor is added before the interceptor from addStethoInterceptor, and OkHttp runs
 * application interceptors in the order they were added.
 */
internal fun provideOkHttpClient(
    apiClientInterceptor: Interceptor
): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(apiClientInterceptor)
        .addStethoInterceptor()
        .build()

object IxmeRioNetworkModule {
    enum class Method { GET, POST, PUT, DELETE }

    internal suspend inline fun <reified T : Any?> call(
        method: Method,
        endpoint: String,
        requestBodyData: Any? = null,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): T {
        // A null requestBodyData gives a null body. OkHttp's method() rejects a null body for POST
        // and PUT and rejects any body for GET, so the data must match the method.
        val requestBody = requestBodyData?.let {
            Gson().toJson(it).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        }
        return internalCall(endpoint, method, requestBody, queries, headers)
    }

    private suspend inline fun <reified T : Any?> internalCall(
        endpoint: String,
        method: Method,
        requestBody: RequestBody?,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): T {
        val request = Request.Builder()
            .url(
                Uri.parse(endpoint)
                    .buildUpon()
                    .apply {
                        // Null values are dropped and the others are stringified, so {count=10,
                        // tags=null} appends only count=10.
                        queries?.forEach { (key, value) ->
                            if (value != null) appendQueryParameter(key, value.toString())
                        }
                    }
                    .build()
                    .toString()
            )
            .method(method.name, requestBody)
            .headers(headers.toMutableMap().also { h ->
                if (!IxmeRioCommon.userJWT.isNullOrEmpty()) {
                    // A non-empty JWT wins. The guest uid header is sent only when there is no
                    // JWT.
                    h.put("Authorization", "Bearer " + IxmeRioCommon.userJWT)
                } else if (!IxmeRioCommon.guestUid.isNullOrEmpty()) {
                    h.put("x-sl-guest-uid", IxmeRioCommon.guestUid.toString())
                }
                // The ad id header is added whether or not either of the identity headers above
                // was added.
                IxmeRioCommon.adId.takeUnless { it.isNullOrEmpty() }?.let {
                    h.put("x-sl-ad-id", it)
                }
                // 실행중인 앱 버전 추가 및 SDK 버전 추가
                IxmeRioCommon.atomicContext.get()?.let { context ->
                    h.put("x-sl-player-app-version", context.getPackageInfo().versionName)
                }
                // The SDK version is sent as a fixed literal.
                h.put("x-sl-player-sdk-version", "1.4.7")
                // WebView version is only available from API 26; empty when it can't be read
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Any failure while reading the WebView package leaves the header empty rather
                    // than failing the request.
                    val webVersion = try {
                        val webViewPackage: PackageInfo? = WebView.getCurrentWebViewPackage()
                        webViewPackage?.versionName ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    h.put("x-sl-player-web-version", webVersion)
                }
            }
                .toHeaders())
            .build()

        return internalResult(request)
    }

    private suspend inline fun <reified T : Any?> internalResult(
        request: Request
    ): T = withContext(Dispatchers.IO) {
        // execute() blocks the thread, which is why this runs on Dispatchers.IO. Transport errors
        // are thrown out to the caller.
        val callResponse = IxmeRioNetworkClient.okHttpClient.newCall(request).execute()
        val resultText = callResponse.body?.string() ?: ""

        // Only 2xx bodies are decoded. Any other status ignores the body and yields null.
        when (callResponse.code) {
            in 200..299 -> {
                // T picks the decoding at runtime through the reified type: String returns the raw
                // text, Unit discards it, and anything else goes to fromJson. For example, a 204
                // with an empty body gives "" for String.
                val resultObject = when (T::class.java) {
                    String::class.java -> resultText as T
                    Unit::class.java -> Unit as T
                    else -> resultText.fromJson()
                }
                resultObject
            }

            else -> {
                null as T
            }
        }
    }

    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    internal suspend inline fun <reified T : Any?> multipartCall(
        endpoint: String,
        requestBody: RequestBody,
        queries: Map<String, Any?>? = null,
        headers: Map<String, String> = emptyMap()
    ): T {
        // Gets the same query handling and headers as call, but always uses POST.
        return internalCall(endpoint, Method.POST, requestBody, queries, headers)
    }

    internal suspend inline fun <reified T : Any?> shortInitializedSetting(
        accessKey: String,
        endpoint: String,
    ): T {
        // The URL is settingsUrl, then the access key, then the endpoint, each separated by a
        // slash. With accessKey "k1" and endpoint "shorts", it is settingsUrl followed by
        // "/k1/shorts".
        val url = Uri
            .parse(IxmeRioNetwork.settingsUrl + "/" + accessKey + "/" + endpoint)
            .buildUpon()
            .build()
            .toString()

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        // Goes straight to internalResult, so no auth, ad id or version headers are attached.
        return internalResult(request)
    }
}
