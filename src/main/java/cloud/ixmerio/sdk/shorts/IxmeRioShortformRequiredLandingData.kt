/*
 * Carries nullable identifiers and optional tag and brand filters as an immutable, parcelable
 * value. writeToParcel writes the fields in declaration order and puts a 0/1 flag before the
 * optional enum's name. Creator.createFromParcel reads them back by position in that same order,
 * and CREATOR exposes this reader statically.
 */
package cloud.ixmerio.sdk.shorts

import android.os.Parcel
import android.os.Parcelable
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator

data class IxmeRioShortformRequiredLandingData(
    val shortsId: String?,
    val srn: String?,
    val tags: List<String>? = null,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    val brands: List<String>? = null
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortsId)
        dest.writeString(srn)
        dest.writeStringList(tags)
        // A 0 means no operator, and a 1 is followed by the constant's name. No !! is needed
        // because the val smart-casts.
        if (tagSearchOperator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tagSearchOperator.name)
        }
        dest.writeStringList(brands)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxmeRioShortformRequiredLandingData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformRequiredLandingData {
            // The arguments are positional, so their order must match both the parameter list and
            // the write order above.
            return IxmeRioShortformRequiredLandingData(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt().let { if(it == 0) null else IxmeRioShortformTagSearchOperator.valueOf(parcel.readString()!!) },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformRequiredLandingData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxmeRioShortformRequiredLandingData> = Creator()
    }
}
