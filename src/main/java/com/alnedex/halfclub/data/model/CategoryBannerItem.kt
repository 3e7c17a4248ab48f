/*
 * Parcelable category banner record whose text, image URL, link URL and corner description are all
 * non-null.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryBannerItem(
    var text: String,
    var imageUrl: String,
    var linkUrl: String,
    var cornerDesc: String
) : Parcelable
