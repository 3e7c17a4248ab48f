/*
 * Fetches autocomplete suggestions for the query, forwarding each emitted result unchanged to
 * searchAutoCompleteResult; repeated calls launch independent coroutines.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 검색 자동완성
 */
fun MainViewModel.fetchSearchAutoCompleteResponse(query: String) {

    viewModelScope.launch {
        repository.getSearchAutoComplete(query)
                .collect{
                    searchAutoCompleteResult.value = it
                }
    }
}
