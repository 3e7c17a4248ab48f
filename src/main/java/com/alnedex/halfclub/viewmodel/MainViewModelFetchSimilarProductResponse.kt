/*
 * Requests products similar to pdCode, with 0 and "100" as fixed arguments, and stores each
 * emission in similarProductResponse.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchSimilarProductResponse(pdCode: String) {
    viewModelScope.launch {
        repository.getSimilarProductList(pdCode, 0, "100").collect {
            similarProductResponse.value = it
        }
    }
}
