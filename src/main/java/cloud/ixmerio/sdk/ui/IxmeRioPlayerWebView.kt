package cloud.ixmerio.sdk.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * The player page's web view.
 */
class IxmeRioPlayerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    /** Runs the script like evaluateJavascript, for frequent events that are not logged. */
    fun evaluateJavascriptWithoutLog(script: String, resultCallback: ValueCallback<String>?) {
        evaluateJavascript(script, resultCallback)
    }
}
