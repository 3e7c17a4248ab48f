/*
 * Runs this request as a suspending upload: it builds a client around an upload interceptor,
 * enqueues the call, and returns when MultipartUploadCallback resumes.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.response.IxmeRioUploadResult
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request

suspend fun Request.uploadRequest(): IxmeRioUploadResult = suspendCancellableCoroutine { continuation ->
    val interceptor = uploadInterceptor(this)
    val okHttpClient = provideOkHttpClient(interceptor)
    val call: Call = okHttpClient.newCall(this)
    // Cancelling the coroutine cancels the HTTP call.
    continuation.invokeOnCancellation { call.cancel() }
    call.enqueue(MultipartUploadCallback(continuation))
}
