/*
 * Suspending Repository extension that forwards categoryNo and templateNo to
 * remoteDataSource.getTemplate and returns the Response unchanged.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.TemplateResponse
import retrofit2.Response

suspend fun Repository.fetchTemplate(
    categoryNo: String,
    templateNo: String
) : Response<TemplateResponse>{
    return remoteDataSource.getTemplate(categoryNo, templateNo)
}
