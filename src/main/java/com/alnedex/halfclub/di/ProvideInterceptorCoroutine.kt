/*
 * Moves the user-data lookup onto the IO dispatcher; its results come back only through the two
 * Ref holders passed in.
 */
package com.alnedex.halfclub.di

import com.alnedex.halfclub.data.model.UserData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProvideInterceptorCoroutine(
    userJson: Ref.ObjectRef<String?>,
    userData: Ref.ObjectRef<UserData?>
) {
    withContext(Dispatchers.IO) {
        ProvideInterceptorUserCoroutine(userJson, userData)
    }
}
