/*
 * Parcelable meta category with a code, a name, a MetaItem list and a nullable corner description,
 * each defaulting to empty.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LnbMetaCategory(
    var metaCode: String = "",
    var metaName: String = "",
    var metaItems: List<MetaItem> = ArrayList(),
    var cornerDesc: String? = ""
): Parcelable
