/*
 * Immutable event carrying a type string, a SelectFilter and an optional category number.
 */
package com.alnedex.halfclub.data.model

data class MessageEvent(val type: String, val message: SelectFilter, val categoryNo: String?)
