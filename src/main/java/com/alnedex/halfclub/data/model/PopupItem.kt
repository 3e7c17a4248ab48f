/*
 * Holds the texts, image and link addresses, plan number and labels of one popup entry, parcelable
 * for passing between Android components; only the four text fields have defaults.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PopupItem(
    var textCont: String? = "",
    var textCont2: String? = "",
    var textCont3: String? = "",
    var textCont4: String? = "",
    var imageUrl: String?,
    var linkUrl: String?,
    var planNo: String?,
    var dispDesc: String?,
    var cornerDesc: String?,
    var cornerDesc1: String?,
    var cornerDesc2: String?,
    var cornerDesc3: String?,
    var cornerDesc4: String?,
    var cornerDesc5: String?
) : Parcelable
