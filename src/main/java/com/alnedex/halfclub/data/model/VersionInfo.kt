/*
 * Holds four version strings that are read and written under their own property names, each
 * starting as an empty string.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VersionInfo {
    @Json(name = "aosCurrentVersion")
    var aosCurrentVersion: String = ""

    @Json(name = "aosUpdateVersion")
    var aosUpdateVersion: String = ""

    @Json(name = "currentVersion")
    var currentVersion: String = ""

    @Json(name = "updateVersion")
    var updateVersion: String = ""
}
