/*
 * Shows a full-screen preview of a short video with its title, description and hashtags, and lets
 * the user play, pause, scrub and close it. onCreate fills the views, registers a lifecycle
 * observer and then calls init, which attaches a player listener and prepares the video at path.
 * When the player reports ready, the seek bar range is set and playback starts. Host events, taps
 * and drags all go through startVideo and pauseVideo, which keep one polling job in
 * activeSeekBarJob.
 */
package cloud.ixmerio.editor.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.editor.upload.tag.IxmeRioTagView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.extension.debounce
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class IxmeRioShortformPreviewDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val path: String,
    private val title: String,
    private val description: String,
    private val tags: List<String>,
) : Dialog(context) {

    /**
     * These views are looked up lazily because findViewById only finds them after setContentView
     * has run in onCreate.
     */
    private val player: IxmeRioExoPlayer by lazy { findViewById(R.id.player) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }
    private val tvDesc: TextView by lazy { findViewById(R.id.tvDesc) }
    private val tagView: IxmeRioTagView by lazy { findViewById(R.id.tagView) }
    private val seekBar: SeekBar by lazy { findViewById(R.id.seekbar) }
    private val btPlay: View by lazy { findViewById(R.id.btPlay) }
    private val btClose: View by lazy { findViewById(R.id.btClose) }

    /**
     * The value passed is the seek-bar progress, which uses the same units as the duration
     * assigned to seekBar.max.
     */
    private val seekToThrottle: (Long) -> Unit = debounce(100, lifecycleOwner.lifecycleScope) {
        debugIxmeRioLog("SEND_COMMENT")
        player.seekTo(it)
    }

    /**
     * Holds the loop started by the last startVideo call, so that pauseVideo, the next startVideo
     * and dismiss can cancel it.
     */
    private var activeSeekBarJob: Job? = null

    // Each access launches a new loop that mirrors the playback position on the seek bar
    private val seekBarJob: Job
        get() = lifecycleOwner.lifecycleScope.launch {
            if(!isActive){
                this@IxmeRioShortformPreviewDialog.cancel()
            }else{
                // The loop wakes every 10 ms but writes progress only while the player is playing,
                // so a paused player leaves the bar where it is.
                val timeSpent = 10L
                try {
                    repeat(Int.MAX_VALUE){
                        if(player.isPlaying()){
                            // For example, if seekBar.max was set from a duration of 15000, a
                            // position of 7500 puts the thumb halfway.
                            seekBar.progress = player.getCurrentPosition().toInt()
                        }
                        delay(timeSpent)
                    }
                } catch (e: Exception) {
                    // cancellation or player errors end the loop quietly
                }
            }
        }


    /**
     * Ties playback to the host: resume restarts playback and polling, pause stops both, and
     * destroy stops and releases the player even if dismiss was never called.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when(event){
            Lifecycle.Event.ON_RESUME -> {
                startVideo()
            }
            Lifecycle.Event.ON_PAUSE -> {
                pauseVideo()
            }
            Lifecycle.Event.ON_DESTROY -> {
                player.stopVideo()
                player.releasePlayer()
            }
            else -> {}
        }
    }

    private fun init(){
        player.initializePlayer()
        player.addListener(object : IxmeRioExoPlayer.Listener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if(isPlaying){
                    btPlay.visibility = View.GONE
                }
            }

            override fun onMediaItemTransition(uri: Uri) {
            }

            override fun onMetadata(jsonObject: JSONObject) {
            }

            override fun onPlayWhenReadyChanged(
                playWhenReady: Boolean,
                reason: IxmeRioExoPlayer.PlayWhenReadyChangeReason
            ) {
            }

            override fun onPlaybackStateChanged(playbackState: IxmeRioExoPlayer.State) {
                 when(playbackState){
                     IxmeRioExoPlayer.State.STATE_READY -> {
                         // The duration is only known once the player is ready, so the range is
                         // set here and progress values then map directly onto player positions.
                         seekBar.max = player.getDuration().toInt()
                         startVideo()
                     }
                     IxmeRioExoPlayer.State.STATE_ENDED -> {
                         // When playback ends, this waits 300 ms on the host scope and replays
                         // from the start, so the preview loops.
                         lifecycleOwner.lifecycleScope.launch {
                             delay(300)
                             player.seekTo(0)
                             player.playVideo()
                         }
                     }
                     else -> {}
                 }
            }

            override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
            }

            override fun onRenderedFirstFrame() {
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {
            }

        })
        player.prepareVideo(path)
    }

    private fun pauseVideo(){
        player.pauseVideo()
        activeSeekBarJob?.cancel()
    }

    private fun startVideo(){
        player.playVideo()
        // The old loop is cancelled before a new one is taken, because each read of the seekBarJob
        // getter launches another loop.
        activeSeekBarJob?.cancel()
        activeSeekBarJob = seekBarJob
    }

    override fun dismiss() {
        // Removing the observer after release keeps later host resume events from restarting the
        // released player.
        super.dismiss()
        activeSeekBarJob?.cancel()
        player.stopVideo()
        player.releasePlayer()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_shortform_preview_ixmerio)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // On tablets fit mode shows the whole frame, and on phones zoom mode fills the screen.
        val resizeMode = if (context.isTablet()) IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT else IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM
        player.setResizeMode(resizeMode)
        player.setOnClickListener {
            if(player.isPlaying()){
                btPlay.visibility = View.VISIBLE
                pauseVideo()
            }else{
                btPlay.visibility = View.GONE
                startVideo()
            }
        }
        tvTitle.text = title
        tvDesc.text = description
        // Each tag gets a leading #, so travel becomes #travel, and the view is made read-only.
        tagView.setTagList(tags.map {"#$it"})
        tagView.setEditable(false)
        tvTitle.visibility = if(title.isNotEmpty()) View.VISIBLE else View.GONE
        tvDesc.visibility = if(description.isNotEmpty()) View.VISIBLE else View.GONE
        tagView.visibility = if(tags.isEmpty()) View.GONE else View.VISIBLE
        btClose.setOnClickListener {
            dismiss()
        }
        seekBar.setPadding(20, 0, 20, 0)
        seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player, so the polling loop's own progress updates are
                // not sent back into seekTo.
                if(fromUser){
                    seekToThrottle(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                // Pausing during a drag cancels the polling loop so it cannot move the thumb while
                // the user holds it, and releasing the thumb restarts playback and polling.
                pauseVideo()
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                startVideo()
            }

        })
        // The observer is added before init, so host pause and resume already control playback
        // while the video prepares.
        lifecycleOwner.lifecycle.addObserver(observer)
        init()
    }
}
