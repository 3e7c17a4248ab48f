/*
 * Holds optional identifiers, tag and brand filter lists, a tag-matching operator, a shuffle flag
 * and a referrer, and flattens them into an Android Parcel. writeToParcel writes the fields in one
 * fixed order, and Creator rebuilds an instance by reading them back in that same order, so both
 * sides must change together.
 */
package cloud.ixmerio.sdk.shorts

import android.os.Parcel
import android.os.Parcelable

import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator

data class IxmeRioShortformCollectionData(
    var shortsId: String? = null,
    var shortsSrn: String? = null,
    var tags: List<String>? = null,
    var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    var brands: List<String>? = null,
    var shuffle: Boolean = false,
    var referrer: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortsId)
        out.writeString(shortsSrn)
        out.writeStringList(tags)
        // A presence flag precedes the operator's enum name
        if (tagSearchOperator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(tagSearchOperator!!.name)
        }
        out.writeStringList(brands)
        // The Boolean travels as an Int; on reading, any nonzero value becomes true.
        out.writeInt(if(shuffle)1 else 0)
        out.writeString(referrer)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxmeRioShortformCollectionData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformCollectionData {
            // Arguments are read positionally in write order; reordering either side would shift
            // every later field onto the wrong property.
            return IxmeRioShortformCollectionData(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt().let { if (it == 0) null else IxmeRioShortformTagSearchOperator.valueOf(parcel.readString()!!) },
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformCollectionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxmeRioShortformCollectionData> = Creator()
    }
}
