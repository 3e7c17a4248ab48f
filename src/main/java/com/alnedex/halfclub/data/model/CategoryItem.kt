/*
 * Parcelable category entry whose title, image URL, alt text and link may each be null.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryItem(
    var title: String?,
    var imageUrl: String?,
    var imgAlt: String?,
    var linkUrl: String?
) : Parcelable
