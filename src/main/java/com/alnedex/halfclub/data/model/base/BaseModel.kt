package com.alnedex.halfclub.data.model.base

/**
 * A row of a multi-type list: the adapters pick the holder by viewType.
 */
interface BaseModel {
    val viewType: Int
}
