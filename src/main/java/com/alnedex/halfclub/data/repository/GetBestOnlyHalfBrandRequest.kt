/*
 * Fetches best brands for an interval from the remote data source, forwarding brandOffset,
 * brandLimit and productLimit strings unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestOnlyHalfBrandResponse
import retrofit2.Response

class GetBestOnlyHalfBrandRequest(
        private val repository: Repository,
        private val interval: String,
        private val brandOffset: String,
        private val brandLimit: String,
        private val productLimit: String
) {
    /**
     * Being suspend, this must run inside a coroutine, and the Response is returned unchecked.
     */
    suspend operator fun invoke(): Response<BestOnlyHalfBrandResponse> {
        return repository.remoteDataSource.getBestOnlyHalfBrand(interval, brandOffset, brandLimit, productLimit)
    }
}
