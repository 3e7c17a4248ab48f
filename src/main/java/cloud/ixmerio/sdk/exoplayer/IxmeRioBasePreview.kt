/*
 * Keeps a single floating PopupWindow and its geometry in shared fields. innerShowPopup closes any
 * current popup, stores the size, works out the corner position, then shows the view and ties
 * closing to the activity lifecycle; updatePopup moves the shown popup with the stored size. All
 * closing goes through innerHidePopup, which runs the onHide closure built by the latest show: it
 * drops the observer, runs onHideTransitionStarted, dismisses the window and calls onClosed.
 */
package cloud.ixmerio.sdk.exoplayer

import android.app.Activity
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.getNotchHeight
import cloud.ixmerio.sdk.common.extension.getStatusBarHeight
import kotlin.math.abs

/**
 * The floating preview window: one at a time, placed in a corner of the screen over the calling
 * activity.
 */
object IxmeRioBasePreview {
    var fixedWidth = 0
    var fixedHeight = 0
    var positionX = 0
    var positionY = 0

    private var popupWindow: PopupWindow? = null
    private var onHide: (() -> Unit)? = null

    /**
     * Shows [previewRootView] in a popup of width x height at [position]. With no video the
     * preview is blocked and nothing shows. [onShowTransitionStarted] gets the call that completes
     * the showing.
     */
    fun innerShowPopup(
        activity: Activity,
        height: Int,
        width: Int,
        videoUrl: List<String>,
        marginTop: Int,
        marginBottom: Int,
        marginLeft: Int,
        marginRight: Int,
        isAutoClosed: Boolean,
        canVibrated: Boolean,
        disableSwipeOut: Boolean,
        position: IxmeRioPreviewPositionConfig,
        onClickListener: View.OnClickListener?,
        previewRootView: View,
        onShowTransitionStarted: (onComplete: () -> Unit) -> Unit,
        onCompleted: () -> Unit,
        onHideTransitionStarted: () -> Unit,
        onBlocked: () -> Unit,
        onClosed: () -> Unit,
    ) {
        // Empty list or finishing activity: only onBlocked runs, and a popup already shown stays.
        if (videoUrl.isEmpty() || activity.isFinishing) {
            onBlocked()
            return
        }
        // Closing the current popup first keeps at most one on screen.
        innerHidePopup()
        // The size must be stored before updatePosition, which reads it for the right and bottom
        // corners.
        fixedWidth = width
        fixedHeight = height
        updatePosition(activity, position, marginLeft, marginTop, marginRight, marginBottom)
        val popup = PopupWindow(previewRootView, fixedWidth, fixedHeight)
        popupWindow = popup
        // An activity that is not a LifecycleOwner gets no observer, so only innerHidePopup closes
        // its popup.
        val lifecycle = (activity as? LifecycleOwner)?.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY || (isAutoClosed && event == Lifecycle.Event.ON_STOP)) {
                // The identity check keeps a leftover observer from closing a popup shown later.
                if (popupWindow === popup) innerHidePopup()
            }
        }
        onHide = {
            lifecycle?.removeObserver(observer)
            onHideTransitionStarted()
            popup.dismiss()
            onClosed()
        }
        onClickListener?.let { previewRootView.setOnClickListener(it) }
        // With swipe out, a sideways drag of more than half the width closes the preview.
        var downX = 0f
        previewRootView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downX = event.rawX
                MotionEvent.ACTION_UP -> if (disableSwipeOut && abs(event.rawX - downX) > fixedWidth / 2) {
                    innerHidePopup()
                    return@setOnTouchListener true
                }
            }
            false
        }
        lifecycle?.addObserver(observer)
        popup.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, positionX, positionY)
        if (canVibrated) previewRootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        // The show transition gets a function that calls onCompleted, so completion is reported
        // when the transition calls it.
        onShowTransitionStarted { onCompleted() }
    }

    /** Moves the popup to fixedWidth x fixedHeight at [position]. */
    fun updatePopup(
        activity: Activity,
        position: IxmeRioPreviewPositionConfig,
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int
    ) {
        updatePosition(activity, position, marginLeft, marginTop, marginRight, marginBottom)
        // With no popup shown nothing moves, but the position fields are still updated.
        popupWindow?.update(positionX, positionY, fixedWidth, fixedHeight)
    }

    private fun updatePosition(
        activity: Activity,
        position: IxmeRioPreviewPositionConfig,
        marginLeft: Int,
        marginTop: Int,
        marginRight: Int,
        marginBottom: Int
    ) {
        val metrics = activity.resources.displayMetrics
        // Right corners put the right edge marginRight from the screen edge, e.g. width 1080,
        // fixedWidth 300, marginRight 20 give x = 760.
        positionX = when (position) {
            IxmeRioPreviewPositionConfig.TOP_LEFT, IxmeRioPreviewPositionConfig.BOTTOM_LEFT -> marginLeft
            else -> metrics.widthPixels - fixedWidth - marginRight
        }
        positionY = when (position) {
            // Top corners start below the status bar, e.g. status bar 63 and marginTop 16 give y =
            // 79.
            IxmeRioPreviewPositionConfig.TOP_LEFT, IxmeRioPreviewPositionConfig.TOP_RIGHT -> activity.getStatusBarHeight() + marginTop
            else -> activity.getNotchHeight() + metrics.heightPixels - fixedHeight - marginBottom
        }
    }

    /**
     * State is cleared before the closure runs, so a call made from onClosed or the observer finds
     * nothing and the teardown runs once; with nothing shown it does nothing.
     */
    fun innerHidePopup() {
        val hide = onHide
        onHide = null
        popupWindow = null
        hide?.invoke()
    }

}
