/*
 * Parcelable list of DumItem entries, each with a title, link and resource id; every field
 * defaults to empty or zero.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DummyItem(
    var dumItem : ArrayList<DummyItem.DumItem> = arrayListOf()
): Parcelable {
    @Parcelize
    class DumItem(
        var title : String = "",
        var link : String = "",
        var resId : Int = 0
    ): Parcelable
}
