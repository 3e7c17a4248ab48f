package com.alnedex.halfclub.data.model.base

import com.squareup.moshi.Json

/**
 * A server answer: its payload in data and, on failure, an error code.
 */
abstract class BaseResponse<T> {
    @Json(name = "data")
    var data: T? = null

    @Json(name = "errorCode")
    var errorCode: String? = null
}
