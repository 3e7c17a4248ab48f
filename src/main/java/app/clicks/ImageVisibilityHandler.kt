package app.clicks

import android.widget.ImageView
import com.alnedex.halfclub.ui.view.category.adapter.holder.CategoryRenewalHolder

class ImageVisibilityHandler(
    val holder: CategoryRenewalHolder,
    val imageView: ImageView,
    val position: Int,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * All three modes behave the same: the image view is set up with false only when the flag is
     * false, and a true flag does nothing. A null or non-Boolean argument throws.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val isPortrait = p1 as Boolean
                if (!isPortrait) {
                    CategoryRenewalHolder.setupImageView(imageView, position, false)
                }
            }
            1 -> {
                val isLandscape = p1 as Boolean
                if (!isLandscape) {
                    CategoryRenewalHolder.setupImageView(imageView, position, false)
                }
            }
            else -> {
                val isXlarge = p1 as Boolean
                if (!isXlarge) {
                    CategoryRenewalHolder.setupImageView(imageView, position, false)
                }
            }
        }
    }
}
