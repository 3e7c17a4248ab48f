/*
 * Fetches the app-end popup template for the bound category number from the remote data source
 * whenever the object is invoked.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.TemplateResponse
import retrofit2.Response

class GetAppEndPopupRequest(
        private val repository: Repository,
        private val categoryNo: String
) {
    suspend operator fun invoke(): Response<TemplateResponse> {
        return repository.remoteDataSource.getAppEndPopup(categoryNo)
    }
}
