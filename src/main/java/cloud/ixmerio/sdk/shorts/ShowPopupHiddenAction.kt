/*
 * Handles the preview being hidden: it picks the shorts item on screen, reports the hide either
 * natively or through the bridge observer, then releases the preview. Being a () -> Unit, it can
 * be passed wherever a plain callback is expected.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.launch

internal class ShowPopupHiddenAction(
    private val shortsList: List<IxmeRioShortformData>?,
    private val preview: IxmeRioShortformPreview?,
    private val isNativeEventTrace: Boolean,
    private val activity: Activity,
    private val parentSrn: String?,
    private val referrer: String?
) : () -> Unit {

    override fun invoke() {
        // The shorts item is the one whose card plays; with no preview or no match, the first.
        val shorts = preview?.run { shortsForMediaIndex(playerView.currentMediaItemIndex) } ?: shortsList?.getOrNull(0)
        if (isNativeEventTrace) {
            // A non-LifecycleOwner activity has no scope, so no hidden event is sent.
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    sendPreviewHiddenEvent(shorts, parentSrn, referrer)
                }
            }
        } else {
            IxmeRioShortformBridgeObserver.sendMessage(
                IxmeRioShortformCustomerSendingMessage.ON_SHORTFORM_PREVIEW_HIDDEN,
                IxmeRioShortformMessageOnShortformPreviewHidden(shorts)
            )
        }
        // Runs right after launching, so the event coroutine may still be pending; the shorts item
        // was read beforehand.
        preview?.release()
    }

}
