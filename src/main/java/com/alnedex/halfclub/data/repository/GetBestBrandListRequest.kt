/*
 * Fetches the best brand list for the bound interval, dealYn and limit strings from the remote
 * data source; the raw Response goes back to the caller, who must check its status.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestBrandResponse
import retrofit2.Response

class GetBestBrandListRequest(
        private val repository: Repository,
        private val interval: String,
        private val dealYn: String,
        private val limit: String
) {
    suspend operator fun invoke() : Response<BestBrandResponse> {
        return repository.remoteDataSource.getBestBrandList(interval, dealYn, limit)
    }
}
