/*
 * Holds appTemplate, gnbList, lnbTemplate and versionInfo, each non-null and starting as a new
 * empty instance or an empty list.
 */
package com.alnedex.halfclub.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataHalf {
    @Json(name = "appTemplate")
    var appTemplate: AppTemplate = AppTemplate()

    @Json(name = "gnbList")
    var gnbList: List<GnbList> = ArrayList()

    @Json(name = "lnbTemplate")
    var lnbTemplate: LnbTemplate = LnbTemplate()

    @Json(name = "versionInfo")
    var versionInfo: VersionInfo = VersionInfo()
}
