/*
 * Gives the host app static entry points for the shorts feature: opening or closing the
 * full-screen screen, building its Intent, fetching a collection, showing or hiding the preview
 * popup, and wiring WebViews and click listeners. Click data flows from the productData and
 * bannerData streams of IxmeRioShortformBridgeObserver into listeners registered through
 * observeBannerUrl, observeProductUrl or setNativeHandler. The companion holds shared mutable
 * state for the whole process: the transition options and bitmap for the next launch from a
 * preview, a map of restored holders, and the current full-screen handler. Every launch path first
 * copies its input into IxmeRioShortformRequiredLandingData before calling
 * IxmeRioShortformFullTypeActivity.
 */
package cloud.ixmerio.sdk.shorts

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Parcelable
import android.webkit.WebView

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.webview.IxmeRioBridgeInterface
import cloud.ixmerio.sdk.network.IxmeRioShortformService
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Instances carry no state; all behaviour is in the companion, and the class body only adds the
 * nested enums.
 */
class IxmeRioShortform {

    companion object{
        /**
         * Built by setPreviewTransitionAnimation, which leaves it unchanged when it returns early,
         * so it can still hold options from an earlier preview.
         */
        internal var activityOptionsCompatForPreviewTransitionAnimation: ActivityOptionsCompat? = null
        /**
         * Captured with the transition options; if reading currentBitmap throws, the earlier
         * bitmap stays in place.
         */
        internal var transitionBitmap:Bitmap? = null

        /**
         * Shared across all screens because it lives in the companion; clearRestoredHolder drops
         * every entry at once.
         */
        internal val restoredHolderMap = hashMapOf<String, Parcelable?>()
        internal fun clearRestoredHolder(){
            restoredHolderMap.clear()
        }
        /**
         * Close Shortform Screen
         * */
        @JvmStatic
        fun close(){
            // Called without any Activity reference, so the activity side must track which screen
            // to finish.
            IxmeRioShortformFullTypeActivity.finish()
        }
        /**
         * Connects a WebView to its script communication
         * @param activity Activity containing the WebView
         * @param webView The WebView you want to play by interacting with the shorts video
         * */
        @SuppressLint("JavascriptInterface")
        @JvmStatic
        fun connectBridgeInterface(activity: Activity, webView: WebView){
            // Page scripts reach this object under the global name "IxmeRioBridgeInterface", so
            // the string must match the web side exactly.
            webView.addJavascriptInterface(
                IxmeRioBridgeInterface(webView), "IxmeRioBridgeInterface"
            )
            // The JavaScript object is attached first, then the observer is bound to the activity,
            // so messages from the page can be handled for that activity.
            IxmeRioShortformBridgeObserver.observe(activity, webView)
        }
        /**
         * Related Short Form Collection Data Search API
         * @param context Context in which the act is called
         * @param collectionData required data to collect Short Form using the API
         * @param callback callback result type == IxmeRioShortformCollectionResponse, error message == IxmeRioCommonError
         * @see IxmeRioShortformCollectionData
         * @see IxmeRioShortformCollectionListener
         * */
        @JvmStatic
        fun get(context: Context, collectionData: IxmeRioShortformCollectionData?=null, callback: IxmeRioShortformCollectionListener){
            // Copied into a local val so the coroutine below uses a non-null key fixed at call
            // time, even if the shared key changes meanwhile.
            val accessKey = IxmeRioCommon.accessKey
            accessKey ?:let {
                // A missing key is reported synchronously on the calling thread, and no network
                // work is started.
                callback.onError(IxmeRioCommonError("AccessKey is null"))
                return
            }
            // A context that is not a LifecycleOwner is reported through onError right away,
            // on the calling thread.
            val lifecycleOwner = (context as? LifecycleOwner) ?: let {
                callback.onError(IxmeRioCommonError("Context is not a LifecycleOwner"))
                return
            }

            // The request runs on the IO dispatcher inside the owner's lifecycleScope, so
            // destroying the owner cancels it and the callback may never fire.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A new service instance is created for each request.
                    val service: IxmeRioShortformService = IxmeRioShortformServiceImpl()
                    // finite is always true for this API; a null response is not treated as an
                    // error and reaches onData as null.
                    val response: IxmeRioShortformCollectionResponse?  = service.collection(
                        accessKey = accessKey,
                        shortsId = collectionData?.shortsId,
                        shortsSrn = collectionData?.shortsSrn,
                        reference = collectionData?.referrer,
                        tags = collectionData?.tags,
                        tagSearchOperator = collectionData?.tagSearchOperator,
                        brands = collectionData?.brands,
                        finite = true,
                        shuffle = collectionData?.shuffle
                    )

                    // Switches back to the main thread so callback.onData can touch UI.
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main)  {
                        callback.onData(response)
                    }

                }catch (e:Exception){
                    // Any exception from the request is handed to onError unchanged, also on the
                    // main thread, rather than wrapped in IxmeRioCommonError.
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main)  {
                        callback.onError(e)
                    }
                }
            }
        }
        /**
         * Related Short Form Collection Data Search API
         * @param context Context in which the act is called
         * @param callback callback result type == IxmeRioShortformCollectionResponse, error message == IxmeRioCommonError
         * @see IxmeRioShortformCollectionData
         * @see IxmeRioShortformCollectionListener
         * */
        @JvmStatic
        fun get(context: Context, callback: IxmeRioShortformCollectionListener){
            get(context, null, callback)
        }
        @JvmStatic
        fun hidePreview(){
            // Delegates to the popup's static hide; safe to pair with showPreview from any screen.
            IxmeRioShortformPreview.hidePopup()
        }
        @JvmStatic
        @JvmOverloads
        fun intent(context: Context, collectionData: IxmeRioShortformCollectionData?=null):Intent{
            // Only the five landing fields go into the Intent; unlike play, shuffle and referrer
            // from collectionData are not passed on.
            val newData = IxmeRioShortformRequiredLandingData(
                collectionData?.shortsId,
                collectionData?.shortsSrn,
                collectionData?.tags,
                collectionData?.tagSearchOperator,
                collectionData?.brands
            )
            return IxmeRioShortformFullTypeActivity.intent(context, newData)
        }
        /**
         * Observe you when clicking the banner and connecting the url
         * */
        @JvmStatic
        fun observeBannerUrl(activity: Activity, listener: IxmeRioShortformUrlListener) {
            (activity as? LifecycleOwner)?.let {
                // Activities that are not a LifecycleOwner register nothing. Events whose banner
                // is null are dropped, while shortsId may still be null when passed on.
                IxmeRioShortformBridgeObserver.bannerData.observe(it){result ->
                    val shortsId = result?.first
                    val banner  = result?.second
                    banner ?: return@observe
                    listener.onClick(shortsId = shortsId, link = banner)
                }
            }
        }
        /**
         * Observe you when clicking the product and connecting the url
         * */
        @JvmStatic
        fun observeProductUrl(activity: Activity, listener: IxmeRioShortformUrlListener) {
            (activity as? LifecycleOwner)?.let {
                IxmeRioShortformBridgeObserver.productData.observe(it){result ->
                    val shortsId = result?.first
                    val product  = result?.second

                    // Only the product's url is forwarded; a null product or url skips the
                    // listener.
                    val link = product?.url ?: return@observe
                    listener.onClick(shortsId = shortsId, link = link)
                }
            }
        }
        /**
         * Start Shortform Screen
         * @param context Context in which the act is called
         * @param collectionData required data to collect Short Form using the API
         * @see IxmeRioShortformCollectionData
         * */
        @JvmOverloads
        @JvmStatic
        fun play(context: Context, collectionData: IxmeRioShortformCollectionData?=null){
            // The public entry always opens without preview mode and without related data.
            play(
                context = context,
                collectionData = collectionData,
                isEnterPreview = false,
                relatedData = null
            )
        }

        /**
         * Shuffle falls back to false when collectionData or its shuffle is null, e.g. play(ctx,
         * null) starts unshuffled with no referrer.
         */
        internal fun play(context: Context, collectionData: IxmeRioShortformCollectionData?, isEnterPreview:Boolean = false, relatedData: IxmeRioShortformRelatedData? = null){
            val newData = IxmeRioShortformRequiredLandingData(
                collectionData?.shortsId,
                collectionData?.shortsSrn,
                collectionData?.tags,
                collectionData?.tagSearchOperator,
                collectionData?.brands
            )
            IxmeRioShortformFullTypeActivity.startActivity(
                context,
                newData,
                isEnterPreview,
                collectionData?.shuffle ?: false,
                relatedData,
                collectionData?.referrer
            )
        }

        /**
         * Id and srn are read from the nested shorts object, while shuffle and referrer come from
         * relatedData, not from landingData.
         */
        internal fun play(context: Context, landingData:IxmeRioShortformLandingData? = null, isEnterPreview:Boolean = false, relatedData: IxmeRioShortformRelatedData? = null){
            val newData = IxmeRioShortformRequiredLandingData(
                landingData?.shorts?.shortsId,
                landingData?.shorts?.srn,
                landingData?.tags,
                landingData?.tagSearchOperator,
                landingData?.brands
            )
            IxmeRioShortformFullTypeActivity.startActivity(
                context,
                newData,
                isEnterPreview,
                relatedData?.shuffle ?: false,
                relatedData,
                relatedData?.referrer
            )
        }
        /**
         * When you click the banner and connect it with the product url, you configure it to load to the webview
         * @param activity Activity containing the WebView
         * @param webView The WebView you want to load
         * */
        @JvmStatic
        fun receiveBridgeInterface(activity: Activity, webView: WebView){
            // Both listeners load the clicked link into the given WebView and ignore shortsId; a
            // product with a null url loads nothing.
            setNativeHandler(activity, object : IxmeRioShortformNativeHandler() {
                override fun getOnClickBannerListener(): IxmeRioShortformUrlListener? {
                    return IxmeRioShortformUrlListener { shortsId, link ->
                        webView.loadUrl(link)
                    }
                }

                override fun getOnClickProductListener(): IxmeRioShortformProductListener? {
                    return IxmeRioShortformProductListener { shortsId, product->
                        val link = product?.url ?: return@IxmeRioShortformProductListener
                        webView.loadUrl(link)
                    }
                }


            })
        }
        /**
         * Set fullscreen handler
         * @param handler Assign the corresponding implemented object
         * */
        internal var handler: IxmeRioShortformFullTypeHandler = IxmeRioShortformFullTypeHandler()
        /**
         * Replaces the shared handler used by every later full-screen screen.
         */
        @JvmStatic
        fun setHandler(handler:IxmeRioShortformFullTypeHandler){
            this.handler = handler
        }
        @JvmStatic
        fun setNativeHandler(
            activity: Activity,
            nativeHandler: IxmeRioShortformNativeHandler
        ){
            (activity as? LifecycleOwner)?.let {owner->
                IxmeRioShortformBridgeObserver.let { bridge ->
                    bridge.productData.observeForStatic(owner) {result ->
                        val shortsId = result.first
                        // The listener getter is called again on each event, so a handler can
                        // change which listener it returns over time.
                        val product = result.second
                        // A null product returns before onClick, and when the getter returns null
                        // the argument is never evaluated.
                        nativeHandler.getOnClickProductListener()?.onClick(shortsId = shortsId, product = product ?: return@observeForStatic)
                    }
                    bridge.bannerData.observeForStatic(owner){result ->
                        val shortsId = result.first
                        val banner = result.second
                        // Same rule for banners: null banners are skipped rather than passed as
                        // null links.
                        nativeHandler.getOnClickBannerListener()?.onClick(shortsId = shortsId, link = banner ?: return@observeForStatic)
                    }

                }
            }

        }

        @SuppressLint("NewApi")
        @JvmStatic
        internal fun setPreviewTransitionAnimation(activity: Activity, preview: IxmeRioShortformPreview?) {
            // Scene transitions are only set up on Android 10 and later, and only for a non-null
            // preview.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
            preview ?:return
            // Landscape previews get no shared element transition
            if (preview.getTransitionView().width > preview.getTransitionView().height) return
            // For a 300x500 view the portrait check passes and the view's own transitionName
            // becomes the shared-element name.
            activityOptionsCompatForPreviewTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                preview.getTransitionView(),
                preview.getTransitionView().transitionName,
            )
            // A failure to read the bitmap is only printed; the options above stay set either way.
            try {
                transitionBitmap = preview.currentBitmap
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showPreview(activity:Activity, relatedData: IxmeRioShortformRelatedData){
            // The public overload always passes null as the third argument to showPopup.
            IxmeRioShortformPreview.showPopup(activity, relatedData, null)
        }

        @JvmStatic
        internal fun showPreview(previewData: IxmeRioShortformPreviewData){
            // Internal callers pass prebuilt preview data instead of an activity and related data.
            IxmeRioShortformPreview.showPopup(previewData)
        }

        @JvmStatic
        fun updateVisitedHistory(
            _view: WebView?,
            url: String?,
            _isReload: Boolean
        ) {
            // All three arguments are ignored; any call simply hides the preview popup.
            IxmeRioShortformPreview.hidePopup()
        }
    }


    /**
     * Same three card names as the first three ViewType constants, kept as a separate enum.
     */
    enum class CardViewType {
        CARD_TYPE0,
        CARD_TYPE1,
        CARD_TYPE2
    }

    /**
     * Ten constants: three card, three vertical and three horizontal variants, plus FULL.
     */
    enum class ViewType{
        CARD_TYPE0,
        CARD_TYPE1,
        CARD_TYPE2,
        VERTICAL_TYPE0,
        VERTICAL_TYPE1,
        VERTICAL_TYPE2,
        HORIZONTAL_TYPE0,
        HORIZONTAL_TYPE1,
        HORIZONTAL_TYPE2,
        FULL
    }

    enum class PlayableType{
        FIRST, CENTER, ALL
    }

}
