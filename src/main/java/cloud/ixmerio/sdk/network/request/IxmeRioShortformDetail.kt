/*
 * Holds a title, description and tag list and passes them through a Parcel. writeToParcel writes
 * the three fields in order, and CREATOR rebuilds the object by reading them back in that same
 * order, so the two must change together.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformDetail(
    val title: String,
    val description: String,
    val tags: List<String>,
) : Parcelable {

    /**
     * Each read is asserted non-null, so a null slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformDetail> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformDetail {
            return IxmeRioShortformDetail(parcel)
        }

        override fun newArray(size: Int): Array<IxmeRioShortformDetail?> {
            return arrayOfNulls(size)
        }
    }
}
