/*
 * Reports a preview click twice: to the SDK handler as a native event, then as a UI trace event
 * sent to the backend service.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal suspend fun showPopupTracePreviewClick(
    shorts: IxmeRioShortformData?,
    parentSrn: String?,
    referrer: String?,
) {
    // runCatching swallows failures, so if the handler call throws, the backend trace is skipped
    // too.
    runCatching {
        IxmeRioShortform.handler.onEvent(
            "PREVIEW_CLICK_SHOW",
            IxmeRioShortformMessageShortsInNative(shorts = shorts).toJson()
        )
        // The trace uses the parent srn when there is one, else the clicked shorts' own srn.
        IxmeRioShortformServiceImpl().eventTrace(
            accessKey = IxmeRioCommon.accessKey,
            srn = parentSrn ?: shorts?.srn,
            eventName = "PREVIEW_CLICK_SHOW",
            eventType = "UI",
            eventCategory = "PREVIEW",
            referrer = referrer,
        )
    }
}
