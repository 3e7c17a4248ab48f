/*
 * Holds one category's name, cd, no and product list, read from JSON by Gson or Moshi, and
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.alnedex.halfclub.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ProductsByCategoryResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("cd") val cd: String?,
    @SerializedName("no") val no: Int?,
    @SerializedName("products") val products: List<ProductsDTO>?
) : Parcelable
