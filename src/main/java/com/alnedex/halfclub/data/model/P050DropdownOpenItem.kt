/*
 * Records the open dropdown indexes for one category and tab, and every field has a default.
 */
package com.alnedex.halfclub.data.model

data class P050DropdownOpenItem(var openIndexList:List<Int> = ArrayList(), var isOnlyHalfTab:Boolean = false, var categoryNo:String = "")
