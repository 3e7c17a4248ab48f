/*
 * Shows short-form video items in a RecyclerView, in one of ten layouts picked per adapter
 * instance. Each holder fills its poster, texts and product info when bound. On attach it
 * subscribes with observeForever to the listener's shared LiveData streams (visible and playable
 * positions, mute, pause, seek, comment input, keyboard, visibility flags), and it unsubscribes on
 * detach, so those streams drive its state. Players are prepared through initVideoPlayer and
 * coroutine jobs on the owner's lifecycleScope. They are released when the row leaves the visible
 * positions, is detached or recycled, or the owner is destroyed. Full-type rows also carry a web
 * view that receives player-state messages and loads a detail page whose URL carries a JSON
 * payload.
 */
package cloud.ixmerio.sdk.shorts

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER_CROP
import android.widget.ImageView.ScaleType.FIT_CENTER
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.getPackageInfo
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.common.extension.setCornerRounded
import cloud.ixmerio.sdk.common.extension.toDp
import cloud.ixmerio.sdk.common.extension.wordBreak
import cloud.ixmerio.sdk.common.utils.IxmeRioNetworkChecker
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_FIT
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer.ResizeMode.RESIZE_MODE_ZOOM
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.CARD_TYPE0
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.CARD_TYPE1
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.CARD_TYPE2
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.FULL
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.HORIZONTAL_TYPE0
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.HORIZONTAL_TYPE1
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.HORIZONTAL_TYPE2
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.VERTICAL_TYPE0
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.VERTICAL_TYPE1
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType.VERTICAL_TYPE2
import cloud.ixmerio.sdk.shorts.extension.currency
import cloud.ixmerio.sdk.shorts.extension.dot
import cloud.ixmerio.sdk.shorts.extension.percent
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Does not override getItemViewType, so every row reports the same view type and
 * onCreateViewHolder ignores it. The layout comes from customViewType or listener.type, so one
 * adapter instance shows a single layout. The listener supplies the lifecycle owner, the image
 * request manager, the display type and every LiveData stream the holders observe.
 */
