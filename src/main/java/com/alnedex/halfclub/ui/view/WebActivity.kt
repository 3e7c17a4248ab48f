/*
 * Hosts one WebView, built in code, that loads the URL passed in the "WebActivity" extra and
 * exposes a JavaScript bridge to the page as TriJSInterface. Navigation passes through the
 * WebViewClient, which keeps http loads in the view and hands other schemes to intents, and
 * through the WebChromeClient, which turns JS alerts, confirms, popup windows and file inputs into
 * native dialogs and pickers. Bridge calls arrive on a WebView background thread, so the methods
 * that touch the view move to the main thread with runOnUiThread or lifecycleScope. The activity
 * records itself on HalfApplication in onCreate and clears that reference in onDestroy only while
 * it is still the recorded instance.
 */
package com.alnedex.halfclub.ui.view

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.databinding.ActivityWebBinding
import com.alnedex.halfclub.util.LocalLoginData
import com.alnedex.halfclub.util.Utils
import com.alnedex.halfclub.viewmodel.DataStoreViewModel
import com.alnedex.halfclub.viewmodel.MainViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.navercorp.nid.oauth.OAuthLoginCallback
import com.navercorp.nid.NaverIdLoginSDK
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The hybrid web view: loads the page named by the extra "WebActivity" (product, cart, my page,
 * login, events) and answers the page's bridge calls (login data, push consent, Kakao and Naver
 * login, recent products).
 */
