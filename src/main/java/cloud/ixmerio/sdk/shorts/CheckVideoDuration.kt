/*
 * Loops forever, each time waiting 300 ms and then sending the web view the item's srn, the
 * current card's video URL and the position. It stops only when its coroutine is cancelled.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.delay

// Reports the current playback position to the web view every 300 ms
internal suspend fun checkVideoDuration(
    holder: IxmeRioShortformAdapter.BaseViewHolder,
    data: IxmeRioShortformData
) {
    for (time in 0 until Int.MAX_VALUE) {
        delay(300)
        holder.webView?.let {
            it.onVideoTimeUpdated(
                IxmeRioShortformMessageOnVideoTimeUpdated(
                    data.srn,
                    data.cards?.getOrNull(holder.video.currentMediaItemIndex)?.videoUrl,
                    holder.video.currentPosition.toDouble().div(1000)
                )
            )
        }
    }
}
