/*
 * Turns an OkHttp upload callback into the result of a suspended call. Transport failures,
 * successful bodies parsed as IxmeRioUploadResult, error bodies parsed as IxmeRioErrorResponse,
 * and missing bodies each end in one resume of the continuation. Before any parsing, a guest uid
 * header updates the shared IxmeRioCommon.auth.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.response.IxmeRioErrorResponse
import cloud.ixmerio.sdk.network.response.IxmeRioUploadResult
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges an OkHttp callback to a suspended caller; each path resumes the continuation once, with
 * a result or a IxmeRioCommonError.
 */
class MultipartUploadCallback(private val result: CancellableContinuation<IxmeRioUploadResult>) : Callback {
    /**
     * No response arrived, so the message names only the exception class (for example
     * SocketTimeoutException); if atomicContext holds no context, the message is null.
     */
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        result.resumeWithException(
            IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, e.javaClass.simpleName), e)
        )
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        // The server may hand out a guest uid; keep it in the current auth
        response.headers["x-sl-guest-uid"]?.trim()?.let {
            // copy keeps every other auth field; when auth is null it stays null and the uid is
            // not stored.
            IxmeRioCommon.auth = IxmeRioCommon.auth?.copy(guestUid = it)
        }

        // use closes the body after reading; a null body skips this block and takes the elvis
        // branch, which reports a NullPointerException name.
        response.body?.use { res ->
            if(response.isSuccessful){
                try {
                    // Parsing sits inside try, so malformed JSON becomes a network error instead
                    // of escaping on OkHttp's thread.
                    result.resume(
                        GsonBuilder()
                            .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                            .serializeNulls()
                            .create()
                            .fromJson(res.string(), IxmeRioUploadResult::class.java)
                    )
                } catch (e: Exception) {
                    result.resumeWithException(
                        IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, e.javaClass.simpleName), e)
                    )
                }
            }else{
                try {
                    result.resumeWithException(
                        GsonBuilder()
                            .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory())
                            .serializeNulls()
                            .create()
                            .fromJson(res.string(), IxmeRioErrorResponse::class.java).run {
                                // The server's message becomes the error text, with no cause
                                // attached.
                                IxmeRioCommonError(message)
                            }
                    )
                } catch (e: Exception) {
                    // An unparseable error body, such as an HTML page, falls back to the generic
                    // network error.
                    result.resumeWithException(
                        IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, e.javaClass.simpleName), e)
                    )
                }
            }
        } ?: result.resumeWithException(IxmeRioCommonError(IxmeRioCommon.atomicContext.get()?.getString(R.string.ixmerio_common_network_error, NullPointerException().javaClass.simpleName), NullPointerException()))
    }
}
