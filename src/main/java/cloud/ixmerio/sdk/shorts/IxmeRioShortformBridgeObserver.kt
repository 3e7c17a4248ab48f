/*
 * Bridges a shortform WebView and native code in both directions, with all state kept in
 * companion-level LiveData shared across the process. Outgoing traffic is queued on the
 * IxmeRioBridgeInterface LiveData by requestWebMessage or the internal sendMessage; observers
 * registered in observe pick it up and inject it into the page with evaluateJavascript. Incoming
 * page messages arrive on receivedShortsData, are checked with org.json, passed to the public
 * handler unless marked internal, and are then matched by name. Matches may update the shared
 * IxmeRioCommon.auth, publish to the LiveData fields here, or call into IxmeRioShortform and
 * IxmeRioShortformPreview. observe must run with an Activity that is a LifecycleOwner before any
 * of this routing happens, and init clears most of the published values.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.util.Log
import android.webkit.WebView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.webview.IxmeRioBaseObserver
import cloud.ixmerio.sdk.common.webview.IxmeRioBridgeInterface
import cloud.ixmerio.sdk.network.IxmeRioConfigServiceImpl
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import cloud.ixmerio.sdk.network.StringNullToEmptyAdapterFactory

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The class has no instance members, so every observer and every published value lives in the
 * companion and is shared by all screens that use this bridge.
 */
