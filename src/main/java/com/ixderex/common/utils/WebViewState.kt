/*
 * Sealed page-load states: started, a progress value, and finished with a success flag, each with
 * a nullable url.
 */
package com.ixderex.common.utils

sealed class WebViewState {
    data class Started(val url: String?): WebViewState()
    data class Progress(val progress: Int, val url: String?): WebViewState()
    data class Finished(val isSuccess: Boolean, val url: String?): WebViewState()
}
