package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.exoplayer.IxmeRioBasePreview

internal fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

internal fun View.dp(value: Int): Float = context.dpToPx(value)

/**
 * A copy of the view's constraint params with the given margin and overrides; null keeps the
 * current value.
 */
internal fun copyPopupLayoutParam(
    view: View,
    margin: Int,
    dimensionRatio: String? = null,
    width: Int?,
    height: Int?,
    bottomToTopOf: Int?,
    endToEndOf: Int?
): ConstraintLayout.LayoutParams {
    val params = ConstraintLayout.LayoutParams(view.layoutParams as ConstraintLayout.LayoutParams)
    params.setMargins(margin, margin, margin, margin)
    dimensionRatio?.let { params.dimensionRatio = it }
    width?.let { params.width = it }
    height?.let { params.height = it }
    bottomToTopOf?.let { params.bottomToTop = it }
    endToEndOf?.let { params.endToEnd = it }
    return params
}

/**
 * Fits the popup to the preview's aspect ratio (e.g. "9:16" keeps the height and narrows the
 * width), moves it back into its corner, then completes the showing.
 */
internal fun measureAndTransitionAttachPreviewView(
    activity: Activity,
    previewView: IxmeRioShortformPreview,
    previewHeight: Int,
    previewWidth: Int,
    marginTop: Int,
    marginRight: Int,
    videoUrls: List<Pair<String?, String>>,
    marginBottom: Int,
    marginLeft: Int,
    position: IxmeRioPreviewPositionConfig,
    onComplete: () -> Unit
) {
    val ratio = previewView.getDimensionRatio()?.split(":")?.mapNotNull { it.toIntOrNull() }
    if (ratio != null && ratio.size == 2 && ratio[0] > 0 && ratio[1] > 0 && videoUrls.isNotEmpty()) {
        if (ratio[0] > ratio[1]) {
            IxmeRioBasePreview.fixedWidth = previewWidth
            IxmeRioBasePreview.fixedHeight = ratio[1] * previewWidth / ratio[0]
        } else {
            IxmeRioBasePreview.fixedHeight = previewHeight
            IxmeRioBasePreview.fixedWidth = ratio[0] * previewHeight / ratio[1]
        }
        IxmeRioBasePreview.updatePopup(activity, position, marginLeft, marginTop, marginRight, marginBottom)
    }
    onComplete()
}

/** Drops a prepared shared-element transition, so the next full screen opens without it. */
internal fun resetPopupTransition() {
    IxmeRioShortform.activityOptionsCompatForPreviewTransitionAnimation = null
    IxmeRioShortform.transitionBitmap = null
}

internal fun Int.dp(view: View): Float = view.dp(this)
