package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchSimilarProductResponse(pdCode: String) {
    viewModelScope.launch {
        // Always asks for page 0 with size "100", sent as a string.
        repository.getSimilarProductList(pdCode, pageIndex = 0, size = "100").collect {
            similarProductResponse.value = it
        }
    }
}
