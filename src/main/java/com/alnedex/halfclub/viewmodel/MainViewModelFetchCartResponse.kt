package com.alnedex.halfclub.viewmodel

/**
 * Each call collects a fresh flow, so the caller stays suspended until it completes.
 */
private suspend fun MainViewModel.fetchCartResponse() {
        repository.getCart().collect {
            cartResult.value = it
        }
    }
