package com.alnedex.halfclub.di

import com.google.gson.Gson
import com.alnedex.halfclub.HalfApplication
import com.alnedex.halfclub.data.model.UserData
import com.alnedex.halfclub.data.repository.DataStoreRepositoryImpl
import com.alnedex.halfclub.util.LocalLoginData
import kotlin.jvm.internal.Ref

internal suspend fun ProvideInterceptorUserCoroutine(
    token: Ref.ObjectRef<String?>,
    userData: Ref.ObjectRef<UserData?>
) {
    val dataStore: DataStoreRepositoryImpl = HalfApplication.getInstance().dataStore
    // token receives the stored user JSON. A null or empty string means no saved login.
    token.element = dataStore.getString("key_user_data")
    if (token.element != null && token.element!!.length > 0) {
        userData.element = Gson().fromJson(token.element, UserData::class.java)
    } else {
        // Without stored JSON, the in-memory login data is used instead.
        userData.element = LocalLoginData.userData
    }
}
