/*
 * Binds a brand code at construction and, when invoked, asks the repository's remote data source
 * to delete that favorite brand.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.StatusResponse
import retrofit2.Response

class DeleteFavoriteBrandRequest(
        private val repository: Repository,
        private val brandCd: String
) {
    suspend operator fun invoke(): Response<StatusResponse> {
        return repository.remoteDataSource.deleteFavoriteBrand(brandCd)
    }
}
