/*
 * Holds the popular-keyword response that Moshi reads: errorCode, the data list and MakeTime. Its
 * Parcelable form writes a single int. Reading it back consumes that int and returns a new
 * instance, so a parcel round trip yields default fields.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PopularKeywordResponse() : Parcelable {

  @Json(name = "errorCode")
  var errorCode: String? = null

  @Json(name = "data")
  var popularDTOList: List<PopularSearchDTO> = ArrayList()

  @Json(name = "MakeTime")
  var makeTime: String? = null

  companion object CREATOR : Parcelable.Creator<PopularKeywordResponse> {
    override fun createFromParcel(parcel: Parcel): PopularKeywordResponse {
      parcel.readInt()
      return PopularKeywordResponse()
    }

    override fun newArray(size: Int): Array<PopularKeywordResponse?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }
}
