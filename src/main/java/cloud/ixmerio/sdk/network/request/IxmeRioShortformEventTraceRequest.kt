/*
 * Carries the fields of one traced event and moves them across a Parcel. writeToParcel and the
 * Parcel constructor, reached through CREATOR, handle all nine fields by position in declaration
 * order.
 */
package cloud.ixmerio.sdk.network.request

import android.os.Parcel
import android.os.Parcelable

data class IxmeRioShortformEventTraceRequest(
    val srn: String?,
    val eventType: String?,
    val eventCategory: String?,
    val createdAt: Long = System.currentTimeMillis(),
    val env: String? = "SDK",
    val eventName: String?,
    val osType: String? = "a",
    val referrer: String? = null,
    val values: List<String>? = null
) : Parcelable {
    /**
     * Rebuilding from a parcel skips the defaults, so createdAt, env and osType come back exactly
     * as written. A null env stays null rather than becoming "SDK".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(srn)
        parcel.writeString(eventType)
        parcel.writeString(eventCategory)
        // Written as a plain long with no null marker, because createdAt is non-nullable. It must
        // stay in the fourth slot to match readLong in the constructor.
        parcel.writeLong(createdAt)
        parcel.writeString(env)
        parcel.writeString(eventName)
        parcel.writeString(osType)
        parcel.writeString(referrer)
        parcel.writeStringList(values)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IxmeRioShortformEventTraceRequest> {
        override fun createFromParcel(parcel: Parcel): IxmeRioShortformEventTraceRequest {
            return IxmeRioShortformEventTraceRequest(parcel)
        }

        override fun newArray(size: Int): Array<IxmeRioShortformEventTraceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
