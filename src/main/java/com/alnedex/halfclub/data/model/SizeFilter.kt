/*
 * Holds one size filter with its group, buckets and checked state, parcelable between Android
 * components.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SizeFilter(
    var type: String = "",
    var group: String? = null,
    var buckets: List<SizeBuckets>? = null,
    var isChecked: Boolean
) : Parcelable
