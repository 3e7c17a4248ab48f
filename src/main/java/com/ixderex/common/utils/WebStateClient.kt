/*
 * Turns raw WebView page, progress, error and URL-override callbacks into a deduplicated series of
 * Started, Progress and Finished states for one listener. The callbacks share lastUrl and two URL
 * sets, so whichever callback sees a URL first reports it and the others stay silent for that URL.
 * A switch to a new URL first closes the previous one with a successful Finished if nothing has
 * finished it yet. It only observes: shouldOverrideUrlLoading always returns false.
 */
package com.ixderex.common.utils

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebStateClient(
    private val listener: WebViewLoadListener
) {
    /**
     * URL treated as current; a change of it is what closes the previous page. Written by
     * onProgressChanged, onPageStarted and shouldOverrideUrlLoading.
     */
    private var lastUrl: String? = null
    /**
     * URLs whose Started was already reported; checked before every Started so a URL seen by
     * several callbacks is announced once while it is held here.
     */
    private val startedSet = FixSizeSet<String>(20)
    /**
     * URLs whose Finished was already reported, success or error, so a later onPageFinished or
     * progress 100 adds no second Finished while the URL is held here.
     */
    private val finishedSet = FixSizeSet<String>(20)

    val chromeClient: WebChromeClient = object : WebChromeClient() {
        // Derives started/progress/finished states from progress updates, since the
        // page callbacks are not reliable for every navigation.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Without a WebView URL there is nothing to key states on, so the update is dropped.
            // Example: lastUrl A, url B at 10 with B not yet started gives Finished(true, A) and
            // Started(B); then B at 40 gives Progress(40, B), and B at 100 gives Finished(true,
            // B).
            val url = view?.url ?: return
            // If the new URL was already started, by onPageStarted or an override, only lastUrl
            // moves and the previous page is not closed here.
            if (url != lastUrl) {
                if (!startedSet.contains(url)) {
                    lastUrl?.takeIf { it.isNotBlank() }?.let { prev ->
                        if (!finishedSet.contains(prev)) {
                            finishedSet.add(prev)
                            listener.onWebViewStateChanged(WebViewState.Finished(true, prev))
                        }
                    }
                    listener.onWebViewStateChanged(WebViewState.Started(url))
                    startedSet.add(url)
                }
                lastUrl = url
            } else {
                // Progress 100 closes the URL even if no Started was reported for it.
                if (newProgress == 100) {
                    if (!finishedSet.contains(url)) {
                        finishedSet.add(url)
                        listener.onWebViewStateChanged(WebViewState.Finished(true, url))
                    }
                } else if (startedSet.contains(url) && !finishedSet.contains(url)) {
                    listener.onWebViewStateChanged(WebViewState.Progress(newProgress, url))
                } else if (!startedSet.contains(url)) {
                    // A current URL missing from startedSet gets its Started first, so the
                    // Progress after it is never the first state the listener sees for that URL.
                    startedSet.add(url)
                    listener.onWebViewStateChanged(WebViewState.Started(url))
                    listener.onWebViewStateChanged(WebViewState.Progress(newProgress, url))
                }
            }
        }

        // Left to the dispatcher's other clients, which may answer it later; the base would deny it.
        override fun onPermissionRequest(request: PermissionRequest?) {}
    }

    val viewClient: WebViewClient = object : WebViewClient() {
        // Left to the dispatcher's other clients, which may decide later; the base would cancel it.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {}

        // finishedSet keeps this from doubling a Finished already sent by progress 100 or by an
        // error, and the other paths check it the same way.
        override fun onPageFinished(view: WebView?, url: String?) {
            if (!url.isNullOrEmpty() && !finishedSet.contains(url)) {
                finishedSet.add(url)
                listener.onWebViewStateChanged(WebViewState.Finished(true, url))
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (url.isNullOrEmpty()) return
            // A lastUrl equal to url is excluded so a page is never closed by its own start; a
            // repeated start leaves lastUrl unchanged.
            if (!startedSet.contains(url)) {
                lastUrl?.takeIf { it.isNotBlank() && it != url }?.let { prev ->
                    if (!finishedSet.contains(prev)) {
                        finishedSet.add(prev)
                        listener.onWebViewStateChanged(WebViewState.Finished(true, prev))
                    }
                }
                lastUrl = url
                startedSet.add(url)
                listener.onWebViewStateChanged(WebViewState.Started(url))
            }
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only main-frame failures end the page, with success false; subresource errors leave
            // the state untouched, and recording the URL stops a later progress 100 or
            // onPageFinished from reporting it as a success.
            if (request?.isForMainFrame == true) {
                val url = request.url.toString()
                if (!finishedSet.contains(url)) {
                    finishedSet.add(url)
                    listener.onWebViewStateChanged(WebViewState.Finished(false, url))
                }
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning false leaves loading to the WebView and the choice to later clients in the
            // dispatcher; this only records the move to target.
            val target = request?.url?.toString() ?: return false
            val current = lastUrl

            if (target != current) {
                current?.takeIf { it.isNotBlank() }?.let { prev ->
                    if (!finishedSet.contains(prev)) {
                        finishedSet.add(prev)
                        listener.onWebViewStateChanged(WebViewState.Finished(true, prev))
                    }
                }
                // target may already be in startedSet from an earlier visit; then only lastUrl
                // changes.
                if (!startedSet.contains(target)) {
                    startedSet.add(target)
                    listener.onWebViewStateChanged(WebViewState.Started(target))
                }
                lastUrl = target
            }
            return false
        }
    }
}
