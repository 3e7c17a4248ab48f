/*
 * Wraps a wish update as a suspending no-argument function, and invoking it hands the Wish to
 * putWishes and returns the Response.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.Wish
import com.alnedex.halfclub.data.model.WishResponse
import retrofit2.Response

internal class WishesPutLambda(private val repository: Repository, private val wish: Wish):
    suspend () -> Response<WishResponse> {
    override suspend fun invoke(): Response<WishResponse> {
        return repository.remoteDataSource.putWishes(wish)
    }
}
