/*
 * Declares the contract between a video player screen and its presenter as two nested interfaces.
 * View lists operations on the screen: preparing, playing, seeking and releasing the player;
 * orientation, picture-in-picture, aspect ratio and audio; and showing or hiding the chat input,
 * poster and share sheet. Presenter takes the screen's lifecycle, headset and call-state events,
 * player state callbacks and chat input, and exposes read-only state such as the ratio, replay
 * mode and campaign status.
 */
package cloud.ixmerio.sdk

import android.content.Intent
import androidx.fragment.app.FragmentManager
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import org.json.JSONObject

interface VideoViewContract {
    /**
     * Several View methods declare Kotlin default arguments, which implementations inherit and
     * cannot restate, so a call such as enterPIP() always passes false for isCalledByWeb.
     */
    interface View {
        fun prepareVideo(url: String)
        fun setVideoPosition(x: Int, y: Int, width: Int, height: Int, isCenterCrop: Boolean)
        fun playVideo()
        fun stopVideo()
        fun resetPlayer()
        fun releasePlayer()
        val isPlaying: Boolean
        fun duration(): Long
        fun seekTo(positionMs: Long)
        fun setAspectRatio(ratio: String, isLandscape: Boolean)
        /**
         * Overload of the string form above: the ratio comes as two integers plus a withEnterPip
         * flag, the same parameters as Presenter.setRatio.
         */
        fun setAspectRatio(numerator: Int, denominator: Int, withEnterPip: Boolean)
        fun setPlaybackSpeed(rate: Float)
        fun checkAccessibility()
        fun pauseVideo()
        fun close()
        fun setVideoExpanded(isExpanded: Boolean)
        fun setLandscapeMode()
        fun setFixedPortrait()
        fun setScreenOrientation(orientation: String)
        fun setStatusBarTransparent()
        fun enterPIP(isCalledByWeb: Boolean = false)
        fun enterPipOrSkip()
        fun sendSafeAreaOnRotationChanged(rotation: Int = 0)
        fun mute(_isMuted: Boolean)
        fun gainAudio()
        fun deviceMute()
        fun moveToFront()
        val isChatInputViewShown: Boolean
        fun showIxmeRioLogViewer()
        fun isPlayerInit(): Boolean
        /**
         * Calling initializePlayer() with no arguments uses these defaults, for example a 2000 ms
         * minimum and 6000 ms maximum buffer, a 0.55 bandwidth fraction, and isCached and
         * handleAudioFocus both false.
         */
        fun initializePlayer(
            isCached: Boolean = false,
            handleAudioFocus: Boolean = false,
            minDurationForQualityIncreaseMs: Int = 2000,
            maxDurationForQualityDecreaseMs: Int = 25000,
            minDurationToRetainAfterDiscardMs: Int = 12000,
            bandwidthFraction: Float = 0.55f,
            bufferedFractionToLiveEdgeForQualityIncrease: Float = 0.375f,
            minBufferMs: Int = 2000,
            maxBufferMs: Int = 6000,
            bufferForPlaybackMs: Int = 2000,
            bufferForPlaybackAfterRebufferMs: Int = 1000)

        val fm: FragmentManager
        fun setChatInputViewInfo(hint: String, btnText: String, maxLength: Int)
        fun clearChatInput()
        fun resetInternalProperty()
        fun hidePlayerView()
        fun showPlayerView()
        fun showShareSheet(url: String)
        fun showPosterImage(url: String, isHidePlayerView: Boolean)
        fun showChatInputView()
        fun landingComplete()
    }

    /**
     * Besides the player, lifecycle and call-state hooks below, the presenter also receives
     * app-interface callbacks through IxmeRioAppInterfaceListener.
     */
    interface Presenter : IxmeRioAppInterfaceListener {
        /**
         * Headset plug and Bluetooth connection changes arrive with the Intent that carried them,
         * while each callState method stands for one call state and takes no arguments.
         */
        fun playWithPrepare()
        fun headsetPlugAction(intent: Intent)
        fun headsetOff()
        fun bluetoothHeadsetConnectionStateChanged(intent: Intent)
        fun onActivityBackPressed()
        fun callStateIdle()
        fun callStateRinging()
        fun callStateOffHook()

        val isSwipeDown: Boolean
        val pipAspectRatio: String
        fun setSafeAreaMargin(left: Int, top: Int, right: Int, bottom: Int, rotation: Int)
        val ratio: Float
        val isReplayMode: Boolean
        val isLandscapeVideo: Boolean
        fun onStart()
        fun onStop()
        fun onCreate()
        fun destroy()
        fun retryVideoPlay()
        fun onIsPlayingChanged(isPlaying: Boolean)
        /**
         * Player callbacks use IxmeRioExoPlayer's own State and PlayWhenReadyChangeReason types.
         */
        fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State)
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: IxmeRioExoPlayer.PlayWhenReadyChangeReason)
        fun onPIPModeChanged(isInPictureInPictureMode: Boolean)
        fun videoTimeUpdated(sec: Float)
        fun metadataUpdated(json: String)
        fun onPlayerError()
        val campaignStatus: String
        fun sendChatMessage(message: String)
        fun setRatio(numerator: Int, denominator: Int, withEnterPip: Boolean)
        fun setChatListMarginBottom(height: Int)
        fun onKeyboardHide()
        /**
         * Two overloads: the payload arrives either as text or as an already built JSONObject.
         */
        fun sendCommandMessage(command: String, payload: String)
        fun sendCommandMessage(command: String, jsonObject: JSONObject)
    }
}
