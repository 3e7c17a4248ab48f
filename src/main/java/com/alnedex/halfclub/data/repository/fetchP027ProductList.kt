/*
 * Forwards a product list query to the remote data source unchanged. Offset is the only Int, while
 * limit and the price and discount bounds go as Strings in fixed positional order.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

suspend fun Repository.fetchP027ProductList(
    interval: String, dealYn: String, dispCtgr1: String,
    priceLe: String, priceGe: String,
    discountLe: String, discountGe: String,
    offset: Int, limit: String
): Response<BestResponse> {
    return remoteDataSource.getP027ProductList(
        interval, dealYn, dispCtgr1,
        priceLe, priceGe,
        discountLe, discountGe,
        offset, limit
    )
}