internal class IxmeRioShortformBridgeObserver  : IxmeRioBaseObserver() {
    companion object {
        /**
         * Matched against the "type" field inside an incoming message's metadata object, so that
         * internal traffic is kept away from the public event handler.
         */
        private const val INTERNAL_MESSAGE = "INTERNAL_MESSAGE"
        private const val ACTION_CONTROL = "ACTION_CONTROL"

        /**
         * Receives the payload of ON_SHORTFORM_DETAIL_INITIALIZED after Gson parsing, and is
         * cleared to null by init.
         */
        val shortsInitialized = MutableLiveData<IxmeRioShortformMetaData?>()
        val shortsPause = MutableLiveData<IxmeRioShortformReceiveSetVideoPause>()
        val shortsMute = MutableLiveData<IxmeRioShortformReceiveSetVideoMute>()
        val shortsSeekTo = MutableLiveData<IxmeRioShortformReceiveSetVideoSeekTime>()

        /**
         * Set to false by DISABLE_SWIPE_DOWN and to true by ENABLE_SWIPE_DOWN; it stays unset
         * until the page sends one of them.
         */
        val enableSwipeDown = MutableLiveData<Boolean>()
        val showCommentInput = MutableLiveData<Boolean>()
        val writeComment = MutableLiveData<Boolean>()
        val focusCommentInput = MutableLiveData<Boolean>()
        /**
         * Publishes a pair of the shorts identifier and the clicked product, but only when
         * something is already observing it at the moment of the click.
         */
        val productData = MutableLiveData<Pair<IxmeRioShortformIdentifier?, IxmeRioShortformProductData?>?>()
        val bannerData = MutableLiveData<Pair<IxmeRioShortformIdentifier?, String?>?>()
        /**
         * Set to true by CLOSE, and also just before productData or bannerData is published, so
         * that observers of close receive it first.
         */
        val close = MutableLiveData<Boolean>()

        /**
         * Builds a JavaScript call with the name in single quotes and the metadata pasted in raw,
         * so metadata must already be a valid JSON or JavaScript literal. The optional chaining
         * makes the call evaluate to undefined instead of throwing when the page has no
         * ExternalMessageManager.
         */
        private fun sendMessage(webView: WebView, name: String, metadata: String) {
            val script =
                "window.cloud?.ixmerio?.ExternalMessageManager?.send('$name', $metadata)"
            // The empty callback discards whatever the script evaluates to, so the native side
            // gets no confirmation that the page received anything.
            webView.evaluateJavascript(script) {
            }
        }

        /**
         * Assigns through LiveData's value setter, which must be called on the main thread.
         * Observers that are already attached will receive these nulls.
         */
        fun init() {
            shortsInitialized.value = null
            shortsPause.value = null
            shortsMute.value = null
            shortsSeekTo.value = null
            enableSwipeDown.value = null
            showCommentInput.value = null
            writeComment.value = null
            close.value = null
            productData.value = null
            bannerData.value = null
        }

        /**
         * Registers three observers tied to the activity's lifecycle: one for outgoing messages,
         * one for page preview requests, and one for incoming page messages. If the activity is
         * not a LifecycleOwner, nothing is registered and only the error at the end is logged.
         */
        fun observe(activity: Activity, webView: WebView) {
            (activity as? LifecycleOwner)?.apply {
                // Each pair holds a message name and an already serialized JSON payload, which are
                // passed straight to the private script builder.
                IxmeRioBridgeInterface.sendingShortsData.observeForStatic(this) {
                    sendMessage(webView, it.first, it.second)
                }
                // The emitted value is used only as the message name, and the reply always carries
                // a preview request built from the WebView's current URL.
                IxmeRioBridgeInterface.requestWebShortsData.observeForStatic(this) { name ->
                    val requestShortformPreviewFromWeb =
                        IxmeRioShortformMessageRequestShortformPreview(webView.url).toJson()
                    sendMessage(
                        webView,
                        name = name,
                        metadata = requestShortformPreviewFromWeb
                    )
                }

                // Each value is a pair of the full raw message, which is checked with org.json
                // below, and a separate metadata string, which is the input for every Gson parse
                // in the branches.
                IxmeRioBridgeInterface.receivedShortsData.observeForStatic(this) {
                    val json = it.first
                    val metaData = it.second

                    // Malformed JSON is logged and the message is dropped.
                    val name: String
                    val metadata: JSONObject
                    // The type is read as Any, so the comparison below uses equals. Any value that
                    // is not exactly the string INTERNAL_MESSAGE, including a number, still
                    // reaches the public handler.
                    val type: Any
                    try {
                        val jsonObject = JSONObject(json)
                        name = jsonObject.getString("name")
                        metadata = jsonObject.getJSONObject("metadata")
                        type = metadata.get("type")
                    } catch (e: JSONException) {
                        Log.e("IxmeRioShorts", "Invalid bridge message", e)
                        return@observeForStatic
                    }
                    // The org.json getters throw JSONException when "name", the "metadata" object
                    // or its "type" key is missing. Such a message is dropped before any handler
                    // runs.
                    // INTERNAL_MESSAGE events skip the public handler but still go through the
                    // dispatch below.
                    if (type != INTERNAL_MESSAGE)
                        // The handler receives the raw metadata string before any branch below
                        // runs, so it also sees names that this dispatch does not match.
                        IxmeRioShortform.handler.onEvent(name, metaData)

                    // There is no else branch, so a name that matches no case is delivered only to
                    // the public handler.
                    when (name) {
                        "ON_SHORTFORM_CLIENT_INITIALIZED" -> {
                            if (metaData != null) {
                                // Supplies fallbacks for the access key and ad id. Values already
                                // held in IxmeRioCommon.auth win, and the page's values fill only
                                // the fields that are null.
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformInitializedData?>(
                                        metaData,
                                        object : TypeToken<IxmeRioShortformInitializedData?>() {}.type
                                    )
                                temp?.let {
                                    val authInfo = IxmeRioCommon.auth
                                    // When auth is null, run is skipped and auth stays null, so
                                    // neither the key nor the config fetch is applied.
                                    IxmeRioCommon.auth = authInfo?.run {
                                        // Example: if auth.accessKey is null and the page sends
                                        // "k", then appKey becomes "k". That key starts the config
                                        // fetch below and is stored back into auth.
                                        val appKey = accessKey ?: temp.accessKey
                                        if (!appKey.isNullOrEmpty()) {
                                            // The fetch runs on the IO dispatcher without blocking
                                            // the bridge, and it only runs while no shortsConfig
                                            // has been stored yet.
                                            CoroutineScope(Dispatchers.IO).launch {
                                                if (IxmeRioNetwork.shortsConfig == null) {
                                                    IxmeRioNetwork.shortsConfig = IxmeRioConfigServiceImpl().shortsConfig(appKey)
                                                }
                                            }
                                        }
                                        // The copy keeps every other auth field and replaces only
                                        // accessKey and adId.
                                        copy(
                                            accessKey = appKey,
                                            adId = adId ?: temp.adId
                                        )
                                    }
                                }
                            }
                            // When the native side already knows a user JWT or guest uid, it
                            // pushes them to the page. This goes through sendingShortsData, which
                            // the first observer above turns into a script call.
                            if (IxmeRioCommon.userJWT != null || IxmeRioCommon.guestUid != null) {
                                sendMessage(
                                    IxmeRioShortformCustomerSendingMessage.ON_CHANGED_USER_AUTH_SDK,
                                    payload = IxmeRioShortformMessageOnChangedUserAuthSdk(
                                        userJWT = IxmeRioCommon.userJWT,
                                        guestUid = IxmeRioCommon.guestUid,
                                        adId = IxmeRioCommon.adId
                                    )
                                )
                            } else if (metaData != null) {
                                // Reached only when the native side has neither a JWT nor a guest
                                // uid. In that case the page's values fill whichever of those two
                                // fields are null in the existing auth.
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformInitializedData?>(
                                        metaData,
                                        object : TypeToken<IxmeRioShortformInitializedData?>() {}.type
                                    )
                                temp?.let {
                                    val authInfo = IxmeRioCommon.auth
                                    // A null auth is left as null, so page credentials are adopted
                                    // only into an auth object that already exists.
                                    if (authInfo == null) {
                                        IxmeRioCommon.auth = authInfo
                                    }else{
                                        IxmeRioCommon.auth = IxmeRioCommon.auth?.run {
                                            copy(
                                                userJWT = userJWT ?: temp.userJWT,
                                                guestUid = guestUid ?: temp.guestUid
                                            )
                                        }
                                    }

                                }
                            }
                        }

                        "ON_CHANGED_USER_AUTH_WEB" -> {
                            // Here the page is treated as authoritative: each field sent by the
                            // page replaces the native value unless it is null or empty.
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformMessageOnChangedUserAuthSdk?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformMessageOnChangedUserAuthSdk?>() {}.type
                                    )
                                temp?.let {
                                    val authInfo = IxmeRioCommon.auth
                                    if (authInfo == null) {
                                        IxmeRioCommon.auth = authInfo
                                    }else{
                                        IxmeRioCommon.auth = IxmeRioCommon.auth?.run {
                                            // Example: if the page sends userJWT "" while auth
                                            // holds "a", the result keeps "a". If the page sends
                                            // "b", the result holds "b".
                                            copy(
                                                userJWT = if (!temp.userJWT.isNullOrEmpty()) temp.userJWT else authInfo.userJWT,
                                                guestUid = if (!temp.guestUid.isNullOrEmpty()) temp.guestUid else authInfo.guestUid,
                                                adId = if (!temp.adId.isNullOrEmpty()) temp.adId else authInfo.adId
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        "REQUEST_CLIENT_VERSION" -> {
                            // Replies with the host app's versionName from its package info and
                            // the SDK version, serialized with toJson.
                            sendMessage(
                                webView,
                                IxmeRioShortformPlayerSendingMessage.SEND_CLIENT_VERSION.name,
                                IxmeRioShortformMessageSendClientVersion(
                                    app = activity.getPackageInfo().versionName,
                                    sdk = "1.4.7"
                                ).toJson()
                            )
                        }

                        "ON_CLICK_PRODUCT_ITEM" -> {
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformProductWrappingData?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformProductWrappingData?>() {}.type
                                    )
                                temp?.let {
                                    // A click is ignored when nothing observes productData.
                                    // Otherwise close is set to true first, and then the
                                    // identifier and product pair is published.
                                    if (productData.hasObservers()) {
                                        close.value = true
                                        productData.value = Pair(it.shorts, it.product)
                                    }
                                }
                            }
                        }

                        "ON_CLICK_PRODUCT_BANNER" -> {
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformBannerWrappingData?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformBannerWrappingData?>() {}.type
                                    )
                                temp?.let {
                                    // A banner click is acted on only when there is an observer
                                    // and the scheme is neither null nor blank. Otherwise neither
                                    // close nor bannerData changes.
                                    if (bannerData.hasObservers() && !it.scheme.isNullOrBlank()) {
                                        close.value = true
                                        bannerData.value = Pair(it.shorts, it.scheme)
                                    }
                                }
                            }
                        }

                        "ON_CLICK_SHARE_BUTTON" -> {
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformShareWrappingData?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformShareWrappingData?>() {}.type
                                    )
                                // onShare can be called twice for one click: first with structured
                                // data whose thumbnail is the screenshot of the first card, and
                                // then with the plain URL if the page sent one.
                                temp?.let { data ->
                                    IxmeRioShortform.handler.onShare(
                                        activity,
                                        data = IxmeRioShortformShareData(
                                            shortsId = data.shorts?.shortsId,
                                            srn = data.shorts?.srn,
                                            title = data.shorts?.shortsDetail?.title,
                                            description = data.shorts?.shortsDetail?.description,
                                            thumbnail = data.shorts?.cards?.firstOrNull()?.screenshotUrl
                                        )
                                    )
                                    data.url?.let {
                                        IxmeRioShortform.handler.onShare(activity, it)
                                    }
                                }
                            }
                        }

                        "ON_SHORTFORM_DETAIL_INITIALIZED" -> {
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformMetaData?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformMetaData?>() {}.type
                                    )
                                temp?.let {
                                    // The parsed detail metadata replaces the previous value, and
                                    // observers receive the new object.
                                    shortsInitialized.value = temp
                                }
                            }
                        }

                        "DISABLE_SWIPE_DOWN" -> {
                            enableSwipeDown.value = false
                        }

                        "ENABLE_SWIPE_DOWN" -> {
                            enableSwipeDown.value = true
                        }

                        "PLAY_SHORTFORM_DETAIL" -> {
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformMetaDataList?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformMetaDataList?>() {}.type
                                    )
                                temp?.let {
                                    // Opens the detail player directly, not in preview mode. The
                                    // tag, operator and brand filters are copied from the page's
                                    // collection query.
                                    IxmeRioShortform.play(
                                        activity,
                                        landingData = IxmeRioShortformLandingData(
                                            shortsCollection = it.shortsCollection?.copy(
                                                shortsList = it.shortsList
                                            ),
                                            shorts = it.shorts,
                                            tags = it.collectionQuery?.tags,
                                            tagSearchOperator = it.collectionQuery?.tagSearchOperator,
                                            brands = it.collectionQuery?.brands
                                        ),
                                        isEnterPreview = false
                                    )
                                }
                            }
                        }
                        "CLOSE_SHORTFORM_DETAIL" -> {
                            // Closing the detail player is handed to IxmeRioShortform. This is
                            // separate from the close LiveData that the CLOSE name sets.
                            IxmeRioShortform.close()
                        }
                        "HIDE_SHORTFORM_PREVIEW" -> {
                            IxmeRioShortformPreview.hidePopup()
                        }
                        "SHOW_SHORTFORM_PREVIEW" -> {
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformRelatedDataList?>(
                                        it,
                                        object : TypeToken<IxmeRioShortformRelatedDataList?>() {}.type
                                    )

                                // The preview can only be built with an access key, so a missing
                                // key makes the let block return null and showPreview is skipped.
                                val appKey = IxmeRioCommon.accessKey
                                temp?.let { data->
                                    if(appKey == null) return@let null
                                    // The preview data receives the page's related query together
                                    // with that query's referrer.
                                    IxmeRioShortformPreviewData(activity, appKey, shortsList = data.shortsList).apply {
                                        relatedData = data.relatedQuery
                                        referrer = data.relatedQuery?.referrer
                                    }
                                }?.let {
                                    IxmeRioShortform.showPreview(previewData = it)
                                }
                            }
                        }

                        /* native comment view controller command */
                        "SHOW_COMMENT_NATIVE_INPUT" -> {
                        }
                        "ON_COMPLETE_SENDING_SHORTFORM_COMMENT" -> {
                        }
                        "ON_FOCUS_COMMENT_INPUT" -> {
                        }
                        /* native comment view controller command */

                        "CLOSE" -> {
                            // Only publishes the flag; what closing actually does is up to whoever
                            // observes close.
                            close.value = true
                        }

                        "SET_VIDEO_PAUSE"->{
                            // The SET_VIDEO branches each parse the metadata into their own type
                            // and publish the result unchanged for the player to observe. A null
                            // parse result publishes nothing.
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformReceiveSetVideoPause?>(
                                        metaData,
                                        object : TypeToken<IxmeRioShortformReceiveSetVideoPause?>() {}.type
                                    )
                                temp?.let {
                                    shortsPause.value = it
                                }
                            }

                        }

                        "SET_VIDEO_MUTE"->{
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformReceiveSetVideoMute?>(
                                        metaData,
                                        object : TypeToken<IxmeRioShortformReceiveSetVideoMute?>() {}.type
                                    )
                                temp?.let {
                                    shortsMute.value = it
                                }
                            }

                        }

                        "SET_VIDEO_SEEK_TIME"->{
                            metaData?.let {
                                val temp = GsonBuilder()
                                    .registerTypeAdapterFactory(StringNullToEmptyAdapterFactory()).serializeNulls().create()
                                    .fromJson<IxmeRioShortformReceiveSetVideoSeekTime?>(
                                        metaData,
                                        object : TypeToken<IxmeRioShortformReceiveSetVideoSeekTime?>() {}.type
                                    )
                                temp?.let {
                                    shortsSeekTo.value = it
                                }
                            }

                        }

                    }
                }
            } ?: Log.e("IxmeRioShorts", "You must use a ComponentActivity")
        }

        /**
         * Publishes only the enum name. The observer in observe then sends the page that name
         * together with a preview request built from the WebView's URL.
         */
        fun requestWebMessage(message: IxmeRioShortformCustomerSendingMessage) {
            IxmeRioBridgeInterface.requestWebShortsData.value = message.name
        }

        /**
         * Serializes the payload immediately and queues it on sendingShortsData. It reaches the
         * page only through the observer that observe registers.
         */
        internal fun sendMessage(message: IxmeRioShortformCustomerSendingMessage, payload: IxmeRioShortformBaseMessage) {
            IxmeRioBridgeInterface.sendingShortsData.value = Pair(message.name, payload.toJson())
        }

    }
}
