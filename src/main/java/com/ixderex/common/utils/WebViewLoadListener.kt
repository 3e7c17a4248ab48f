/*
 * Callback for each load state that WebStateClient reports.
 */
package com.ixderex.common.utils

interface WebViewLoadListener {

    fun onWebViewStateChanged(state: WebViewState)
}
