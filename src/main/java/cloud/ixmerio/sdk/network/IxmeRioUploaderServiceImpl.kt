/*
 * Builds the SDK's upload API URLs from the access key and the shortform config's endpoint, and
 * turns a null answer from either plain API call into IxmeRioCommonError. The upload itself goes
 * straight to the endpoint it is given, as one multipart POST. That body is wrapped so the
 * listener sees the percentage as OkHttp writes it.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.request.IxmeRioShortformUploadRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCreateResult
import cloud.ixmerio.sdk.network.response.IxmeRioUploadAvailabilityData
import cloud.ixmerio.sdk.network.response.IxmeRioUploadResult
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File

/**
 * Uploads an edited video: asks for an upload session, sends the files there (reporting the
 * percentage sent) and creates the shortform from them.
 */
class IxmeRioUploaderServiceImpl(private val listener: Listener) : IxmeRioUploaderService {

    /**
     * Called from inside the body's writeTo, so it runs on whichever thread writes the request.
     */
    interface Listener {
        fun onProgress(progress: Int)
    }

    /**
     * Throws when IxmeRioCommon.accessKey is unset. An apiEndpoint E and key K give E/sdk/v1/K/,
     * and the callers' paths rely on that trailing slash.
     */
    private suspend fun baseUrl(): String {
        val accessKey = IxmeRioCommon.accessKey ?: throw IxmeRioCommonError("AccessKey is null")
        return "${IxmeRioNetwork.getSafeShortsConfig().apiEndpoint}/sdk/v1/$accessKey/"
    }

    /**
     * Only a non-null result is returned; a null one becomes IxmeRioCommonError, so callers get
     * either data or an exception.
     */
    override suspend fun checkForUploadAvailability(): IxmeRioUploadAvailabilityData =
        IxmeRioNetworkModule.call<IxmeRioUploadAvailabilityData?>(IxmeRioNetworkModule.Method.GET, "${baseUrl()}upload/availability")
            ?: throw IxmeRioCommonError("Upload is not available")

    override suspend fun upload(
        uploadEndpoint: String,
        sessionSecret: String,
        thumbnailPath: String,
        videoPath: String
    ): IxmeRioUploadResult {
        val thumbnail = File(thumbnailPath)
        val video = File(videoPath)
        // The parts are sessionSecret, then the thumbnail as image/jpeg and the video as
        // video/mp4, each under its file name; the files are read only when the body is written.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("sessionSecret", sessionSecret)
            .addFormDataPart("thumbnail", thumbnail.name, thumbnail.asRequestBody("image/jpeg".toMediaTypeOrNull()))
            .addFormDataPart("video", video.name, video.asRequestBody("video/mp4".toMediaTypeOrNull()))
            .build()
        // The whole multipart body is wrapped, not each file, so the percentage covers all parts
        // together.
        return Request.Builder()
            .url(uploadEndpoint)
            .post(ProgressRequestBody(body, listener))
            .build()
            .uploadRequest()
    }

    override suspend fun createShortForm(data: IxmeRioShortformUploadRequest): IxmeRioShortformCreateResult =
        IxmeRioNetworkModule.call<IxmeRioShortformCreateResult?>(IxmeRioNetworkModule.Method.POST, "${baseUrl()}shorts", data)
            ?: throw IxmeRioCommonError("The shortform was not created")

    /** Reports the share of the body written so far, 0 to 100, each time it grows. */
    private class ProgressRequestBody(private val body: RequestBody, private val listener: Listener) : RequestBody() {
        // Delegating keeps the multipart content type with its boundary, which the server needs to
        // split the parts.
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        // The counters are local, so a second write of the same body, such as a retry, counts from
        // the start again.
        override fun writeTo(sink: BufferedSink) {
            val total = contentLength()
            var written = 0L
            // Starting below 0 makes the first write report, even when it rounds to 0.
            var last = -1
            // The counting sink sits under a buffer, so it sees buffered chunks rather than each
            // small write of the multipart body.
            val counting = object : ForwardingSink(sink) {
                override fun write(source: okio.Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    // Integer division rounds down: with a total of 1000, writes reaching 300 and
                    // 995 report 30 and 99, and 100 comes only with the last byte. An unknown
                    // length (-1) reports 0 throughout.
                    val progress = if (total > 0) (written * 100 / total).toInt() else 0
                    if (progress != last) {
                        last = progress
                        listener.onProgress(progress)
                    }
                }
            }.buffer()
            body.writeTo(counting)
            // Flushing pushes the bytes still held in the buffer through the counting sink;
            // without it they would be neither counted nor passed on to the request's sink.
            counting.flush()
        }
    }
}
