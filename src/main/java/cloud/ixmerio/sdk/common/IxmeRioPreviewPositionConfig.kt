package cloud.ixmerio.sdk.common

/**
 * Corner of the screen where the floating preview sits.
 */
enum class IxmeRioPreviewPositionConfig {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
