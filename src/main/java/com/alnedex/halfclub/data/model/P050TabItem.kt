/*
 * Holds tab state for a category, and isMore defaults to an empty map of string keys to flags.
 */
package com.alnedex.halfclub.data.model

data class P050TabItem(var isOnlyHalfTab:Boolean, var categoryNo:String, var isMore:Map<String,Boolean> = mutableMapOf<String,Boolean>())
