/*
 * A named folder with its path and mutable list of media.
 */
package cloud.ixmerio.editor.gallery

data class IxmeRioGalleryFolder(
    val name: String,
    val path: String,
    val files: MutableList<IxmeRioGalleryData>
)
