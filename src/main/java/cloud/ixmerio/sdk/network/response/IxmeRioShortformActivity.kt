/*
 * Carries one item's activity state: two flags, bookmark and like, and five counters. It crosses
 * Android components as a Parcelable of seven ints. createFromParcel reads them positionally, so
 * the field order in writeToParcel and in the constructor call must stay the same.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformActivity(
    val bookmark: Boolean,
    val bookmarkCount: Int,
    val commentCount: Int,
    val like: Boolean,
    val likeCount: Int,
    val shareCount: Int,
    val viewCount: Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 for true and 0 for false. The reader turns any nonzero int
        // back into true, so true round-trips as true.
        parcel.writeInt(if (bookmark) 1 else 0)
        parcel.writeInt(bookmarkCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(if (like) 1 else 0)
        parcel.writeInt(likeCount)
        parcel.writeInt(shareCount)
        parcel.writeInt(viewCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformActivity> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformActivity {
            return IxmeRioShortformActivity(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformActivity?> {
            return arrayOfNulls(size)
        }
    }
}
