/*
 * Uploads a thumbnail and video, then registers them as a card-type shortform, reporting progress,
 * result and failure through LiveData. An upload runs as a coroutine in three steps: an
 * availability check supplies an endpoint and secret, the files are uploaded, and the returned
 * video id is wrapped in a creation request. The uploading flag is the only state shared between
 * calls and blocks a second upload while one is running.
 */
package cloud.ixmerio.editor.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel
import cloud.ixmerio.sdk.network.IxmeRioUploaderService
import cloud.ixmerio.sdk.network.request.IxmeRioClip
import cloud.ixmerio.sdk.network.request.IxmeRioShortFormData
import cloud.ixmerio.sdk.network.request.IxmeRioShortformCard
import cloud.ixmerio.sdk.network.request.IxmeRioShortformDetail
import cloud.ixmerio.sdk.network.request.IxmeRioShortformUploadRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCreateResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxmeRioVideoUploadViewModel(
    lifeCycle: Lifecycle,
    private val uploaderService: IxmeRioUploaderService,
): IxmeRioBaseViewModel(lifeCycle) {
    private val _isUploading = MutableLiveData<Boolean>()
    private val _success = MutableLiveData<IxmeRioShortformCreateResult>()
    private val _error = MutableLiveData<Throwable>()

    val error: LiveData<Throwable>
        get() = _error
    val success: LiveData<IxmeRioShortformCreateResult>
        get() = _success
    val isUploading: LiveData<Boolean>
        get() = _isUploading

    fun createShortform(
        thumbnailPath: String,
        videoPath: String,
        title: String,
        description: String,
        tags: List<String>,
        duration: Int
    ){
        // A flag still unset (null) counts as idle, so the first call proceeds, while any call
        // made while the flag is true returns without doing anything.
        if (_isUploading.value == true) return
        _isUploading.value = true
        viewModelScope.launch {
            try {
                debugIxmeRioLog("upload thumbnail : $thumbnailPath, videoPath : $videoPath")
                val check = uploaderService.checkForUploadAvailability()
                val apiEndpoint = check.uploadApiEndpoint
                val secret = check.sessionSecret
                // Both values are needed by the upload call, so if either is null nothing is sent
                // and an error is posted instead.
                if (apiEndpoint != null && secret != null) {
                    val uploadResult = uploaderService.upload(apiEndpoint, secret, thumbnailPath, videoPath)

                    // The request holds exactly one video card with one clip covering the whole
                    // video, e.g. duration 15 gives a clip from 0 to 15, in whatever unit the
                    // caller passes.
                    val request = IxmeRioShortformUploadRequest(
                        shorts = IxmeRioShortFormData(
                            shortsType = "CARD",
                            shortsDetail = IxmeRioShortformDetail(
                                title = title,
                                description = description,
                                tags = tags,
                            ),
                            cards = mutableListOf(
                                IxmeRioShortformCard(
                                    cardType = "VIDEO",
                                    source = "media",
                                    videoId = uploadResult.videoId,
                                    clips = arrayListOf(
                                        IxmeRioClip(
                                            from = 0,
                                            to = duration
                                        )
                                    )
                                )
                            )
                        )
                    )

                    val createResult = uploaderService.createShortForm(request)
                    debugIxmeRioLog("Shortform created : $createResult")
                    _success.value = createResult
                } else {
                    _error.value = IxmeRioCommonError("Upload is not available")
                }
            }catch (e: Exception) {
                _error.value = e
            }finally {
                // Runs after success and failure alike, and the flag is cleared only after the 500
                // ms pause, so calls in that window are still ignored.
                delay(500)
                _isUploading.value = false
            }
        }
    }
}
