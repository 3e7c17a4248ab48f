package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each call launches a fresh collection in viewModelScope; the result goes to cartResponse.
 */
fun MainViewModel.fetchCartResponse() {
    viewModelScope.launch {
        repository.getCart().collect {
            cartResponse.value = it
        }
    }
}
