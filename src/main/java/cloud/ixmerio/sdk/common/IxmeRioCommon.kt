package cloud.ixmerio.sdk.common

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/**
 * Process-wide SDK state: the application context and the current identity (access key, user JWT,
 * guest uid, ad id) that every request sends.
 */
object IxmeRioCommon {
    data class Auth(
        val accessKey: String? = null,
        val userJWT: String? = null,
        val guestUid: String? = null,
        val adId: String? = null
    )

    @Volatile
    var auth: Auth? = null

    val atomicContext = AtomicReference<Context?>()

    val accessKey: String? get() = auth?.accessKey
    val userJWT: String? get() = auth?.userJWT
    val guestUid: String? get() = auth?.guestUid
    val adId: String? get() = auth?.adId
}
