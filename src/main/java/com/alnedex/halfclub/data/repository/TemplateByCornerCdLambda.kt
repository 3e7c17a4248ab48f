/*
 * Captures a cornerCd string and, on invocation, passes it unchanged to getTemplateByCornerCd on
 * the remote data source.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.TemplateByCornerCdResponse
import retrofit2.Response

internal class TemplateByCornerCdLambda(private val repository: Repository, private val cornerCd:String):suspend()->Response<TemplateByCornerCdResponse>{
    override suspend fun invoke(): Response<TemplateByCornerCdResponse> {
        return repository.remoteDataSource.getTemplateByCornerCd(cornerCd)
    }
}
