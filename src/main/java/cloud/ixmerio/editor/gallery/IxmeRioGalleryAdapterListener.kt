/*
 * Lets a gallery adapter observe the selection and report camera or item taps.
 */
package cloud.ixmerio.editor.gallery

import androidx.lifecycle.LiveData

interface IxmeRioGalleryAdapterListener {
    fun getSelectedLiveData(): LiveData<List<IxmeRioGalleryData>>
    fun onCamera()
    fun onSelected(item: IxmeRioGalleryData)
}
