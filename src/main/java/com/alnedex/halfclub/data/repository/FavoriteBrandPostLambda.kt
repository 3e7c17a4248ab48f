/*
 * Packages a favorite-brand post as a suspending no-argument function that can be created now and
 * invoked later.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.FavoriteBrandInfo
import com.alnedex.halfclub.data.model.StatusResponse
import retrofit2.Response

internal class FavoriteBrandPostLambda(private val repository: Repository, private val favoriteBrandInfo: FavoriteBrandInfo):
    suspend () -> Response<StatusResponse> {
    /**
     * Reads remoteDataSource from the repository on each call and returns the Retrofit Response as
     * received.
     */
    override suspend fun invoke(): Response<StatusResponse> {
        return repository.remoteDataSource.postFavoriteBrand(favoriteBrandInfo)
    }
}
