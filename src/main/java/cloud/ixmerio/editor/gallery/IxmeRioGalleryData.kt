/*
 * One media item: its store id, URI, kind and duration.
 */
package cloud.ixmerio.editor.gallery

import android.net.Uri

data class IxmeRioGalleryData(
    val id: Long,
    val uri: Uri?,
    val mediaType: IxmeRioGallery.MediaType,
    val duration: Int = 0
)
