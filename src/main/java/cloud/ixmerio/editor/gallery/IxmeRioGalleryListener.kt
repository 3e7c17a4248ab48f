/*
 * Callbacks for a gallery's outcomes: a captured shot, picked URIs, or cancellation. The shot and
 * the results each carry an optional Parcelable.
 */
package cloud.ixmerio.editor.gallery

import android.net.Uri
import android.os.Parcelable

interface IxmeRioGalleryListener{
    fun onShoot(uri: Uri?, path:String?, parcelable: Parcelable?)
    fun onResults(uris : List<Uri>?, parcelable: Parcelable?)
    fun onCanceled()
}
