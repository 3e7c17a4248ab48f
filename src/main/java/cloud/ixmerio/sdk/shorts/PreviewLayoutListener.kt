/*
 * Sets the preview close button's margins after layout, smaller for previews under the cut line,
 * then unregisters so it runs only once.
 */
package cloud.ixmerio.sdk.shorts

import android.view.ViewGroup
import android.view.ViewTreeObserver
import cloud.ixmerio.sdk.common.extension.toDp

class PreviewLayoutListener(
    private val preview: IxmeRioShortformPreview
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Returns while still registered, so a later layout pass retries.
        if(preview.height<10) return
        val previewHeight = preview.height.toFloat()
        val cutLine = 200.toDp(preview.context)
        val params = preview.closeButton.layoutParams as? ViewGroup.MarginLayoutParams ?: run {
            // Without margin params nothing can be set, so it stops listening.
            preview.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            return
        }
        // Smaller close button margin for short previews
        val margin = (if(previewHeight<cutLine) 6 else 8).toDp(preview.context).toInt()
        params.setMargins(margin, margin, margin, margin)
        preview.closeButton.layoutParams = params
        preview.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
