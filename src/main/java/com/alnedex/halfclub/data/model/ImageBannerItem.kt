/*
 * Carries one image banner's display and link strings, all nullable, as a Parcelable for passing
 * between Android components.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageBannerItem(
    var imageUrl: String?,
    var connUrl: String?,
    var cornerTitle: String?,
    var cornerName: String?,
    var cornerDesc: String?,
    var dispDesc: String?,
    var planNo: String?,
    var viewType: String?
): Parcelable
