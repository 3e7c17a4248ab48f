package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * 브랜드샵 데이터 Model
 **/
@Parcelize
@JsonClass(generateAdapter = true)
class BrandShop(
    /**
     * Every field is nullable with a non-null default. A key missing from the JSON keeps its
     * default, but a JSON null replaces it with null.
     */
    @Json (name = "brandNo")	            var brandNo :           String? = "",            // 브랜드No
    @Json (name = "brandCd")	            var brandCd :           String? = "",            // 브랜드 코드
    @Json (name = "brandNm")	            var brandNm :           String? = "",            // 브랜드명
    @Json (name = "brandDesc")	            var brandDesc :         String? = "",            // 브랜드 설명
    @Json (name = "brandImgApp")	        var brandImgApp :       String? = "",            // 브랜드 이미지
    @Json (name = "brandLogoApp")	        var brandLogoApp :      String? = "",            // 브랜드 로고 이미지
    @Json (name = "brandCtgrCd")	        var brandCtgrCd :       String? = "",            // 브랜드 카테고리 코드
    @Json (name = "brandCtgrNm")	        var brandCtgrNm :       String? = "",            // 브랜드 카테고리 명
    @Json (name = "brandGender")	        var brandGender :       String? = "",            // 브랜드 성별
    @Json (name = "brandGenderNm")	        var brandGenderNm :     String? = "",            // 브랜드 성별 명
    @Json (name = "prdCnt")	                var prdCnt :            Int? = 0,                // 상품 수
    /**
     * This default is read once, at construction, from prdCnt's own default, so it is 0. prdCnt
     * must stay declared above this line or the reference does not compile.
     */
    @Json (name = "bookmarkCnt")	        var bookmarkCnt :       Int? = prdCnt,           // 북마크 수
    @Json (name = "brandNmInit")	        var brandNmInit :       String? = "",            // 브랜드 명 초성
    @Json (name = "bestBrandYN")	        var bestBrandYN :       String? = "",            // 베스트 브랜드 여부
    @Json (name = "appUrl")	                var appUrl :            String? = "",            // 브랜드 관련 URL
    @Json (name = "product_list")	        var product_list :      List<ProductList>? = arrayListOf()
) : Parcelable
