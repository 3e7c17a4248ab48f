/*
 * A ConstraintLayout that plays a muted, rounded preview of short-form videos, with a companion
 * that builds it into a popup. The private companion showPopup turns the shorts list into (srn,
 * video URL) pairs and passes the URLs to IxmeRioBasePreview.innerShowPopup. When the show
 * transition starts, that path calls useCloseButton, setLifecycleObserver and then start, which
 * stores the pairs and prepares the player. Player callbacks map the current media index back to a
 * shorts item through its srn. They report it either through IxmeRioShortformMessageManager
 * coroutines or through IxmeRioShortformBridgeObserver messages, as isNativeEventTrace selects.
 * release runs the close listener once the player is released, and in the popup that listener
 * hides the popup.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.emptyIxmeRioLog
import cloud.ixmerio.sdk.exoplayer.IxmeRioBasePreview
import cloud.ixmerio.sdk.exoplayer.IxmeRioExoPlayer
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class IxmeRioShortformPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Sets up state once at construction: the shared-element transition name, a muted player,
     * rounded corners on the three video and image surfaces, close handling, and a layout listener
     * that sizes previewParent.
     */
    private fun init() {
        transitionImageView.transitionName = context.getString(R.string.ixmerio_transition_preview)
        playerView.initializePlayer(true)
        playerView.setVolume(0f)
        setCornerRounded(playerView)
        setCornerRounded(posterImageView)
        setCornerRounded(transitionImageView)
        // The item is looked up before release() is called, so the report uses the media index as
        // it was while the player was still live.
        closeButton.setOnClickListener {
            // The shorts item is found from the srn of the playing URL, and null is what gets
            // reported when none matches.
            val currentShorts = shortsForMediaIndex(playerView.currentMediaItemIndex)
            // In native-trace mode the report runs in a coroutine on the context's lifecycleScope
            // and is skipped when the context is not a LifecycleOwner; otherwise the bridge
            // message is sent directly.
            if(isNativeEventTrace){
                (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    IxmeRioShortformMessageManager.OnShortformPreviewCloseReceived().action(currentShorts,this@IxmeRioShortformPreview)
                }
            } else {
                IxmeRioShortformBridgeObserver.sendMessage(
                    IxmeRioShortformCustomerSendingMessage.ON_CLICK_SHORTFORM_PREVIEW_CLOSE,
                    IxmeRioShortformMessageOnClickShortformPreviewClose(currentShorts)
                )
            }
            release()
        }

        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // Runs on every global layout pass of this view, and only acts when previewParent
            // holds ConstraintLayout.LayoutParams.
            viewTreeObserver.addOnGlobalLayoutListener {
                val view = previewParent
                val layoutParams = view.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    var params = layoutParams
                    // With a dimension ratio, the width is the shorter side of this view times
                    // PopupMetrics.PREVIEW.widthFraction; for a 300×500 view and a fraction of 0.5
                    // that gives 150. Without a ratio, the params are rebuilt with no width or
                    // height passed.
                    if (layoutParams.dimensionRatio == null) {
                        params = copyPopupLayoutParam(view,0,width = null,height = null,bottomToTopOf = null,endToEndOf = null)
                    } else {
                        layoutParams.dimensionRatio?.let { ratio ->
                            val w = Math.min(width, height) * PopupMetrics.PREVIEW.widthFraction
                            params = copyPopupLayoutParam(view,0,dimensionRatio = ratio, width = w.toInt(), height = null,bottomToTopOf = null, endToEndOf = null)
                        }
                    }

                    // Unchanged params are not set again: setting them asks for another layout pass,
                    // which would run this listener again without end.
                    val newParams = params as ConstraintLayout.LayoutParams
                    // Only width, dimension ratio and top margin are compared, so a change in any
                    // other field alone is not applied.
                    if (newParams.width == layoutParams.width && newParams.dimensionRatio == layoutParams.dimensionRatio &&
                        newParams.topMargin == layoutParams.topMargin) return@addOnGlobalLayoutListener
                    previewParent.layoutParams = params
                    previewParent.requestLayout()
                    previewParent.invalidate()
                }
            }
        }
    }

    /**
     * Called from onPlayerError. It prepares the whole stored URL list again, in order, and starts
     * playback over.
     */
    private fun retry() {
        debugIxmeRioLog("retry : previewStreamUrl=${previewStreamUrls}")
        playerView.prepareVideos(previewStreamUrls.map { it.second })
        playerView.playVideo()

    }

    /**
     * Reads the srn from the pair at this player index and returns the first shorts item whose
     * srn, with null taken as empty, matches it. For example, items a (two cards) and b (one card)
     * give pairs [(a,u1),(a,u2),(b,u3)], so index 2 returns b. An index out of range returns null.
     */
    internal fun shortsForMediaIndex(index: Int): IxmeRioShortformData? {
        val srn = previewStreamUrls.getOrNull(index)?.first ?: return null
        return shortsList.firstOrNull { it.srn.orEmpty() == srn }
    }

    /**
     * The outline reads the view's current size each time it is queried, so the rounded corners
     * follow later resizes. clipToOutline clips the drawn content to that shape.
     */
    private fun setCornerRounded(view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, PopupMetrics.PREVIEW.cornerRadius.toFloat())
            }
        }
        view.clipToOutline = true
    }

    /**
     * Returns null when previewParent's params are not ConstraintLayout params or when no ratio is
     * set.
     */
    fun getDimensionRatio(): String? {
        return (previewParent.layoutParams as? LayoutParams)?.dimensionRatio
    }

    /**
     * Because the layout is inflated with attachToRoot true, inflate returns this layout itself,
     * and the child lookups below search its children. The first access happens in init().
     */
    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_short_form_preview_ixmerio, this, true)
    }
    /**
     * Each child is found on first use. For most of them that is in init(), right after the layout
     * is inflated.
     */
    private val previewParent: ConstraintLayout by lazy { view.findViewById(R.id.viewShortsPreviewParent) }
    internal val playerView: IxmeRioExoPlayer by lazy { view.findViewById(R.id.viewShortsPreviewVideo) }
    private val posterImageView: ImageView by lazy { view.findViewById(R.id.viewShortsPreviewPoster) }
    private val transitionImageView: ImageView by lazy { view.findViewById(R.id.viewShortsPreviewTransitionImageView) }
    private val backgroundTopDim: View by lazy {
        view.findViewById(R.id.viewShortsBackgroundTopDim)
    }
    internal val closeButton: ImageView by lazy {
        view.findViewById(R.id.viewShortsCloseButton)
    }
    /**
     * Read by onRenderedFirstFrame to decide whether the top dim is shown.
     */
    private var canUseCloseButton = false
    /**
     * Filled by the companion before start. It is used only to find items by srn.
     */
    private val shortsList: MutableList<IxmeRioShortformData> = mutableListOf()
    internal var parentSrn: String? = null
    internal var referrer: String? = null
    private var _onCloseListener: OnCloseListener? = null
    /**
     * Holds (srn, video URL) pairs in the same order passed to prepareVideos, so a list index
     * equals the player's media item index.
     */
    private var previewStreamUrls: MutableList<Pair<String,String>> = mutableListOf()
    /**
     * Chooses between message-manager actions and bridge messages for the shown and close events.
     */
    private var isNativeEventTrace = false

    /**
     * This block runs after the fields above it are set. playerListener and observer are declared
     * below and are not yet assigned while init() runs, and init() does not use them.
     */
    init {
        init()
    }

    fun getOnCloseListener(): OnCloseListener? {
        return _onCloseListener
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener) {
        _onCloseListener = onCloseListener
    }

    fun getParentSrn(): String? {
        return parentSrn
    }

    fun getReferrer(): String?{
        return referrer
    }


    fun getTransitionView(): View {
        return transitionImageView
    }

    /**
     * Added by initializePlayer and on ON_START, and cleared on ON_STOP.
     */
    private val playerListener = object : IxmeRioExoPlayer.Listener {
        override fun onSurfaceSizeChanged(width: Int, height: Int) {}
        override fun onVideoSizeChanged(width: Int, height: Int) {}
        override fun onMetadata(jsonObject: JSONObject?) {}
        override fun onIsPlayingChanged(isPlaying: Boolean) {
        }

        // The finished event goes through the message manager whatever isNativeEventTrace is set
        // to, and only when the context is a LifecycleOwner.
        override fun onPlaybackStateChanged(state: IxmeRioExoPlayer.State) {
            if (state == IxmeRioExoPlayer.State.STATE_ENDED) {
                (context as? LifecycleOwner)?.let {
                    it.lifecycleScope.launch {
                        IxmeRioShortformMessageManager.OnShortformPreviewFinishedReceived().action(this@IxmeRioShortformPreview)
                    }
                }
            }
        }

        // Every player error leads to a new prepare-and-play of all stored URLs.
        override fun onPlayerError(error: IxmeRioExoPlayer.PlayerException) {
            retry()
        }

        // The dim over the top edge is shown when the first frame renders, and only if the close
        // button is enabled.
        override fun onRenderedFirstFrame() {
            backgroundTopDim.visibility = if(canUseCloseButton){View.VISIBLE}else{View.GONE}
        }

        // Ignores the uri and uses the player's current index, so the reported item is found
        // through previewStreamUrls.
        override fun onMediaItemTransition(uri: Uri?) {
            val currentShorts = shortsForMediaIndex(playerView.currentMediaItemIndex)
            if(isNativeEventTrace){
                (context as? LifecycleOwner)?.lifecycleScope?.launch {
                    IxmeRioShortformMessageManager.OnShortformPreviewShownReceived().action(currentShorts,this@IxmeRioShortformPreview)
                }
            } else {
                IxmeRioShortformBridgeObserver.sendMessage(
                    IxmeRioShortformCustomerSendingMessage.ON_SHORTFORM_PREVIEW_SHOWN,
                    IxmeRioShortformMessageOnShortformPreviewShown(currentShorts)
                )
            }
        }

        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean,
            reason: IxmeRioExoPlayer.PlayWhenReadyChangeReason
        ) {

        }

    }

    private fun addPlayerListener() {
        playerView.addListener(playerListener)
    }

    private fun clearPlayerListener() {
        playerView.clearListener()
    }

    /**
     * Called from start. It repeats the muted initialization from init() and also attaches
     * playerListener.
     */
    fun initializePlayer() {
        playerView.initializePlayer(true)
        playerView.setVolume(0f)
        addPlayerListener()
    }

    fun setNativeEventTrace(isNativeEventTrace:Boolean){
        this.isNativeEventTrace = isNativeEventTrace
    }

    fun isNativeEventTrace(): Boolean{
        return isNativeEventTrace
    }
    fun play() {
        playerView.playVideo()
    }

    fun pause() {
        playerView.pauseVideo()
    }

    /**
     * The close listener and hiding the player both run inside the callback given to
     * releasePlayer, so they happen when the player invokes it. Until the popup's onCompleted sets
     * the listener, no close listener runs.
     */
    fun release() {
        playerView.releasePlayer {
            _onCloseListener?.onClosed(this)
            playerView.visibility = View.GONE
        }
    }


    fun setParentSrn(parentSrn:String?){
        this.parentSrn = parentSrn
    }

    fun setReferrer(referrer: String?){
        this.referrer = referrer
    }

    /**
     * Removing before adding keeps a repeated call with the same owner from registering the
     * observer twice.
     */
    fun setLifecycleObserver(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(observer)
        owner.lifecycle.addObserver(observer)
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnCloseListener{
        fun onClosed(view: IxmeRioShortformPreview)
    }

    /**
     * Playback follows the owner's lifecycle. ON_START attaches the listener and plays, ON_STOP
     * detaches it and pauses, and ON_DESTROY releases the player.
     */
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                addPlayerListener()
                play()
            }

            Lifecycle.Event.ON_STOP -> {
                clearPlayerListener()
                pause()
            }

            Lifecycle.Event.ON_DESTROY -> {
                release()
            }

            else -> {}
        }
    }

    /**
     * The given listener is wrapped, so super always receives a non-null listener. Even a null
     * argument leaves the view clickable, and clicks are then ignored.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            l?.onClick(it)
        }
    }

    /**
     * An empty list is logged and returns with the earlier URLs and player state unchanged.
     * Otherwise the stored pairs are replaced before playback, so index lookups match the new
     * media items.
     */
    @JvmOverloads
    fun start(videoUrls: List<Pair<String,String>>, posterUrl: String?, referrer: String? = null) {
        if (videoUrls.isEmpty()) {
            emptyIxmeRioLog(context, "videoUrl")
            return
        }
        previewStreamUrls.clear()
        previewStreamUrls.addAll(videoUrls)

        // The poster goes into both the poster and transition images, so the shared-element view
        // shows the same frame before video renders.
        posterUrl?.let {
            Glide.with(this).load(posterUrl).into(posterImageView)
            Glide.with(this).load(posterUrl).into(transitionImageView)
        }

        initializePlayer()
        playerView.prepareVideos(videoUrls.map { it.second })
        playerView.playVideo()
    }

    /**
     * Reads the TextureView frame on a pooled worker thread and blocks the caller until it
     * returns. The frame is also set as the poster. The result is null when the surface is not a
     * TextureView, and any exception is swallowed with null returned.
     */
    val currentBitmap: Bitmap?
        get() {
            var bitmap: Bitmap? = null
            try {
                val captured = Executors.newCachedThreadPool().submit(Callable {
                    (playerView.videoSurfaceView as? TextureView)?.bitmap
                }).get()
                posterImageView.setImageBitmap(captured)
                bitmap = captured
                return bitmap
            } catch (e: Exception) {
            }
            return bitmap
        }

    /**
     * Stores the flag and adds a layout listener that pins the video's top to the parent's top.
     * The margin is 10 dp through dpToPx when enabled and 0 otherwise.
     */
    fun useCloseButton(canUse: Boolean){
        this.canUseCloseButton = canUse
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            viewTreeObserver.addOnGlobalLayoutListener {
                ConstraintSet().run {
                    // rootView.findViewById searches the whole window hierarchy, and nothing
                    // happens when no view with this id is found.
                    val parentView = rootView.findViewById<ConstraintLayout>(R.id.viewShortsPreviewParent)
                    parentView?.let {
                        clone(it)
                        val topMargin = if(canUse){
                            context.dpToPx(10).toInt()
                        }else{
                            0
                        }
                        // Applied only when it changes, for the same reason as in init().
                        val videoParams = it.findViewById<View>(R.id.viewShortsPreviewVideo).layoutParams as ConstraintLayout.LayoutParams
                        // Returns early when the margin and anchor already match, because applying
                        // the set again would start another layout pass and rerun this listener.
                        if (videoParams.topMargin == topMargin && videoParams.topToTop == ConstraintSet.PARENT_ID) return@let
                        clear(R.id.viewShortsPreviewVideo,ConstraintSet.TOP)
                        connect(R.id.viewShortsPreviewVideo,ConstraintSet.TOP,ConstraintSet.PARENT_ID,ConstraintSet.TOP,topMargin)
                        applyTo(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the preview from a wrapper layout, loads it with data, and hands it to
         * innerShowPopup along with the callbacks for show, click, hide, block and close.
         */
        private fun showPopup(
            activity: Activity,
            shortsList: List<IxmeRioShortformData>?,
            height: Int,
            width: Int,
            marginTop: Int,
            marginBottom: Int,
            marginLeft: Int,
            marginRight: Int,
            isAutoClosed: Boolean = true,
            canTransition: Boolean = true,
            canVibrated: Boolean = true,
            useCloseButton: Boolean = true,
            disableSwipeOut: Boolean = true,
            relatedData: IxmeRioShortformRelatedData?,
            isNativeEventTrace: Boolean = false,
            position: IxmeRioPreviewPositionConfig = IxmeRioPreviewPositionConfig.BOTTOM_RIGHT,
            parentSrn: String? = null,
            referrer: String? = null,
            onClickListener: View.OnClickListener? = null
        ) {
            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val inflatedView = layoutInflater.inflate(R.layout.view_short_form_preview_wrapper_ixmerio, null)
            val view = inflatedView.findViewById<IxmeRioShortformPreview>(R.id.viewShortsPreview)
            // Each card with a non-null videoUrl becomes (item srn or "", url). Items with null
            // cards add nothing, and a null shortsList gives an empty list.
            val videoUrls = shortsList?.flatMap { data ->
                data.cards?.map { it.videoUrl }.orEmpty()
                    .filterNotNull()
                    .map { url ->
                        data.srn.orEmpty() to url
                    }
            }.orEmpty()

            // The poster is the first card of the first item, whether or not that card has a
            // video.
            val imageUrl = shortsList?.firstOrNull()?.cards?.firstOrNull()?.screenshotUrl

            // If the wrapper has no preview view, every view?. step is skipped, but innerShowPopup
            // is still called with the URLs.
            view?.setParentSrn(parentSrn)
            view?.shortsList?.clear()
            view?.shortsList?.addAll(shortsList ?: emptyList())
            view?.setNativeEventTrace(isNativeEventTrace)
            view?.setReferrer(referrer)

            IxmeRioBasePreview.innerShowPopup(
                activity = activity,
                height = height,
                width = width,
                videoUrl = videoUrls.map { it.second },
                marginTop = marginTop,
                marginBottom = marginBottom,
                marginLeft = marginLeft,
                marginRight = marginRight,
                isAutoClosed = isAutoClosed,
                canVibrated = canVibrated,
                disableSwipeOut = disableSwipeOut,
                position = position,
                onClickListener = onClickListener ?: View.OnClickListener {
                    // Used only when the caller passes no click listener.
                    ShowPopupPreviewAction(shortsList, view, canTransition, activity, isNativeEventTrace, referrer, relatedData, parentSrn).invoke()
                },
                previewRootView = inflatedView,
                onShowTransitionStarted = { onComplete ->
                    view?.let {
                        // The order matters. Measuring and attaching come first, then the close
                        // button layout, the lifecycle binding, and finally start, which prepares
                        // and plays.
                        measureAndTransitionAttachPreviewView(
                            activity = activity,
                            previewView = it,
                            previewHeight = height,
                            previewWidth = width,
                            marginTop = marginTop,
                            marginRight = marginRight,
                            videoUrls = videoUrls,
                            marginBottom = marginBottom,
                            marginLeft = marginLeft,
                            position = position,
                            onComplete = onComplete
                        )
                    }
                    view?.useCloseButton(useCloseButton)
                    (activity as? LifecycleOwner)?.let { view?.setLifecycleObserver(it) }
                    view?.start(videoUrls, imageUrl,referrer)
                },
                onCompleted = {
                    view?.setOnCloseListener(object : IxmeRioShortformPreview.OnCloseListener {
                        // Set only after the show completes. From then on, release() from the
                        // close button or ON_DESTROY hides the popup.
                        override fun onClosed(view: IxmeRioShortformPreview) {
                            IxmeRioShortformPreview.hidePopup()
                        }
                    })
                },
                onHideTransitionStarted = ShowPopupHiddenAction(shortsList, view, isNativeEventTrace, activity, parentSrn, referrer),
                onBlocked = {
                    if(isNativeEventTrace){
                        // In native-trace mode a block just hides the popup. Otherwise the
                        // transition may be reset and the related data is reported over the
                        // bridge.
                        IxmeRioShortformPreview.hidePopup()
                    } else {
                        if (canTransition) {
                            resetPopupTransition()
                        }
                        IxmeRioShortformBridgeObserver.sendMessage(
                            IxmeRioShortformCustomerSendingMessage.ON_BLOCKED_SHORTFORM_RELATED,
                            IxmeRioShortformMessageOnBlockedShortformRelated(relatedData)
                        )
                    }
                },
                onClosed =  {
                    if(isNativeEventTrace){
                        // In native-trace mode closing only hides the view. Otherwise the first
                        // item in the list is sent as the closed one.
                        view?.isVisible = false
                    } else {
                        IxmeRioShortformBridgeObserver.sendMessage(
                            IxmeRioShortformCustomerSendingMessage.ON_SHORTFORM_PREVIEW_CLOSED,
                            IxmeRioShortformMessageOnShortformPreviewClosed(shortsList?.firstOrNull())
                        )
                    }
                }
            )
        }


        @JvmStatic
        fun hidePopup() {
            // Exposed as a static method for Java callers, and delegates to the shared base
            // preview.
            IxmeRioBasePreview.innerHidePopup()
        }

        @JvmOverloads
        fun showPopup(activity: Activity, data: IxmeRioShortformRelatedData?, onClickListener: View.OnClickListener?=null) {
            // Returns silently when no access key is set. The fetch also runs only when the
            // activity is a LifecycleOwner.
            val accessKey = IxmeRioCommon.accessKey
            if(accessKey == null) return
            (activity as? LifecycleOwner)?.lifecycleScope?.launch {
                IxmeRioShortformRelatedApiManager.showShortformListOrBlock(
                    activity,
                    accessKey,
                    data,
                    true,
                    true,
                    true,
                    onClickListener
                )
            }
        }

        /**
         * Passes each field of the preview data to the private builder by name.
         */
        internal fun showPopup(data: IxmeRioShortformPreviewData) {
            showPopup(
                activity = data.getActivity(),
                shortsList = data.getData(),
                height = data.height,
                width = data.width,
                marginTop = data.marginTop,
                marginBottom = data.marginBottom,
                marginLeft = data.marginLeft,
                marginRight = data.marginRight,
                isAutoClosed = data.isAutoClosed,
                canTransition = data.canTransition,
                canVibrated = data.canVibrated,
                useCloseButton = data.useCloseButton,
                disableSwipeOut = data.enabledSwipeOut,
                relatedData = data.relatedData,
                isNativeEventTrace = data.isNativeEventTrace,
                position = data.position,
                parentSrn = data.parentSrn,
                referrer = data.referrer,
                onClickListener = data.onClickListener
            )
        }

    }
}
