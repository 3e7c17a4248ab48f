/*
 * Reacts to a Boolean result for one image. When the result is false, the image view is set up
 * again through CategoryRenewalHolder.setupImageView with its size and false; true leaves it
 * untouched, and every mode behaves the same.
 */
package app.clicks

import android.widget.ImageView
import com.alnedex.halfclub.ui.view.category.adapter.holder.CategoryRenewalHolder

class ImageVisibilityHandler(
    val holder: CategoryRenewalHolder,
    val imageView: ImageView,
    val size: Int,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // result must be a Boolean; null or another type makes this cast throw.
                val isReady = result as Boolean
                if (!isReady) {
                    CategoryRenewalHolder.setupImageView(imageView, size, false)
                }
            }
            1 -> {
                val isReady = result as Boolean
                if (!isReady) {
                    CategoryRenewalHolder.setupImageView(imageView, size, false)
                }
            }
            else -> {
                val isReady = result as Boolean
                if (!isReady) {
                    CategoryRenewalHolder.setupImageView(imageView, size, false)
                }
            }
        }
    }
}
