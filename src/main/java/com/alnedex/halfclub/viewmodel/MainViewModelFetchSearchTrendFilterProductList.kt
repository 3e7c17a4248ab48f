/*
 * Runs the search trend filter product request with the caller's sendMap in viewModelScope,
 * writing each emitted result to searchTrendFilterProductListResponse.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchSearchTrendFilterProductList(sendMap: LinkedHashMap<String, String>) {
    viewModelScope.launch {
        repository.getSearchTrendFilterProductList(sendMap).collect {
            searchTrendFilterProductListResponse.value = it
        }
    }
}
