/*
 * Rewrites every outgoing OkHttp request so it carries a cacheDt query parameter holding the
 * current date as yyyyMMdd in the Korean locale. It also sets JSON Content-Type and Authorization
 * headers. The login data comes from a blocking call to ProvideInterceptorCoroutine, which fills
 * two Ref holders. A non-null UserData supplies its jwt as Authorization; otherwise the header is
 * sent empty.
 */
package com.alnedex.halfclub.di

import com.alnedex.halfclub.data.model.UserData
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheDateInterceptor(): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        // The separator depends on whether a query already exists, so ".../list?page=2" gains
        // "&cacheDt=<yyyyMMdd>" while ".../list" gains "?cacheDt=<yyyyMMdd>".
        val urlWithCacheDate =
            url + if (url.contains("?")) {
                "&cacheDt=${SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(System.currentTimeMillis())}"
            } else {
                "?cacheDt=${SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(System.currentTimeMillis())}"
            }
        val builder: Request.Builder
        val userJson = Ref.ObjectRef<String?>()
        val userData = Ref.ObjectRef<UserData?>()
        // intercept must return synchronously, so this thread waits for the data-store read.
        runBlocking { com.alnedex.halfclub.di.ProvideInterceptorCoroutine(userJson, userData) }
        if (userData.element != null) {
            builder = chain.request().newBuilder()
                .url(urlWithCacheDate)
                .header("Authorization", userData.element!!.jwt)
                .header("Content-Type", "application/json")
        } else {
            builder = chain.request().newBuilder()
                .url(urlWithCacheDate)
                .header("Authorization", "")
                .header("Content-Type", "application/json")
        }
        return chain.proceed(builder.build())
    }
}
