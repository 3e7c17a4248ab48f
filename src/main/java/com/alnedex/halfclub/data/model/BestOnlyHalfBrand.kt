/*
 * Parcelable Moshi model that pairs a "brand_shop" object, starting as a new BrandShop, with a
 * "product_list" that starts empty rather than null.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class BestOnlyHalfBrand : Parcelable {

    @Json(name = "brand_shop")
    var brand_shop: BrandShop?=BrandShop()

    @Json(name = "product_list")
    var product_list: List<ProductList>? = arrayListOf()
}
