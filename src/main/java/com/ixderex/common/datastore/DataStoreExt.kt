/*
 * Gives every Context the same Preferences DataStore.
 */
package com.ixderex.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps one store for the file data_store, so repeated calls return the
 * same instance instead of opening the file again.
 */
private val Context.preferencesStore: DataStore<Preferences> by preferencesDataStore(name = "data_store")

/** The app's one Preferences DataStore. */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.preferencesStore
