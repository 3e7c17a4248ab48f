/*
 * Turns native app events into JavaScript calls on the player web view. Each method builds at most
 * one script of the form window.__receiveAppEvent('EVENT_NAME', argument) and hands it to the web
 * view, the argument being a JSON object, a number, a boolean, a quoted id, or absent. The class
 * holds no state beyond the web view, so its methods can be called in any order. Every result
 * callback passed to the web view is empty, so nothing the page returns is read.
 */
package cloud.ixmerio.sdk

import androidx.lifecycle.Lifecycle
import cloud.ixmerio.sdk.extension.error
import cloud.ixmerio.sdk.ui.IxmeRioPlayerWebView
import org.json.JSONObject

/** Delivers app events to the player web page through `window.__receiveAppEvent`. */
class WebViewCallback(private val webView: IxmeRioPlayerWebView) {

    /**
     * The metadata JSON text is spliced into the script unchanged, so it must already be a valid
     * JavaScript expression; this event and the time update go through
     * evaluateJavascriptWithoutLog instead of evaluateJavascript.
     */
    fun onVideoMetadataUpdated(json: String) {
        val jsString = "window.__receiveAppEvent('ON_VIDEO_METADATA_UPDATED', $json);"
        webView.evaluateJavascriptWithoutLog(jsString) {
        }
    }

    /**
     * Typed form: each enum is written as its constant name, and message and alertType are left
     * out of the object when null, so the page may receive only coupon, success and couponStatus.
     */
    fun couponDownloadResult(couponId: String, isDownloadSuccess: Boolean, message: String?, couponStatus: IxmeRio.CouponPopupStatus, alertType: IxmeRio.CouponPopupResultAlertType?) {
        val data = JSONObject()
        try {
            data.put("coupon", couponId)
            data.put("success", isDownloadSuccess)
            val cupStatus = when (couponStatus) {
                IxmeRio.CouponPopupStatus.SHOW -> "SHOW"
                IxmeRio.CouponPopupStatus.HIDE -> "HIDE"
                IxmeRio.CouponPopupStatus.KEEP -> "KEEP"
            }
            data.put("couponStatus", cupStatus)
            message?.let { data.put("message", it) }
            alertType?.let {
                val alertTypeString = when(it) {
                    IxmeRio.CouponPopupResultAlertType.ALERT -> "ALERT"
                    IxmeRio.CouponPopupResultAlertType.TOAST -> "TOAST"
                }
                data.put("alertType", alertTypeString)
            }
        } catch (e: Exception) {
            // If a put throws, the error is passed to error() and the event is still sent with
            // whatever keys were added before it.
            error(e)
        }

        val jsString = "window.__receiveAppEvent('DOWNLOAD_COUPON_RESULT', $data);"
        webView.evaluateJavascript(jsString) {}
    }

    /**
     * String form: all five keys are always present, and the values are passed through without
     * being checked against the enum names.
     */
    fun couponDownloadResult(couponId: String, isDownloadSuccess: Boolean, message: String, couponStatus: String, alertType: String) {
        val data = JSONObject()
        try {
            data.put("coupon", couponId)
            data.put("success", isDownloadSuccess)
            data.put("message", message)
            data.put("couponStatus", couponStatus)
            data.put("alertType", alertType)
        } catch (e: Exception) { error(e) }

        val jsString = "window.__receiveAppEvent('DOWNLOAD_COUPON_RESULT', $data);"
        webView.evaluateJavascript(jsString) {}
    }

    /**
     * Same payload rules as the typed couponDownloadResult, but keyed by id instead of coupon and
     * sent as CUSTOM_ACTION_RESULT.
     */
    fun customActionResult(id: String, isDownloadSuccess: Boolean, message: String?, couponStatus: IxmeRio.CouponPopupStatus, alertType: IxmeRio.CouponPopupResultAlertType?) {
        val data = JSONObject()
        try {
            data.put("id", id)
            data.put("success", isDownloadSuccess)
            val cupStatus = when (couponStatus) {
                IxmeRio.CouponPopupStatus.SHOW -> "SHOW"
                IxmeRio.CouponPopupStatus.HIDE -> "HIDE"
                IxmeRio.CouponPopupStatus.KEEP -> "KEEP"
            }
            data.put("couponStatus", cupStatus)
            message?.let { data.put("message", it) }
            alertType?.let {
                val alertTypeString = when(it) {
                    IxmeRio.CouponPopupResultAlertType.ALERT -> "ALERT"
                    IxmeRio.CouponPopupResultAlertType.TOAST -> "TOAST"
                }
                data.put("alertType", alertTypeString)
            }
        } catch (e: Exception) {
            error(e)
        }

        val jsString = "window.__receiveAppEvent('CUSTOM_ACTION_RESULT', $data);"
        webView.evaluateJavascript(jsString) {}
    }

