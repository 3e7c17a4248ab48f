/*
 * Handles player events for one shortform holder. When the player is ready, it sets up the
 * holder's web view component. When a video ends, it reports the full duration, waits 300 ms,
 * rewinds, plays again and reports 0, so the clip loops. When playback starts or stops, it shows
 * the video (fading it in outside FULL mode), starts or cancels the periodic position reports, and
 * tells the web view the pause state. Player errors go to the adapter listener; the other
 * callbacks do nothing.
 */
package cloud.ixmerio.sdk.shorts

import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class ExoPlayerListener(
    private val holder: IxmeRioShortformAdapter.BaseViewHolder,
    private val adapter: IxmeRioShortformAdapter,
    private val itemView: View,
) : IxmeRioExoPlayer.Listener {

    override fun onRenderedFirstFrame() {

    }

    override fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State) {
        if (state == IxmeRioExoPlayer.State.STATE_READY){

            // Stops when the position is past the end of the adapter. NO_POSITION (-1) passes this
            // check and is left to getItem.
            if (holder.layoutPosition >= adapter.itemCount && holder.layoutPosition != RecyclerView.NO_POSITION) return

            holder.getItem(holder.layoutPosition) ?: return
            holder.initWebViewComponent()
        }else if (state == IxmeRioExoPlayer.State.STATE_ENDED){

            val data = holder.getItem(holder.layoutPosition) ?: return

            holder.webView?.let {

                // Sends the duration instead of the current position, so a 15000 ms clip reports
                // 15.0 as its end time.
                it.onVideoTimeUpdated(
                    IxmeRioShortformMessageOnVideoTimeUpdated(
                        data.srn,
                        data.cards?.getOrNull(holder.video.currentMediaItemIndex)?.videoUrl,
                        holder.video.duration.toDouble().div(1000),
                    )
                )

            }
            // Restart the video from the beginning after a short pause
            adapter.listener.owner.lifecycleScope.launch {

                delay(300)

                holder.video.seekTo(0, 0)

                holder.video.playVideo()

                holder.webView?.let {
                    // Reports 0.0 to match the rewind to the start.
                    it.onVideoTimeUpdated(
                        IxmeRioShortformMessageOnVideoTimeUpdated(
                            data.srn,
                            data.cards?.getOrNull(holder.video.currentMediaItemIndex)?.videoUrl,
                            0.0
                        )
                    )
                }
            }

        }
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: IxmeRioExoPlayer.PlayWhenReadyChangeReason,
    ) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {

        if (holder.layoutPosition >= adapter.itemCount && holder.layoutPosition != RecyclerView.NO_POSITION) return

        val data = holder.getItem(holder.layoutPosition) ?: return

        if (isPlaying){

            // No fade is applied in FULL mode or when the video is already visible.
            if (adapter.listener.type == IxmeRioShortform.ViewType.FULL || holder.video.visibility == View.VISIBLE){

            }else{
                holder.video.run {
                    val fadeInAnimation = AnimationUtils.loadAnimation(itemView.context, R.anim.ixmerio_short_form_fade_in)
                    startAnimation(fadeInAnimation)
                }
            }

            // Set in every case, so FULL mode also becomes visible, just without the animation.
            holder.video.visibility = View.VISIBLE

            holder.startCheckedVideoDuration()

        }else{

            // Clears any fade still running so a paused video stops animating.
            holder.video.clearAnimation()

            holder.cancelCheckedVideoDuration()

        }

        // Sent on both transitions, with paused set to !isPlaying.
        holder.webView?.let {

            it.onVideoPaused(
                IxmeRioShortformMessageOnVideoPaused(
                    data.srn,
                    data.cards?.getOrNull(holder.video.currentMediaItemIndex)?.videoUrl,
                    !isPlaying
                )
            )

        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onMetadata(jsonObject: JSONObject?) {}

    override fun onMediaItemTransition(uri: Uri?) {}

    override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
        // Forwards player errors to the host unchanged.
        adapter.listener.videoErrorListener.invoke(error)
    }

}
