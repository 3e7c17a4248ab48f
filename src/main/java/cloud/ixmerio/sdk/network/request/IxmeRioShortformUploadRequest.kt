package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformUploadRequest(
    val shorts : IxmeRioShortFormData
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the wrapped shorts are written, with no header of its own, so createFromParcel
        // reads them back through IxmeRioShortFormData.CREATOR.
        shorts.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformUploadRequest> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformUploadRequest {
            return IxmeRioShortformUploadRequest(IxmeRioShortFormData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<IxmeRioShortformUploadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
