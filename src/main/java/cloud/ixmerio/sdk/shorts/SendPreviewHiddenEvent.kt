/*
 * Reports that the preview was hidden, to the SDK handler as JSON and as a view trace, using the
 * parentSrn and referrer the caller passes rather than a preview.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal suspend fun sendPreviewHiddenEvent(shorts: IxmeRioShortformData?, parentSrn: String?, referrer: String?) {
    IxmeRioShortform.handler.onEvent("PREVIEW_HIDDEN", IxmeRioShortformMessageShortsInNative(shorts).toJson())
    // Only the trace is guarded; a handler exception propagates to the caller.
    kotlin.runCatching {
        IxmeRioShortformServiceImpl().eventTrace(
            IxmeRioCommon.accessKey,
            parentSrn ?: shorts?.srn,
            "PREVIEW_HIDDEN",
            "VIEW",
            "PREVIEW",
            referrer = referrer
        )
    }
}
