/*
 * Holds a meta entry's code, name, content type, link, image and five text fields.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetaItem(
	var metaCode: String = "",
	var metaName: String = "",
	var contsTypCd: String? = "",
	var dispDesc: String? = "",
	var linkUrl: String? = "",
	var imageUrl: String? = "",

	var textCont: String? = "",
	var textCont2: String? = "",
	var textCont3: String? = "",
	var textCont4: String? = "",
	var textCont5: String? = ""

): Parcelable
