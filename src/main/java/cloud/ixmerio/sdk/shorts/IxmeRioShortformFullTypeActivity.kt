/*
 * Hosts a full-screen swipe feed of short videos. The companion builds the launch intent, packing
 * landing, related, referrer, preview and shuffle values into extras that lazy properties read
 * back on first use. In onCreate the screen wires the shared bridge observer to the feed view:
 * bridge values drive pause, mute, seek, swipe and the comment input, while the feed's own success
 * and error LiveData report back through the bridge and the SDK handler. A comment input dialog
 * forwards typed text to the feed and tells it the input and keyboard heights. On destroy the
 * screen reports the item at the current index as no longer shown and, if it was entered from a
 * preview, asks the bridge for the preview again.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.chat.IxmeRioCommentInputDialog
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.common.extension.observeForStatic
import cloud.ixmerio.sdk.common.extension.throttleFirst
import cloud.ixmerio.sdk.common.utils.IxmeRioDataSaver
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRioShortformFullTypeActivity : IxmeRioBaseActivity() {
    companion object {
        private const val EXTRA_LANDING_DATA = "extra_landing_data"
        private const val EXTRA_REFERRER_DATA = "extra_referrer_data"
        private const val EXTRA_IS_ENTER_PREVIEW = "extra_is_enter_preview"
        private const val EXTRA_IS_SHUFFLE = "extra_is_shuffle"
        private const val EXTRA_RELATED_DATA = "extra_related_data"

        /**
         * Sets the shared close value to true, and any live instance finishes itself through its
         * close observer in onCreate, so callers can close the screen without holding a reference
         * to it.
         */
        fun finish() {
            IxmeRioShortformBridgeObserver.close.value = true
        }

        /**
         * NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP closes any
         * activities above an existing instance in the task. Null related data or referrer is
         * stored as is, and the matching lazy readers then return null.
         */
        internal fun intent(
            context: Context,
            landingData: IxmeRioShortformRequiredLandingData,
            isEnterPreview: Boolean = false,
            isShuffle: Boolean = false,
            relatedData: IxmeRioShortformRelatedData? = null,
            referrer: String? = null
        ): Intent {
            return Intent(context, IxmeRioShortformFullTypeActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra(EXTRA_LANDING_DATA, landingData)
                .putExtra(EXTRA_IS_ENTER_PREVIEW, isEnterPreview)
                .putExtra(EXTRA_IS_SHUFFLE, isShuffle)
                .putExtra(EXTRA_RELATED_DATA, relatedData)
                .putExtra(EXTRA_REFERRER_DATA, referrer)
        }

        internal fun startActivity(
            context: Context,
            landingData: IxmeRioShortformRequiredLandingData,
            isEnterPreview: Boolean = false,
            isShuffle: Boolean = false,
            relatedData: IxmeRioShortformRelatedData? = null,
            referrer: String? = null
        ) {
            // Stored preview transition options are used for at most one launch; without them the
            // screen starts with the default animation.
            IxmeRioShortform.activityOptionsCompatForPreviewTransitionAnimation?.let { options ->
                context.startActivity(
                    intent(context, landingData, isEnterPreview, isShuffle, relatedData, referrer),
                    options.toBundle()
                )
                // Cleared right after use so a later launch that has no preview does not replay
                // the shared-element transition.
                IxmeRioShortform.activityOptionsCompatForPreviewTransitionAnimation = null
            } ?: context.startActivity(
                intent(context, landingData, isEnterPreview, isShuffle, relatedData, referrer)
            )
        }
    }

    /**
     * Shows the preview bitmap handed over through IxmeRioShortform during the enter transition.
     */
    private val transitionImageView: ImageView by lazy { findViewById(R.id.activityShortsFullSwipeFeedTransitionImage) }

    private val fullSwipeFeedView: IxmeRioShortformFullTypeView by lazy {
        findViewById(R.id.activityShortsFullSwipeFeedView)
    }
    /**
     * Invoked with Unit by the bridge's showCommentInput observer, through throttleFirst on
     * lifecycleScope.
     */
    private val showCommentInput = throttleFirst(scope = lifecycleScope, listener = { _: Unit ->
        debugIxmeRioLog("SHOW_CHAT_INPUT")
        commentInputDialog.show()
    })
    /**
     * Invoked by the dialog's message callback; the typed text goes to the feed view through
     * throttleFirst.
     */
    private val sendComment = throttleFirst(scope = lifecycleScope, listener = { message: String ->
        debugIxmeRioLog("SEND_COMMENT")
        fullSwipeFeedView.sendComment(message)
    })
    private val commentInputDialog by lazy {
        IxmeRioCommentInputDialog(this, object : IxmeRioCommentInputDialog.Listener {
            override fun show() {
                fullSwipeFeedView.shownCommentInputLiveData(true)
            }

            override fun dismiss() {
                fullSwipeFeedView.shownCommentInputLiveData(false)

            }

            override fun getMessageCallback(): ((String) -> Unit)? {
                return { message ->
                    sendComment(message)
                }
            }

            override fun onGetInputHeight(inputHeight: Int) {
                fullSwipeFeedView.setCommentInputHeight(inputHeight)
            }

            override fun onShowKeyboard(keyboardHeight: Int) {
                fullSwipeFeedView.setKeyboardHeight(keyboardHeight)
            }

            // The keyboard-hide callback and the dismiss listener below both reset the height to
            // 0, so the feed is reset whichever way the input closes.
            override fun onHideKeyboard() {
                fullSwipeFeedView.setKeyboardHeight(0)
            }
        }).also {
            it.setOnDismissListener {
                fullSwipeFeedView.setKeyboardHeight(0)
            }
            it.setHint(getString(R.string.ixmerio_comment_hint))
            it.setSendBtnText(getString(R.string.ixmerio_comment_send))
        }
    }
    /**
     * On API 33 and up the typed getParcelableExtra overload is used, and on older versions the
     * untyped one. Either way the result is null when the extra is absent.
     */
    private val landingData: IxmeRioShortformRequiredLandingData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_LANDING_DATA,
                IxmeRioShortformRequiredLandingData::class.java
            )
        } else {
            intent.getParcelableExtra(EXTRA_LANDING_DATA)
        }
    }

    private val referrerData: String? by lazy {
        intent.getStringExtra(EXTRA_REFERRER_DATA)
    }

    private val isEnterPreview: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_ENTER_PREVIEW, false)
    }

    private val isShuffle: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_SHUFFLE, false)
    }

    private val relatedData: IxmeRioShortformRelatedData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_RELATED_DATA,
                IxmeRioShortformRelatedData::class.java
            )
        } else {
            intent.getParcelableExtra(EXTRA_RELATED_DATA)
        }
    }

    /**
     * With an empty list, back behaves as usual and finishes the screen; otherwise the feed view
     * handles back itself.
     */
    override fun onBackPressed() {
        if (fullSwipeFeedView.shortsList.isEmpty()) {
            super.onBackPressed()
        } else {
            fullSwipeFeedView.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_form_full_swipe_ixmerio)
        // Calling getLifecycleObserver here is the first use of the lazy dialog, so it is built at
        // this point.
        lifecycle.addObserver(commentInputDialog.getLifecycleObserver())

        IxmeRioDataSaver.onCreate(savedInstanceState)
        IxmeRioShortformBridgeObserver.init()
        // The pages of this screen post to the bridge: their messages are handled while it is shown.
        IxmeRioShortformBridgeObserver.observe(this, WebView(this))

        // The bitmap is used at most once and then cleared, so a later launch without a preview
        // shows no stale image. Tablets fit the whole image, while phones crop it to fill the
        // view.
        IxmeRioShortform.transitionBitmap?.let { bitmap ->
            transitionImageView.transitionName = getString(R.string.ixmerio_transition_preview)
            transitionImageView.visibility = View.VISIBLE
            transitionImageView.scaleType =
                if (isTablet()) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
            Glide.with(this@IxmeRioShortformFullTypeActivity)
                .load(bitmap)
                .let {
                    if (isTablet()) it.fitCenter()
                    else it.centerCrop()
                }
                .into(transitionImageView)
            IxmeRioShortform.transitionBitmap = null
        }

        // Drop the shared-element name once the enter transition has had time to finish
        lifecycleScope.launch {
            delay(1000)
            // The transition name and the black background are both applied once the 1000 ms delay
            // has passed.
            transitionImageView.transitionName = null
            fullSwipeFeedView.setBackgroundColor(Color.BLACK)
        }

        if (isShuffle) {
            fullSwipeFeedView.enableShuffle()
        } else {
            fullSwipeFeedView.disableShuffle()
        }
        fullSwipeFeedView.setRelatedData(relatedData)
        // Copied to a local so the null check smart-casts; without landing data, the feed is
        // submitted with no arguments.
        val landingDataValue = landingData
        if (landingDataValue != null) {
            fullSwipeFeedView.submit(landingDataValue)
        } else {
            fullSwipeFeedView.submit()
        }
        // Errors from the feed are passed straight to the SDK-wide handler.
        fullSwipeFeedView.handler = (object : IxmeRioShortformBaseTypeHandler() {
            override fun onError(error: IxmeRioCommonError) {
                IxmeRioShortform.handler.onError(error)
            }
        })
        fullSwipeFeedView.setReferrer(referrerData)
        // Each observer below maps one bridge value to a single call on the feed view or the
        // dialog.
        IxmeRioShortformBridgeObserver.shortsInitialized.observeForStatic(this) {
            fullSwipeFeedView.setShortsInitialized(it.shorts)
        }
        IxmeRioShortformBridgeObserver.shortsPause.observeForStatic(this) {
            fullSwipeFeedView.setShortsPause(it)
        }

        IxmeRioShortformBridgeObserver.shortsMute.observeForStatic(this) {
            fullSwipeFeedView.setShortsMute(it)
        }
        IxmeRioShortformBridgeObserver.shortsSeekTo.observeForStatic(this) {
            fullSwipeFeedView.setShortsSeekTo(it)
        }
        IxmeRioShortformBridgeObserver.enableSwipeDown.observeForStatic(this) {
            fullSwipeFeedView.setSwipeEnable(it)
        }
        IxmeRioShortformBridgeObserver.showCommentInput.observeForStatic(this) {
            showCommentInput.invoke(Unit)
        }
        IxmeRioShortformBridgeObserver.focusCommentInput.observeForStatic(this) {
            commentInputDialog.requestFocus()
        }
        // Runs on each success. It reports the first item's srn as shown and then applies the
        // start-up mute state to the first card's video URL.
        fullSwipeFeedView.initializeSuccess.observe(this) {
            IxmeRioShortform.handler.onEvent("DETAIL_ON_PLAYER_SHOWN", IxmeRioShortformMessageEmpty().toJson())
            IxmeRioShortformBridgeObserver.sendMessage(
                message = IxmeRioShortformCustomerSendingMessage.ON_CHANGED_SHORTFORM_DETAIL_PLAYER_SHOWN,
                payload = IxmeRioShortformMessagePlayerShown(
                    it.shortsList?.firstOrNull()?.srn,
                    true
                )
            )
            val firstShortsVideoUrl =
                it.shortsList?.firstOrNull()?.cards?.firstOrNull()?.videoUrl
            // Falls back to false when the config or its sdk part is null, so the first video then
            // starts unmuted.
            val mutedWhenStart = IxmeRioNetwork.shortsConfig?.sdk?.mutedWhenStart ?: false
            fullSwipeFeedView.setShortsMute(IxmeRioShortformReceiveSetVideoMute(firstShortsVideoUrl, mutedWhenStart))
        }
        fullSwipeFeedView.initializeError.observe(this) {
            // Resolves to this activity's finish, not the companion's, because the instance
            // receiver is searched before the companion object.
            finish()
        }

        IxmeRioShortformBridgeObserver.writeComment.observeForStatic(this) {
            // A true value clears the dialog's text; false leaves it unchanged.
            if (it) {
                commentInputDialog.clear()
            }
        }

        // Fired by the companion's finish.
        IxmeRioShortformBridgeObserver.close.observeForStatic(this) {
            finish()
        }

        // The SDK handler is told about creation only after every observer is wired.
        IxmeRioShortform.handler.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismiss event and handler.onDestroy are sent before the bridge message that reports
        // the current item.
        IxmeRioShortform.handler.onEvent("DETAIL_ON_PLAYER_DISMISS", IxmeRioShortformMessageEmpty().toJson())
        IxmeRioShortform.handler.onDestroy()
        // getOrNull turns an empty list or an out-of-range index into a null item, so the message
        // then carries a null srn with false.
        val item = fullSwipeFeedView.shortsList.getOrNull(fullSwipeFeedView.currentIndex)
        IxmeRioShortformBridgeObserver.sendMessage(
            message = IxmeRioShortformCustomerSendingMessage.ON_CHANGED_SHORTFORM_DETAIL_PLAYER_SHOWN,
            payload = IxmeRioShortformMessagePlayerShown(
                item?.srn,
                false
            )
        )

        // Only a screen opened from a preview asks the bridge to bring the preview back.
        if (isEnterPreview) {
            IxmeRioShortformBridgeObserver.requestWebMessage(IxmeRioShortformCustomerSendingMessage.REQUEST_SHORTFORM_PREVIEW)
        }

    }
}
