/*
 * Each class is one payload, with nullable fields where the source may lack a value. The player
 * messages pair a shortform's srn and video URL with the single value that changed, so the
 * receiver can tell which video the message concerns.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/*
 * Payloads exchanged with the shortform web pages and handed to the host's handler; each is
 * serialized with its field names by toJson.
 */

data class IxmeRioShortformMessageEmpty(val empty: String? = null) : IxmeRioShortformBaseMessage()

/**
 * position defaults to null, so callers that have no list position can leave it out.
 */
data class IxmeRioShortformMessageShortsInNative(
    val shorts: IxmeRioShortformData?,
    val position: Int? = null
) : IxmeRioShortformBaseMessage()

/**
 * currentTime here and duration below are non-null Doubles, so each of these messages always
 * carries a number.
 */
data class IxmeRioShortformMessageOnVideoTimeUpdated(
    val srn: String?,
    val videoUrl: String?,
    val currentTime: Double
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageOnVideoDurationChanged(
    val srn: String?,
    val videoUrl: String?,
    val duration: Double
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageOnVideoMuted(
    val srn: String?,
    val videoUrl: String?,
    val muted: Boolean
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageOnVideoPaused(
    val srn: String?,
    val videoUrl: String?,
    val paused: Boolean
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessagePlayerShown(
    val srn: String?,
    val shown: Boolean
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageOnBlockedShortformRelated(
    val relatedQuery: IxmeRioShortformRelatedData?
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageOnShortformPreviewClosed(
    val shorts: IxmeRioShortformData?
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageOnShortformPreviewShown(
    val shorts: IxmeRioShortformData?
) : IxmeRioShortformBaseMessage()

data class IxmeRioShortformMessageRequestShortformPreview(
    val url: String?
) : IxmeRioShortformBaseMessage()

/**
 * Only the app version may be null; the SDK version is always given.
 */
data class IxmeRioShortformMessageSendClientVersion(
    val app: String?,
    val sdk: String
) : IxmeRioShortformBaseMessage()
