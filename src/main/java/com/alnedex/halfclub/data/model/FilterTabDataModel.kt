/*
 * Pairs a name with a mutable isSelected flag; data-class equality compares both.
 */
package com.alnedex.halfclub.data.model

data class FilterTabDataModel(
    var name: String,
    var isSelected: Boolean
    )
