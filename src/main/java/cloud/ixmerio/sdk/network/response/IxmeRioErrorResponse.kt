/*
 * Holds an error reply as an int code and an optional message. Gson fills both from the JSON keys
 * named in SerializedName. As a Parcelable, the class writes and reads the int first and then the
 * string, and both methods must keep that order.
 */
package cloud.ixmerio.sdk.network.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IxmeRioErrorResponse(@SerializedName("_s")val code:Int, @SerializedName("_e")val message:String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<IxmeRioErrorResponse> {
        override fun createFromParcel(parcel: Parcel): IxmeRioErrorResponse {
            // Reads back in the order writeToParcel wrote. A null message survives because
            // writeString and readString carry null.
            return IxmeRioErrorResponse(
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxmeRioErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
