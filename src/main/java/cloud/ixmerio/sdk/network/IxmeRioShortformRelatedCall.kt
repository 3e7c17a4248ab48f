/*
 * Turns one asynchronous OkHttp call into a suspend function, with a client built around
 * RelatedInterceptor and the result delivered by IxmeRioShortformRelatedCallback.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

suspend fun ixmeRioShortformRelatedCall(request: Request) =
    suspendCancellableCoroutine<IxmeRioShortformCollectionResponse> { cont ->
        val client = provideOkHttpClient(RelatedInterceptor(request = request))
        val call = client.newCall(request)
        // Registered before enqueue, so the handler already holds this call if the coroutine is
        // cancelled at any point.
        cont.invokeOnCancellation(RelatedCancelHandler(call))
        call.enqueue(IxmeRioShortformRelatedCallback(cont))
    }
