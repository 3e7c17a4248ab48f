/*
 * Maps each preview position that the config names onto the SDK's own position value, one to one
 * by name.
 */
package cloud.ixmerio.sdk.network.response

import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig

enum class IxmeRioShortformPreviewPositionConfig(val config: IxmeRioPreviewPositionConfig) {
    TOP_LEFT(IxmeRioPreviewPositionConfig.TOP_LEFT),
    TOP_RIGHT(IxmeRioPreviewPositionConfig.TOP_RIGHT),
    BOTTOM_LEFT(IxmeRioPreviewPositionConfig.BOTTOM_LEFT),
    BOTTOM_RIGHT(IxmeRioPreviewPositionConfig.BOTTOM_RIGHT)
}
