/*
 * Holds the content for one section of a list, where viewType tells which kind of section it is.
 * There is no primary constructor, so every instance comes from one of the six secondary
 * constructors. Each constructor sets viewType and title, most also set the corner texts, and each
 * fills one content list or model. Any field a constructor does not assign keeps its initial
 * value: an empty string, an empty list or null. Readers should therefore check only the field
 * that matches viewType.
 */
package com.alnedex.halfclub.data.model

class MoreDataModel {

    var title :String ?= ""
    var cornerName :String?= ""
    var cornerDesc :String?= ""
    /**
     * Every constructor assigns this, so the initial 0 never survives construction.
     */
    var viewType : Int = 0
    var cornerDescList : ArrayList<String> = ArrayList()

    var bestOnlyHalfBrandList            : List<BestOnlyHalfBrand>? = null
    var productList                      : List<BestProductDTO>? = null
    var detailList                       : List<DetailList>? = null
    var bestProductModel                 : BestDoubleProductListModel? = null
    var bestTrendFashionBrandList        : List<BrandShop>?= null
    var recommendProductList             : List<RecommendProductDTO>? = null

    /**
     * This is the only overload where title and detailList are non-null, and detailList is the
     * only content field it sets.
     */
    constructor (viewType: Int, title: String, cornerName: String?, cornerDesc: String?, detailList: List<DetailList>) {
        this.viewType = viewType
        this.title = title
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        this.detailList = detailList
    }

    /**
     * BestProductDTO
     */
    constructor (
        viewType: Int,
        title: String?,
        detailList: List<DetailList>? = null,
        bestOnlyHalfBrandList: List<BestOnlyHalfBrand>? = null,
        cornerName: String?,
        cornerDesc: String?,
        productList: List<BestProductDTO>?
    ) {
        // productList is the only list field this overload assigns, so detailList and
        // bestOnlyHalfBrandList stay null on the result.
        this.viewType = viewType
        this.title = title
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        this.productList = productList
    }

    constructor (
        viewType: Int,
        title: String?,
        detailList: List<DetailList>? = null,
        bestOnlyHalfBrandList: List<BestOnlyHalfBrand>? = null,
        productList: List<BestProductDTO>? = null,
        cornerName: String?,
        cornerDesc: String?,
        recommendProductList: List<RecommendProductDTO>?
    ) {
        // recommendProductList is the only list set here; productList and the other lists remain
        // null.
        this.viewType = viewType
        this.title = title
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        this.recommendProductList = recommendProductList
    }

    constructor (
        viewType: Int,
        title: String?,
        cornerName: String?,
        cornerDesc: String?,
        cornerDescList :ArrayList<String>,
        detailList: List<DetailList>? = null,
        bestOnlyHalfBrandList: List<BestOnlyHalfBrand>
    ) {
        // bestOnlyHalfBrandList is non-null in this signature, so objects built here never hold
        // null in that field.
        this.viewType = viewType
        this.title = title
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        this.cornerDescList = cornerDescList
        this.bestOnlyHalfBrandList = bestOnlyHalfBrandList
    }

    constructor (
        viewType: Int,
        title: String?,
        detailList: List<DetailList>? = null,
        bestOnlyHalfBrandList: List<BestOnlyHalfBrand>? = null,
        productList: List<BestProductDTO>? = null,
        bestTrendFashionBrandList: List<BrandShop>?
    ) {
        // cornerName and cornerDesc are not assigned here, so they stay empty strings rather than
        // null.
        this.viewType = viewType
        this.title = title
        this.bestTrendFashionBrandList = bestTrendFashionBrandList
    }

    constructor (
        viewType: Int,
        title: String,
        cornerName: String?,
        cornerDesc: String?,
        cornerDescList :ArrayList<String>,
        detailList:         List<DetailList>? = null,
        bestOnlyHalfBrandList : List<BestOnlyHalfBrand>? = null,
        productList        : List<BestProductDTO>? = null,
        bestTrendFashionBrandList        : List<BrandShop>?= null,
        bestProductModel:BestDoubleProductListModel
    ) {
        // bestProductModel is the one content field set here, and all list fields stay null.
        this.viewType = viewType
        this.title = title
        this.cornerName = cornerName
        this.cornerDesc = cornerDesc
        this.cornerDescList = cornerDescList
        this.bestProductModel = bestProductModel
    }
}
