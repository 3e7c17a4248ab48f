/*
 * Launches the gallery picker screen through an activity-result launcher and reports the outcome
 * to an IxmeRioGalleryListener. The launcher is registered when this object is constructed, and
 * show turns a Metadata into the launch intent. On RESULT_OK, a shot file path in the reply routes
 * the first URI to onShoot. Otherwise all selected URIs go to onResults. RESULT_CANCELED calls
 * onCanceled.
 */
package cloud.ixmerio.editor.gallery

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

class IxmeRioGallery(
    private val activity: ComponentActivity,
    private val galleryListener: IxmeRioGalleryListener
) {

    /**
     * Options copied into the launch intent by show. maxCount reads as 1 whenever isSingle is
     * true, whatever value was stored.
     */
    class Metadata {
        // 최대 선택 개수 (단일 선택이면 1)
        var maxCount: Int = DEFAULT_MAX_COUNT
            get() = if (isSingle) 1 else field
        // 비디오만 선택
        @JvmField
        var isVideoOnly = false
        // 단일 선택 여부
        @JvmField
        var isSingle = false
        // 비디오 최소 길이
        @JvmField
        var minDuration = 0.0

        /**
         * Opaque Parcelable sent along in the intent. The listener receives the parcelable extra
         * from the result.
         */
        @JvmField
        internal var parcelable: Parcelable? = null
    }

    fun show(metadata: Metadata) {
        galleryLauncher.launch(
            IxmeRioGalleryActivity.buildIntent(
                activity,
                metadata.maxCount,
                metadata.isVideoOnly,
                metadata.minDuration,
                metadata.parcelable
            )
        )
    }

    /**
     * Registering in a property initializer means this object must be built before the activity
     * reaches STARTED, as AndroidX requires.
     */
    private val galleryLauncher = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Result codes other than OK and CANCELED are ignored.
        when (it.resultCode) {
            RESULT_OK -> {
                // API 33 adds type-checked extra getters. Older releases fall back to the untyped
                // ones.
                val selectedUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableArrayListExtra(SELECTED_URI, Uri::class.java)
                } else {
                    it.data?.getParcelableArrayListExtra<Uri>(SELECTED_URI)
                }
                val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.data?.getParcelableExtra(GALLERY_PARCELABLE, Parcelable::class.java)
                } else {
                    it.data?.getParcelableExtra<Parcelable>(GALLERY_PARCELABLE)
                }
                // A shot file path marks a capture, so only the first URI goes to onShoot. With no
                // URI, the callback returns without notifying anyone.
                it.data?.getStringExtra(SHOOT_FILE)?.let { shootPath ->
                    galleryListener.onShoot(
                        selectedUri?.firstOrNull() ?: return@registerForActivityResult,
                        shootPath,
                        parcelable
                    )
                } ?: run {
                    // Regular selection. The list is null when the reply carries no URI extra.
                    galleryListener.onResults(selectedUri?.toList(), parcelable)
                }
            }

            RESULT_CANCELED -> {
                galleryListener.onCanceled()
            }
        }
    }

    companion object {
        // 기본 최대 개수
        const val DEFAULT_MAX_COUNT = 5
        const val MEDIA_ALL = 0
        const val MEDIA_PHOTO = 1
        const val MEDIA_VIDEO = 2
        const val VIDEO_ONLY = "videoOnly"
        const val MIN_DURATION = "minDuration"
        const val SHOOT_URI = "shootUri"
        const val SHOOT_FILE = "shootFilePath"
        const val SELECTED_URI = "selected_uri"

        const val GALLERY_PARCELABLE = "gallery_parcelable"
        const val MAX = "max"
    }

    enum class MediaType {
        NONE, IMAGE, VIDEO
    }
}
