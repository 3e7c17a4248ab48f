/*
 * Parcelable group entry: group title and code, a nested CategoryItem list, and its own title,
 * image and link.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

@Parcelize
class LnbItem(
    var groupTitle: String?,
    var groupCode: String?,
    var categoryItem: ArrayList<CategoryItem>?,
    var title: String?,
    var imageUrl: String?,
    var linkUrl: String?,
) : Parcelable
