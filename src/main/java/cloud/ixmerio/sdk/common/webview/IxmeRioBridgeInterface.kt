package cloud.ixmerio.sdk.common.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

/**
 * The object that page scripts call. A message is the JSON envelope {"name": ..., "metadata": {...}};
 * it is handed on with its metadata text to whoever observes [receivedShortsData].
 */
class IxmeRioBridgeInterface(private val webView: WebView) {

    @JavascriptInterface
    fun postMessage(message: String) {
        val metadata = runCatching { JSONObject(message).optJSONObject("metadata")?.toString() }.getOrNull()
        // Script calls arrive on a background thread, so the value is posted to the main thread.
        receivedShortsData.postValue(Pair(message, metadata))
    }

    /**
     * Each message reaches the observers active when it is set, once: a post is handed on by itself (none
     * merged), and the value is cleared right after, so an observer added later gets null, which
     * observeForStatic skips.
     */
    private class Messages<T> : MutableLiveData<T>() {
        override fun postValue(value: T) {
            Handler(Looper.getMainLooper()).post { setValue(value) }
        }

        override fun setValue(value: T?) {
            super.setValue(value)
            if (value != null) super.setValue(null)
        }
    }

    companion object {
        /** Message name and payload to send to the page. */
        val sendingShortsData: MutableLiveData<Pair<String, String>> = Messages()
        /** Name of a message whose payload is built from the page's current state. */
        val requestWebShortsData: MutableLiveData<String> = Messages()
        /** Envelope and metadata text received from the page. */
        val receivedShortsData: MutableLiveData<Pair<String, String?>> = Messages()
    }
}
