/*
 * Stores and reads single typed values in a Preferences DataStore obtained from the injected
 * Context. Each put method wraps the string key in a typed preferences key and writes it in an
 * edit transaction, and each get method looks the same typed key up in the first snapshot of the
 * data flow. Reads catch and print exceptions, so callers get a fallback value instead of an
 * error.
 */
package com.alnedex.halfclub.data.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixderex.common.datastore.getDataStore
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataStoreRepositoryImpl @Inject constructor(
    private val context: Context
) : DataStoreRepository {

    override suspend fun putInt(key: String, value: Int) {
        val preferencesKey = intPreferencesKey(key)
        // edit applies the change atomically and suspends until it has been written.
        context.getDataStore().edit {
            it[preferencesKey] = value
        }
    }

    override suspend fun getInt(key: String): Int? {
        // The -1 is returned only when the read throws; a missing key gives null from the lookup,
        // so callers can tell the two cases apart.
        var result: Int? = -1
        try {
            result = context.getDataStore().data.first()[intPreferencesKey(key)]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override suspend fun putLong(key: String, value: Long) {
        val preferencesKey = longPreferencesKey(key)
        context.getDataStore().edit {
            it[preferencesKey] = value
        }
    }

    override suspend fun getLong(key: String): Long? {
        // As in getInt, -1L means the read failed and null means the key was never written.
        var result: Long? = -1L
        try {
            result = context.getDataStore().data.first()[longPreferencesKey(key)]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override suspend fun putString(key: String, value: String) {
        val preferencesKey = stringPreferencesKey(key)
        context.getDataStore().edit {
            it[preferencesKey] = value
        }
    }

    override suspend fun getString(key: String): String? {
        // Here null covers both a missing key and a failed read.
        var result: String? = null
        try {
            result = context.getDataStore().data.first()[stringPreferencesKey(key)]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        val preferencesKey = booleanPreferencesKey(key)
        context.getDataStore().edit {
            it[preferencesKey] = value
        }
    }

    override suspend fun getBoolean(key: String): Boolean {
        var result = false
        try {
            // Comparing with true turns an absent key into false, so false can mean a stored
            // false, a missing key or a failed read.
            result = context.getDataStore().data.first()[booleanPreferencesKey(key)] == true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
