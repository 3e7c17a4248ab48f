package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

/**
 * What the floating preview does on its own events when it traces them natively.
 */
internal object IxmeRioShortformMessageManager {
    class OnShortformPreviewCloseReceived {
        suspend fun action(shorts: IxmeRioShortformData?, preview: IxmeRioShortformPreview) =
            sendPreviewCloseEvent(shorts, preview)
    }

    class OnShortformPreviewShownReceived {
        suspend fun action(shorts: IxmeRioShortformData?, preview: IxmeRioShortformPreview) =
            sendPreviewShownEvent(shorts, preview)
    }

    /** A finished preview starts over. */
    class OnShortformPreviewFinishedReceived {
        suspend fun action(preview: IxmeRioShortformPreview) = restartPreviewPlayback(preview)
    }
}