@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<ActivityWebBinding>({ ActivityWebBinding.inflate(it) }) {
    // Created in onCreate rather than inflated from the layout, and every client callback and
    // bridge method reaches it through this field, so none of them may run before onCreate.
    lateinit var webView: WebView
    // @get:JvmName renames the delegate's getter so it does not clash with the explicit
    // getViewModel() below, which returns the same instance; dataStoreViewModel is renamed the
    // same way.
    @get:JvmName("viewModelOf") val viewModel by viewModels<MainViewModel>()
    @get:JvmName("dataStoreViewModelOf") val dataStoreViewModel by viewModels<DataStoreViewModel>()
    fun getViewModel() = viewModel
    fun getDataStoreViewModel() = dataStoreViewModel
    // Keeps the page's file input callback from onShowFileChooser until the permission request and
    // the image picker have finished, so their result can be delivered to the page.
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    // When true, onReceivedSslError calls proceed on the handler without showing the dialog.
    @JvmField var sslProceeded = false
    val kakaoLoginCallback = KakaoLoginCallback(this, 0)
    val activityListener = KakaoLoginCallback(this, 0)
    // The Naver result goes back to the page as a call to openNaverLoginAppCallBack: the access
    // token on success (empty if the SDK has none), an empty string on failure, and onError takes
    // the same path as onFailure.
    val naverLoginCallback = object : OAuthLoginCallback {
        override fun onSuccess() {
            webView.loadUrl("javascript:openNaverLoginAppCallBack('${NaverIdLoginSDK.getAccessToken().orEmpty()}');")
        }
        override fun onFailure(httpStatus: Int, message: String) {
            webView.loadUrl("javascript:openNaverLoginAppCallBack('');")
        }
        override fun onError(errorCode: Int, message: String) = onFailure(errorCode, message)
    }
    // Both launchers are created as fields, during construction, because registerForActivityResult
    // must be called before the activity reaches STARTED.
    private val imageChooser = registerForActivityResult(ActivityResultContracts.GetMultipleContents(), WebActivityResultCallback(this, 0) as ActivityResultCallback<List<Uri>>)
    private val imagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission(), WebActivityResultCallback(this, 2) as ActivityResultCallback<Boolean>)

    private val mWebViewClientListener = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // http and https pages stay in the WebView: returning false lets it load them itself.
            if (url.startsWith("http")) return false
            // App schemes (payment apps, stores) leave the web view, only to what a browser may open: no
            // component or selector the page names. A missing payment app is offered from the store.
            try {
                startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply { addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null })
            } catch (e: ActivityNotFoundException) {
                AlertDialog.Builder(this@WebActivity).setMessage(url)
                    .setPositiveButton(android.R.string.ok, WebExternalLinkClickListener(this@WebActivity, 0))
                    .setNegativeButton(android.R.string.cancel, DialogDismissClickListener(0)).show()
            }
            // Every non-http URL is consumed, whether an app was found or not, so the WebView
            // never tries to load the scheme itself.
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Runs for each page that starts loading, so the application object always holds the
            // URL most recently started in this view.
            HalfApplication.getInstance().nowUrl = url
        }

        override fun onPageFinished(view: WebView, url: String) {
            WebActivityAction(this@WebActivity, 3).run()
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Without sslProceeded, both dialog buttons are given the same handler, and the load
            // stays pending until the handler is answered through one of them.
            if (sslProceeded) return handler.proceed()
            AlertDialog.Builder(this@WebActivity).setMessage(error.url)
                .setPositiveButton(android.R.string.ok, WebSslErrorClickListener(this@WebActivity, handler, 1))
                .setNegativeButton(android.R.string.cancel, WebSslErrorClickListener(this@WebActivity, handler, 0)).show()
        }
    }

    private val mWebChromeClientListener = object : WebChromeClient() {
        // Returning true tells the WebView the alert is shown natively; the JsResult is passed to
        // the OK and cancel listeners, since the page's script stays blocked until it is confirmed
        // or cancelled.
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            AlertDialog.Builder(this@WebActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, WebJsResultClickListener(result, this@WebActivity, 0))
                .setOnCancelListener(WebJsResultCancelListener(result)).show()
            return true
        }

        // Same as onJsAlert, except that OK and Cancel each get their own listener; a back press
        // or an outside tap goes to WebJsResultCancelListener.
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            AlertDialog.Builder(this@WebActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, WebJsResultClickListener(result, this@WebActivity, 1))
                .setNegativeButton(android.R.string.cancel, WebJsResultClickListener(result, this@WebActivity, 2))
                .setOnCancelListener(WebJsResultCancelListener(result)).show()
            return true
        }

        // A window.open request gets a new WebView inside a dialog; setting it on the
        // WebViewTransport and sending resultMsg is what makes the WebView load the new window
        // into it. The popup has JavaScript but none of the main view's clients or bridge.
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val popup = WebView(view.context).apply { settings.javaScriptEnabled = true }
            Dialog(this@WebActivity).apply { setContentView(popup); setOnKeyListener(WebViewKeyListener(popup)); show() }
            (resultMsg.obj as WebView.WebViewTransport).webView = popup
            resultMsg.sendToTarget()
            return true
        }

        // A file input first asks for the image-read permission, picked by API level:
        // READ_MEDIA_IMAGES from Android 13 (TIRAMISU), READ_EXTERNAL_STORAGE before. Returning
        // true tells the WebView that the app will answer the stored callback.
        override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
            filePathCallback = callback
            imagePermission.launch(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // onDestroy clears this only while it still points here, so a newer instance that has
        // registered itself is not unset.
        HalfApplication.getInstance().webActivity = this
        // The view starts INVISIBLE and is added at index 0 of the root, so it is drawn beneath
        // the layout's own views such as pbLoading.
        webView = WebView(this).apply {
            visibility = View.INVISIBLE
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Without multiple-window support, onCreateWindow is never called and window.open
            // loads into this same view.
            settings.setSupportMultipleWindows(true)
            webViewClient = mWebViewClientListener
            webChromeClient = mWebChromeClientListener
            // The page calls the annotated methods of JSInterface as window.TriJSInterface.
            addJavascriptInterface(JSInterface(), "TriJSInterface")
        }
        binding!!.root.addView(webView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewModel.agreePushResult.observe(this, WebActivitySamObserver(MultiResultHandler(2, this) as (Any?) -> Unit))
        viewModel.loginPushResult.observe(this, WebActivitySamObserver { DefaultLambda(0).invoke(it) })
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = WebActivityAction(this@WebActivity, 5).run()
        })
        // onNewIntent reads the same extra, so an instance that receives a new intent while alive
        // loads the new URL in its existing view.
        loadWebView(intent.getStringExtra("WebActivity"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadWebView(intent.getStringExtra("WebActivity"))
    }

    override fun onDestroy() {
        if (HalfApplication.getInstance().webActivity === this) HalfApplication.getInstance().webActivity = null
        // The children are copied with toList before removal, because removing views while walking
        // the live children sequence would shift it and skip some of them.
        binding?.root?.children?.filter(WebActivityWebViewFilter)?.toList()?.forEach { binding?.root?.removeView(it) }
        WebActivityAction(this, 0).run()
        super.onDestroy()
    }

    fun loadWebView(url: String?) {
        // A null or empty URL is ignored, and the current page stays as it is.
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }

    fun openUrl(url: String) = loadWebView(url)

    fun onWebViewVisible() {
        binding?.pbLoading?.visibility = View.GONE
    }

    // Back goes through the page's history first; the screen stays open while there is one.
    fun canStayOpen(): Boolean {
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    fun openImageChooser() = imageChooser.launch("image/*")

    // Returns the stored JSON array of recent product references, or a new empty list when the
    // stored string is missing or empty, so the callers below can edit the result in place.
    private fun recentProducts(): ArrayList<String?> =
        dataStoreViewModel.getString("key_recent_product_list")?.takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson<ArrayList<String?>>(it, WebActivityAddRecentProductType().type) } ?: ArrayList()

    // WebView calls these methods on a background thread, not the main thread, so the ones that
    // touch the WebView or other views move to it first.
    inner class JSInterface {
        @JavascriptInterface
        fun setUserData(userData: String) {
            // lifecycleScope runs this on the main thread and cancels it when the activity is
            // destroyed; the Ref lets setUserDataOnIo hand back the agreement flag, which
            // loadWithFlag uses with type "login" once setUserDataOnIo returns.
            lifecycleScope.launch {
                val isAgreement = Ref.BooleanRef()
                setUserDataOnIo(userData, isAgreement)
                loadWithFlag(this@WebActivity, isAgreement.element, "login")
            }
        }

        @JavascriptInterface
        fun agreePush() = runOnUiThread(WebAgreeRunnable(this@WebActivity, true))

        @JavascriptInterface
        fun checkMyPagePush() = runOnUiThread(WebActivityAction(this@WebActivity, 8))

        @JavascriptInterface
        fun checkMarketingPush() = runOnUiThread {
            // Replies through checkMarketingPushCallback with "Y" or "N" from the stored
            // key_marketing flag; loadUrl has to run on the UI thread, hence runOnUiThread.
            webView.loadUrl("javascript:checkMarketingPushCallback('" + (if (dataStoreViewModel.getBoolean("key_marketing")) "Y" else "N") + "');")
        }

        @JavascriptInterface
        fun openKakaoLoginApp() = runOnUiThread(WebActivityAction(this@WebActivity, 6))

        @JavascriptInterface
        fun openNaverLoginApp() = runOnUiThread(WebActivityAction(this@WebActivity, 7))

        // The newest product comes first; at most ten are kept. The newest is the main screens' recent-product button.
        @JavascriptInterface
        fun addRecentProduct(product: String) {
            // remove followed by add(0) keeps each product once and moves it to the front: stored
            // [B, A, C] with A gives [A, B, C]; with ten stored and a new product, take(10) drops
            // the eleventh, the oldest.
            val list = recentProducts().apply { remove(product); add(0, product) }
            dataStoreViewModel.setString("key_recent_product_list", Gson().toJson(list.take(10), WebActivityAddRecentProductType().type))
            dataStoreViewModel.setString("key_recent_product", product)
        }

        @JavascriptInterface
        fun removeRecentProduct(product: String) {
            // When the removed product was the newest, the next one becomes key_recent_product:
            // [A, B] minus A stores [B] and B; an emptied list stores an empty string.
            val list = recentProducts().apply { remove(product) }
            dataStoreViewModel.setString("key_recent_product_list", Gson().toJson(list, WebActivityRemoveRecentProductType().type))
            dataStoreViewModel.setString("key_recent_product", list.firstOrNull().orEmpty())
        }

        @JavascriptInterface
        fun goToOutLink(url: String?) {
            // Opens the URL outside the app with a plain ACTION_VIEW intent; a null or empty URL
            // does nothing.
            if (!url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        @JavascriptInterface
        fun close() = runOnUiThread { finish() }
    }

    companion object {
        // Sends the device's push settings for the member (type "login" or "agree") with the FCM token.
        @JvmStatic
        fun loadWithFlag(activity: WebActivity, isAlarm: Boolean, type: String) {
            // When no login data is held, an empty UserData is sent instead.
            val userData = LocalLoginData.userData ?: UserData()
            // The token arrives asynchronously, so PushTokenListener is given everything it needs
            // up front: the type, the activity, the Android ID, the flag both as 1 or 0 and as a
            // Boolean, the user data and the app version name.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                PushTokenListener(type, activity, Utils.getAndroidId(activity), Ref.IntRef().apply { element = if (isAlarm) 1 else 0 },
                    userData, Utils.getAppVersionName(activity), isAlarm) as OnCompleteListener<String>
            )
        }

        // The page's consent: stored for the event push, sent to the server, and told back to the page.
        @JvmStatic
        fun handleAgreement(activity: WebActivity, agreed: Boolean, type: String) {
            // The choice is stored locally before loadWithFlag is called, whatever the outcome of
            // that request.
            activity.dataStoreViewModel.setBoolean("key_event_push", agreed)
            loadWithFlag(activity, agreed, type)
            // Only an agreement runs WebActivityAction kind 2; a refusal is stored and sent but
            // nothing more happens here.
            if (agreed) WebActivityAction(activity, 2).run()
        }
    }
}
