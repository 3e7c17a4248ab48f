/*
 * Declares the suspending upload steps: checking whether upload is available, sending thumbnail
 * and video files to an upload endpoint with a session secret, and creating a short form from a
 * request.
 */
package cloud.ixmerio.sdk.network

import cloud.ixmerio.sdk.network.request.IxmeRioShortformUploadRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCreateResult
import cloud.ixmerio.sdk.network.response.IxmeRioUploadAvailabilityData
import cloud.ixmerio.sdk.network.response.IxmeRioUploadResult

interface IxmeRioUploaderService {
    suspend fun checkForUploadAvailability() : IxmeRioUploadAvailabilityData

    suspend fun upload(
        uploadEndpoint : String,
        sessionSecret : String,
        thumbnailPath : String,
        videoPath : String,
    ) : IxmeRioUploadResult

    suspend fun createShortForm(
        data : IxmeRioShortformUploadRequest
    ) : IxmeRioShortformCreateResult
}
