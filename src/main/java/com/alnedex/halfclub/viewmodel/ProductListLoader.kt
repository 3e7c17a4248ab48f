/*
 * Loads a product list for the given first display category, with optional price and discount
 * bounds, passing fixed literals for the other arguments and collecting into productListResult.
 */
package com.alnedex.halfclub.viewmodel

internal class ProductListLoader(
    private val viewModel: MainViewModel,
    private val dispCtgr1: String,
    private val priceLe: String?,
    private val priceGe: String?,
    private val discountLe: String?,
    private val discountGe: String?
) {
    suspend fun load() {
        // The nullable bounds are passed through unchanged, so what a null means is decided by the
        // repository.
        viewModel.repository.getP027ProductList(
            "72",
            "false",
            dispCtgr1,
            priceLe,
            priceGe,
            discountLe,
            discountGe,
            0,
            "30"
        ).collect(
            collector = ProductListCollector(
                viewModel = viewModel
            )
        )
    }
}
