/*
 * Parcelable meta category with a nullable description, code and name, each defaulting to empty.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaCategory(
    var metaDispDesc: String? = "",
    var metaCode: String? = "",
    var metaName: String? = ""
): Parcelable
