/*
 * Fetches the best list filtered by interval, dealYn and three display category strings, paged by
 * offset and limit, from the remote data source.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestResponse
import retrofit2.Response

class GetBestListRequest(
        private val repository: Repository,
        private val interval: String,
        private val dealYn: String,
        private val dispCtgr1: String,
        private val dispCtgr2: String,
        private val dispCtgr3: String,
        private val offset: Int,
        private val limit: String
) {
    suspend operator fun invoke(): Response<BestResponse> {
        // Arguments go through in constructor order; offset is the only Int, and every other value
        // is sent as the caller's string.
        return repository.remoteDataSource.getBestList(interval, dealYn, dispCtgr1, dispCtgr2, dispCtgr3, offset, limit)
    }
}
