/*
 * Requests the best basket product list from the remote data source, passing the offset, limit,
 * price_le and discount_ge values given at construction.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

class GetBestBasketProductListRequest(
        private val repository: Repository,
        private val offset: Int,
        private val limit: String,
        private val price_le: String,
        private val discount_ge: String
) {
    /**
     * offset is an Int while the other three are strings; all four are forwarded unchanged and in
     * constructor order.
     */
    suspend operator fun invoke(): Response<BestResponse> {
        return repository.remoteDataSource.getBestBasketProductList(offset, limit, price_le, discount_ge)
    }
}
