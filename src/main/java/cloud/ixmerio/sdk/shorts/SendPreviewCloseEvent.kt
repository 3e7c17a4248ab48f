/*
 * Reports a tap on the preview's close control, first to the SDK handler as JSON, then as a UI
 * trace to the service.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal suspend fun sendPreviewCloseEvent(shorts: IxmeRioShortformData?, preview: IxmeRioShortformPreview) {
    // Both calls sit inside runCatching, so any failure is dropped silently.
    runCatching {
        IxmeRioShortform.handler.onEvent("PREVIEW_CLICK_CLOSE", IxmeRioShortformMessageShortsInNative(shorts).toJson())
        IxmeRioShortformServiceImpl().eventTrace(
            IxmeRioCommon.accessKey,
            preview.parentSrn ?: shorts?.srn,
            "PREVIEW_CLICK_CLOSE",
            "UI",
            "PREVIEW",
            referrer = preview.referrer
        )
    }
}
