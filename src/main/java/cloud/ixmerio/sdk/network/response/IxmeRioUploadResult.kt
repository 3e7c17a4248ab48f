/*
 * Holds one upload result (ids, autoplay flag and the optional title, screenshot and live URLs)
 * and makes it Parcelable. writeToParcel and the nested Creator must write and read the same seven
 * fields in the same order.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioUploadResult(
    val videoId: Int,
    val customerId: Int,
    val autoplay: Boolean,
    val title: String?,
    val screenshot: String?,
    val videoLiveUrl: String?,
    val videoRealtimeLiveUrl: String?
) : Parcelable {

    /**
     * Field order here is the wire format: reordering or adding a field without the same change in
     * createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(videoId)
        parcel.writeInt(customerId)
        // The Boolean is written as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (autoplay) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(screenshot)
        parcel.writeString(videoLiveUrl)
        parcel.writeString(videoRealtimeLiveUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "IxmeRioUploadResult(videoId=$videoId, customerId=$customerId, autoplay=$autoplay, title=$title, screenshot=$screenshot, videoLiveUrl=$videoLiveUrl, videoRealtimeLiveUrl=$videoRealtimeLiveUrl)"
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android Parcelable framework
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IxmeRioUploadResult> = Creator()
    }

    class Creator : Parcelable.Creator<IxmeRioUploadResult> {
        override fun createFromParcel(parcel: Parcel): IxmeRioUploadResult {
            return IxmeRioUploadResult(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioUploadResult?> {
            return arrayOfNulls(size)
        }
    }
}
