/*
 * Suspends until the repository flow completes, storing each emission in
 * bestProductsByCategoryResult.
 */
package com.alnedex.halfclub.viewmodel

suspend fun MainViewModel.fetchBestProductsByCategory() {

        repository.getBestProductsByCategory().collect { result ->
            bestProductsByCategoryResult.value = result
        }
    }
