/*
 * Builds a callback that receives the popup window, starts the preview video and wires its
 * lifecycle and close handling. It then resizes and moves the window to match the video's aspect
 * ratio and the configured corner. The size and position are written to the shared positionX,
 * positionY, fixedWidth and fixedHeight fields on IxmeRioBasePreview before PopupWindow.update
 * reads them.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import cloud.ixmerio.sdk.exoplayer.IxmeRioBasePreview

internal fun showPopupWindowUpdate(
    preview: IxmeRioShortformPreview?,
    useCloseButton: Boolean,
    videoUrls: List<Pair<String, String>>,
    screenshotUrl: String?,
    referrer: String?,
    width: Int,
    height: Int,
    config: IxmeRioPreviewPositionConfig,
    marginLeft: Int,
    activity: Activity,
    marginTop: Int,
    view: View,
    marginRight: Int,
    marginBottom: Int,
): (PopupWindow?) -> Unit = { popupWindow ->
    if (preview != null) {
        preview.useCloseButton(useCloseButton)
        preview.start(videoUrls, screenshotUrl, referrer)
        // The lifecycle observer is attached only when the preview's context is a LifecycleOwner.
        if (preview.context is LifecycleOwner) {
            preview.setLifecycleObserver(preview.context as LifecycleOwner)
        }
        // Closing the preview hides the popup through IxmeRioBasePreview, not through this window.
        preview.setOnCloseListener {
            IxmeRioBasePreview.innerHidePopup()
        }
        // The ratio is read as "w:h". Parts that aren't integers are dropped, and unless exactly
        // two integers remain, nothing below runs and the window is not updated. A null ratio
        // skips it as well.
        preview.getDimensionRatio()?.also {
            it.split(":").map { it.toIntOrNull() }.filterNotNull().let {
                if (it.size == 2) {
                    // Shrink one side so the popup keeps the video's aspect ratio
                    if (it[0] > it[1]) {
                        // Example: ratio 16:9 with width 300 gives fixedHeight 9*300/16 = 168 by
                        // integer division. fixedWidth keeps its previous value.
                        IxmeRioBasePreview.fixedHeight = it[1] * width / it[0]
                    }
                    else {
                        // Example: ratio 9:16 with height 400 gives fixedWidth 9*400/16 = 225.
                        // Equal sides such as 1:1 also land here.
                        IxmeRioBasePreview.fixedWidth = it[0] * height / it[1]
                    }

                    // Only the four corners set a position. Any other config keeps the previous
                    // positionX and positionY.
                    when (config) {
                        IxmeRioPreviewPositionConfig.TOP_LEFT -> {
                            IxmeRioBasePreview.positionX = marginLeft
                            // Top positions add the status bar height, so the popup starts below
                            // it.
                            IxmeRioBasePreview.positionY = activity.getStatusBarHeight() + marginTop
                        }

                        IxmeRioPreviewPositionConfig.TOP_RIGHT -> {
                            // The X position is screen width minus popup width minus right margin,
                            // e.g. 1080 - 225 - 16 = 839.
                            IxmeRioBasePreview.positionX =
                                (view.resources.displayMetrics.widthPixels) - IxmeRioBasePreview.fixedWidth - marginRight
                            IxmeRioBasePreview.positionY = activity.getStatusBarHeight() + marginTop

                        }

                        IxmeRioPreviewPositionConfig.BOTTOM_LEFT -> {
                            IxmeRioBasePreview.positionX = marginLeft
                            // The Y position is screen height minus popup height minus bottom
                            // margin, plus the notch height.
                            IxmeRioBasePreview.positionY = (view.resources.displayMetrics.heightPixels - IxmeRioBasePreview.fixedHeight).let {y->
                                activity.getNotchHeight() + y -marginBottom
                            }

                        }

                        IxmeRioPreviewPositionConfig.BOTTOM_RIGHT -> {
                            IxmeRioBasePreview.positionX =
                                (view.resources.displayMetrics.widthPixels) - IxmeRioBasePreview.fixedWidth - marginRight
                            IxmeRioBasePreview.positionY = (view.resources.displayMetrics.heightPixels - IxmeRioBasePreview.fixedHeight).let {y->
                                activity.getNotchHeight() + y - marginBottom
                            }
                        }

                        else -> {}
                    }
                    // The update happens only after size and position are set, and only on the
                    // two-integer ratio path. A null popupWindow skips it.
                    popupWindow?.update(
                        IxmeRioBasePreview.positionX,
                        IxmeRioBasePreview.positionY,
                        IxmeRioBasePreview.fixedWidth,
                        IxmeRioBasePreview.fixedHeight
                    )

                }
            }

        }
    }
}
