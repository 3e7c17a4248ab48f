/*
 * Fetches the template for a category and template number in viewModelScope; each emitted result
 * replaces templateResponse's value, so observers see the latest.
 */
package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MainViewModel.fetchTemplateResponse(categoryNo: String, templateNo: String) {
    viewModelScope.launch {
        repository.getTemplate(categoryNo, templateNo).collect {
            templateResponse.value = it
        }
    }
}
