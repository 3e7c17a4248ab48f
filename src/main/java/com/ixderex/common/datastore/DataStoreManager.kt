/*
 * Provides a single shared key-value store over AndroidX DataStore preferences. initialize must
 * run once before instance is read, and it keeps only the application context. setData stores
 * String, Boolean, Int and Long values under keys of their own type and turns anything else into a
 * Gson JSON string. observer reads a key back as a Flow that first emits Loading, then for each
 * preferences snapshot emits Success or Error.
 */
package com.ixderex.common.datastore

import android.annotation.SuppressLint
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class DataStoreManager(
    val context: Context,
) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var sharedInstance: DataStoreManager? = null

        fun initialize(context: Context) {
            if (sharedInstance == null) {
                // Double-checked locking: the volatile read skips the lock once set, and the
                // second check stops two racing callers from both creating an instance.
                synchronized(this) {
                    if (sharedInstance == null) {
                        // Keeping the application context means the static field holds no
                        // Activity.
                        val appContext: Context = context.applicationContext
                        sharedInstance = DataStoreManager(appContext)
                    }
                }
            }
        }

        /**
         * Throws IllegalStateException until initialize has run.
         */
        val instance
            get() = sharedInstance
                ?: throw IllegalStateException("LibDataStoreRepositoryImpl is not initialized. Call CommonUtils.init(Application.context) first.")
    }

    inline fun <reified T> observer(key: String): Flow<DataStoreResult<T>> {
        return context.getDataStore().data
            .map<Preferences, DataStoreResult<T>> { preferences ->
                val rawValue: Any? =
                    preferences.asMap()[stringPreferencesKey(key)]
                        ?: preferences.asMap()[booleanPreferencesKey(key)]
                        ?: preferences.asMap()[intPreferencesKey(key)]
                        ?: preferences.asMap()[longPreferencesKey(key)]

                // A missing key or a failed conversion becomes Error, so the flow keeps emitting
                // instead of failing.
                try {
                    if (rawValue == null) {
                        throw NullPointerException("key($key) has no data")
                    }

                    // Values of other types are stored by setData as JSON strings
                    val data: T = if (rawValue is String && T::class != String::class) {
                        // Example: a data class saved by setData comes back as its JSON string and
                        // is parsed here.
                        Gson().fromJson(rawValue, T::class.java)
                    } else {
                        // Because T is reified, this cast is checked, so asking for Int on a
                        // stored Boolean throws ClassCastException and becomes Error.
                        rawValue as T
                    }
                    DataStoreResult.Success(data)
                } catch (e: Exception) {
                    DataStoreResult.Error(e)
                }
            }
            .onStart { emit(DataStoreResult.Loading) }
    }

    suspend fun setData(key: String, value: Any) {
        context.getDataStore().edit {
            when (value) {
                is String -> it[stringPreferencesKey(key)] = value
                is Boolean -> it[booleanPreferencesKey(key)] = value
                is Int -> it[intPreferencesKey(key)] = value
                is Long -> it[longPreferencesKey(key)] = value
                else -> {
                    try {
                        // Other types are saved as JSON text, and observer parses them back with
                        // Gson.
                        it[stringPreferencesKey(key)] = Gson().toJson(value)
                    } catch (e: Throwable) {
                        // A Gson failure aborts the edit, so the stored value stays unchanged.
                        throw IllegalStateException("key class is not supported. type is ${value::class}")
                    }
                }
            }
        }
    }
}
