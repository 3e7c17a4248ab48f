/*
 * Holds mutable, all-optional search parameters and flattens them into an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because a
 * Parcel is read back by position only. The nullable Long and the nullable enum each get a leading
 * 0/1 presence marker, the enum is stored as its constant name, and the Boolean is stored as an
 * int. CREATOR is the static entry point Android looks up to rebuild instances.
 */
package cloud.ixmerio.sdk.shorts

import android.os.Parcel
import android.os.Parcelable
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator

/**
 * Value object that bundles the search parameters for related Shortform content.
 */
data class IxmeRioShortformRelatedData(
    var productId: Long? = null,
    var customerProductId: String? = null,
    var name: String? = null,
    var sku: String? = null,
    var url: String? = null,
    var tags: List<String>? = null,
    var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    var brands: List<String>? = null,
    var shuffle: Boolean = false,
    var referrer: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks null and a 1 means a Long follows, so productId 42 writes 1 and then 42.
        if(productId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeLong(productId!!)
        }

        dest.writeString(customerProductId)
        dest.writeString(name)
        dest.writeString(sku)
        dest.writeString(url)
        dest.writeStringList(tags)

        if(tagSearchOperator == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Stored by name, so valueOf in createFromParcel throws if no constant has that name.
            dest.writeString(tagSearchOperator!!.name)
        }

        dest.writeStringList(brands)

        // The reader treats any non-zero value as true.
        dest.writeInt(if(shuffle) 1 else 0)
        dest.writeString(referrer)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IxmeRioShortformRelatedData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformRelatedData {
            // Each let reads the presence marker first and reads the value only when the marker is
            // non-zero.
            return IxmeRioShortformRelatedData(
                productId = parcel.readInt().let { if(it == 0) null else parcel.readLong() },
                customerProductId = parcel.readString(),
                name = parcel.readString(),
                sku = parcel.readString(),
                url = parcel.readString(),
                tags = parcel.createStringArrayList(),
                tagSearchOperator = parcel.readInt().let { if(it == 0) null else IxmeRioShortformTagSearchOperator.valueOf(parcel.readString()!!) },
                brands = parcel.createStringArrayList(),
                shuffle = parcel.readInt() != 0,
                referrer = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformRelatedData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IxmeRioShortformRelatedData> = Creator()
    }
}
