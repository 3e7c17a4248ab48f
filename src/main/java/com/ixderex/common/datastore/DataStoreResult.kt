/*
 * Models the three states observer emits: a value, loading, or a failure.
 */
package com.ixderex.common.datastore

sealed class DataStoreResult<out T> {
    data class Success<out T>(val data: T) : DataStoreResult<T>()
    object Loading : DataStoreResult<Nothing>()
    data class Error(val exception: Throwable? = null) : DataStoreResult<Nothing>()
}
