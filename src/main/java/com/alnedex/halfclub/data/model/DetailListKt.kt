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
    return productSummary.run {
        // contsTypCd is qualified so that it comes from the DetailList, not from a productSummary
        // member of the same name.
        ProductsDTO(
            prdCode = prdNo.toSafe(),
            contsTypCd = this@toProductsDTO.contsTypCd,
            discountRate = priceRt,
            price = selPrc,
            prdDtlUrl = prdDtlUrl,
            shareUrl = basicExtUrl,
            prdNm = prdNm,
            brandNm = brandNm,
            // Flag texts joined with "@", empty when there are none
            flagText = if (!flag.isNullOrEmpty()) flag.joinToString(separator = "@") { it.flag } else "",
            category = category
        )
    }
}
