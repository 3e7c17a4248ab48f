package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DummyItem: Parcelable {
    /**
     * Every field has a default, so DumItem() builds an entry with resId 0.
     */
    class DumItem(
        var title : String = "",
        var link : String = "",
        var resId : Int = 0
    )

    var dumItem : ArrayList<DumItem> = arrayListOf()
}
