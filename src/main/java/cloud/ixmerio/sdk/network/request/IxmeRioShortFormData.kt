/*
 * Flattens a shorts payload into a Parcel as the type string, the detail, a card count and then
 * each card, and rebuilds it by reading in the same order. The detail and the cards write their
 * fields inline with no null marker, so each reader must consume exactly what its writer produced.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class IxmeRioShortFormData(
    val shortsType: String,
    val shortsDetail: IxmeRioShortformDetail,
    val cards: List<IxmeRioShortformCard>
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shortsType)
        shortsDetail.writeToParcel(out, flags)
        // Cards are written as a count followed by each card's own parcel data
        out.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortFormData> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortFormData {
            // shortsType is non-null, so a null string at this position throws
            // NullPointerException through !!.
            val shortsType = parcel.readString()!!
            // The detail is read through its CREATOR directly because writeToParcel stored it
            // without the class name that readParcelable expects.
            val shortsDetail = IxmeRioShortformDetail.CREATOR.createFromParcel(parcel)
            val cardCount = parcel.readInt()
            val cards = ArrayList<IxmeRioShortformCard>(cardCount)
            for (i in 0 until cardCount) {
                cards.add(IxmeRioShortformCard.CREATOR.createFromParcel(parcel))
            }
            return IxmeRioShortFormData(shortsType, shortsDetail, cards)
        }

        override fun newArray(size: Int): Array<IxmeRioShortFormData?> {
            return arrayOfNulls(size)
        }
    }

}
