/*
 * Wraps a request state: loaded data, an error message with optional data, or loading with
 * neither.
 */
package com.alnedex.halfclub.api

sealed class NetworkResult<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?) : NetworkResult<T>(data)
    class Error<T>(message: String, data: T? = null) : NetworkResult<T>(data, message)
    class Loading<T> : NetworkResult<T>()
}
