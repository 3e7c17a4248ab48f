/*
 * Native code pushes player and comment state into the loaded page by calling
 * ExternalMessageManager.send with a message name and a JSON or number argument. The page calls
 * back through the bridge object added at construction. isInitialized and isActive are plain flags
 * that callers set and read.
 */
package cloud.ixmerio.sdk.shorts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import cloud.ixmerio.sdk.common.webview.IxmeRioBridgeInterface

/**
 * The web layer of a full-screen shortform (title, products, comments). Player state goes to the
 * page as messages of IxmeRioShortformPlayerSendingMessage.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class IxmeRioShortformWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** Set once the page reports the shortform initialized. */
    var isInitialized = false

    /** Set while this page's shortform is the active one. */
    var isActive = false

    init {
        // The page needs JavaScript for the bridge, and DOM storage so its scripts can use web
        // storage.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // 0 is a fully transparent color, so whatever lies under the web view shows through
        // wherever the page draws no background.
        setBackgroundColor(0)
        // Page scripts reach the bridge under this exact name.
        addJavascriptInterface(IxmeRioBridgeInterface(this), "IxmeRioBridgeInterface")
    }

    private fun send(message: IxmeRioShortformPlayerSendingMessage, metadata: String) {
        // Optional chaining makes the call do nothing while the page has not defined the manager.
        // metadata is pasted in as script, not quoted: setCommentInputHeight(48) runs
        // send('SET_COMMENT_INPUT_HEIGHT', 48). Like other WebView calls, it must run on the UI
        // thread.
        evaluateJavascript("window.cloud?.ixmerio?.ExternalMessageManager?.send('${message.name}', $metadata)") {}
    }

    fun onVideoDurationChanged(message: IxmeRioShortformMessageOnVideoDurationChanged) =
        send(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_DURATION_CHANGED, message.toJson())

    fun onVideoTimeUpdated(message: IxmeRioShortformMessageOnVideoTimeUpdated) =
        send(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_TIME_UPDATED, message.toJson())

    fun onVideoMuted(message: IxmeRioShortformMessageOnVideoMuted) =
        send(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_MUTED, message.toJson())

    fun onVideoPaused(message: IxmeRioShortformMessageOnVideoPaused) =
        send(IxmeRioShortformPlayerSendingMessage.ON_VIDEO_PAUSED, message.toJson())

    /**
     * Active and inactive share one payload type; only the message name tells them apart.
     */
    fun onShortsDetailPageActive(srn: String?, index: Int) =
        send(IxmeRioShortformPlayerSendingMessage.ON_SHORTFORM_DETAIL_PAGE_ACTIVE, IxmeRioShortformMessageOnShortformDetailPageActive(srn, index).toJson())

    fun onShortsDetailPageInactive(srn: String?, index: Int) =
        send(IxmeRioShortformPlayerSendingMessage.ON_SHORTFORM_DETAIL_PAGE_INACTIVE, IxmeRioShortformMessageOnShortformDetailPageActive(srn, index).toJson())

    fun sendShortsCommentInputValue(content: String) =
        send(IxmeRioShortformPlayerSendingMessage.SEND_SHORTFORM_COMMENT_INPUT_VALUE, IxmeRioShortformMessageWriteShortformComment(content).toJson())

    fun onCommentNativeInputShown(isShown: Boolean) =
        send(IxmeRioShortformPlayerSendingMessage.ON_COMMENT_NATIVE_INPUT_SHOWN, IxmeRioShortformMessageOnCommentNativeInputShown(isShown).toJson())

    /**
     * The height goes as a bare number, not as a JSON object.
     */
    fun setCommentListMarginBottom(height: Int) =
        send(IxmeRioShortformPlayerSendingMessage.SET_COMMENT_LIST_MARGIN_BOTTOM, height.toString())

    fun setCommentInputHeight(height: Int) =
        send(IxmeRioShortformPlayerSendingMessage.SET_COMMENT_INPUT_HEIGHT, height.toString())

    /**
     * Sends an empty object, since this message carries no data.
     */
    fun onClickSystemBackButton() =
        send(IxmeRioShortformPlayerSendingMessage.ON_CLICK_SYSTEM_BACK_BUTTON, "{}")
}
