/*
 * Holds an errCode and a list of BestOnlyHalfBrand, mapped from JSON by Moshi under the names
 * errCode and data, and implements Parcelable.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BestOnlyHalfBrandResponse : Parcelable {
    @Json(name = "errCode")
    var errCode: String? = null

    @Json(name = "data")
    var data: List<BestOnlyHalfBrand>? = null

    override fun describeContents() = 0
    /**
     * Only the int 1 is written to the parcel. createFromParcel reads that int and returns a fresh
     * instance, so errCode and data come back null after a parcel round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BestOnlyHalfBrandResponse> {
            override fun createFromParcel(parcel: Parcel): BestOnlyHalfBrandResponse {
                parcel.readInt()
                return BestOnlyHalfBrandResponse()
            }

            override fun newArray(size: Int): Array<BestOnlyHalfBrandResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
