/*
 * Callback given to the folder adapter to report which gallery folder was chosen.
 */
package cloud.ixmerio.editor.gallery

interface IxmeRioGalleryFolderListener {
    fun onSelected(item: IxmeRioGalleryFolder)
}