internal class IxmeRioShortformAdapter(
    internal val listener: IxmeRioShortformAdapterListener
) : ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(genericDiffUtil()) {

    companion object {
        private const val CONST_INITIALIZE_DELAY_DURATION = 500L
    }

    /**
     * Read when a card is clicked, not when it is bound, so a change here after binding still
     * reaches the landing data passed to the full-type screen.
     */
    var hashTags: List<String>? = null
    /**
     * Copied into the landing data on click, together with hashTags and brands.
     */
    var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null
    var brands: List<String>? = null
    /**
     * When non-null, it picks the holder layout in onCreateViewHolder. Resize mode, poster
     * scaling, volume and the Wi-Fi rule still read listener.type, so these two can disagree.
     */
    var customViewType: IxmeRioShortform.ViewType? = null

    /**
     * Holders that implement this get the adapter's window attach and detach callbacks forwarded
     * to them. These callbacks subscribe and unsubscribe the holders' LiveData observers.
     */
    interface ViewDetector {
        fun onViewAttachedToWindow()

        fun onViewDetachedFromWindow()
    }

    /**
     * Forwarded from onViewRecycled so a holder can cancel its job and release its player before
     * it is rebound to another item.
     */
    interface Recycler {
        fun onRecycled()
    }

    /**
     * Called from the payload-aware onBindViewHolder only for full binds, that is, when the
     * payload list is empty.
     */
    interface Binder {
        fun onBind(data: IxmeRioShortformData)
    }

    /**
     * Shared base for every layout. It is an inner class so it can reach the adapter's
     * currentList, itemCount and listener. webView is non-null only for FullTypeHolder, so every
     * web-view message is a no-op on the card, vertical and horizontal layouts. Every observer
     * reads the item through layoutPosition at the moment it fires, not through a captured item.
     */
    abstract inner class BaseViewHolder(
        itemView: View,
        val cardParent: View,
        val poster: ImageView,
        val video: IxmeRioExoPlayer,
        val webView: IxmeRioShortformWebView? = null,
    ) : ViewHolder(itemView), ViewDetector, Binder, Recycler {

        /**
         * One slot shared by the pause observer and the playable-position observer. Each launch
         * cancels the previous job first, so only the latest request keeps running. ON_STOP,
         * detach and recycle also cancel it.
         */
        private var initVideoPlayerJob: Job? = null
        /**
         * Set by startCheckedVideoDuration and cancelled by cancelCheckedVideoDuration. It only
         * matters for holders that have a web view.
         */
        private var checkedVideoDurationJob: Job? = null

        /**
         * The initialized stream is shared by all holders. Each holder compares the emitted srn
         * with the srn of its own current item and reacts only on a match. On a match it sends the
         * web view a snapshot of duration, position, mute and pause state. Times are converted
         * from milliseconds to seconds, for example 15300 ms becomes 15.3.
         */
        private val shortsInitializedObserver = Observer<IxmeRioShortformData?> { data ->
            data ?: return@Observer
            // Uses the bounds-checked getItem below, so a holder without a valid position
            // (NO_POSITION is -1) does nothing.
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                if (shortsSDKData.srn == data.srn) {
                    // The card is picked by the player's currentMediaItemIndex. getOrNull yields a
                    // null URL instead of throwing when that index is past the end of cards.
                    webView?.onVideoDurationChanged(
                        IxmeRioShortformMessageOnVideoDurationChanged(
                            shortsSDKData.srn,
                            shortsSDKData.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                            video.duration.toDouble() / 1000
                        )
                    )
                    webView?.onVideoTimeUpdated(
                        IxmeRioShortformMessageOnVideoTimeUpdated(
                            shortsSDKData.srn,
                            shortsSDKData.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                            video.currentPosition.toDouble() / 1000
                        )
                    )
                    // Reports not muted when the mute stream has no value yet.
                    webView?.onVideoMuted(
                        IxmeRioShortformMessageOnVideoMuted(
                            shortsSDKData.srn,
                            shortsSDKData.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                            listener.shortsMuteLiveData.value?.mute ?: false
                        )
                    )
                    // The page is told it is paused whenever the player is not playing, which also
                    // covers a player that has not started.
                    webView?.onVideoPaused(
                        IxmeRioShortformMessageOnVideoPaused(
                            shortsSDKData.srn,
                            shortsSDKData.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                            video.isPlaying.not()
                        )
                    )
                    // Activates the detail page only when this row is the single visible position
                    // and the page is not active yet. Visible [3] at position 3 activates; [2, 3]
                    // does not. This covers the case where the page finished initializing after
                    // the row became visible.
                    if (listener.visiblePositionLiveData.value?.let { it.size == 1 && it.contains(layoutPosition) } == true && webView?.isActive == false) {
                        webView.onShortsDetailPageActive(shortsSDKData.srn, layoutPosition)
                        webView.isActive = true
                    }
                    // Set after the snapshot is sent. visiblePositionObserver checks this flag, so
                    // it can activate the page only after this point.
                    webView?.isInitialized = true
                }
            }
        }
        /**
         * Only rows whose position is in the current playable list react. The work is handed to
         * shortsPauseUpdate in a coroutine that replaces any pending player job.
         */
        private val shortsPauseObserver = Observer<IxmeRioShortformReceiveSetVideoPause?> { data ->
            data?.let {
                getItem(layoutPosition) ?: return@Observer
                if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                    initVideoPlayerJob?.cancel()
                    initVideoPlayerJob =
                        listener.owner.lifecycleScope.launch { shortsPauseUpdate(this@IxmeRioShortformAdapter, this@BaseViewHolder, data) }
                }
            }
        }

        /**
         * Applies to every attached holder, whether or not it is playable: volume 0 when muted and
         * 1 otherwise. The new state is echoed to the web view.
         */
        private val shortsMuteObserver = Observer<IxmeRioShortformReceiveSetVideoMute?> { data ->
            data ?: return@Observer

            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                video.setVolume(if (data.mute) 0f else 1f)
                webView?.onVideoMuted(
                    IxmeRioShortformMessageOnVideoMuted(
                        shortsSDKData.srn,
                        shortsSDKData.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                        data.mute
                    )
                )
            }
        }
        /**
         * seekTime is in seconds and is converted to milliseconds, for example 2.5 becomes 2500.
         * The seek stays within the current media item, and only playable rows react.
         */
        private val shortsSeekToObserver = Observer<IxmeRioShortformReceiveSetVideoSeekTime?> { data ->
            data?.let {
                getItem(layoutPosition) ?: return@Observer
                if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                    video.seekTo(video.currentMediaItemIndex, it.seekTime.times(1000).toLong())
                }
            }
        }
        /**
         * A null radius is ignored. Otherwise the card parent is re-rounded, replacing the radius
         * set in the subclass init blocks.
         */
        private val radiusObserver = Observer<Float?> {
            it?.let { cornerRadius ->
                cardParent.setCornerRounded(cornerRadius)
            }
        }

        /**
         * When this row is among the visible positions, the current mute state is applied to the
         * player and the page, and the page may be activated. Otherwise the page is deactivated,
         * the player is released and the video view is hidden. The player only comes back through
         * initVideoPlayer.
         */
        private val visiblePositionObserver = Observer<List<Int>?> { positions ->
            if (positions?.contains(layoutPosition) == true) {
                getItem(layoutPosition)?.let { shortsSDKData ->
                    listener.shortsMuteLiveData.value?.let {
                        webView?.onVideoMuted(
                            IxmeRioShortformMessageOnVideoMuted(
                                shortsSDKData.srn,
                                shortsSDKData.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                                it.mute
                            )
                        )
                        // Volume follows the stored mute flag here, overriding the fixed volume
                        // that initVideoPlayer sets.
                        video.setVolume(if (it.mute) 0f else 1f)
                    }
                    // Requires isInitialized. If the page is not ready yet,
                    // shortsInitializedObserver performs the activation once it is.
                    if (positions?.size == 1 && webView?.isInitialized == true && webView.isActive.not()) {
                        webView.onShortsDetailPageActive(shortsSDKData.srn, layoutPosition)
                        webView.isActive = true
                    }
                }

            } else {
                // The inactive message is sent only while the page is initialized and marked
                // active, so it follows an earlier active message.
                if (webView?.isInitialized == true && webView.isActive) {
                    // Returning here leaves the whole observer, so in this case the isActive reset
                    // and the player release below are skipped as well.
                    val shortsSDKData = getItem(layoutPosition) ?: return@Observer
                    webView.onShortsDetailPageInactive(shortsSDKData.srn, layoutPosition)
                }
                webView?.isActive = false

                // The shared ExoPlayerListener is removed before the release. initVideoPlayer adds
                // it again when the player is rebuilt.
                video.clearListener()
                video.releasePlayer()
                video.visibility = INVISIBLE
            }
        }
        /**
         * Every emission cancels the pending job and launches playablePositionUpdate with this
         * holder. A null list still cancels the previous job, and the new coroutine then returns
         * at once.
         */
        private val playablePositionObserver = Observer<List<Int>?> { positions ->
            initVideoPlayerJob?.cancel()
            initVideoPlayerJob = listener.owner.lifecycleScope.launch {
                playablePositionUpdate(
                    this@IxmeRioShortformAdapter,
                    positions ?: return@launch,
                    this@BaseViewHolder
                )
            }
        }

        /**
         * Null or empty text is dropped, and only the playable row's web view receives it, so one
         * typed comment reaches one page.
         */
        private val commentObserver = Observer<String?> {
            if (it.isNullOrEmpty()) return@Observer
            if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                webView?.sendShortsCommentInputValue(it)
            }
        }

        /**
         * A null value is ignored. Otherwise the shown/hidden state of the native input goes only
         * to the playable row's page.
         */
        private val shownCommentInputObserver = Observer<Boolean?> {
            it ?: return@Observer
            if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                webView?.onCommentNativeInputShown(it)
            }
        }
        /**
         * The return inside the argument skips the call when the height is null. The page uses the
         * value as the bottom margin of its comment list.
         */
        private val keyboardHeightObserver = Observer<Int?> {
            if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                webView?.setCommentListMarginBottom(it ?: return@Observer)
            }
        }

        /**
         * Same playable-row rule as the keyboard height. A null height is skipped.
         */
        private val commentInputHeightObserver = Observer<Int?> {
            if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                webView?.setCommentInputHeight(it ?: return@Observer)
            }
        }
        /**
         * Only the event matters, not its Boolean value. Resize mode and poster scale are
         * recomputed: a FULL layout on a tablet fits the whole frame, a FULL layout on a phone
         * zooms or crops to fill, and the other layouts always zoom or crop.
         */
        private val configurationChangedObserver = Observer<Boolean?> {
            it ?: return@Observer
            video.setResizeMode(if(listener.type == FULL) (if(itemView.context.isTablet()) RESIZE_MODE_FIT else RESIZE_MODE_ZOOM) else RESIZE_MODE_ZOOM)
            poster.scaleType = if(listener.type == FULL) (if(itemView.context.isTablet()) FIT_CENTER else CENTER_CROP) else CENTER_CROP
        }
        /**
         * Only the playable row's page is told about the system back button.
         */
        private val onBackPressedObserver = Observer<Boolean?> {
            it ?: return@Observer
            if (listener.playablePositionLiveData.value?.contains(layoutPosition) == true) {
                webView?.onClickSystemBackButton()
            }
        }

        /**
         * Lets the host replay attach work (re-evaluating the visible and playable positions)
         * without RecyclerView calling onViewAttachedToWindow.
         */
        private val attachedToWindowObserver = Observer<Boolean?> {
            it ?: return@Observer
            attachedTask()
        }
        /**
         * Counterpart of attachedToWindowObserver; it cancels the job and releases the player
         * without unsubscribing any observers.
         */
        private val detachedToWindowObserver = Observer<Boolean?> {
            it ?: return@Observer
            detachedTask()
        }

        /**
         * One listener instance per holder. initVideoPlayer adds it, and the hide and detach paths
         * clear it before releasing the player.
         */
        private val exoPlayerListener = ExoPlayerListener(this, this@IxmeRioShortformAdapter, itemView)

        // Observers must be set up before the lifecycle observer, which may replay events right away.
        init {
            // The video starts hidden until playback code shows it. The resize mode follows the
            // same FULL and tablet rule as configurationChangedObserver.
            video.visibility = INVISIBLE
            video.setResizeMode(if(listener.type == FULL) (if(itemView.context.isTablet()) RESIZE_MODE_FIT else RESIZE_MODE_ZOOM) else RESIZE_MODE_ZOOM)
            // Each holder registers its own lifecycle observer on the owner, tied to that owner's
            // lifecycle rather than to attach or detach.
            listener.owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    // After a stop, the active message is sent again to a page that was active,
                    // and the current playable positions are replayed so the player can be
                    // rebuilt.
                    ON_START -> {
                        getItem(layoutPosition)?.let { shortsSDKData ->
                            if (webView?.isInitialized == true && webView.isActive) {
                                webView.onShortsDetailPageActive(shortsSDKData.srn, layoutPosition)
                            }
                        }
                        playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
                    }

                    // The page gets an inactive message but isActive stays true, so ON_START can
                    // restore it. The pending job is cancelled and the player is paused, not
                    // released.
                    ON_STOP -> {
                        getItem(layoutPosition)?.let { shortsSDKData ->
                            if (webView?.isInitialized == true && webView.isActive) {
                                webView.onShortsDetailPageInactive(
                                    shortsSDKData.srn,
                                    layoutPosition
                                )
                            }

                        }
                        initVideoPlayerJob?.cancel()
                        video.pauseVideo()

                    }

                    // Releases the player when the owner is destroyed, even if the holder never
                    // detached.
                    ON_DESTROY -> {

                        video.releasePlayer()

                    }

                    else -> {}
                }
            })
        }


        /**
         * Returns when the position is at or past the end of the list, for example position 5 with
         * 5 items, but lets NO_POSITION (-1) through, where getItem yields null further down.
         * Visible positions are replayed before playable ones, so the hide-and-release branch runs
         * before a new playable job is launched.
         */
        private fun attachedTask() {
            if(layoutPosition >= itemCount && layoutPosition != RecyclerView.NO_POSITION) return
            visiblePositionObserver.onChanged(listener.visiblePositionLiveData.value)
            playablePositionObserver.onChanged(listener.playablePositionLiveData.value)
        }
        /**
         * Stops the pending job and releases the player but leaves the web view's active state and
         * the observers untouched.
         */
        private fun detachedTask() {
            initVideoPlayerJob?.cancel()
            video.clearListener()
            video.releasePlayer()
        }

        /**
         * Non-FULL rows do not start when the Wi-Fi-only flag is set and the device is not on
         * Wi-Fi; FULL rows ignore that flag. Nothing happens while the player is already
         * initialized, so repeated calls are harmless. The page is first told the position is 0.0
         * for the first card.
         */
        fun initVideoPlayer() {
            getItem(layoutPosition)?.let { shortsSDKData ->
                val isPlayOnlyWifi = listener.playOnlyWifiLiveData.value ?: false
                if (listener.type != FULL && isPlayOnlyWifi && !IxmeRioNetworkChecker.isConnectWifi(itemView.context)) {
                    return
                }
                if (video.isInitPlayer.not()) {
                    video.visibility = INVISIBLE
                    video.clearAnimation()
                    webView?.onVideoTimeUpdated(
                        IxmeRioShortformMessageOnVideoTimeUpdated(
                            shortsSDKData.srn,
                            shortsSDKData.cards?.firstOrNull()?.videoUrl,
                            0.0
                        )
                    )
                    // The second argument is true only for FULL rows whose config has
                    // mixWithOthers set to false. A missing config gives false.
                    video.initializePlayer(
                        true,
                        listener.type == FULL && IxmeRioNetwork.shortsConfig?.sdk?.mixWithOthers == false
                    )
                    // FULL rows start at full volume and other layouts start silent. The mute
                    // stream is not read here.
                    video.setVolume(if (listener.type == FULL) 1f else 0f)
                    // FULL rows play each card's videoUrl and other layouts play previewVideoUrl.
                    // Cards without a URL are dropped by mapNotNull, and null cards give an empty
                    // playlist.
                    video.prepareVideos(if (listener.type == FULL) shortsSDKData.cards?.mapNotNull { it.videoUrl } ?: listOf() else shortsSDKData.cards?.mapNotNull { it.previewVideoUrl } ?: listOf())
                    video.addListener(exoPlayerListener)
                }
            }


        }

        /**
         * Pushes the player's current duration, position, mute flag and paused state to the page.
         * It is called on attach before the observers are registered, so the page has a state
         * snapshot before any stream replays its value.
         */
        fun initWebViewComponent() {
            getItem(layoutPosition)?.let { data ->
                webView?.onVideoDurationChanged(
                    IxmeRioShortformMessageOnVideoDurationChanged(
                        data.srn,
                        data.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                        video.duration.toDouble() / 1000
                    )
                )
                webView?.onVideoTimeUpdated(
                    IxmeRioShortformMessageOnVideoTimeUpdated(
                        data.srn,
                        data.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                        video.currentPosition.toDouble() / 1000
                    )
                )
                webView?.onVideoMuted(
                    IxmeRioShortformMessageOnVideoMuted(
                        data.srn,
                        data.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                        listener.shortsMuteLiveData.value?.mute ?: false
                    )
                )
                webView?.onVideoPaused(
                    IxmeRioShortformMessageOnVideoPaused(
                        data.srn,
                        data.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                        video.isPlaying.not()
                    )
                )
            }
        }

        /**
         * Non-web holders never start the job, because startCheckedVideoDuration returns early for
         * them, so they have nothing to cancel. A finished job is left alone.
         */
        fun cancelCheckedVideoDuration() {
            if (webView == null) return
            checkedVideoDurationJob?.let {
                if (it.isActive) it.cancel()
            }
        }

        /**
         * Bounds-checked wrapper around ListAdapter.getItem, which would throw for -1 or an
         * out-of-range index. Position -1, or position 4 with 4 items, gives null.
         */
        fun getItem(position: Int): IxmeRioShortformData? {
            return if (position >= 0 && position < currentList.size) {
                this@IxmeRioShortformAdapter.getItem(position)
            } else {
                null
            }
        }

        /**
         * The poster comes from the first card's screenshotUrl, with the same FULL and tablet
         * scale rule as the player. When there is no screenshot, the poster is hidden and cleared
         * with resource 0 so a recycled view shows no stale image.
         */
        override fun onBind(data: IxmeRioShortformData) {
            data.cards?.firstOrNull()?.screenshotUrl?.let { screenShotUrl ->
                poster.visibility = VISIBLE
                poster.scaleType = if(listener.type == FULL) (if(itemView.context.isTablet()) FIT_CENTER else CENTER_CROP) else CENTER_CROP
                // The request's crop option matches the scaleType set just above, so loading does
                // not override it.
                listener.requestManager.load(screenShotUrl).dontAnimate().run {
                    if (listener.type == FULL) {
                        if(itemView.context.isTablet()) this.fitCenter() else this.centerCrop()
                    }  else {
                        this.centerCrop()
                    }
                }.into(poster)
            } ?: also {
                poster.visibility = INVISIBLE
                poster.setImageResource(0)
            }
        }

        /**
         * Observers are not removed here; that happens in onViewDetachedFromWindow, which
         * RecyclerView calls before recycling an attached view.
         */
        override fun onRecycled() {
            initVideoPlayerJob?.cancel()
            video.releasePlayer()
        }

        /**
         * observeForever calls an observer at once with the stream's current value when the stream
         * has one, so subscribing also re-applies the present positions, mute and visibility flags
         * to this row. Each observer is a stored val, so the same instance can be removed on
         * detach.
         */
        override fun onViewAttachedToWindow() {
            video.visibility = INVISIBLE
            video.clearAnimation()
            initWebViewComponent()
            listener.shortsInitializedLiveData.observeForever(shortsInitializedObserver)
            listener.shortsPauseLiveData.observeForever(shortsPauseObserver)
            listener.shortsMuteLiveData.observeForever(shortsMuteObserver)
            listener.shortsSeekToLiveData.observeForever(shortsSeekToObserver)
            listener.radiusLiveData.observeForever(radiusObserver)
            listener.playablePositionLiveData.observeForever(playablePositionObserver)
            listener.visiblePositionLiveData.observeForever(visiblePositionObserver)
            listener.commentLiveData.observeForever(commentObserver)
            listener.shownCommentInputLiveData.observeForever(shownCommentInputObserver)
            listener.keyboardHeightLiveData.observeForever(keyboardHeightObserver)
            listener.commentInputHeightLiveData.observeForever(commentInputHeightObserver)
            listener.onBackPressedLiveData.observeForever(onBackPressedObserver)
            listener.configurationChangedLiveData.observeForever(configurationChangedObserver)
            listener.attachedToWindowLiveData.observeForever(attachedToWindowObserver)
            listener.detachedToWindowLiveData.observeForever(detachedToWindowObserver)
        }

        /**
         * Must remove exactly the instances added on attach. observeForever subscriptions are not
         * lifecycle-bound and would otherwise keep firing for this holder. The player is not
         * released here.
         */
        override fun onViewDetachedFromWindow() {
            video.visibility = INVISIBLE
            video.clearAnimation()
            listener.shortsInitializedLiveData.removeObserver(shortsInitializedObserver)
            listener.shortsPauseLiveData.removeObserver(shortsPauseObserver)
            listener.shortsMuteLiveData.removeObserver(shortsMuteObserver)
            listener.shortsSeekToLiveData.removeObserver(shortsSeekToObserver)
            listener.radiusLiveData.removeObserver(radiusObserver)
            listener.playablePositionLiveData.removeObserver(playablePositionObserver)
            listener.visiblePositionLiveData.removeObserver(visiblePositionObserver)
            listener.commentLiveData.removeObserver(commentObserver)
            listener.shownCommentInputLiveData.removeObserver(shownCommentInputObserver)
            listener.keyboardHeightLiveData.removeObserver(keyboardHeightObserver)
            listener.commentInputHeightLiveData.removeObserver(commentInputHeightObserver)
            listener.onBackPressedLiveData.removeObserver(onBackPressedObserver)
            listener.configurationChangedLiveData.removeObserver(configurationChangedObserver)
            listener.attachedToWindowLiveData.removeObserver(attachedToWindowObserver)
            listener.detachedToWindowLiveData.removeObserver(detachedToWindowObserver)
        }

        /**
         * Fills a single-product block. Each text is hidden when its value is empty. The discount
         * is hidden when the rate is null, 0.0 or showPrice is false, and the price is hidden when
         * discountPrice is null or showPrice is false. The brand view is optional because the
         * vertical and horizontal layouts have none.
         */
        fun setCardType1View(
            product: IxmeRioShortformProductData?,
            productParent: View,
            productBrand: TextView? = null,
            productName: TextView,
            productDiscount: TextView,
            productPrice: TextView,
            productThumbnail: ImageView
        ) {
            productParent.visibility = if (product == null) GONE else VISIBLE
            productBrand?.text = product?.brand ?: ""
            if (product?.brand.isNullOrEmpty()) {
                productBrand?.visibility = GONE
            } else {
                productBrand?.visibility = VISIBLE
            }
            productName.text = product?.name ?: ""
            if (product?.name.isNullOrEmpty()) {
                productName.visibility = GONE
            } else {
                productName.visibility = VISIBLE
            }
            productDiscount.text = product?.discountRate?.percent(itemView.context) ?: ""
            // Once product?.discountRate == null is false, product is smart-cast to non-null for
            // the rest of the condition. A 0.0 rate still gets its text set but is hidden.
            if (product?.discountRate == null || product.discountRate == 0.0 || product.showPrice.not()) {
                productDiscount.visibility = GONE
            } else {
                productDiscount.visibility = VISIBLE
            }
            // Formatted with the product's own currency field. Missing prices fall back to an
            // empty string.
            productPrice.text = product?.discountPrice?.let {
                it.currency(itemView.context, product.currency)
            } ?: ""
            if (product?.discountPrice == null || product.showPrice.not()) {
                productPrice.visibility = GONE
            } else {
                productPrice.visibility = VISIBLE
            }
            // With no image URL, a product gets the white rectangle drawable. With no product, the
            // image is cleared so a recycled view shows nothing.
            if (product != null) {
                product.imageUrl?.let {
                    listener.requestManager.load(it).dontAnimate().centerCrop()
                        .into(productThumbnail)
                } ?: also {
                    productThumbnail.setImageResource(R.drawable.ic_rect_ffffff_ixmerio)
                }
            } else {
                productThumbnail.setImageResource(0)
            }
        }

        /**
         * The count badge appears only above 1: 3 shows "3", 99 shows "99", and 100 or more shows
         * "99+". Counts of 1 or less make it INVISIBLE, so it keeps its layout space. The
         * thumbnail follows the same rules as setCardType1View.
         */
        fun setCardType2View(
            product: IxmeRioShortformProductData?,
            count: Int,
            productCount: TextView,
            productThumbnail: ImageView
        ) {
            if (count > 1) {
                productCount.visibility = VISIBLE
                productCount.text = if (count >= 100) "99+" else count.toString()
            } else {
                productCount.visibility = INVISIBLE
            }
            if (product != null) {
                product.imageUrl?.let {
                    listener.requestManager.load(it).dontAnimate().centerCrop()
                        .into(productThumbnail)
                } ?: also {
                    productThumbnail.setImageResource(R.drawable.ic_rect_ffffff_ixmerio)
                }
            } else {
                productThumbnail.setImageResource(0)
            }
        }

        /**
         * Does nothing without a web view, and uses the same end-of-list guard as attachedTask. It
         * sends the current position at once and then runs checkVideoDuration for this item. The
         * new job only overwrites the stored reference, so a caller that restarts tracking should
         * call cancelCheckedVideoDuration first.
         */
        fun startCheckedVideoDuration() {
            if (webView == null) return
            if(layoutPosition >= itemCount && layoutPosition != RecyclerView.NO_POSITION) return
            getItem(layoutPosition)?.let {
                webView.onVideoTimeUpdated(
                    IxmeRioShortformMessageOnVideoTimeUpdated(
                        it.srn,
                        it.cards?.getOrNull(video.currentMediaItemIndex)?.videoUrl,
                        video.currentPosition.toDouble() / 1000
                    )
                )
                checkedVideoDurationJob = listener.owner.lifecycleScope.launch { checkVideoDuration(this@BaseViewHolder, it) }
            }

        }

    }

    /**
     * Card layouts: 16 dp card corners, a 14 dp avatar and a description field. The extra
     * observers toggle the view count, title, description and brand row from the listener's flags.
     */
    abstract inner class CardBaseViewHolder(
        itemView: View,
        cardParent: View,
        poster: ImageView,
        video: IxmeRioExoPlayer,
        private val parent: View,
        private val userCountParent: View,
        private val userCount: TextView,
        private val title: TextView,
        private val description: TextView,
        private val userParent: View,
        private val userThumbnail: ImageView,
        private val userName: TextView,
    ) : BaseViewHolder(itemView, cardParent, poster, video) {

        init {
            cardParent.setCornerRounded(16.toDp(itemView.context))
            userThumbnail.setCornerRounded(14.toDp(itemView.context))
        }

        /**
         * The view count is shown only when the flag is true; null or false hides it with GONE.
         */
        private val visibleViewCountObserver = Observer<Boolean?> {
            userCountParent.visibility = if (it == true) VISIBLE else GONE
        }

        /**
         * The flag only toggles a title that exists and is not empty. A missing title leaves the
         * let block and an empty one leaves the observer, so an item without a title keeps the
         * GONE that onBind set.
         */
        private val visibleTitleObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                (shortsSDKData.shortsDetail?.title ?: return@getItem).run {
                    if (isNullOrEmpty()) {
                        return@Observer
                    } else {
                        title.visibility = if (it == true) VISIBLE else GONE
                    }
                }
            }
        }
        /**
         * Same rule as the title: the description flag is ignored for items without a non-empty
         * description.
         */
        private val visibleDescriptionObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                (shortsSDKData.shortsDetail?.description ?: return@getItem).run {
                    if (isNullOrEmpty()) {
                        return@Observer
                    } else {
                        description.visibility = if (it == true) VISIBLE else GONE
                    }
                }
            }
        }
        /**
         * The brand row is toggled only for items that have a brand object, so a brandless item
         * stays hidden.
         */
        private val visibleBrandObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                shortsSDKData.shortsDetail?.brand ?: return@getItem
                userParent.visibility = if (it == true) VISIBLE else GONE
            }
        }

        /**
         * Sets visibility from the item's data alone. The listener's flags are applied by the
         * observers when they fire, including right after they subscribe on attach. A missing view
         * count is shown as 0 after formatting by dot.
         */
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val userCountText = data.activity?.viewCount.let { it ?: 0 }.dot(itemView.context)
            userCount.text = userCountText
            data.shortsDetail?.title.run {
                if (this.isNullOrEmpty()) {
                    title.visibility = GONE
                } else {
                    title.visibility = VISIBLE
                    title.text = data.shortsDetail?.title?.wordBreak()
                }
            }
            data.shortsDetail?.description.run {
                if (this.isNullOrEmpty()) {
                    description.visibility = GONE
                } else {
                    description.visibility = VISIBLE
                    description.text = data.shortsDetail?.description
                }
            }
            // Only the brand object's presence matters here. Whether its name and image are empty
            // is handled below.
            data.shortsDetail?.brand.run {
                if (this == null) {
                    userParent.visibility = GONE
                } else {
                    userParent.visibility = VISIBLE
                }
            }
            (data.shortsDetail?.brand?.imageUrl).run {
                if (this.isNullOrEmpty()) {
                    userThumbnail.visibility = GONE
                    listener.requestManager.load(R.drawable.ic_user_placeholder_ixmerio).dontAnimate()
                } else {
                    userThumbnail.visibility = VISIBLE
                    listener.requestManager.load(this).dontAnimate().centerCrop()
                        .error(R.drawable.ic_user_placeholder_ixmerio)
                }.into(userThumbnail)
            }
            // The name's visibility follows the avatar URL, not the name. A brand with a name but
            // no image shows no name, and a brand with an image but no name shows an empty visible
            // label.
            data.shortsDetail?.brand?.name?.wordBreak().let {
                if (data.shortsDetail?.brand?.imageUrl.isNullOrEmpty()) {
                    userName.visibility = GONE
                } else {
                    userName.visibility = VISIBLE
                    userName.text = it
                }
            }

            // layoutPosition is read when the click happens. The full-type screen receives the
            // item's id and srn plus the adapter's current tag and brand filters. Shuffle defaults
            // to false, and the referrer may be null.
            parent.setOnClickListener {
                listener.onClickListener(data, layoutPosition)

                IxmeRioShortformFullTypeActivity.startActivity(
                    it.context, IxmeRioShortformRequiredLandingData(
                        shortsId = data.shortsId,
                        srn = data.srn,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                    ),
                    isShuffle = listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value
                )
            }
        }


        /**
         * Subscribed after super, so the base observers have already replayed the positions when
         * these visibility flags are applied.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleDescriptionLiveData.observeForever(visibleDescriptionObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)

        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleDescriptionLiveData.removeObserver(visibleDescriptionObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
        }

    }

    /**
     * Horizontal layouts: 12 dp card corners and a 10 dp avatar. The title and brand flags
     * together set the minimum height of the detail area, so turning one of them off lets the area
     * shrink.
     */
    abstract inner class HorizontalBaseViewHolder(
        itemView: View,
        cardParent: View,
        poster: ImageView,
        video: IxmeRioExoPlayer,
        private val parent: View,
        private val userCountParent: View,
        private val userCount: TextView,
        private val detailParent: ConstraintLayout,
        private val title: TextView,
        private val userParent: View,
        private val userThumbnail: ImageView,
        private val userName: TextView,
    ) : BaseViewHolder(itemView, cardParent, poster, video) {

        init {
            cardParent.setCornerRounded(12.toDp(itemView.context))
            userThumbnail.setCornerRounded(10.toDp(itemView.context))
        }

        private val visibleViewCountObserver = Observer<Boolean?> {
            userCountParent.visibility = if (it == true) VISIBLE else GONE
        }
        /**
         * Minimum heights by flag pair, converted to pixels once per holder: title and brand 62
         * dp, title only 38 dp, brand only 24 dp, neither 0.
         */
        private val heightTitleVisibleAndBrandVisible = 62.toDp(itemView.context).toInt()
        private val heightTitleVisibleAndBrandGone = 38.toDp(itemView.context).toInt()
        private val heightTitleGoneAndBrandVisible = 24.toDp(itemView.context).toInt()
        private var heightTitleGoneAndBrandGone = 0

        /**
         * Reads the brand flag's current value to pick the height. Title on with brand off gives
         * 38 dp, and both on gives 62 dp. Like the card version, it does nothing for items with no
         * non-empty title.
         */
        private val visibleTitleObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                (shortsSDKData.shortsDetail?.title ?: return@getItem).run {
                    if (isNullOrEmpty()) {
                        return@Observer
                    } else {
                        title.visibility = if (it == true) VISIBLE else GONE
                        detailParent.minHeight = if (it == true){ if(listener.visibleBrandLiveData.value == true )heightTitleVisibleAndBrandVisible else heightTitleVisibleAndBrandGone } else { if(listener.visibleBrandLiveData.value == true )heightTitleGoneAndBrandVisible else heightTitleGoneAndBrandGone  }
                    }
                }
            }
        }

        /**
         * Mirror of the title observer. Brand on with title off gives 24 dp, and both off gives 0.
         * Items without a brand object are skipped, and their detail height is not set here.
         */
        private val visibleBrandObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                shortsSDKData.shortsDetail?.brand ?: return@getItem
                userParent.visibility = if (it == true) VISIBLE else GONE
                detailParent.minHeight = if (it == true){ if(listener.visibleTitleLiveData.value == true )heightTitleVisibleAndBrandVisible else heightTitleGoneAndBrandVisible } else { if(listener.visibleTitleLiveData.value == true )heightTitleVisibleAndBrandGone else heightTitleGoneAndBrandGone  }
            }
        }

        /**
         * An empty title becomes INVISIBLE, not GONE, so it keeps its space. The brand row's
         * visibility is not set here; only visibleBrandObserver changes it.
         */
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val userCountText = data.activity?.viewCount.let { it ?: 0 }.dot(itemView.context)
            userCount.text = userCountText
            data.shortsDetail?.title.run {
                if (this.isNullOrEmpty()) {
                    title.visibility = INVISIBLE
                } else {
                    title.visibility = VISIBLE
                    title.text = data.shortsDetail?.title?.wordBreak()
                }
            }
            (data.shortsDetail?.brand?.imageUrl).run {
                if (this.isNullOrEmpty()) {
                    userThumbnail.visibility = GONE
                    listener.requestManager.load(R.drawable.ic_user_placeholder_ixmerio).dontAnimate()
                } else {
                    userThumbnail.visibility = VISIBLE
                    listener.requestManager.load(this).dontAnimate().centerCrop()
                        .error(R.drawable.ic_user_placeholder_ixmerio)
                }.into(userThumbnail)
            }
            data.shortsDetail?.brand?.name?.wordBreak().let {
                if (data.shortsDetail?.brand?.imageUrl.isNullOrEmpty()) {
                    userName.visibility = GONE
                } else {
                    userName.visibility = VISIBLE
                    userName.text = it
                }
            }

            parent.setOnClickListener {
                listener.onClickListener(data, layoutPosition)

                IxmeRioShortformFullTypeActivity.startActivity(
                    it.context, IxmeRioShortformRequiredLandingData(
                        shortsId = data.shortsId,
                        srn = data.srn,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                    ),
                    isShuffle = listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value
                )
            }
        }


        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)

        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
        }

    }

    /**
     * Vertical layouts: the same 12 dp card and 10 dp avatar corners and the same title and brand
     * flags as horizontal, but no detail-area height adjustment.
     */
    abstract inner class VerticalBaseViewHolder(
        itemView: View,
        cardParent: View,
        poster: ImageView,
        video: IxmeRioExoPlayer,
        private val parent: View,
        private val userCountParent: View,
        private val userCount: TextView,
        private val title: TextView,
        private val userParent: View,
        private val userThumbnail: ImageView,
        private val userName: TextView,
    ) : BaseViewHolder(itemView, cardParent, poster, video) {

        init {
            cardParent.setCornerRounded(12.toDp(itemView.context))
            userThumbnail.setCornerRounded(10.toDp(itemView.context))
        }

        private val visibleViewCountObserver = Observer<Boolean?> {
            userCountParent.visibility = if (it == true) VISIBLE else GONE
        }


        private val visibleTitleObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                (shortsSDKData.shortsDetail?.title ?: return@getItem).run {
                    if (isNullOrEmpty()) {
                        return@Observer
                    } else {
                        title.visibility = if (it == true) VISIBLE else GONE
                    }
                }
            }
        }

        private val visibleBrandObserver = Observer<Boolean?> {
            getItem(layoutPosition)?.let getItem@{ shortsSDKData ->
                shortsSDKData.shortsDetail?.brand ?: return@getItem
                userParent.visibility = if (it == true) VISIBLE else GONE
            }
        }

        /**
         * As in the horizontal layouts, an empty title is INVISIBLE so it keeps its space, and the
         * brand row is left to the brand observer.
         */
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val userCountText = data.activity?.viewCount.let { it ?: 0 }.dot(itemView.context)
            userCount.text = userCountText
            data.shortsDetail?.title.run {
                if (this.isNullOrEmpty()) {
                    title.visibility = INVISIBLE
                } else {
                    title.visibility = VISIBLE
                    title.text = data.shortsDetail?.title?.wordBreak()
                }
            }
            (data.shortsDetail?.brand?.imageUrl).run {
                if (this.isNullOrEmpty()) {
                    userThumbnail.visibility = GONE
                    listener.requestManager.load(R.drawable.ic_user_placeholder_ixmerio).dontAnimate()
                } else {
                    userThumbnail.visibility = VISIBLE
                    listener.requestManager.load(this).dontAnimate().centerCrop()
                        .error(R.drawable.ic_user_placeholder_ixmerio)
                }.into(userThumbnail)
            }
            data.shortsDetail?.brand?.name?.wordBreak().let {
                if (data.shortsDetail?.brand?.imageUrl.isNullOrEmpty()) {
                    userName.visibility = GONE
                } else {
                    userName.visibility = VISIBLE
                    userName.text = it
                }
            }

            parent.setOnClickListener {
                listener.onClickListener(data, layoutPosition)

                IxmeRioShortformFullTypeActivity.startActivity(
                    it.context, IxmeRioShortformRequiredLandingData(
                        shortsId = data.shortsId,
                        srn = data.srn,
                        tags = hashTags,
                        tagSearchOperator = tagSearchOperator,
                        brands = brands,
                    ),
                    isShuffle = listener.isShuffleLiveData.value ?: false,
                    referrer = listener.referrerLiveData.value
                )
            }
        }


        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleViewCountLiveData.observeForever(visibleViewCountObserver)
            listener.visibleTitleLiveData.observeForever(visibleTitleObserver)
            listener.visibleBrandLiveData.observeForever(visibleBrandObserver)

        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleViewCountLiveData.removeObserver(visibleViewCountObserver)
            listener.visibleTitleLiveData.removeObserver(visibleTitleObserver)
            listener.visibleBrandLiveData.removeObserver(visibleBrandObserver)
        }

    }

    /**
     * The same view id is passed as both cardParent and parent, so the rounded view is also the
     * click target.
     */
    inner class CardType0Holder(itemView: View) : CardBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsCard0VideoParent),
        itemView.findViewById(R.id.holderShortsCard0VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsCard0VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsCard0VideoParent),
        itemView.findViewById(R.id.holderShortsCard0VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsCard0VideoUserCount),
        itemView.findViewById(R.id.holderShortsCard0VideoTitle),
        itemView.findViewById(R.id.holderShortsCard0VideoDescription),
        itemView.findViewById(R.id.holderShortsCard0VideoUserParent),
        itemView.findViewById(R.id.holderShortsCard0VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsCard0VideoUserName),
    )

    /**
     * Shows the first product of the item with brand, name, discount and price.
     */
    inner class CardType1Holder(itemView: View) : CardBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsCard1VideoParent),
        itemView.findViewById(R.id.holderShortsCard1VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsCard1VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsCard1VideoParent),
        itemView.findViewById(R.id.holderShortsCard1VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsCard1VideoUserCount),
        itemView.findViewById(R.id.holderShortsCard1VideoTitle),
        itemView.findViewById(R.id.holderShortsCard1VideoDescription),
        itemView.findViewById(R.id.holderShortsCard1VideoUserParent),
        itemView.findViewById(R.id.holderShortsCard1VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsCard1VideoUserName),
    ) {

        private val productParent: View =
            itemView.findViewById(R.id.holderShortsCard1VideoProductParent)
        private val productThumbnail: ImageView =
            itemView.findViewById(R.id.holderShortsCard1VideoProductThumbnail)
        private val productBrand: TextView =
            itemView.findViewById(R.id.holderShortsCard1VideoProductBrand)
        private val productName: TextView =
            itemView.findViewById(R.id.holderShortsCard1VideoProductDescription)
        private val productDiscount: TextView =
            itemView.findViewById(R.id.holderShortsCard1VideoProductDiscount)
        private val productPrice: TextView =
            itemView.findViewById(R.id.holderShortsCard1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            // A null or empty product list gives null, which hides the whole product block.
            val product = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(product, productParent, productBrand, productName, productDiscount, productPrice, productThumbnail)
        }
    }

    /**
     * Adds a product thumbnail with 20 dp corners and a product count badge.
     */
    inner class CardType2Holder(itemView: View) : CardBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsCard2VideoParent),
        itemView.findViewById(R.id.holderShortsCard2VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsCard2VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsCard2VideoParent),
        itemView.findViewById(R.id.holderShortsCard2VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsCard2VideoUserCount),
        itemView.findViewById(R.id.holderShortsCard2VideoTitle),
        itemView.findViewById(R.id.holderShortsCard2VideoDescription),
        itemView.findViewById(R.id.holderShortsCard2VideoUserParent),
        itemView.findViewById(R.id.holderShortsCard2VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsCard2VideoUserName),
    ) {

        private val productThumbnail: ImageView =
            itemView.findViewById(R.id.holderShortsCard2VideoProductThumbnail)
        private val productCount: TextView =
            itemView.findViewById(R.id.holderShortsCard2VideoProductCount)

        init {
            productThumbnail.setCornerRounded(20.toDp(itemView.context))
        }

        /**
         * Ignored for counts of 1 or less, so the INVISIBLE badge from setCardType2View stays
         * hidden. For larger counts a false flag hides it with GONE, for example a count of 3 with
         * the flag off.
         */
        private val visibleProductCountObserver = Observer<Boolean?> {
            val currentItem = getItem(layoutPosition) ?: return@Observer
            val productCountValue = currentItem.shortsDetail?.productCount ?: 0
            if (productCountValue <= 1) return@Observer

            productCount.visibility = if (it == true) VISIBLE else GONE


        }

        /**
         * A missing productCount is treated as 0, which hides the badge.
         */
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            val productCountValue = data.shortsDetail?.productCount ?: 0
            setCardType2View(product, productCountValue, productCount, productThumbnail)
        }

        /**
         * Only the count layouts subscribe to the product-count flag; the unsubscribe below keeps
         * the pair balanced.
         */
        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)

        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }


    //vertical
    inner class VerticalType0Holder(itemView: View) : VerticalBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsVertical0VideoParent),
        itemView.findViewById(R.id.holderShortsVertical0VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsVertical0VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsVertical0VideoParent),
        itemView.findViewById(R.id.holderShortsVertical0VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsVertical0VideoUserCount),
        itemView.findViewById(R.id.holderShortsVertical0VideoTitle),
        itemView.findViewById(R.id.holderShortsVertical0VideoUserParent),
        itemView.findViewById(R.id.holderShortsVertical0VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsVertical0VideoUserName),
    )

    /**
     * Vertical single-product layout without a brand field.
     */
    inner class VerticalType1Holder(itemView: View) : VerticalBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsVertical1VideoParent),
        itemView.findViewById(R.id.holderShortsVertical1VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsVertical1VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsVertical1VideoParent),
        itemView.findViewById(R.id.holderShortsVertical1VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsVertical1VideoUserCount),
        itemView.findViewById(R.id.holderShortsVertical1VideoTitle),
        itemView.findViewById(R.id.holderShortsVertical1VideoUserParent),
        itemView.findViewById(R.id.holderShortsVertical1VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsVertical1VideoUserName),
    ) {

        private val productParent: View =
            itemView.findViewById(R.id.holderShortsVertical1VideoProductParent)
        private val productThumbnail: ImageView =
            itemView.findViewById(R.id.holderShortsVertical1VideoProductThumbnail)
        private val productName: TextView =
            itemView.findViewById(R.id.holderShortsVertical1VideoProductDescription)
        private val productDiscount: TextView =
            itemView.findViewById(R.id.holderShortsVertical1VideoProductDiscount)
        private val productPrice: TextView =
            itemView.findViewById(R.id.holderShortsVertical1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            // productBrand is left out, so it keeps its null default and the brand lines in
            // setCardType1View do nothing.
            setCardType1View(product, productParent, productName = productName, productDiscount = productDiscount, productPrice = productPrice, productThumbnail = productThumbnail)
        }
    }

    /**
     * Vertical count layout with an 18 dp product thumbnail.
     */
    inner class VerticalType2Holder(itemView: View) : VerticalBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsVertical2VideoParent),
        itemView.findViewById(R.id.holderShortsVertical2VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsVertical2VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsVertical2VideoParent),
        itemView.findViewById(R.id.holderShortsVertical2VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsVertical2VideoUserCount),
        itemView.findViewById(R.id.holderShortsVertical2VideoTitle),
        itemView.findViewById(R.id.holderShortsVertical2VideoUserParent),
        itemView.findViewById(R.id.holderShortsVertical2VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsVertical2VideoUserName),
    ) {

        private val productThumbnail: ImageView =
            itemView.findViewById(R.id.holderShortsVertical2VideoProductThumbnail)
        private val productCount: TextView =
            itemView.findViewById(R.id.holderShortsVertical2VideoProductCount)

        init {
            productThumbnail.setCornerRounded(18.toDp(itemView.context))
        }

        /**
         * Same rule as the card version: counts of 1 or less are never toggled by the flag.
         */
        private val visibleProductCountObserver = Observer<Boolean?> {
            val currentItem = getItem(layoutPosition) ?: return@Observer
            val productCountValue = currentItem.shortsDetail?.productCount ?: 0
            if (productCountValue <= 1) return@Observer

            productCount.visibility = if (it == true) VISIBLE else GONE


        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            val productCountValue = data.shortsDetail?.productCount ?: 0
            setCardType2View(product, productCountValue, productCount, productThumbnail)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)

        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }

    //horizontal
    inner class HorizontalType0Holder(itemView: View) : HorizontalBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsHorizontal0VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserCount),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoDetail),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoTitle),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserParent),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsHorizontal0VideoUserName),
    )

    /**
     * Horizontal single-product layout; like the vertical one, it has no brand field.
     */
    inner class HorizontalType1Holder(itemView: View) : HorizontalBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsHorizontal1VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoUserCount),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoDetail),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoTitle),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoUserParent),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsHorizontal1VideoUserName),
    ) {

        private val productParent: View =
            itemView.findViewById(R.id.holderShortsHorizontal1VideoProductParent)
        private val productThumbnail: ImageView =
            itemView.findViewById(R.id.holderShortsHorizontal1VideoProductThumbnail)
        private val productName: TextView =
            itemView.findViewById(R.id.holderShortsHorizontal1VideoProductDescription)
        private val productDiscount: TextView =
            itemView.findViewById(R.id.holderShortsHorizontal1VideoProductDiscount)
        private val productPrice: TextView =
            itemView.findViewById(R.id.holderShortsHorizontal1VideoProductPrice)

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            setCardType1View(product, productParent, productName = productName, productDiscount = productDiscount, productPrice = productPrice, productThumbnail = productThumbnail)
        }
    }

    /**
     * Horizontal count layout with an 18 dp product thumbnail.
     */
    inner class HorizontalType2Holder(itemView: View) : HorizontalBaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsHorizontal2VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoParent),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoUserCountParent),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoUserCount),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoDetail),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoTitle),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoUserParent),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoUserThumbnail),
        itemView.findViewById(R.id.holderShortsHorizontal2VideoUserName),
    ) {

        private val productThumbnail: ImageView =
            itemView.findViewById(R.id.holderShortsHorizontal2VideoProductThumbnail)
        private val productCount: TextView =
            itemView.findViewById(R.id.holderShortsHorizontal2VideoProductCount)

        init {
            productThumbnail.setCornerRounded(18.toDp(itemView.context))
        }

        /**
         * Counts of 1 or less keep the INVISIBLE set in onBind. Larger counts follow the flag.
         */
        private val visibleProductCountObserver = Observer<Boolean?> {
            val currentItem = getItem(layoutPosition) ?: return@Observer
            val productCountValue = currentItem.shortsDetail?.productCount ?: 0
            if (productCountValue <= 1) return@Observer

            productCount.visibility = if (it == true) VISIBLE else GONE


        }

        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            val product = data.shortsDetail?.products?.firstOrNull()
            val productCountValue = data.shortsDetail?.productCount ?: 0
            setCardType2View(product, productCountValue, productCount, productThumbnail)
        }

        override fun onViewAttachedToWindow() {
            super.onViewAttachedToWindow()
            listener.visibleProductCountLiveData.observeForever(visibleProductCountObserver)

        }

        override fun onViewDetachedFromWindow() {
            super.onViewDetachedFromWindow()
            listener.visibleProductCountLiveData.removeObserver(visibleProductCountObserver)
        }
    }


    //full
    inner class FullTypeHolder(itemView: View) : BaseViewHolder(
        itemView,
        itemView.findViewById(R.id.holderShortsFullVideoParent),
        itemView.findViewById(R.id.holderShortsFullVideoIxmeRioPoster),
        itemView.findViewById(R.id.holderShortsFullVideoIxmeRioVideo),
        itemView.findViewById(R.id.holderShortsFullVideoIxmeRioWebView),
    ) {

        /**
         * The poster is bound first, then the page is loaded. With no web view it stops. With no
         * first card, or no detail URL in the network config, the page is cleared. Otherwise the
         * URL gets one payload query parameter holding JSON: the item serialized by Gson, plus the
         * access values, app version and SDK version. appendQueryParameter URL-encodes it.
         */
        override fun onBind(data: IxmeRioShortformData) {
            super.onBind(data)
            webView ?: return
            if (data.cards?.firstOrNull() == null) {
                webView.clearView()
                return
            }
            val baseUrl = IxmeRioNetwork.shortsConfig?.sdk?.detailUrl ?: run {
                webView?.clearView()
                return
            }
            // JSONObject.put with a null value removes the key, so missing values such as a null
            // userJWT or adId are left out of the payload instead of being sent as null.
            val url = Uri.parse(baseUrl).buildUpon()
                .appendQueryParameter(
                    "payload", JSONObject()
                    .put("shorts", JSONObject(Gson().toJson(data)))
                    .put("ak", IxmeRioCommon.accessKey)
                    .put("userJWT", IxmeRioCommon.userJWT)
                    .put("guestUid", IxmeRioCommon.guestUid)
                    .put("adId", IxmeRioCommon.adId)
                    .put("appVersion", itemView.context.getPackageInfo().versionName)
                    .put("sdkVersion", "1.4.7")
                    .toString()

                ).also {
                    // The referrer parameter is added only when the referrer stream has a value.
                    listener.referrerLiveData.value?.let { referrer ->
                        it.appendQueryParameter("referrer", referrer)
                    }

                }.build().toString()
            // Each full bind reloads the page. The isInitialized and isActive flags are not reset
            // here, so they keep the values from the previous page.
            webView.loadUrl(url)


        }

    }

    /**
     * The when is an expression, so every ViewType needs a branch. Layouts are inflated with
     * attachToRoot false because RecyclerView adds the item view to the parent itself.
     */
    private fun viewHolder(type: ViewType, parent: ViewGroup): ViewHolder {
        return when (type) {
            CARD_TYPE0 -> CardType0Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type0_video_ixmerio, parent, false)
            )

            CARD_TYPE1 -> CardType1Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type1_video_ixmerio, parent, false)
            )

            CARD_TYPE2 -> CardType2Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type2_video_ixmerio, parent, false)
            )

            VERTICAL_TYPE0 -> VerticalType0Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type0_video_ixmerio, parent, false)
            )

            VERTICAL_TYPE1 -> VerticalType1Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type1_video_ixmerio, parent, false)
            )

            VERTICAL_TYPE2 -> VerticalType2Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type2_video_ixmerio, parent, false)
            )

            HORIZONTAL_TYPE0 -> HorizontalType0Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type0_video_ixmerio, parent, false)
            )

            HORIZONTAL_TYPE1 -> HorizontalType1Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type1_video_ixmerio, parent, false)
            )

            HORIZONTAL_TYPE2 -> HorizontalType2Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type2_video_ixmerio, parent, false)
            )

            FULL -> FullTypeHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_full_video_ixmerio, parent, false)
            )
        }
    }

    /**
     * Binding is done in the payload overload. RecyclerView calls that overload, and its super
     * call lands here, so this must stay empty.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // This super call reaches the empty overload above and binds nothing.
        super.onBindViewHolder(holder, position, payloads)
        // Partial binds with payloads leave the views unchanged; only full binds call onBind.
        if (payloads.isNotEmpty()) return
        if (holder is Binder) {
            // This is ListAdapter.getItem with a position supplied by RecyclerView, not the
            // holder's bounds-checked variant.
            val item = getItem(position)
            holder.onBind(data = item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // viewType is not used. customViewType wins when set, otherwise listener.type.
        return customViewType?.let { viewHolder(it, parent) }?: viewHolder(listener.type, parent)
    }

    /**
     * Forwards to the holder so it can subscribe its observers. Every holder this adapter creates
     * implements ViewDetector.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ViewDetector) {
            holder.onViewAttachedToWindow()
        }
    }

    /**
     * Forwards to the holder so it unsubscribes the same observers it added on attach.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewDetector) {
            holder.onViewDetachedFromWindow()
        }
    }

    /**
     * Forwards to the holder so it cancels its job and releases its player before reuse.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Recycler) {
            holder.onRecycled()
        }
    }


}

/**
 * Items are matched by equals. Contents always count as the same, so a matched item is not rebound
 * by submitList. An item whose equals result changes is handled as a removal plus an insertion
 * instead.
 */
private fun genericDiffUtil() = object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
    override fun areItemsTheSame(
        oldItem: IxmeRioShortformData,
        newItem: IxmeRioShortformData
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: IxmeRioShortformData,
        newItem: IxmeRioShortformData
    ): Boolean {
        return true
    }
}
