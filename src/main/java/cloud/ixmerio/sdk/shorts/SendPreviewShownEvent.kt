/*
 * Reports that the preview was shown, to the SDK handler as JSON and as a view trace; the preview
 * supplies parentSrn and referrer.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal suspend fun sendPreviewShownEvent(shorts: IxmeRioShortformData?, preview: IxmeRioShortformPreview) {
    IxmeRioShortform.handler.onEvent("PREVIEW_SHOWN", IxmeRioShortformMessageShortsInNative(shorts).toJson())
    kotlin.runCatching {
        IxmeRioShortformServiceImpl().eventTrace(
            IxmeRioCommon.accessKey,
            preview.parentSrn ?: shorts?.srn,
            "PREVIEW_SHOWN",
            "VIEW",
            "PREVIEW",
            referrer = preview.referrer
        )
    }
}
