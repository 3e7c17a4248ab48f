/*
 * Carries an encoding result, made of a code, optional thumbnail and video paths, and a duration,
 * through Android Parcels. A Parcel is read in sequence, so writeToParcel and createFromParcel
 * must keep the same field order.
 */
package cloud.ixmerio.editor.upload

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioEncodingData(
    val code: Int,
    val thumbnailPath: String? = null,
    val videoPath: String? = null,
    val duration: Int = 0
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(thumbnailPath)
        parcel.writeString(videoPath)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android requires of
     * Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<IxmeRioEncodingData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioEncodingData {
            return IxmeRioEncodingData(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioEncodingData?> {
            return arrayOfNulls(size)
        }
    }
}
