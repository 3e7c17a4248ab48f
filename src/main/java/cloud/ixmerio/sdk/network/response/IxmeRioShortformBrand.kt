/*
 * Describes a brand as an int id and four nullable strings, and passes it as a Parcelable.
 * createFromParcel rebuilds it by reading the values in exactly the order writeToParcel wrote
 * them.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformBrand(
    val id: Int,
    val identifier: String?,
    val imageUrl: String?,
    val name: String?,
    val traceId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is id, identifier, imageUrl, name, traceId. Changing it on one side only would
        // put strings into the wrong fields. Null strings come back as null.
        parcel.writeInt(id)
        parcel.writeString(identifier)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(traceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformBrand> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformBrand {
            return IxmeRioShortformBrand(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformBrand?> {
            return arrayOfNulls(size)
        }
    }

}
