/*
 * Suspending Repository extension that forwards up to ten product numbers, a size and an optional
 * memNo to remoteDataSource.getRecommendProductList.
 */
package com.alnedex.halfclub.data.repository

import com.alnedex.halfclub.data.model.RecommendProductResponse
import retrofit2.Response

/**
 * The ten prdNo slots are nullable, so a caller can fill fewer than ten; each is passed on in the
 * same position, followed by size and memNo.
 */
suspend fun Repository.fetchRecommendProductList(
    prdNo1: Int?,
    prdNo2: Int?,
    prdNo3: Int?,
    prdNo4: Int?,
    prdNo5: Int?,
    prdNo6: Int?,
    prdNo7: Int?,
    prdNo8: Int?,
    prdNo9: Int?,
    prdNo10: Int?,
    size: String,
    memNo: String?
): Response<RecommendProductResponse> {
    return remoteDataSource.getRecommendProductList(
        prdNo1, prdNo2, prdNo3, prdNo4, prdNo5, prdNo6, prdNo7, prdNo8, prdNo9, prdNo10, size,
        memNo
    )
}
