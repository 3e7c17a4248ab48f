package com.alnedex.halfclub.util

import com.alnedex.halfclub.data.model.PriceDiscountModel

/**
 * Filter options for one product list. The nullable lists may be null, while tab, category, size,
 * common size, benefit and product-type lists are always present. storeType defaults to
 * FILTER_ONLY_HALF.
 */
public data class FilterData(
  public val filterTabList: ArrayList<Any>,
  public final val filterCategoryList: ArrayList<Any>,
  public final val filterGenderList: ArrayList<Any>?,
  public final val filterColorList: ArrayList<Any>?,
  public final val filterBrandList: ArrayList<Any>?,
  public final val filterSizeList: ArrayList<Any>,
  public final val filterSizeCommonList: ArrayList<Any>,
  public final val filterSeasonList: ArrayList<Any>?,
  public final val filterBenefitList: ArrayList<Any>,
  public final val filterPriceDiscount: PriceDiscountModel?,
  public final val filterMaterialList: ArrayList<Any>?,
  public final val filterProductTypeList: ArrayList<Any>,
  public final val filterDeliveryTypeList: ArrayList<Any>?,
  public final val filterGolfRankList: ArrayList<Any>?,
  public final val filterGolfCountList: ArrayList<Any>?,
  public final val storeType: String = "FILTER_ONLY_HALF",
)
