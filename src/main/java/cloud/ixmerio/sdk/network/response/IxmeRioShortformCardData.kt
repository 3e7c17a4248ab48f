/*
 * Describes a video card: its type, an optional list of IxmeRioClip, a duration and several URL
 * and id strings. It travels as a Parcelable. The clip list is framed so the reader knows whether
 * clips follow and how many, then each clip parcels itself in turn. The reader consumes values in
 * the same order the writer emits them.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcel
import android.os.Parcelable
import cloud.ixmerio.sdk.network.request.IxmeRioClip

data class IxmeRioShortformCardData(
    val cardType: String?,
    val clips: List<IxmeRioClip>?,
    val duration: Int,
    val previewVideoUrl: String?,
    val screenshotUrl: String?,
    val source: String?,
    val videoId: String?,
    val videoUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        // A 1 flag and the count go before the clips, or a lone 0 when clips is null. This keeps
        // null apart from an empty list, which is written as 1, 0. Two clips give 1, 2, then each
        // clip's own data.
        clips?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { clip ->
                clip.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(duration)
        parcel.writeString(previewVideoUrl)
        parcel.writeString(screenshotUrl)
        parcel.writeString(source)
        parcel.writeString(videoId)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformCardData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformCardData {
            val cardType = parcel.readString()
            // clips are stored as a presence flag, then the size and each clip
            val clips = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<IxmeRioClip>(size)
                for (i in 0 until size) {
                    // Each clip is read by IxmeRioClip's creator, which must consume exactly what
                    // clip.writeToParcel wrote so that the later fields stay aligned.
                    list.add(IxmeRioClip.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // After the clips, duration is read as an int, then the five strings in write order:
            // previewVideoUrl, screenshotUrl, source, videoId, videoUrl.
            return IxmeRioShortformCardData(
                cardType,
                clips,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioShortformCardData?> {
            return arrayOfNulls(size)
        }
    }
}