    fun customActionResult(id: String, isDownloadSuccess: Boolean, message: String, couponStatus: String, alertType: String) {
        val data = JSONObject()
        try {
            data.put("id", id)
            data.put("success", isDownloadSuccess)
            data.put("message", message)
            data.put("couponStatus", couponStatus)
            data.put("alertType", alertType)
        } catch (e: Exception) {
            error(e)
        }

        val jsString = "window.__receiveAppEvent('CUSTOM_ACTION_RESULT', $data);"
        webView.evaluateJavascript(jsString) {}
    }

    fun completeCustomAction(id: String) {
        // The id is wrapped in single quotes so the page receives a string, unlike numeric and
        // boolean events, whose values are written bare.
        val jsString = "window.__receiveAppEvent('COMPLETE_CUSTOM_ACTION', '$id');"
        webView.evaluateJavascript(jsString) {}
    }
    
    fun completeDownloadCoupon(couponId: String) {
        val jsString = "window.__receiveAppEvent('COMPLETE_DOWNLOAD_COUPON', '$couponId');"
        webView.evaluateJavascript(jsString) {}
    }

    fun onVideoTimeUpdated(sec: Float) {
        // Kotlin prints the Float in its usual form, so 12.5f becomes ('ON_VIDEO_TIME_UPDATED',
        // 12.5).
        val jsString = "window.__receiveAppEvent('ON_VIDEO_TIME_UPDATED', $sec);"
        webView.evaluateJavascriptWithoutLog(jsString) {
        }
    }

    fun downKeyboard() {
        val jsString = "window.__receiveAppEvent('DOWN_KEYBOARD');"
        webView.evaluateJavascript(jsString) {}
    }

    fun setChatListMarginBottom(height: Int) {
        // The height becomes a CSS pixel string inside an object literal: 48 produces {value:
        // '48px'}.
        val jsString = "window.__receiveAppEvent('SET_CHAT_LIST_MARGIN_BOTTOM', {value: '${height}px'});"
        webView.evaluateJavascript(jsString) {}
    }

    fun onVideoDurationChanged(duration: Float) {
        val jsString = "window.__receiveAppEvent('ON_VIDEO_DURATION_CHANGED', $duration);"
        webView.evaluateJavascript(jsString) {}
    }

    fun sendCommandMessage(json: String) {
        // The text is inserted raw, so it must be a JSON object or other JavaScript expression;
        // the JSONObject overload below gets its text from toString().
        val jsString = "window.__receiveAppEvent('SEND_COMMAND_MESSAGE', $json);"
        webView.evaluateJavascript(jsString) {}
    }

    fun sendCommandMessage(jsonObject: JSONObject) {
        val jsString = "window.__receiveAppEvent('SEND_COMMAND_MESSAGE', $jsonObject);"
        webView.evaluateJavascript(jsString) {}
    }

    fun setVideoMute(isMuted: Boolean) {
        // Booleans appear as true or false literals, for example setVideoMute(true) sends
        // ('SET_VIDEO_MUTE', true).
        val jsString = "window.__receiveAppEvent('SET_VIDEO_MUTE', $isMuted);"
        webView.evaluateJavascript(jsString) {}
    }

    fun hiddenChatInput() {
        val jsString = "window.__receiveAppEvent('HIDDEN_CHAT_INPUT');"
        webView.evaluateJavascript(jsString) {}
    }

    fun videoInitialized() {
        val jsString = "window.__receiveAppEvent('VIDEO_INITIALIZED');"
        webView.evaluateJavascript(jsString) {}
    }

    fun reloadBtn(isReloadBtn: Boolean) {
        val jsString = "window.__receiveAppEvent('RELOAD_BTN', $isReloadBtn);"
        webView.evaluateJavascript(jsString) {}
    }

    fun write(json: String) {
        val jsString = "window.__receiveAppEvent('WRITE', $json);"
        webView.evaluateJavascript(jsString) {}
    }
    
    fun setIsPlayingVideo(isPlayingVideo: Boolean) {
        val jsString = "window.__receiveAppEvent('SET_IS_PLAYING_VIDEO', $isPlayingVideo);"
        webView.evaluateJavascript(jsString) {}
    }

    fun sendLifecycleState(event: Lifecycle.Event) {
        // Only start, stop and destroy map to an event name, which is sent with no argument; any
        // other event returns before anything reaches the page, so ON_PAUSE sends nothing.
        val state = when (event) {
            Lifecycle.Event.ON_START -> "ON_FOREGROUND"
            Lifecycle.Event.ON_STOP -> "ON_BACKGROUND"
            Lifecycle.Event.ON_DESTROY -> "ON_TERMINATED"
            else -> return
        }
        val jsString = "window.__receiveAppEvent('$state');"
        webView.evaluateJavascript(jsString) {}
    }

    fun onPIPModeChanged(isInPictureInPictureMode: Boolean) {
        val jsString = "window.__receiveAppEvent('ON_PIP_MODE_CHANGED', $isInPictureInPictureMode);"
        webView.evaluateJavascript(jsString) {}

    }
}
