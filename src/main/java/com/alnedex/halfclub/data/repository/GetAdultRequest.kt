/*
 * Holds a member number and a guest number, then fetches adult info for that pair from the
 * repository's remote data source each time it is invoked.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.AdultInfoResponse
import retrofit2.Response

class GetAdultRequest(
        private val repository: Repository,
        private val memNo: String,
        private val guestNo: String
) {
    suspend operator fun invoke(): Response<AdultInfoResponse> {
        return repository.remoteDataSource.getAdult(memNo, guestNo)
    }
}
