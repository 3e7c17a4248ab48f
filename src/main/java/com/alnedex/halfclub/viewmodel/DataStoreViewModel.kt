package com.alnedex.halfclub.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnedex.halfclub.data.repository.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Setters are fire-and-forget in viewModelScope, while getters block the caller with runBlocking,
 * so calling a getter on the main thread stalls it until the read finishes.
 */
@HiltViewModel
class DataStoreViewModel @Inject constructor(
    private val repository: DataStoreRepository
) : ViewModel() {

    fun setString(key: String, value: String) {
        // The write is asynchronous, so a getter called right after may still return the old
        // value. The write is dropped if the ViewModel is cleared before it runs.
        viewModelScope.launch {
            repository.putString(key, value)
        }
    }

    // Blocks the calling thread until the stored value is read
    fun getString(key: String): String? {
        return runBlocking {
            repository.getString(key)
        }
    }

    fun setBoolean(key: String, value: Boolean) {
        viewModelScope.launch {
            repository.putBoolean(key, value)
        }
    }

    fun getBoolean(key: String): Boolean {
        return runBlocking {
            repository.getBoolean(key)
        }
    }
    /** A stored switch as the server writes it: "Y" when on, "N" when off or never set. */
    fun getPrefValue(key: String): String = if (getBoolean(key)) "Y" else "N"

    /**
     * Always reads the fixed "key_close_popup" entry.
     */
    fun getLong(): Long? {
        return runBlocking {
            repository.getLong("key_close_popup")
        }
    }

    // The keywords last set: the search screen reads them back at once, while their write is under way
    private var recentKeyword: String? = null

    fun setRecentKeyword(keyword: String) {
        recentKeyword = keyword
        viewModelScope.launch {
            repository.putString("recent_keyword", keyword)
        }
    }

    fun getRecentKeyword(): String? {
        return recentKeyword ?: runBlocking {
            repository.getString("recent_keyword")
        }
    }

    // Clears the stored splash image URL
    fun setSplashImageUrl() {
        viewModelScope.launch {
            repository.putString("splash_image_url", "")
        }
    }

    fun getSplashImageUrl(): String? {
        return runBlocking {
            repository.getString("splash_image_url")
        }
    }

    fun setUserData(value: String) {
        viewModelScope.launch {
            repository.putString("key_user_data", value)
        }
    }

    fun getUserData(): String? {
        return runBlocking {
            repository.getString("key_user_data")
        }
    }
}
