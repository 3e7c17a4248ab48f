package com.alnedex.halfclub.data.repository

/**
 * The app's key-value settings (push switches, user data, popup times), kept in the Preferences
 * DataStore of Context.getDataStore().
 */
interface DataStoreRepository {
    suspend fun putInt(key: String, value: Int)
    suspend fun getInt(key: String): Int?
    suspend fun putLong(key: String, value: Long)
    suspend fun getLong(key: String): Long?
    suspend fun putString(key: String, value: String)
    suspend fun getString(key: String): String?
    suspend fun putBoolean(key: String, value: Boolean)
    suspend fun getBoolean(key: String): Boolean
}
