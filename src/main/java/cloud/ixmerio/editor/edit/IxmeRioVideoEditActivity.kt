/*
 * Shows a video trim-and-crop screen, encodes the chosen part and hands the result to an upload
 * screen. onCreate reads a video uri or shoot path from the intent, passes it to the view model
 * and crop view, observes thumbnails, video info, file existence and encode results, then builds
 * the thumbnail strip and range seek bar. The selected range is kept in leftProgress and
 * rightProgress, in milliseconds of the whole video: seek bar values, which are relative to the
 * visible window, plus scrollPos, which comes from how far the strip is scrolled. Play and pause
 * drive a cursor animation and a once-a-second polling job that stops playback past rightProgress.
 * The next button creates a cache file, encodes into it, and a successful upload returns RESULT_OK
 * to the caller.
 */
package cloud.ixmerio.editor.edit

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cloud.ixmerio.editor.IxmeRioVideoEditor
import cloud.ixmerio.editor.edit.crop.cropview.IxmeRioCropVideoView
import cloud.ixmerio.editor.edit.trim.adapter.IxmeRioTrimThumbnailAdapter
import cloud.ixmerio.editor.edit.trim.view.IxmeRioRangeSeekBar
import cloud.ixmerio.editor.upload.IxmeRioVideoUploadActivity
import cloud.ixmerio.editor.views.IxmeRioProgressView
import cloud.ixmerio.sdk.R
import cloud.ixmerio.sdk.common.IxmeRioBaseActivity
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.screenWidth
import cloud.ixmerio.sdk.common.extension.throttleFirst

import com.arthenica.ffmpegkit.ReturnCode

