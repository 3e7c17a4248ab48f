/*
 * Holds fixed, read-only string lists for categories, tabs and menu paths, with each list kept in
 * its declared order.
 */
package com.alnedex.halfclub.util

object Constants {

    val categoryNames = listOf(
        "뷰티",
        "식품",
        "가구/홈데코",
        "생활/주방",
        "가전/디지털",
        "취미/펫"
    )

    val tabTypes = listOf(
        "event",
        "best",
        "brand"
    )

    val defaultCategory = listOf(
        "식품"
    )

    /**
     * Two entries carry a query string, so these are path fragments and not bare segment names.
     */
    val menuPaths = listOf(
        "deal",
        "onlyhalf",
        "best",
        "event",
        "brand",
        "trandfashion",
        "store?cateType=D30018",
        "store?cateType=D30008",
        "categories"
    )
}
