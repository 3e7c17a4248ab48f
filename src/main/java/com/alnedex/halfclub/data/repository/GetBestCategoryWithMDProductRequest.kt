/*
 * Fetches best categories with recommended products for one dispCtgrNo and tmpltCornerMapNo,
 * handing the whole call to the repository's remote data source.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.BestCtgrWithRecmPrdResponse
import retrofit2.Response

class GetBestCategoryWithMDProductRequest(
        private val repository: Repository,
        private val dispCtgrNo: String,
        private val tmpltCornerMapNo: String
) {
    suspend operator fun invoke() : Response<BestCtgrWithRecmPrdResponse>{
        return repository.remoteDataSource.getBestCategoryWithMDProduct(dispCtgrNo, tmpltCornerMapNo)
    }
}
