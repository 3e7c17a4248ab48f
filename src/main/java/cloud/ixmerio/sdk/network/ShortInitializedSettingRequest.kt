/*
 * Wraps an asynchronous OkHttp call in a cancellable coroutine so the caller suspends until the
 * response arrives. The callback resumes once on each path: with the parsed JSON value on a
 * successful status, or with IxmeRioCommonError on network failure, parse failure, an error status
 * or a missing body. A guest uid header, when present, updates the shared IxmeRioCommon.auth
 * before the body is read.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import com.google.gson.GsonBuilder
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request

/**
 * Suspends until OkHttp answers and returns the parsed JSON body, or throws IxmeRioCommonError on
 * any failure.
 */
suspend fun executeShortInitializedSettingRequest(request: Request): Any?  = suspendCancellableCoroutine { continuation ->

    val call = provideOkHttpClient { it.proceed(request) }.newCall(request)
    // Cancelling the coroutine cancels the in-flight call, so the request does not keep running
    // after the caller stops waiting.
    continuation.invokeOnCancellation {
      call.cancel()
    }

    call.enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, e.javaClass.simpleName), e))
      }
      override fun onResponse(call: Call, response: okhttp3.Response) {

        // The server may hand out a guest uid that replaces the one in the current auth
        val guestUid = response.header("x-sl-guest-uid")?.trim()
        // A null auth stays null, because copy runs only on an existing value.
        guestUid?.let {
          IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
        }

        // use closes the body after reading; the elvis branch runs only when the body is null,
        // since the block returns Unit.
        response.body?.use { responseBody ->
          if (response.isSuccessful) {
            try {
              val typeFactory = StringNullToEmptyAdapterFactory()
              val gson = GsonBuilder().registerTypeAdapterFactory(typeFactory).serializeNulls() .create()
              // Parsing into Any gives Gson's generic types, so {"n":1} becomes a map with n =
              // 1.0.
              val responseData = gson.fromJson(responseBody.string(), Any::class.java)

              continuation.resume(responseData)
            }
            catch (e: Exception) {
              continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, e.javaClass.simpleName), e))
            }
          } else {
            try {
              val typeFactory = StringNullToEmptyAdapterFactory()
              val gson = GsonBuilder().registerTypeAdapterFactory(typeFactory).serializeNulls().create()
              val errorResponse = gson.fromJson(responseBody.string(), IxmeRioErrorResponse::class.java)
              // The server's message becomes the error text, with no cause attached.
              continuation.resumeWithException(IxmeRioCommonError(errorResponse.message))
            } catch (e: Exception) {
              // Reached when the error body is not valid JSON; the message then names the
              // exception class, and is null if no context is stored.
              continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, e.javaClass.simpleName), e))
            }
          }
        } ?: continuation.resumeWithException(IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, NullPointerException().javaClass.simpleName), NullPointerException()))
      }
    })
  }
