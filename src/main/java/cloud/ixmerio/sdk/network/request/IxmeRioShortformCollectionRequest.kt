/*
 * Moves the parameters of a shorts collection request through a Parcel field by field. Strings and
 * string lists rely on Parcel's own null handling, while the enum and both Booleans get a leading
 * int flag. Reads must follow the write order exactly, since the parcel carries no field names.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformCollectionRequest(
    val accessKey: String?,
    val shortsId: String?,
    val shortsSrn: String?,
    val reference: String?,
    val count: Int,
    val tags: List<String>?,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator?,
    val brands: List<String>?,
    val finite: Boolean?,
    val shuffle: Boolean?,
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessKey)
        out.writeString(shortsId)
        out.writeString(shortsSrn)
        out.writeString(reference)
        out.writeInt(count)
        // writeStringList accepts a null list, and createStringArrayList returns null for it.
        out.writeStringList(tags)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        tagSearchOperator?.let{
            out.writeInt(1)
            // The enum travels as its constant name, and on read valueOf throws
            // IllegalArgumentException if that name matches no constant.
            out.writeString(tagSearchOperator.name)
        } ?: run {
            out.writeInt(0)
        }
        out.writeStringList(brands)
        finite?.let {
            out.writeInt(1)
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes a single
            // 0.
            out.writeInt(if(it) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }
        shuffle?.let {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        } ?: run {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformCollectionRequest> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformCollectionRequest {
            // For each flagged field, the second read runs only when the flag is non-zero. A null
            // value therefore consumes one int and a present value consumes two, which keeps later
            // reads aligned.
            return IxmeRioShortformCollectionRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                if(parcel.readInt() == 0) null else IxmeRioShortformTagSearchOperator.valueOf(parcel.readString()!!),
                parcel.createStringArrayList(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformCollectionRequest?> {
            return arrayOfNulls(size)
        }
    }

}
