/*
 * Handles a tap on the preview: it picks the shorts item on screen, optionally starts the
 * transition animation, opens the shorts popup, and reports the click natively or through the
 * bridge observer. Unlike the hidden action, it does not release the preview.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.launch

internal class ShowPopupPreviewAction(
    private val shortsList: List<IxmeRioShortformData>?,
    private val preview: IxmeRioShortformPreview?,
    private val canTransition: Boolean,
    private val activity: Activity,
    private val isNativeEventTrace: Boolean,
    private val referrer: String?,
    private val relatedData: IxmeRioShortformRelatedData?,
    private val parentSrn: String?
) : () -> Unit {

    override fun invoke() {
        // The shorts item is the one whose card plays; with no preview or no match, the first.
        val shorts = preview?.run { shortsForMediaIndex(playerView.currentMediaItemIndex) } ?: shortsList?.getOrNull(0)
        if (canTransition) {
            IxmeRioShortform.setPreviewTransitionAnimation(activity, preview)
        }
        // Opening and the click trace run in separate coroutines; neither happens if the activity
        // is not a LifecycleOwner.
        if (activity is LifecycleOwner) {
            activity.lifecycleScope.launch {
                showPopupOpenShorts(activity, shorts, referrer, relatedData)
            }
        }
        if (isNativeEventTrace) {
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    showPopupTracePreviewClick(shorts, parentSrn, referrer)
                }
            }
        } else {
            // Without native tracing, the click goes to the bridge observer, which needs no
            // lifecycle scope.
            IxmeRioShortformBridgeObserver.sendMessage(
                IxmeRioShortformCustomerSendingMessage.ON_CLICK_SHORTFORM_PREVIEW,
                IxmeRioShortformMessageOnClickShortformPreview(shorts)
            )
        }
    }

}
