/*
 * Suspending Repository extension that forwards a nullable keyword to
 * remoteDataSource.getSearchAutoComplete and returns its Response unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.SearchAutoCompleteResponse
import retrofit2.Response

suspend fun Repository.fetchSearchAutoComplete(
    keyword : String?
) : Response<SearchAutoCompleteResponse>{
    return remoteDataSource.getSearchAutoComplete(keyword)
}
