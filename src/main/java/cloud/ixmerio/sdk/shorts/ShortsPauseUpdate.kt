/*
 * Applies a play or pause command to one holder, waiting 500 ms first outside FULL mode.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.delay

internal suspend fun shortsPauseUpdate(
    adapter: IxmeRioShortformAdapter,
    holder: IxmeRioShortformAdapter.BaseViewHolder,
    data: IxmeRioShortformReceiveSetVideoPause,
){

    if (adapter.listener.type != IxmeRioShortform.ViewType.FULL){
        delay(500)
    }

    // Runs for pause as well, so the player exists before pauseVideo is called.
    holder.initVideoPlayer()

    if (data.pause){
        holder.video.pauseVideo()
    }else{
        holder.video.playVideo()
    }
}
