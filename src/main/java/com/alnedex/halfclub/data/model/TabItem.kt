/*
 * Mutable tab description in which only dispCtgrNo is required and the nullable text fields
 * default to empty strings.
 */
package com.alnedex.halfclub.data.model

data class TabItem(
    var dispCtgrNo: String,
    var title: String = "",
    var dsCode: String = "",
    var newBadge: Boolean = false,
    var pointType: String? = "",
    var pointText: String? = "",
    var menuLnk: String? = "")
