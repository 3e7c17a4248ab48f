/*
 * Loads the saved login for the interceptor by reading the raw JSON into userJson. When that JSON
 * is non-empty, Gson parses it into userData; otherwise userData takes LocalLoginData.userData,
 * which may itself be null.
 */
package com.alnedex.halfclub.di

import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.data.repository.DataStoreRepositoryImpl
import com.alnedex.halfclub.util.LocalLoginData
import kotlin.jvm.internal.Ref

internal suspend fun ProvideInterceptorUserCoroutine(
    userJson: Ref.ObjectRef<String?>,
    userData: Ref.ObjectRef<UserData?>
) {
    val dataStore: DataStoreRepositoryImpl = HalfApplication.getInstance().dataStore
    // A null or empty userJson means no saved login.
    userJson.element = dataStore.getString("key_user_data")
    if (userJson.element != null && userJson.element!!.length > 0) {
        userData.element = Gson().fromJson(userJson.element, UserData::class.java)
    } else {
        userData.element = LocalLoginData.userData
    }
}
