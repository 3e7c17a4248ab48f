/*
 * Holds one entry as ten mutable fields: seven strings defaulting to "" and three ints defaulting
 * to 0, each with a @Json name equal to its property name. The three secondary constructors each
 * set a different subset of fields and leave the rest at those defaults. Parcelling goes through
 * the companion Parceler, which writes and reads every field in one fixed order.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class SearchAutoCompleteDTO(): Parcelable{
    @Json(name = "hKeyword")
    var hKeyword = ""
    @Json(name = "keyword")
    var keyword = ""
    @Json(name = "value")
    var value = ""
    @Json(name = "appUrl")
    var appUrl = ""
    @Json(name = "appImgUrl")
    var appImgUrl = ""
    @Json(name = "moveTo")
    var moveTo = ""
    @Json(name = "moveAppTo")
    var moveAppTo = ""
    @Json(name = "count")
    var count = 0
    @Json(name = "viewType")
    var viewType = 0
    @Json(name = "prdCnt")
    var prdCnt = 0

    /**
     * Sets six fields. appImgUrl, moveTo, moveAppTo and prdCnt keep their defaults.
     */
    constructor(
        hKeyword: String,
        keyword: String,
        value: String,
        appUrl: String,
        count: Int,
        viewType: Int
    ) : this() {
        this.hKeyword = hKeyword
        this.keyword = keyword
        this.value = value
        this.appUrl = appUrl
        this.count = count
        this.viewType = viewType
    }

    /**
     * Sets the same six fields plus appImgUrl and prdCnt, leaving only moveTo and moveAppTo at "".
     */
    constructor(
        hKeyword: String,
        keyword: String,
        value: String,
        appUrl: String,
        count: Int,
        viewType: Int,
        appImgUrl: String,
        prdCnt: Int
    ) : this() {
        this.hKeyword = hKeyword
        this.keyword = keyword
        this.value = value
        this.appUrl = appUrl
        this.count = count
        this.viewType = viewType
        this.appImgUrl = appImgUrl
        this.prdCnt = prdCnt
    }

    /**
     * Sets only the two keywords and the two move targets. value, appUrl and appImgUrl stay "",
     * and count, viewType and prdCnt stay 0.
     */
    constructor(
        hKeyword: String,
        keyword: String,
        moveTo: String,
        moveAppTo: String
    ) : this() {
        this.hKeyword = hKeyword
        this.keyword = keyword
        this.moveTo = moveTo
        this.moveAppTo = moveAppTo
    }

    /**
     * The empty primary constructor gives Parcelize no properties to handle, so this Parceler
     * writes and reads the fields itself.
     */
    companion object : Parceler<SearchAutoCompleteDTO> {
        /**
         * The order here (seven strings, then count, viewType and prdCnt) must match create
         * exactly, because a Parcel is read back by position.
         */
        override fun SearchAutoCompleteDTO.write(parcel: Parcel, flags: Int) {
            parcel.writeString(hKeyword)
            parcel.writeString(keyword)
            parcel.writeString(value)
            parcel.writeString(appUrl)
            parcel.writeString(appImgUrl)
            parcel.writeString(moveTo)
            parcel.writeString(moveAppTo)
            parcel.writeInt(count)
            parcel.writeInt(viewType)
            parcel.writeInt(prdCnt)
        }

        override fun create(parcel: Parcel): SearchAutoCompleteDTO = SearchAutoCompleteDTO().apply {
            // A null string read back becomes "", which keeps the properties non-null.
            hKeyword = parcel.readString() ?: ""
            keyword = parcel.readString() ?: ""
            value = parcel.readString() ?: ""
            appUrl = parcel.readString() ?: ""
            appImgUrl = parcel.readString() ?: ""
            moveTo = parcel.readString() ?: ""
            moveAppTo = parcel.readString() ?: ""
            count = parcel.readInt()
            viewType = parcel.readInt()
            prdCnt = parcel.readInt()
        }
    }
}
