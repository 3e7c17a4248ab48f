/*
 * Plays the holder's video, setting up its player first, when the holder's layout position is in
 * the visible list. Otherwise it pauses the video.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

internal suspend fun playablePositionUpdate(
    adapter: IxmeRioShortformAdapter,
    visiblePosition: List<Int>,
    holder: IxmeRioShortformAdapter.BaseViewHolder,
){

    // Views other than FULL wait 500 ms before acting; FULL acts at once.
    if (adapter.listener.type != IxmeRioShortform.ViewType.FULL){
        delay(500)
    }

    when (visiblePosition.contains(holder.layoutPosition)) {
        true -> {
            holder.initVideoPlayer()
            holder.video.playVideo()
        }
        else -> {
            holder.video.pauseVideo()
        }
    }
}
