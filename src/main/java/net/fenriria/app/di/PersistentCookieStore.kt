/*
 * Keeps OkHttp cookies per host in memory and mirrors the whole map as one JSON string in a
 * DataStore preferences entry. The constructor loads the saved map, addCookie replaces a host's
 * list and rewrites the entry, and getCookies reloads the map before reading. Each call blocks its
 * thread until DataStore answers.
 */
package net.fenriria.app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

import okhttp3.Cookie
import okhttp3.HttpUrl

class PersistentCookieStore(private val dataStore: DataStore<Preferences>) {
    /**
     * Host name to cookie list; replaced wholesale whenever the saved JSON is read.
     */
    var cookieStore: HashMap<String, List<Cookie>> = HashMap()

    init {
        runBlocking {
            dataStore.data.firstOrNull()?.let { pref ->
                pref[COOKIE_STORE_KEY]?.let {
                    val type = object : TypeToken<HashMap<String, List<Cookie>>>() {}.type
                    cookieStore = Gson().fromJson(it, type)
                }
            }
        }
    }

    fun addCookie(url: HttpUrl, cookies: List<Cookie>) {
        // Replaces rather than merges any earlier list, and port or path don't separate entries.
        cookieStore[url.host] = cookies
        runBlocking {
            saveCookies()
        }
    }

    fun getCookies(url: HttpUrl): List<Cookie> {
        runBlocking {
            dataStore.data.firstOrNull()?.let { pref ->
                pref[COOKIE_STORE_KEY]?.let {
                    val type = object : TypeToken<HashMap<String, List<Cookie>>>() {}.type
                    cookieStore = Gson().fromJson(it, type)
                }
            }
        }
        
        // An unknown host gets a fresh empty list.
        return cookieStore[url.host] ?: ArrayList()
    }

    private suspend fun saveCookies() {
        dataStore.edit { preferences ->
            val gson = Gson()
            preferences[COOKIE_STORE_KEY] = gson.toJson(cookieStore)
        }
    }

    companion object {
        private val COOKIE_STORE_KEY = stringPreferencesKey("cookie_store")
    }
}
