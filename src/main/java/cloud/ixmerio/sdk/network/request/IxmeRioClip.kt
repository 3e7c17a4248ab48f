/*
 * Holds an integer from/to pair and writes it to a Parcel as two ints, from first and then to.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioClip(
    val from: Int,
    val to: Int
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(from)
        out.writeInt(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioClip> {
        override fun createFromParcel(parcel: Parcel): IxmeRioClip {
            // Kotlin evaluates arguments left to right, so the first readInt fills from and the
            // second fills to, matching writeToParcel.
            return IxmeRioClip(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<IxmeRioClip?> {
            return arrayOfNulls(size)
        }
    }

}
