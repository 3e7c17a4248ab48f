/*
 * Mutable holder of three properties; every one starts at zero or null.
 */
package com.alnedex.halfclub.data.model

class StatusModel {
    var E: Int = 0
    var N: String? = null
    var url: String? = null
}
