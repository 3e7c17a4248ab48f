/*
 * Bundles the option lists that the filter screens work from: tabs, bucket lists for category,
 * gender, color, brand, season, material and golf rank and count, two size lists, benefits, a
 * price and discount model, and product-type and delivery-type strings.
 */
package com.alnedex.halfclub.util

import com.alnedex.halfclub.data.model.Buckets
import com.alnedex.halfclub.data.model.CommonFilter
import com.alnedex.halfclub.data.model.FilterBenefitDataModel
import com.alnedex.halfclub.data.model.FilterTabDataModel
import com.alnedex.halfclub.data.model.PriceDiscountModel
import com.alnedex.halfclub.data.model.SizeFilter

/**
 * As a data class, its equals, hashCode and copy cover every field. The bucket lists, the price
 * model and the type lists may be null, but the tab, size and benefit lists may not. storeType is
 * "FILTER_ONLY_HALF" unless a value is passed.
 */
public data class FilterData(
  public val filterTabList: List<FilterTabDataModel>,
  public final val filterCategoryList: List<Buckets>?,
  public final val filterGenderList: List<Buckets>?,
  public final val filterColorList: List<Buckets>?,
  public final val filterBrandList: List<Buckets>?,
  public final val filterSizeList: List<CommonFilter>,
  public final val filterSizeCommonList: List<SizeFilter>,
  public final val filterSeasonList: List<Buckets>?,
  public final val filterBenefitList: List<FilterBenefitDataModel>,
  public final val filterPriceDiscount: PriceDiscountModel?,
  public final val filterMaterialList: List<Buckets>?,
  public final val filterProductTypeList: List<String>?,
  public final val filterDeliveryTypeList: List<String>?,
  public final val filterGolfRankList: List<Buckets>?,
  public final val filterGolfCountList: List<Buckets>?,
  public final val storeType: String = "FILTER_ONLY_HALF",
)
