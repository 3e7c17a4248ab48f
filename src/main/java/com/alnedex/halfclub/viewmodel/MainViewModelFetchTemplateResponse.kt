package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchTemplateResponse(cornerCode: String, code: String) {
    // Each call starts a new collection; earlier launches keep running alongside it.
    viewModelScope.launch {
        repository.getTemplate(cornerCode, code).collect {
            templateResponse.value = it
        }
    }
}
