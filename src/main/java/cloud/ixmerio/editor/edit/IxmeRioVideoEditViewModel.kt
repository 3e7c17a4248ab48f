/*
 * A view model for a video editing screen that reads a source video from a Uri and publishes its
 * size, a strip of thumbnails, whether the file still exists, and the result of cropping and
 * trimming it with FFmpegKit, all through LiveData. setVideoUri or setShootUri must run first,
 * since thumbnail loading, the existence check and encoding all read videoUri. Encoding builds
 * four ffmpeg commands and tries them in order, each attempt suspending in encodingTask until
 * FFmpegKit's session callback resumes it, while its statistics callback posts percent progress.
 * The isCancel flag is shared by cancelEncoding, encodingTask and that callback, and encoding's
 * finally block clears it.
 */
package cloud.ixmerio.editor.edit

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cloud.ixmerio.editor.IxmeRioEncodingException
import cloud.ixmerio.editor.edit.trim.model.IxmeRioVideoEditInfo
import cloud.ixmerio.editor.edit.trim.model.IxmeRioVideoInfo
import cloud.ixmerio.editor.upload.IxmeRioEncodingData
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.saveToJpeg
import cloud.ixmerio.sdk.common.extension.toDp
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel
import cloud.ixmerio.sdk.common.utils.IxmeRioTimeUtil
import cloud.ixmerio.sdk.common.utils.IxmeRioUriUtils

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.Level
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback

