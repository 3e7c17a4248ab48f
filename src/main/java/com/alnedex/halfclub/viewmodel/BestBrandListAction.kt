package com.alnedex.halfclub.viewmodel

/**
 * Holds no view model, so it never writes any result state.
 */
internal class BestBrandListAction {
    // Has no body; always fails with a NullPointerException.
    suspend fun execute() {
        throw NullPointerException()
    }
}
