/*
 * Parcels one card as cardType, source, videoId, a clip count and each clip's two ints, and
 * rebuilds it by reading in that order. For example, a card with two clips appends the ints 2,
 * from1, to1, from2, to2 after videoId.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class IxmeRioShortformCard(
    val cardType: String?,
    val source: String,
    val videoId: Int,
    val clips: List<IxmeRioClip>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardType)
        out.writeString(source)
        out.writeInt(videoId)
        // Clips are written as a count followed by each clip's own parcel data
        out.writeInt(clips.size)
        for (clip in clips) {
            clip.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformCard> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformCard {
            // cardType may be null, because writeString records a null and readString returns it
            // as null.
            val cardType = parcel.readString()
            // source is non-null, so a null read here throws NullPointerException through !!.
            val source = parcel.readString()!!
            val videoId = parcel.readInt()
            val clipCount = parcel.readInt()
            // A clip count of zero skips the loop and yields an empty list.
            val clips = ArrayList<IxmeRioClip>(clipCount)
            for (i in 0 until clipCount) {
                clips.add(IxmeRioClip.CREATOR.createFromParcel(parcel))
            }
            return IxmeRioShortformCard(cardType, source, videoId, clips)
        }

        override fun newArray(size: Int): Array<IxmeRioShortformCard?> {
            return arrayOfNulls(size)
        }
    }

}
