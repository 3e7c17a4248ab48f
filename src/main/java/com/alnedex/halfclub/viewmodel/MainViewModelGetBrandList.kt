/*
 * Requests one page of the brand list for interval, sending page as a string with fixed "50" and
 * "20", into brandListResponse.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.getBrandList(interval: String, page: Int) {
    viewModelScope.launch {
        repository.getBrandList(interval, page.toString(), "50", "20").collect {
            brandListResponse.value = it
        }
    }
}
