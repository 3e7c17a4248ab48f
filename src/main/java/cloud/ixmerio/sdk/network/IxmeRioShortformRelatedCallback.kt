/*
 * Turns the outcome of the related-shortform request into the result of a suspended continuation.
 * Only a successful status with parsable JSON resumes it with an
 * IxmeRioShortformCollectionResponse. Transport failures, a missing body, unparsable JSON and
 * non-2xx responses all resume it with IxmeRioCommonError. Before any of that, a guest uid header
 * from the response is written into the shared IxmeRioCommon.auth. Localized error messages need
 * IxmeRioCommon.atomicContext to hold a context; when it is empty, the error message is null.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resumeWithException

/**
 * 숏폼 관련 콜렉션 API용 Callback
 */
class IxmeRioShortformRelatedCallback(val result: CancellableContinuation<IxmeRioShortformCollectionResponse>) :
    Callback {
    override fun onFailure(call: Call, e: IOException) {
        // OkHttp calls this on its own thread; the exception's simple class name is the only
        // detail put into the message.
        val context = IxmeRioCommon.atomicContext.get()
        result.resumeWithException(
            IxmeRioCommonError(
                context?.getString(
                    R.string.ixmerio_common_network_error,
                    e.javaClass.simpleName
                ), e
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        // Runs for every response, including errors; the header is trimmed, and while auth is null
        // the safe call skips copy, so auth stays null.
        response.headers["x-sl-guest-uid"]?.trim()?.also { guestUid ->
            IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = guestUid)
        }

        val body = response.body
        // Without a body there is nothing to parse, so this is reported as a network error built
        // around a new NullPointerException.
        if (body == null) {
            val context = IxmeRioCommon.atomicContext.get()
            result.resumeWithException(
                IxmeRioCommonError(
                    context?.getString(
                        R.string.ixmerio_common_network_error,
                        NullPointerException().javaClass.simpleName
                    ), NullPointerException()
                )
            )
            return
        }

        // use closes the body on every branch below; body.string() consumes it, so each path reads
        // it only once.
        body.use {
            if (response.isSuccessful) {
                try {
                    val shortformResponse = GsonBuilder()
                        .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                        .serializeNulls()
                        .create()
                        .fromJson(
                            body.string(),
                            IxmeRioShortformCollectionResponse::class.java
                        )
                    result.resumeWith(Result.success(shortformResponse))
                } catch (e: Exception) {
                    val context = IxmeRioCommon.atomicContext.get()
                    result.resumeWith(
                        Result.failure(
                            IxmeRioCommonError(
                                context?.getString(
                                    R.string.ixmerio_common_network_error,
                                    e.javaClass.simpleName
                                ), e
                            )
                        )
                    )
                }
            } else {
                // For a non-2xx status, the server's JSON error message becomes the error text,
                // and no cause is attached.
                try {
                    val errorResponse = GsonBuilder()
                        .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                        .serializeNulls()
                        .create()
                        .fromJson(
                            body.string(),
                            IxmeRioErrorResponse::class.java
                        )
                    result.resumeWith(
                        Result.failure(
                            IxmeRioCommonError(
                                errorResponse.message
                            )
                        )
                    )
                } catch (e: Exception) {
                    // If the error body itself cannot be parsed, this falls back to the generic
                    // network error that names the parsing exception.
                    val context = IxmeRioCommon.atomicContext.get()
                    result.resumeWith(
                        Result.failure(
                            IxmeRioCommonError(
                                context?.getString(
                                    R.string.ixmerio_common_network_error,
                                    e.javaClass.simpleName
                                ), e
                            )
                        )
                    )
                }
            }
        }
    }

}
