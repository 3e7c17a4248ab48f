/*
 * Adds chainable callbacks on DataStoreResult: each runs its action only for the matching state
 * and returns the same result.
 */
@file:JvmName("DataStoreResultKt")

package com.ixderex.common.datastore

inline fun <T : Any> DataStoreResult<T>.onSuccess(action: (value: T) -> Unit): DataStoreResult<T> {
    if (this is DataStoreResult.Success) action(data)
    return this
}

/**
 * The exception passed on may be null, since Error allows it.
 */
inline fun <T : Any> DataStoreResult<T>.onError(action: (Throwable?) -> Unit): DataStoreResult<T> {
    if (this is DataStoreResult.Error) action(exception)
    return this
}

inline fun <T : Any> DataStoreResult<T>.onLoading(action: () -> Unit): DataStoreResult<T> {
    if (this is DataStoreResult.Loading) action()
    return this
}