import java.io.File
import java.util.TreeMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IxmeRioVideoEditViewModel(lifecycle: Lifecycle) : IxmeRioBaseViewModel(lifecycle) {

    private var videoPath: String? = null
    /**
     * The source video; it stays null until one of the setters runs.
     */
    internal var videoUri: Uri? = null
    /**
     * Written from background coroutines with postValue and exposed read-only as thumbnailData.
     */
    internal val _thumbnailData = MutableLiveData<List<IxmeRioVideoEditInfo>>()
    private val _videoInfo = MutableLiveData<IxmeRioVideoInfo>()
    private val _encodeResult = MutableLiveData<IxmeRioEncodingData>()
    /**
     * Set to 0 when an encoding starts, then to the truncated percentage computed in the
     * statistics callback.
     */
    internal val _encodingProgress = MutableLiveData<Int>()
    private val _isEncoding = MutableLiveData<Boolean>()
    private val _videoExist = MutableLiveData<Boolean>()
    /**
     * True when the video came from setShootUri; checkFileExist then does nothing.
     */
    private var isShoot = false

    /**
     * Set by cancelEncoding and cleared only in encoding's finally block, so it also blocks every
     * fallback attempt still queued in the same run.
     */
    private var isCancel = false

    /**
     * Turns FFmpegKit's asynchronous session into a suspend call that returns ReturnCode.SUCCESS
     * or throws IxmeRioEncodingException with code CANCEL or -1; startTime and endTime are
     * milliseconds used only for progress.
     */
    private suspend fun encodingTask(
        command: String,
        startTime: Long,
        endTime: Long
    ): Int {
        // When already canceled, ffmpeg is never started and the coroutine fails at once with the
        // CANCEL code.
        return suspendCoroutine { cont ->
            if (isCancel) cont.resumeWithException(IxmeRioEncodingException(code = ReturnCode.CANCEL, msg = "Canceled encoding."))
            else {
                FFmpegKit.executeAsync(
                    command, { session ->
                        if (ReturnCode.isSuccess(session.returnCode)) {
                            // The SUCCESS constant becomes the code stored in IxmeRioEncodingData
                            // by encoding.
                            cont.resume(ReturnCode.SUCCESS)
                        } else if (ReturnCode.isCancel(session.returnCode)) {
                            cont.resumeWithException(IxmeRioEncodingException(code = ReturnCode.CANCEL, msg = "Canceled encoding."))
                        } else {
                            cont.resumeWithException(IxmeRioEncodingException(code = -1, msg = "Fail encoding."))
                        }
                    },
                    { log ->
                        Log.e("IxmeRioEncoding", log.message)
                    },
                    object : StatisticsCallback {
                        override fun apply(statistics: Statistics) {
                            // Once canceled, progress updates stop.
                            if (isCancel) return

                            // Worked example: with start=2000, end=12000 and statistics.time=5000,
                            // the span is 12000 - 2000 = 10000, so progress = 5000 / 10000
                            // * 100 = 50. The span is taken in milliseconds, without truncation.
                            val span = (endTime - startTime).coerceAtLeast(1L).toDouble()
                            // If statistics.time goes past the span, progress goes above 100;
                            // toInt drops the fraction.
                            val progress =
                                (statistics.time / span) * 100
                            Log.e(
                                "IxmeRioEncoding",
                                "statistics:${statistics.time / span}, progress:${progress}"
                            )
                            // The callback runs on an FFmpegKit thread, so the value is set on
                            // Main, where LiveData.setValue must be called.
                            viewModelScope.launch(Dispatchers.Main) {
                                _encodingProgress.value = progress.toInt()
                            }
                        }

                    }
                )
            }
        }
    }

    /**
     * Scales the frame by the ratio of 60.toDp(context) to its height and applies that ratio to
     * both sides, so the aspect ratio is kept; returns null when no frame is found.
     */
    internal fun extractFrame(
        context: Context,
        metadataRetriever: MediaMetadataRetriever,
        position: Long
    ): Bitmap? {
        return extractFrameOriginal(metadataRetriever, position)?.let { bitmap ->
            val scale = 60.toDp(context) / bitmap.height
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).toInt(),
                (bitmap.height * scale).toInt(),
                false
            ).apply {
                // Reconfigures the thumbnail to RGB_565, 2 bytes per pixel.
                setConfig(Bitmap.Config.RGB_565)
            }
        }
    }

    /**
     * position is in milliseconds and getFrameAtTime takes microseconds, so 1500 ms becomes
     * 1,500,000.
     */
    internal fun extractFrameOriginal(
        metadataRetriever: MediaMetadataRetriever,
        position: Long
    ): Bitmap? = metadataRetriever.getFrameAtTime(
        position * 1000,
        MediaMetadataRetriever.OPTION_CLOSEST_SYNC /// 가장 근접한 키 프레임 선택
    )

    /**
     * Reads the frame at time 0 of the encoded output file on the IO dispatcher and returns
     * whatever saveToJpeg gives, or null when no frame is found.
     */
    private suspend fun getFirstFrame(context: Context, videoPath: String): String? {
        return withContext(Dispatchers.IO) {
            MediaMetadataRetriever().use { retriever ->
                retriever.setDataSource(videoPath)
                extractFrameOriginal(
                    retriever,
                    0
                )
            }?.run {
                saveToJpeg(context)
            }
        }
    }

    val encodeResult:LiveData<IxmeRioEncodingData>
        get() = _encodeResult

    val encodingProgress: LiveData<Int>
        get() = _encodingProgress

    /**
     * Spaces thumbnailsCount frames evenly: start 0, end 10000, count 11 gives unitSize 1000,
     * frames at 0, 1000 … 9000, and the last at 10000 because unitSize is not over 1000; count 6
     * gives unitSize 2000 and the last frame at 9200.
     */
    fun getThumbnails(
        context: Context,
        startPosition: Long,
        endPosition: Long,
        thumbnailsCount: Int
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            val unitSize: Long = (endPosition - startPosition) / (thumbnailsCount - 1)
            // Keyed by slot index so the published list stays in slot order whatever order the
            // jobs finish in; the null-bitmap placeholders keep it at thumbnailsCount entries.
            val map = TreeMap<Int, IxmeRioVideoEditInfo>()
            (0 until thumbnailsCount).forEach { i ->
                map[i] = IxmeRioVideoEditInfo(null)
            }

            val jobs = mutableListOf<Deferred<IxmeRioVideoEditInfo?>>()
            for (i in 0 until thumbnailsCount) {
                // Each frame gets its own retriever and runs in parallel on the Default
                // dispatcher.
                val job = async(Dispatchers.Default) {
                    return@async runCatching {
                        MediaMetadataRetriever().use { mediaMetadataRetriever ->
                            val frameAtTime = runCatching {
                                mediaMetadataRetriever.setDataSource(context, videoUri)
                                // Only for the last slot, whose time is 800 ms before endPosition
                                // when the spacing exceeds 1000 ms.
                                if (i == thumbnailsCount - 1) extractFrame(
                                    context,
                                    mediaMetadataRetriever,
                                    if (unitSize > 1000) endPosition - 800 else endPosition
                                )
                                else {
                                    extractFrame(
                                        context,
                                        mediaMetadataRetriever,
                                        i * unitSize + startPosition
                                    )
                                }
                            }.getOrNull()

                            IxmeRioVideoEditInfo(
                                bitmap = frameAtTime
                            )
                        }
                    }.getOrNull()?.apply {
                        map[i] = this

                        // Posts the partial list after each frame, so observers see thumbnails
                        // fill in one at a time.
                        _thumbnailData.postValue(map.map {
                            it.value
                        })
                    }

                }
                jobs.add(job)
            }
            jobs.awaitAll()
            // Final post once every job has finished.
            _thumbnailData.postValue(map.map {
                it.value
            })
        }
    }

    val thumbnailData: LiveData<List<IxmeRioVideoEditInfo>>
        get() = _thumbnailData


    val videoExist: LiveData<Boolean>
        get() = _videoExist

    val videoInfo: LiveData<IxmeRioVideoInfo>
        get() = _videoInfo

    /**
     * Publishes width, height and rotation only if all three are present; a missing key returns
     * early and finally still releases the retriever. setValue means it must run on the main
     * thread.
     */
    private fun getVideoInfo(context: Context, uri: Uri) {
        val metadataRetriever = MediaMetadataRetriever()
        try {
            metadataRetriever.setDataSource(context, uri)
            IxmeRioVideoInfo(
                width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                    ?: return,
                height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                    ?: return,
                rotationDegrees = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
                    ?: return
            ).run {
                _videoInfo.value = this
            }
        } finally {
            metadataRetriever.release()
        }

    }

    /**
     * Same reading as the Uri version, but from a file path; a null path returns at once.
     */
    private fun getVideoInfo(videoUri: String?) {
        videoUri ?: return

        val metadataRetriever = MediaMetadataRetriever().apply {
            setDataSource(File(videoUri).absolutePath)
        }
        IxmeRioVideoInfo(
            width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                ?: return,
            height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                ?: return,
            rotationDegrees = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
                ?: return
        ).run {
            _videoInfo.value = this
        }
    }

    val isEncoding: LiveData<Boolean>
        get() = _isEncoding

    /**
     * The flag is always set; FFmpegKit.cancel() with no session id cancels running sessions, and
     * it is called only while isEncoding is true.
     */
    fun cancelEncoding() {
        isCancel = true
        if (isEncoding.value == true) {
            FFmpegKit.cancel()
        }
    }

    val isEncodingInProgress: Boolean
        get() = (isEncoding.value ?: false)

    /**
     * Publishes true only when the Uri's row has a non-empty DATA value; a null Uri, a failed
     * query, an empty cursor (getString then throws inside runCatching) or a null value all give
     * false.
     */
    fun checkFileExist(context: Context) {
        if (isShoot) return

        viewModelScope.launch {
            _videoExist.value = withContext(Dispatchers.IO) {
                videoUri?.let {
                    return@withContext runCatching {
                        context.contentResolver?.query(it, null, null, null, null)?.use { cursor ->
                            cursor.moveToFirst()
                            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                            cursor.getString(idx)
                        }
                    }.getOrNull()?.run {
                        isNotEmpty()
                    } ?: false
                } ?: false
            }
        }
    }

    /**
     * x, y, width and height are the crop rectangle in source pixels; start and end are
     * milliseconds; output is the target file path.
     */
    fun encoding(
        context: Context,
        button: Button,
        progressBar: View,
        x: Int, y: Int, width: Int, height: Int,
        start: Long, end: Long,
        output: String
    ) {
        // A second call while one encoding runs is ignored.
        if (_isEncoding.value == true) return

        FFmpegKitConfig.setLogLevel(Level.AV_LOG_QUIET)

        _isEncoding.value = true
        progressBar.visibility = View.VISIBLE
        button.isEnabled = false

        // The converted times go into the ffmpeg commands, while the raw milliseconds go to
        // encodingTask for progress.
        val startTime = IxmeRioTimeUtil.encodeConvertTime(start)
        val endTime = IxmeRioTimeUtil.encodeConvertTime(end)

        debugIxmeRioLog(
            "ffmpeg encoding : start=$start, end=$end"
        )

        // Gives ffmpeg a readable parameter for a content Uri through the Storage Access
        // Framework.
        val videoUri = FFmpegKitConfig.getSafParameterForRead(context, this.videoUri)

        // The scaled side equals the crop side bumped up to an even number: width 541 gives 541 %
        // 2 + 541 = 542, so "542:-1", and ffmpeg's -1 keeps the aspect ratio for the other side.
        val scaleSize = if (width < height) {
            val scaleW = width / 720.0 * 720
            "${scaleW.toInt() % 2 + scaleW.toInt()}:-1"
        } else {
            val scaleH = height / 720.0 * 720
            "-1:${scaleH.toInt() % 2 + scaleH.toInt()}"
        }

        // Tried in this order: ultrafast with scaling, ultrafast without, default preset with
        // scaling, default without.
        val commandFast =
            "-ss $startTime -to $endTime -i '$videoUri' -filter:v crop=$width:$height:$x:$y,scale=$scaleSize -preset ultrafast -y '$output'"
        val commandFastNonScale =
            "-ss $startTime -to $endTime -i '$videoUri' -filter:v crop=$width:$height:$x:$y -preset ultrafast -y '$output'"
        val commandDefault =
            "-ss $startTime -to $endTime -i '$videoUri' -filter:v crop=$width:$height:$x:$y,scale=$scaleSize -y '$output'"
        val commandDefaultNonScale =
            "-ss $startTime -to $endTime -i '$videoUri' -filter:v crop=$width:$height:$x:$y -y '$output'"

        _encodingProgress.value = 0
        viewModelScope.launch {
            try {
                // A thrown failure becomes null through runCatching, so the next command runs; on
                // success the result holds the code, the first-frame JPEG, the output path and the
                // duration end - start in milliseconds.
                var prev: Int? = runCatching {
                    debugIxmeRioLog("ffmpeg command >> $commandFast")
                    encodingTask(commandFast, start, end)
                }.getOrNull()?.apply {
                    _encodeResult.value =
                        IxmeRioEncodingData(
                            this,
                            getFirstFrame(context, output),
                            output,
                            (end - start).toInt()
                        )
                }

                if (prev == null) {
                    prev = runCatching {
                        debugIxmeRioLog("ffmpeg command >> $commandFastNonScale")
                        encodingTask(
                            commandFastNonScale,
                            start,
                            end
                        )
                    }.getOrNull()?.apply {
                        _encodeResult.value =
                            IxmeRioEncodingData(
                                this,
                                getFirstFrame(context, output),
                                output,
                                (end - start).toInt()
                            )
                    }
                }

                if (prev == null) {
                    prev = runCatching {
                        debugIxmeRioLog("ffmpeg command >> $commandDefault")
                        encodingTask(
                            commandDefault,
                            start,
                            end
                        )
                    }.getOrNull()?.apply {
                        _encodeResult.value =
                            IxmeRioEncodingData(
                                this,
                                getFirstFrame(context, output),
                                output,
                                (end - start).toInt()
                            )
                    }
                }

                // The last attempt is not wrapped, so its exception reaches the catch, which
                // publishes only an IxmeRioEncodingException code; other exceptions publish
                // nothing.
                if (prev == null) {
                    debugIxmeRioLog("ffmpeg command >> $commandDefaultNonScale")
                    encodingTask(
                        commandDefaultNonScale,
                        start,
                        end
                    ).apply {
                        _encodeResult.value =
                            IxmeRioEncodingData(
                                this,
                                getFirstFrame(context, output),
                                output,
                                (end - start).toInt()
                            )
                    }
                }
            } catch (e: Exception) {
                if (e is IxmeRioEncodingException) {
                    _encodeResult.value = IxmeRioEncodingData(e.code)
                }
            } finally {
                progressBar.visibility = View.GONE
                // isEncoding stays true and the button stays disabled for one more second after
                // the progress bar hides.
                delay(1000)
                _isEncoding.value = false
                isCancel = false
                button.isEnabled = true
            }
        }
    }

    /**
     * Marks the video as shot, so later existence checks skip the query.
     */
    fun setShootUri(context: Context, uri: Uri, path:String) {
        videoUri = uri
        videoPath = path
        getVideoInfo(context, uri)
        isShoot = true
    }

    /**
     * Resolves a file path from the Uri and clears the shot flag, so existence checks run again.
     */
    fun setVideoUri(context: Context, uri: Uri) {
        videoUri = uri
        videoPath = IxmeRioUriUtils.uri2path(context, uri)
        getVideoInfo(context, uri)
        isShoot = false
    }

    /**
     * Lets the screen report the source as gone without a query.
     */
    fun setVideoRemoved() {
        _videoExist.value = false
    }

}
