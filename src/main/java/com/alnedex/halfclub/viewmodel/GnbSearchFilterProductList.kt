package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.getGnbSearchFilterProductList(
    keyword: String,
    sizeCode: String,
    sortType: String,
    genderCode: String,
    categoryId: String,
    brandId: String,
    colorCode: String,
    priceRange: String,
    minPrice: String,
    maxPrice: String,
    discountRate: String,
    shippingType: String,
    saleOnly: String,
    stockFilter: String,
    newArrivalFlag: String,
    couponFlag: String,
    freeShippingFlag: String,
    searchWord: String,
    screenFlag: Boolean,
) {
    // Formats 0 and 500 as "0,500". This always goes in first, ahead of keyword and the caller's
    // minPrice and maxPrice.
    val defaultMinPriceString = String.format("%d,%d", 0, 500)
    // Suspends until the repository flow completes. Every emission goes through one collector
    // bound to this view model.
    return repository.getGnbSearchFilterProductList(
        defaultMinPriceString,
        keyword,
        sizeCode,
        sortType,
        genderCode,
        categoryId,
        brandId,
        colorCode,
        priceRange,
        minPrice,
        maxPrice,
        discountRate,
        shippingType,
        saleOnly,
        stockFilter,
        newArrivalFlag,
        couponFlag,
        freeShippingFlag,
        searchWord,
        screenFlag,
    ).collect(GnbSearchFilterProductListCollector(this))
}
