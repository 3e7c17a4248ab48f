/*
 * Pairs a name with a nullable Buckets list; data-class equality compares both.
 */
package com.alnedex.halfclub.data.model

data class FilterBenefitDataModel(
    var name: String,
    var buckets: List<Buckets>?
    )
