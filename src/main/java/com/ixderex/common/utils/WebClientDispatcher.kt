/*
 * Merges any number of WebViewClient and WebChromeClient instances behind one client of each kind,
 * so a single WebView can feed several observers. The constructor registers a WebStateClient built
 * from the listener before anything else, so its callbacks run ahead of any client added later and
 * load states reach the listener whatever else is registered. getWebViewClient and
 * getWebChromeClient build adapters that read the two shared lists at callback time, so clients
 * added after an adapter is set on the WebView still receive later callbacks. Most void callbacks
 * run every live client in registration order and then the base implementation.
 */
package com.ixderex.common.utils

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.lang.ref.WeakReference

/**
 * Fans WebView callbacks out to weakly held clients. Callbacks that return a value
 * stop at the first client that handles them.
 */
class WebClientDispatcher(
    listener: WebViewLoadListener
) {
    /**
     * Entries stay in the list after their client is collected; every loop calls get() and skips a
     * null, so a dead reference costs only a lookup. Adds and the shouldInterceptRequest snapshots
     * lock on this list.
     */
    private val webViewClients = mutableListOf<WeakReference<WebViewClient>>()
    /**
     * Same weak, registration-ordered list for chrome callbacks; a client that nothing else
     * references strongly can be collected and then stops receiving callbacks without notice.
     */
    private val chromeClients = mutableListOf<WeakReference<WebChromeClient>>()
    /**
     * Held in a field so its two clients stay strongly reachable for the dispatcher's lifetime;
     * the lists alone hold them only weakly and would let them be collected.
     */
    private val webStateClient = WebStateClient(listener)

    /**
     * Registered first, so in every loop the state clients see each callback before any client
     * added later, and their false or null answers let the loop go on.
     */
    init {
        addWebChromeClient(webStateClient.chromeClient)
        addWebViewClient(webStateClient.viewClient)
    }

    /**
     * Only a weak reference is stored, so the caller must keep its own strong reference to client
     * for as long as it should receive callbacks.
     */
    fun addWebChromeClient(client: WebChromeClient) {
        chromeClients.add(WeakReference(client))
    }

    /**
     * Locked so an add cannot change the list while a shouldInterceptRequest call on another
     * thread copies it; the caller must keep client strongly reachable.
     */
    fun addWebViewClient(client: WebViewClient) {
        synchronized(webViewClients) { webViewClients.add(WeakReference(client)) }
    }

    /**
     * Returns a new adapter on each call; every adapter reads the same chromeClients list and
     * holds this dispatcher, so one instance per WebView is enough.
     */
    fun getWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

            override fun onCloseWindow(window: WebView?) {
                chromeClients.forEach { it.get()?.onCloseWindow(window) }
                super.onCloseWindow(window)
            }

            /**
             * A null from a collected client compares unequal to true and counts as not handled;
             * when no client returns true the base result is returned.
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                for (client in chromeClients) {
                    if (client.get()?.onConsoleMessage(consoleMessage) == true) {
                        return true
                    }
                }
                return super.onConsoleMessage(consoleMessage)
            }

            /**
             * A client that returns true takes over resultMsg and the loop ends there, so at most
             * one claiming client is handed the new window.
             */
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                for (client in chromeClients) {
                    if (client.get()?.onCreateWindow(view, isDialog, isUserGesture, resultMsg) == true) {
                        return true
                    }
                }
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }

            /**
             * All live clients get the same callback object, so which of them answers the prompt
             * is left to the clients.
             */
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                chromeClients.forEach { it.get()?.onGeolocationPermissionsShowPrompt(origin, callback) }
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onHideCustomView() {
                chromeClients.forEach { it.get()?.onHideCustomView() }
                super.onHideCustomView()
            }

            /**
             * Returning true means a client has taken over result and must confirm or cancel it;
             * stopping there keeps a second client from answering the same dialog. Confirm and
             * prompt below follow the same first-true rule.
             */
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                for (client in chromeClients) {
                    if (client.get()?.onJsAlert(view, url, message, result) == true) {
                        return true
                    }
                }
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                for (client in chromeClients) {
                    if (client.get()?.onJsConfirm(view, url, message, result) == true) {
                        return true
                    }
                }
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                for (client in chromeClients) {
                    if (client.get()?.onJsPrompt(view, url, message, defaultValue, result) == true) {
                        return true
                    }
                }
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            /**
             * No call to super here: the request stays open for a client in the list to grant or
             * deny, where the base method would deny it.
             */
            override fun onPermissionRequest(request: PermissionRequest?) {
                chromeClients.forEach { it.get()?.onPermissionRequest(request) }
            }

            /**
             * The WebStateClient chrome client is first in the list, so it turns this progress
             * into load states before other clients see the same value.
             */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                chromeClients.forEach { it.get()?.onProgressChanged(view, newProgress) }
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                chromeClients.forEach { it.get()?.onReceivedIcon(view, icon) }
                super.onReceivedIcon(view, icon)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                chromeClients.forEach { it.get()?.onReceivedTitle(view, title) }
                super.onReceivedTitle(view, title)
            }

            override fun onReceivedTouchIconUrl(
                view: WebView?,
                url: String?,
                precomposed: Boolean
            ) {
                chromeClients.forEach { it.get()?.onReceivedTouchIconUrl(view, url, precomposed) }
                super.onReceivedTouchIconUrl(view, url, precomposed)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                chromeClients.forEach { it.get()?.onShowCustomView(view, callback) }
                super.onShowCustomView(view, callback)
            }

            /**
             * The first client returning true owns filePathCallback and must invoke it; later
             * clients are never offered it.
             */
            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                for (client in chromeClients) {
                    if (client.get()
                            ?.onShowFileChooser(view, filePathCallback, fileChooserParams) == true
                    ) {
                        return true
                    }
                }
                return super.onShowFileChooser(view, filePathCallback, fileChooserParams)
            }
        }
    }

    /**
     * Like getWebChromeClient, a fresh adapter per call over the shared webViewClients list.
     */
    fun getWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            /**
             * WebStateClient's view client runs first, so the listener gets Finished for this URL
             * before other clients react to the same page.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                webViewClients.forEach { it.get()?.onPageFinished(view, url) }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                webViewClients.forEach { it.get()?.onPageStarted(view, url, favicon) }
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                webViewClients.forEach { it.get()?.onReceivedError(view, request, error) }
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                webViewClients.forEach { it.get()?.onReceivedHttpError(view, request, errorResponse) }
                super.onReceivedHttpError(view, request, errorResponse)
            }

            /**
             * Without a super call the base never cancels the load, leaving proceed or cancel on
             * handler to the clients.
             */
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                webViewClients.forEach { it.get()?.onReceivedSslError(view, handler, error) }
            }

            override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
                webViewClients.forEach { it.get()?.onScaleChanged(view, oldScale, newScale) }
                super.onScaleChanged(view, oldScale, newScale)
            }

            /**
             * WebView calls this off the UI thread, so it iterates a copy taken under the list
             * lock; an add on another thread cannot then change the list mid-loop.
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                var result: WebResourceResponse? = null
                for (client in synchronized(webViewClients) { webViewClients.toList() }) {
                    val resp = client.get()?.shouldInterceptRequest(view, url)
                    // The first non-null response is served and the remaining clients are skipped;
                    // a collected client yields null and counts as no answer.
                    if (resp != null) {
                        result = resp
                        break
                    }
                }
                // With no client response the base result, null, lets the WebView load the
                // resource itself.
                return result ?: super.shouldInterceptRequest(view, url)
            }

            /**
             * String overload, used by the WebView below API level N; the first client returning
             * true keeps the WebView from loading url.
             */
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                for (client in webViewClients) {
                    if (client.get()?.shouldOverrideUrlLoading(view, url) == true) {
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            /**
             * Same snapshot and first-non-null rule as the String overload above.
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                var result: WebResourceResponse? = null
                for (client in synchronized(webViewClients) { webViewClients.toList() }) {
                    val resp = client.get()?.shouldInterceptRequest(view, request)
                    if (resp != null) {
                        result = resp
                        break
                    }
                }
                return result ?: super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // The request-based overload exists from API 24 (N); below it the clients are not
                // asked and only the base result is returned.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (client in webViewClients) {
                        if (client.get()?.shouldOverrideUrlLoading(view, request) == true) {
                            return true
                        }
                    }
                    super.shouldOverrideUrlLoading(view, request)
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }
}
