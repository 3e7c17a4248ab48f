/*
 * Parcelable pairing a nullable LnbMetaCategory list with a required integer type.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LnbMetaCategoryData(
    var metaList: List<LnbMetaCategory>? = ArrayList(),
    var type: Int,
) : Parcelable
