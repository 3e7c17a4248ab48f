/*
 * Holds the parameters of a related-shortform query and serialises them through a Parcel.
 * writeToParcel and the Parcel constructor walk the sixteen fields in the same order. Strings and
 * lists go in directly because Parcel encodes their null itself. Each nullable Long, enum and
 * Boolean is preceded by an int presence flag that tells the reader whether a value follows.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformRelatedRequest(
    val accessKey: String?,
    val shortsId: String?,
    val shortsSrn: String?,
    val reference: String?,
    val productId: Long?,
    val customerProductId: String?,
    val name: String?,
    val sku: String?,
    val url: String?,
    val count: Int,
    val tags: List<String>?,
    val tagSearchOperator: IxmeRioShortformTagSearchOperator?,
    val brands: List<String>?,
    val detailInfo: Boolean?,
    val finite: Boolean?,
    val shuffle: Boolean?,
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { IxmeRioShortformTagSearchOperator.valueOf(parcel.readString()!!) },
        parcel.createStringArrayList(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    )

    /**
     * Any change to the order or flag layout here must be mirrored in the constructor. Reads are
     * positional, so one misaligned slot shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKey)
        parcel.writeString(shortsId)
        parcel.writeString(shortsSrn)
        parcel.writeString(reference)
        // For productId 42 this writes 1 then 42L. For null it writes only 0, and the reader then
        // skips readLong.
        parcel.writeInt(productId?.let{ 1 } ?: 0)
        productId?.let{ parcel.writeLong(it) }
        parcel.writeString(customerProductId)
        parcel.writeString(name)
        parcel.writeString(sku)
        parcel.writeString(url)
        parcel.writeInt(count)
        parcel.writeStringList(tags)
        parcel.writeInt(tagSearchOperator?.let{ 1 } ?: 0)
        // The enum travels by its name and is rebuilt with valueOf, which throws
        // IllegalArgumentException for a name with no matching constant.
        tagSearchOperator?.let{ parcel.writeString(it.name) }
        parcel.writeStringList(brands)
        parcel.writeInt(detailInfo?.let{ 1 } ?: 0)
        // Booleans use two ints: true writes 1 then 1, false writes 1 then 0, and null writes a
        // lone 0.
        detailInfo?.let{ parcel.writeInt(if(it) 1 else 0) }
        parcel.writeInt(finite?.let{ 1 } ?: 0)
        finite?.let{ parcel.writeInt(if(it) 1 else 0) }
        parcel.writeInt(shuffle?.let{ 1 } ?: 0)
        shuffle?.let{ parcel.writeInt(if(it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformRelatedRequest> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformRelatedRequest {
            return IxmeRioShortformRelatedRequest(parcel)
        }

        override fun newArray(size: Int): Array<IxmeRioShortformRelatedRequest?> {
            return arrayOfNulls(size)
        }
    }
}
