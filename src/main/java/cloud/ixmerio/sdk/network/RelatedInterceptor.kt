package cloud.ixmerio.sdk.network

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Sends the request it was made for. */
class RelatedInterceptor(private val request: Request) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(request)
}

/** Cancels the HTTP call when its coroutine is cancelled. */
class RelatedCancelHandler(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

/** Sends the upload request it was made for. */
internal fun uploadInterceptor(request: Request): Interceptor = Interceptor { it.proceed(request) }