import java.io.File

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxmeRioVideoEditActivity : IxmeRioBaseActivity() {
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val btBack by lazy { findViewById<View>(R.id.btBack) }
    private val videoViewContainer by lazy { findViewById<View>(R.id.videoViewContainer) }
    private val cropVideoView by lazy { findViewById<IxmeRioCropVideoView>(R.id.cropVideoView) }
    private val thumbnailRecyclerView by lazy { findViewById<RecyclerView>(R.id.thumbnailRecyclerView) }
    private val rangeSeekbarContainer by lazy { findViewById<FrameLayout>(R.id.rangeSeekBarContainer) }

    private val tvCutSec by lazy { findViewById<TextView>(R.id.tvCutSec) }
    private val ivPlayPosition by lazy { findViewById<ImageView>(R.id.ivPlayPosition) }
    private val btNext by lazy { findViewById<Button>(R.id.btNext) }
    private val leftDim by lazy { findViewById<View>(R.id.leftDim) }
    private val rightDim by lazy { findViewById<View>(R.id.rightDim) }
    /**
     * Horizontal inset on each side of the trim area: the trim padding plus one thumb width. For
     * example, with a screen 1080 px wide and a margin of 60, maxWidth is 960, thumbnailItemCount
     * is 960 / 90 = 10 by integer division, and each thumbnail is 96 px wide.
     */
    private val margin: Int by lazy {
        val thumbMargin = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding)
        val thumbWidth = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_thumb_width)
        thumbMargin + thumbWidth
    }
    private val maxWidth: Int by lazy {
        screenWidth(this) - margin * 2
    }
    private val thumbnailItemCount: Int by lazy {
        maxWidth / 90
    }
    /**
     * Milliseconds per pixel of the whole thumbnail strip. onScrolled uses it to turn a scroll
     * offset into scrollPos.
     */
    private var averageMsPx = 0f
    private val thumbnailAdapter by lazy {
        IxmeRioTrimThumbnailAdapter(maxWidth / thumbnailItemCount)
    }
    /**
     * Start and end of the selected trim, in milliseconds of the whole video. They are passed to
     * encoding and bound playback.
     */
    var leftProgress = 0L
    var rightProgress = 0L
    /**
     * Milliseconds of video scrolled off to the left of the seek bar window. It is added to the
     * seek bar values to get video time.
     */
    private var scrollPos = 0L
    private var lastScrollX = 0
    /**
     * Set from ViewConfiguration in onCreate. Compared against the change in scroll offset between
     * two onScrolled calls.
     */
    private var mScaledTouchSlop = 0
    private var isSeeking = false
    private var isOverScaledTouchSlop = false
    private var rangeSeekBar: IxmeRioRangeSeekBar? = null
    /**
     * Pixels per millisecond inside the visible seek bar window. It converts times to cursor and
     * guide positions. It stays 0 until initRangeSeekbar sets it.
     */
    private var averagePxMs = 0f
    /**
     * Polling job from getProgressResetTimerJob. It is replaced on each play and cancelled on
     * pause.
     */
    private var progressResetTimerJob: Job? = null

    private val encodingProgressView by lazy { findViewById<IxmeRioProgressView>(R.id.encodingProgress) }

    /**
     * From API 33 the extra is read with the typed getParcelableExtra overload; older versions use
     * the untyped call.
     */
    private val videoUri: Uri? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra("uri", Uri::class.java)
            else
                it.getParcelableExtra("uri")
        }
    }

    var encodeFile: File? = null
    var encodeUri: Uri? = null
    private val shootPath:String? by lazy {
        intent?.getStringExtra("shootFilePath")
    }

    /**
     * A non-empty shoot path takes precedence over the uri. Any exception while constructing
     * yields null, and the end of onCreate then calls viewModel.setVideoRemoved.
     */
    private val extractVideoInfo: IxmeRioExtractVideoInfoUtil? by lazy {
        try {
            val _shootPath = shootPath
            if (_shootPath != null && _shootPath.isNotEmpty()) {
                IxmeRioExtractVideoInfoUtil(this, shootPath)
            } else {
                IxmeRioExtractVideoInfoUtil(this, videoUri)
            }
        } catch (e: Exception) {
            null
        }
    }

    // Video length truncated to whole seconds, in milliseconds
    private val duration : Long by lazy {
        // When the info is missing the length is 0. For example, 61500 ms becomes 61.5, then 61
        // seconds, then 61000 ms.
        val _videoLength = extractVideoInfo?.getVideoLength()?.toLong() ?: 0L
        val second = (_videoLength / 1000f).toLong()
        (second.toBigDecimal().setScale(0).toInt() * 1000).toLong()
    }

    private val viewModel: IxmeRioVideoEditViewModel by lazy {
        IxmeRioVideoEditViewModel(lifecycle)
    }

    /**
     * While encoding runs, this only asks for confirmation and, on yes, cancels the progress view
     * and the encoding, so the activity stays open. Otherwise it returns RESULT_CANCELED with the
     * launching intent and finishes.
     */
    private fun cancel() {
        if (viewModel.isEncodingInProgress) {
            AlertDialog.Builder(this).let { ab ->
                ab.setMessage(getString(R.string.ixmerio_alert_encoding_now))
                ab.setPositiveButton(getString(R.string.ixmerio_bt_yes)) { _, _ ->
                    encodingProgressView.cancel()
                    viewModel.cancelEncoding()
                }
                ab.setNegativeButton(getString(R.string.ixmerio_bt_no)) { _, _ ->  }
                ab.create()
            }.show()

        } else {
            setResult(RESULT_CANCELED, intent)
            finish()
        }
    }


    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the Activity Result API requires. The screen finishes only on RESULT_OK with a true
     * "uploadResult" extra. Any other result code stores its data in cancelIntent, which is passed
     * to the next upload launch.
     */
    private val uploadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val resultData = result.data
            if (resultCode == RESULT_OK) {
                if (null != resultData && resultData.hasExtra("uploadResult")) {
                    if(resultData.getBooleanExtra("uploadResult", false)) {
                        setResult(RESULT_OK, resultData)
                        finish()
                    }
                }
            } else {
                cancelIntent = resultData
            }
        }

    /**
     * Builds the thumbnail strip and range seek bar from duration and sets the initial selection.
     * It must run after the view model has a source, because getThumbnails reads from it.
     */
    private fun initRangeSeekbar() {
        var thumbnailsCount = 0
        val _duration = duration
        if (_duration > MAX_CUT_DURATION) {
            // Videos longer than the 60 s window get proportionally more thumbnails, so the strip
            // becomes scrollable. For example, 150000 ms with 10 items per window gives rint(2.5 *
            // 10) = 25 thumbnails.
            thumbnailsCount = Math.rint((_duration * 1f / MAX_CUT_DURATION * thumbnailItemCount).toDouble()).toFloat().toInt()
        } else {
            thumbnailsCount = thumbnailItemCount
        }
        // Blocks horizontal scrolling of the strip while encoding is in progress, so the range
        // cannot shift under the encoder.
        thumbnailRecyclerView.layoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return !viewModel.isEncodingInProgress
            }
        }
        // Offsets the first thumbnail by margin so the strip lines up with the inner edge of the
        // seek bar, and gives the last one a right margin. With a single thumbnail, position 0
        // matches first, so it only gets the left margin.
        thumbnailRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.left = margin
                    }

                    thumbnailsCount -1 -> {
                        if(thumbnailsCount >= thumbnailItemCount) {
                            outRect.left = 0
                            outRect.right = margin
                            return
                        }
                        outRect.left = 0
                    }

                    else -> outRect.left = 0
                }
                // Reached by every branch except the early return, so only the last thumbnail can
                // keep a right inset.
                outRect.right = 0
            }
        })
        var tempRangeSeekBar: IxmeRioRangeSeekBar?
        if (_duration > MAX_CUT_DURATION) {
            tempRangeSeekBar = IxmeRioRangeSeekBar(this, 0L, MAX_CUT_DURATION)
            tempRangeSeekBar.setSelectedMinValue(0L)
            tempRangeSeekBar.setSelectedMaxValue(MAX_CUT_DURATION)
        } else {
            tempRangeSeekBar = IxmeRioRangeSeekBar(this, 0L, _duration)
            tempRangeSeekBar.setSelectedMinValue(0L)
            tempRangeSeekBar.setSelectedMaxValue(_duration)
        }
        rangeSeekBar = tempRangeSeekBar?.also { seekBar ->
            seekBar.setMin_cut_time(MIN_CUT_DURATION)
            seekBar.setNotifyWhileDragging(true)
            seekBar.setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListener)
        }
        rangeSeekbarContainer.addView(rangeSeekBar)

        // Video milliseconds divided by the strip's total thumbnail width. For example, 150000 ms
        // over 25 thumbnails of 96 px (2400 px) gives 62.5 ms per pixel.
        averageMsPx = _duration * 1f / (maxWidth / thumbnailItemCount * thumbnailsCount) * 1f

        // Requests thumbnails for the whole video, from 0 to duration. They arrive through the
        // thumbnailData observer registered in onCreate.
        viewModel.getThumbnails(this,
            0,
            _duration,
            thumbnailsCount)

        leftProgress = 0
        rightProgress = if (_duration > MAX_CUT_DURATION) MAX_CUT_DURATION else _duration

        // Runs before averagePxMs is set on the next line, so on this first call only the seconds
        // label is updated, not the guide margins.
        refreshCutSec()

        // For example, 960 px over a 60000 ms selection gives 0.016 px per ms.
        averagePxMs = maxWidth * 1f / (rightProgress - leftProgress)
    }

    /**
     * Converts window-relative seek bar values into video time by adding scrollPos. If the end
     * overshoots duration, both ends shift back by the overshoot, which keeps the length. For
     * example, with scrollPos 100000, max 60000 and duration 150000, rightProgress becomes 150000
     * and leftProgress drops by 10000.
     */
    private val onRangeSeekBarChangeListener: IxmeRioRangeSeekBar.OnRangeSeekBarChangeListener = IxmeRioRangeSeekBar.OnRangeSeekBarChangeListener { _, minValue, maxValue, action, isMin, pressedThumb, leftPos, rightPos ->
        leftProgress = minValue + scrollPos
        rightProgress = maxValue + scrollPos
        if (rightProgress > duration) {
            leftProgress -= (rightProgress - duration)
            rightProgress = duration
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                isSeeking = false
                videoPause()
            }
            // While dragging, seeks go through the throttle, and the cut guide follows the thumb
            // pixel positions.
            MotionEvent.ACTION_MOVE -> {
                isSeeking = true
                seekToThrottle(if (pressedThumb === IxmeRioRangeSeekBar.Thumb.MIN) leftProgress else rightProgress)
                refreshCutSec(leftPos, rightPos)
            }
            // On release the seek is issued directly, so the preview lands on the final thumb
            // position even if the last throttled seek was dropped.
            MotionEvent.ACTION_UP -> {
                isSeeking = false
                cropVideoView.seekTo(if (pressedThumb === IxmeRioRangeSeekBar.Thumb.MIN) leftProgress else rightProgress)
            }
        }
    }

    /**
     * Seeks pass through throttleFirst with a 100 ms window tied to lifecycleScope, limiting how
     * often the video view is asked to seek while a thumb is dragged.
     */
    private val seekToThrottle = throttleFirst<Long>(100L, this.lifecycleScope) {
        debugIxmeRioLog("SEND_COMMENT")
        cropVideoView.seekTo(it)
    }
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Any non-idle state marks seeking. Playback is paused here only when the last scroll step
        // moved at least the touch slop.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false
            } else {
                isSeeking = true
                if (isOverScaledTouchSlop) {
                    videoPause()
                }
            }
        }
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // scrollX equals -margin when the strip is at its start, so margin + scrollX is the
            // number of pixels scrolled.
            val scrollX = getScrollXDistance()
            this@IxmeRioVideoEditActivity.isOverScaledTouchSlop = abs(this@IxmeRioVideoEditActivity.lastScrollX - scrollX) >= mScaledTouchSlop
            if (scrollX == -margin) {
                scrollPos = 0
            }
            lastScrollX = scrollX
            // Every scroll step pauses playback. It then marks seeking again, because videoPause
            // clears isSeeking.
            videoPause()
            isSeeking = true
            // For example, 480 px scrolled at 62.5 ms per pixel gives a scrollPos of 30000 ms.
            scrollPos = (averageMsPx * (margin + scrollX)).toLong()
            // Recomputes the range from the current seek bar selection plus the new scrollPos,
            // using the same end-of-video clamp as the seek bar listener.
            rangeSeekBar?.let { rs ->
                leftProgress = scrollPos + rs.selectedMinValue
                rightProgress = scrollPos + rs.selectedMaxValue
                if (rightProgress > duration) {
                    leftProgress -= (rightProgress - duration)
                    rightProgress = duration
                }
            }
            cropVideoView?.seekTo(leftProgress)
            calculateLeftDim(scrollX)
            calculateRightDim(recyclerView, scrollX)
        }

        // leftDim covers the padding area to the left of the seek bar. It is hidden at the strip
        // start. While scrollX is at or below 0, it shifts right by abs(scrollX) and narrows by
        // the same amount. For example, with padding 40 and scrollX -20, it sits at x 20 with
        // width 20.
        private fun calculateLeftDim(scrollX: Int) {
            leftDim.visibility = if (scrollX == -margin) View.GONE else View.VISIBLE
            if (scrollX <= 0) {
                leftDim.x = kotlin.math.abs(scrollX).toFloat()
                leftDim.updateLayoutParams {
                    width = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding) - abs(scrollX)
                }
            } else {
                leftDim.x = 0f
                leftDim.updateLayoutParams {
                    width = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding)
                }
            }
        }

        // remainWidth is the thumbnail width left beyond the right edge of the RecyclerView. At or
        // below -padding the dim is hidden. Between that and 0 it narrows: padding 40 and
        // remainWidth -15 give width 25. Otherwise it is full padding width.
        private fun calculateRightDim(recyclerView: RecyclerView, scrollX: Int) {
            val itemWidth = (maxWidth / thumbnailItemCount)
            val remainWidth = itemWidth * thumbnailAdapter.currentList.size - (recyclerView.width + scrollX)
            if (remainWidth <= (resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding) * -1)) {
                rightDim.visibility = View.GONE
            } else {
                if (remainWidth < 0 && remainWidth >= (resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding) * -1) ) {
                    rightDim.visibility = View.VISIBLE
                    rightDim.updateLayoutParams {
                        width = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding) - abs(remainWidth)
                    }
                } else {
                    rightDim.visibility = View.VISIBLE
                    rightDim.updateLayoutParams {
                        width = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding)
                    }
                }
            }
        }
    }

    /**
     * Checks immediately and then every second. While the video plays and the activity is at least
     * RESUMED, it calls videoProgressReset. Otherwise it cancels itself, and the following
     * cancellable delay ends the loop.
     */
    private fun getProgressResetTimerJob(): Job {
        return lifecycleScope.launch {
            if (!isActive) {
                this.cancel()
                return@launch
            }
            repeat (Int.MAX_VALUE){
                val lifecycleState = this@IxmeRioVideoEditActivity.lifecycle.currentState
                val isPlaying = cropVideoView.isPlaying()
                if (isPlaying && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
                    videoProgressReset()
                } else {
                    this.cancel()
                }
                delay(1000)
            }
        }
    }

    /**
     * Offset of the strip computed from the first visible item, assuming equal item widths. For
     * example, position 3 with 96 px items and a left of -20 gives 308. It returns 0 when no child
     * view is found.
     */
    private fun getScrollXDistance(): Int {
        val manager = thumbnailRecyclerView.layoutManager as LinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()
        val firstVisibleChildView = manager.findViewByPosition(position)
        val itemWidth = firstVisibleChildView?.width ?: 0
        return if (firstVisibleChildView == null) {
            0
        } else position * itemWidth - firstVisibleChildView.left
    }

    /**
     * Places cutTimeGuide between the thumb pixel positions, but only once averagePxMs is
     * positive.
     */
    private fun refreshCutSec(leftPos : Float = 0f, rightPos : Float = 0f) {
        if (averagePxMs > 0) {
            val layoutParams = cutTimeGuide.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding) + leftPos.toInt()
            layoutParams.rightMargin = screenWidth(this) - resources.getDimensionPixelOffset(R.dimen.ixmerio_video_edit_trim_padding) - rightPos.toInt()
            cutTimeGuide.layoutParams = layoutParams
        }
        // Seconds shown are rint(right / 1000) minus rint(left / 1000). rint rounds halves to
        // even, so a left of 2500 counts as 2. For example, 12400 to 45600 shows 46 - 12 = 34.
        tvCutSec.text = getString(R.string.ixmerio_trim_cut_sec, (Math.rint((rightProgress/1000f).toDouble()).toFloat().toInt() - Math.rint((leftProgress/1000f).toDouble()).toFloat()).toInt())
    }

    private val cutTimeGuide by lazy { findViewById<View>(R.id.cutTimeGuide) }
    private var animator: ValueAnimator? = null

    /**
     * Moves the play cursor linearly from the current position, or from leftProgress if playback
     * is before it, to rightProgress. Times are converted to pixels with (t - scrollPos) *
     * averagePxMs. The animation lasts the remaining milliseconds, so the cursor keeps pace with
     * playback. For example, a current position of 15000 with right 60000, scrollPos 0 and 0.016
     * px/ms animates from 240 to 960 px over 45000 ms.
     */
    private fun startVideoProgress() {
        if (ivPlayPosition.visibility == View.GONE) {
            ivPlayPosition.visibility = View.VISIBLE
        }
        var from = leftProgress
        if (cropVideoView.getCurrentPosition() >= leftProgress) {
            from = cropVideoView.getCurrentPosition()
        }
        val lp = (ivPlayPosition.layoutParams as ConstraintLayout.LayoutParams)
        animator = ValueAnimator.ofInt(((from - scrollPos) * averagePxMs).toInt(), ((rightProgress - scrollPos) * averagePxMs).toInt())
            .setDuration(((rightProgress - scrollPos) - (from - scrollPos)).coerceAtLeast(0L))
        animator?.let { _animator ->
            _animator.interpolator = LinearInterpolator()
            _animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                lp.leftMargin = value + margin
                ivPlayPosition.layoutParams = lp
            }
            _animator.start()
        }
    }

    /**
     * Common stop path for scrolling, dragging, lifecycle pause, reaching the range end and the
     * crop view's pause callback. It stops the polling job, the video and the cursor animation,
     * and hides the cursor.
     */
    fun videoPause() {
        isSeeking = false
        progressResetTimerJob?.cancel()
        if (cropVideoView.isPlaying()) {
            cropVideoView.pauseVideo()
        }
        if (ivPlayPosition.visibility == View.VISIBLE) {
            ivPlayPosition.visibility = View.GONE
        }
        ivPlayPosition.clearAnimation()
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
    }

    private fun videoPlay() {
        // When playback is within 300 ms of the range end or past it, playback restarts from
        // leftProgress instead of stopping almost at once.
        if (rightProgress.toInt() - cropVideoView.getCurrentPosition() < 300L) {
            cropVideoView.reset(leftProgress)
        }
        cropVideoView.playVideo()
        ivPlayPosition.clearAnimation()
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
        startVideoProgress()

        // The old job is cancelled before the new one is stored, so only one polling job runs at a
        // time.
        progressResetTimerJob?.cancel()
        progressResetTimerJob = getProgressResetTimerJob()
    }

    /**
     * Called from the polling job. Once playback passes the end of the range, capped at duration,
     * it pauses and seeks back to the range start.
     */
    private fun videoProgressReset() {
        val stopPosition = if (rightProgress > duration) duration else rightProgress
        val videoCurrPos = cropVideoView.getCurrentPosition()

        if (videoCurrPos > stopPosition) {
            videoPause()
            cropVideoView.seekTo(leftProgress)
            ivPlayPosition.clearAnimation()
            if (animator != null && animator!!.isRunning) {
                animator!!.cancel()
            }
            progressResetTimerJob?.cancel()
        }
    }

    override fun onPause() {
        super.onPause()
        videoPause()
    }

    override fun onBackPressed() {
        cancel()
    }

    override fun onResume() {
        super.onResume()
        // The file's existence is checked on every resume. The videoExist observer reports an
        // error and calls cancel when it is gone.
        viewModel.checkFileExist(this)
    }



    /**
     * Data from the last upload result that was not RESULT_OK. It is forwarded to the next
     * IxmeRioVideoUploadActivity intent.
     */
    private var cancelIntent:Intent? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixmerio_video_edit_ixmerio)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""

        // The touch slop is read once here for the scroll listener's isOverScaledTouchSlop check.
        val configuration = ViewConfiguration.get(this)
        mScaledTouchSlop = configuration.scaledTouchSlop

        // With a non-empty shoot path the view model gets both the uri and the path. Otherwise it
        // gets only the uri. Without a uri, neither the view model nor the crop view gets a
        // source.
        videoUri?.let {
            val _shootPath = shootPath
            if(_shootPath != null && _shootPath.isNotEmpty()){
                viewModel.setShootUri(this, it, shootPath?:"")
            } else{
                viewModel.setVideoUri(this, it)
            }
            cropVideoView.setVideoUri(it)
        }

        viewModel.thumbnailData.observe(this) { tuple ->
            thumbnailAdapter.submitList(tuple)
        }

        viewModel.videoInfo.observe(this) { info ->
            cropVideoView.initBounds(info.width, info.height, info.rotationDegrees)
        }

        // When the file is gone, an error goes to IxmeRioVideoEditor.handler and cancel runs.
        // During encoding, cancel only shows the confirmation dialog.
        viewModel.videoExist.observe(this){ isExist ->
            if(!isExist) {
                IxmeRioVideoEditor.handler.onError(IxmeRioCommonError(getString(R.string.ixmerio_toast_encoding_video_was_not_exist)))
                cancel()
            }
        }

        // Each encode result re-enables the next button. Success with an output uri opens the
        // upload screen. Cancellation is silent. Success without a uri, and every other code,
        // report an error through IxmeRioVideoEditor.handler.
        viewModel.encodeResult.observe(this) { data ->
            btNext.isEnabled = true
            when (data.code) {
                ReturnCode.SUCCESS -> {
                    if (encodeUri != null) {
                        uploadLauncher.launch(IxmeRioVideoUploadActivity.buildIntent(this, data, cancelIntent))

                        return@observe
                    } else {
                        IxmeRioVideoEditor.handler.onError(IxmeRioCommonError(getString(R.string.ixmerio_toast_encoding_uri_was_not_created)))
                    }
                }
                ReturnCode.CANCEL -> {
                    return@observe
                }
                else -> {
                    IxmeRioVideoEditor.handler.onError(IxmeRioCommonError(getString(R.string.ixmerio_toast_encoding_fail)))
                }
            }
        }
        viewModel.encodingProgress.observe(this) { ratio ->
            encodingProgressView.setProgress(ratio)
        }
        // While encoding, both the seek bar container and the seek bar are disabled.
        viewModel.isEncoding.observe(this) { isEncoding ->
            rangeSeekbarContainer.isEnabled = !isEncoding
            rangeSeekBar?.run {
                isEnabled = !isEncoding
            }
        }

        // Runs after the observers are registered, so thumbnails requested inside it reach the
        // adapter.
        initRangeSeekbar()

        // With no item animator, list submissions replace thumbnails without change animations.
        thumbnailRecyclerView.itemAnimator  = null
        thumbnailRecyclerView.adapter = thumbnailAdapter
        thumbnailRecyclerView.addOnScrollListener(onScrollListener)
        thumbnailAdapter.submitList(emptyList())  // init
        btBack.setOnClickListener {
            cancel()
        }

        cropVideoView.setEncodingObserver(viewModel.isEncoding)
        cropVideoView.setListener(object : IxmeRioCropVideoView.Listener {
            override fun onPlayVideo() {
                videoPlay()
            }

            override fun onPauseVideo() {
                videoPause()
            }

            // When the video ends, playback is rewound to the range start and the cursor is
            // hidden.
            override fun onComplete() {
                ivPlayPosition.visibility = View.GONE
                cropVideoView.reset(leftProgress)
            }

            // Pausing at rightProgress here complements the once-a-second polling job, which can
            // overshoot by up to a second.
            override fun onProgress(time: Long) {
                if (time >= rightProgress) {
                    videoPause()
                }
            }

        })
        // Pauses playback and reads the crop rectangle on the main thread. On the IO dispatcher it
        // then names a cache file by the current time and gets a FileProvider uri whose authority,
        // package name plus ".provider", must match a provider declared for the app. Encoding then
        // gets the crop rectangle, the trim range in milliseconds and the file path.
        btNext.setOnClickListener {
            lifecycleScope.launch {
                videoPause()
                val cropArea = cropVideoView.getCropArea()
                withContext(Dispatchers.IO) {
                    File("${cacheDir.path}/${System.currentTimeMillis()}.mp4").let {
                        encodeUri = FileProvider.getUriForFile(
                            this@IxmeRioVideoEditActivity,
                            "${applicationContext.packageName}.provider",
                            it
                        )
                        encodeFile = it
                    }
                }
                viewModel.encoding(
                    this@IxmeRioVideoEditActivity,
                    btNext,
                    encodingProgressView,
                    cropArea.getX(),
                    cropArea.getY(),
                    cropArea.getWidth(),
                    cropArea.getHeight(),
                    leftProgress,
                    rightProgress,
                    encodeFile?.absolutePath ?: return@launch
                )
            }
        }
        // By this point initRangeSeekbar has already evaluated duration, so the lazy
        // extractVideoInfo value is fixed. A null here means the source could not be read.
        if(extractVideoInfo == null){
            viewModel.setVideoRemoved()
        }
    }

    companion object {
        /**
         * Trim limits in milliseconds: at least 1000 ms and at most 60000 ms, which is also the
         * width of the seek bar window.
         */
        private const val MIN_CUT_DURATION =
            10 * 100L // 최소 1s
        private const val MAX_CUT_DURATION =
            60 * 1000L // 최대 60s
        private const val MAX_COUNT_RANGE = 6

        /**
         * CLEAR_TOP with SINGLE_TOP removes activities above an existing instance of this screen
         * instead of stacking a new one on top of them.
         */
        fun buildIntent(context: Context, videoUri: Uri?,  shootFilePath: String?,galleryParcelable: Parcelable?): Intent {
            return build(
                context,
                videoUri,
                shootFilePath,
                galleryParcelable,
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }

        /**
         * NEW_TASK allows starting this screen from a context that is not an activity.
         */
        fun buildNewTaskIntent(context: Context, videoUri: Uri?,  shootFilePath: String?, galleryParcelable: Parcelable?): Intent {
            return build(
                context,
                videoUri,
                shootFilePath,
                galleryParcelable,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }

        /**
         * The extra keys "uri" and "shootFilePath" match those read by videoUri and shootPath. The
         * shoot path is added only when it is non-null.
         */
        private fun build(context: Context, videoUri: Uri?,  shootFilePath: String?,galleryParcelable: Parcelable?, flag: Int): Intent {
            val intent = Intent(context, IxmeRioVideoEditActivity::class.java)
            intent.flags = flag
            intent.putExtra("uri", videoUri)
            if(shootFilePath != null) {
                intent.putExtra("shootFilePath", shootFilePath)
            }
            intent.putExtra("gallery_parcelable", galleryParcelable)
            return intent
        }
    }

}
