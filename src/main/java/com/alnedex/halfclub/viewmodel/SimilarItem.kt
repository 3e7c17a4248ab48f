/*
 * Asks for items similar to one product by wrapping goodsNo in a single-element list, then
 * collects the results into SimilarItemCollector.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.getSimilarItem(goodsNo: String) =
    repository.getSimilarItem(listOf(goodsNo)).collect(SimilarItemCollector(this))
