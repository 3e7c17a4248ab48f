/*
 * Needs nothing but the repository and, on each invocation, fetches the best category data from
 * the remote data source.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestCategoryResponse
import retrofit2.Response

class GetBestCategoryRequest(
        private val repository: Repository
) {
    suspend operator fun invoke() : Response<BestCategoryResponse>{
        return repository.remoteDataSource.getBestCategory()
    }
}
