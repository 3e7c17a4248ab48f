/*
 * Captures a range and a limit, both as strings, and when invoked requests all popular keywords
 * from the remote data source, returning the Response without checking it.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.PopularKeywordResponse
import retrofit2.Response

class GetAllPopularKeywordRequest(
        private val repository: Repository,
        private val range: String,
        private val limit: String
) {
    suspend operator fun invoke(): Response<PopularKeywordResponse> {
        return repository.remoteDataSource.getAllPopularKeyword(range, limit)
    }
}
