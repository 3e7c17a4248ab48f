package com.alnedex.halfclub.data.model

import com.ixderex.common.ext.toSafe

/**
 * Maps a DetailList and its productSummary to a ProductsDTO. category defaults to "" and stays
 * null only when the caller passes null.
 */
fun DetailList.toProductsDTO(
    category: String? = ""
): ProductsDTO {
    // Inside run, unqualified names resolve on productSummary before the DetailList receiver.
    // The fields are the ones HolderB028 reads: image, price, discount, flags (split at "@"), tab.
    return productSummary.run {
        ProductsDTO(
            prdNo = prdNo.toSafe().toLong(),
            totRateApp = priceRt,
            selPrc = selPrc,
            dcPrcApp = dcPrcApp,
            appPrdDtlUrl = prdDtlUrl,
            appPrdImgUrl = basicExtUrl,
            prdNm = prdNm,
            brandNm = brandNm,
            // Flag texts joined with "@", empty when there are none
            icnNm = if (!flag.isNullOrEmpty()) flag.joinToString(separator = "@") { it.flag } else "",
            categoryName = category
        )
    }
}
