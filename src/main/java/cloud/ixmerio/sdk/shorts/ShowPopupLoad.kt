/*
 * Fetches shorts related to the given product data and shows them in a popup preview whose size,
 * margins, position and close/swipe options come from the SDK config. This is a suspend function,
 * so it waits for the related request before building the preview.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View
import cloud.ixmerio.sdk.common.extension.toDp
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl

internal suspend fun showPopupLoad(
    activity: Activity,
    accessKey: String,
    data: IxmeRioShortformRelatedData?,
    isAutoClosed: Boolean,
    canTransition: Boolean,
    canVibrated: Boolean,
    onClickListener:View.OnClickListener?,
) {
    // A failed related-shorts request still shows the popup, just without shorts
    val response=runCatching {
        IxmeRioShortformServiceImpl().related(
            accessKey = accessKey,
            productId = data?.productId,
            customerProductId = data?.customerProductId,
            name = data?.name,
            sku = data?.sku,
            url = data?.url,
            tags = data?.tags,
            tagSearchOperator = data?.tagSearchOperator,
            brands = data?.brands,
            shuffle = data?.shuffle ?: false,
        )
    }.getOrNull()
    // If config.sdk is null, no preview data is built and no popup is shown.
    val config = IxmeRioNetwork.getSafeShortsConfig()
    val previewData = config.sdk?.let{
        IxmeRioShortformPreviewData(activity=activity, accessKey=accessKey, shortsList=response?.shortsList).apply {
            // Width and height both come from previewMaxSize, so the preview starts square. Each
            // config value is converted with toDp for this activity and truncated to Int.
            width = (it.previewMaxSize.toDp(activity)).toInt()
            height = (it.previewMaxSize.toDp(activity)).toInt()
            marginTop = (it.previewMarginTop.toDp(activity)).toInt()
            marginBottom = (it.previewMarginBottom.toDp(activity)).toInt()
            marginLeft = (it.previewMarginLeft.toDp(activity)).toInt()
            marginRight = (it.previewMarginRight.toDp(activity)).toInt()
            this.isAutoClosed = isAutoClosed
            this.canTransition=canTransition
            this.canVibrated=canVibrated
            this.useCloseButton = it.previewUseCloseButton
            this.enabledSwipeOut = it.enabledSwipeOut
            // The config's position value is handed over as is; it later picks the corner used
            // when placing the window.
            position = it.previewPosition.config
            this.relatedData = data
            isNativeEventTrace = true
            // parentSrn and the shorts list stay null when the related request failed.
            this.parentSrn = response?.srn
            this.referrer = data?.referrer
            this.onClickListener = onClickListener
        }
    }
    if (previewData != null) {
        IxmeRioShortformPreview.showPopup(previewData)
    }
}
