/*
 * Caches archive passwords in a concurrent map and mirrors them into a private preferences file
 * once init has run. get checks memory before the file, and save and remove update both stores.
 * Before init only the memory map is used, so passwords saved then live only as long as the
 * process.
 */
package net.fenriria.app.utils.image

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Passwords of encrypted archives, keyed by [CoverCacheKey]: kept in memory for the session and
 * in the app's preferences once [init] has run.
 */
object ArchivePasswordStore {
    private const val PREFS = "archive_password_store"
    private const val PREFIX = "archive_password_"
    private val memory = ConcurrentHashMap<String, String>()

    @Volatile
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    fun get(key: String): String? = memory[key] ?: prefs?.getString(PREFIX + key, null)

    fun save(key: String, password: String) {
        memory[key] = password
        prefs?.edit()?.putString(PREFIX + key, password)?.apply()
    }

    fun remove(key: String) {
        memory.remove(key)
        prefs?.edit()?.remove(PREFIX + key)?.apply()
    }
}
