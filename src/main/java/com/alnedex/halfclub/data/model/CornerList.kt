/*
 * Holds one corner record read from JSON. Each property's @Json name equals its own name. Every
 * property starts with a default ("", 0 or an empty list), and CornerListJsonAdapter keeps that
 * default when a key is absent. The class also implements Parcelable through @Parcelize.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@JsonClass(generateAdapter = true)
@Parcelize
class CornerList : Parcelable {

    @Json(name = "batchYn")
    var batchYn : String = ""

    /**
     * Nullable, like dispTmpltCd. The adapter stores an explicit JSON null here, while a missing
     * key leaves the empty-string default.
     */
    @Json(name = "cornerDesc")
    var cornerDesc : String? = ""

    @Json(name = "cornerDesc1")
    var cornerDesc1 : String = ""

    @Json(name = "cornerDesc2")
    var cornerDesc2 : String = ""

    @Json(name = "cornerDesc3")
    var cornerDesc3 : String = ""

    @Json(name = "cornerDesc4")
    var cornerDesc4 : String = ""

    @Json(name = "cornerDesc5")
    var cornerDesc5 : String = ""

    /**
     * Defaults to an empty ArrayList, so code reading a response without this key sees an empty
     * list rather than null.
     */
    @Json(name = "cornerGroupList")
    var cornerGroupList : List<CornerGroupList> = ArrayList()

    @Json(name = "cornerMoreUrl")
    var cornerMoreUrl : String = ""

    @Json(name = "cornerTitle")
    var cornerTitle : String = ""

    @Json(name = "cornerTypCd")
    var cornerTypCd : String = ""

    @Json(name = "dispCornerCd")
    var dispCornerCd : String = ""

    @Json(name = "dispCornerDesc")
    var dispCornerDesc : String = ""

    @Json(name = "dispCornerNm")
    var dispCornerNm : String = ""

    @Json(name = "dispCornerNo")
    var dispCornerNo : Int = 0

    @Json(name = "dispCornerUrl")
    var dispCornerUrl : String = ""

    @Json(name = "dispLocCd")
    var dispLocCd : String = ""

    @Json(name = "dispTypCd")
    var dispTypCd : String = ""

    @Json(name = "imgPath")
    var imgPath : String = ""

    @Json(name = "imgUrl")
    var imgUrl : String = ""

    @Json(name = "tmpltCornerMapNo")
    var tmpltCornerMapNo : Int = 0

    @Json(name = "dispTmpltCd")
    var dispTmpltCd : String? = ""
}
