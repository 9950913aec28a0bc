/*
 * Persists the hub access token and the active local account id in EncryptedSharedPreferences,
 * under an AES-256-GCM master key held by the Android keystore. The file is opened once at
 * construction; if opening fails, it is deleted and opened again, so unreadable data is dropped
 * instead of crashing. Writers trim the token and treat blank as removal, readers map blank,
 * missing or negative values to null, and every write uses apply(), which is visible to reads at
 * once and written to disk later.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HubAuthTokenStoreImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : HubAuthTokenStore {

    private val masterKey: MasterKey =
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    /**
     * 若首次创建失败则删除旧文件后再试一次。
     */
    private fun createEncryptedPrefsWithRetry(): SharedPreferences {
        var last: Throwable? = null
        for (attempt in 0..1) {
            try {
                return EncryptedSharedPreferences.create(
                    context,
                    PREFS_NAME,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (t: Throwable) {
                last = t
                // Deleting after the first failure throws away the stored token and account id, so
                // the user is signed out; a second failure is rethrown to the constructor.
                if (attempt == 0) {
                    context.deleteSharedPreferences(PREFS_NAME)
                }
            }
        }
        throw last ?: IllegalStateException("EncryptedSharedPreferences create failed")
    }

    /**
     * Must stay below masterKey, since property initializers run in order; placed above it,
     * masterKey would still be null when create runs.
     */
    private val prefs: SharedPreferences = createEncryptedPrefsWithRetry()

    override fun getAccessToken(): String? =
        prefs.getString(KEY_ACCESS, null)?.trim()?.takeIf { it.isNotEmpty() }

    override fun setAccessToken(token: String?) {
        prefs.edit().apply {
            if (token.isNullOrBlank()) {
                remove(KEY_ACCESS)
            } else {
                putString(KEY_ACCESS, token.trim())
            }
        }.apply()
    }

    override fun clear() {
        prefs.edit()
            .remove(KEY_ACCESS)
            .remove(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID)
            .apply()
    }

    override fun getActiveHubAccountLocalId(): Long? {
        if (!prefs.contains(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID)) return null
        // After the contains check, -1 is only the getLong fallback; a stored negative id is
        // likewise treated as no account.
        val id = prefs.getLong(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID, -1L)
        return if (id >= 0L) id else null
    }

    override fun setActiveHubAccountLocalId(localId: Long?) {
        prefs.edit().apply {
            if (localId == null) remove(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID)
            else putLong(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID, localId)
        }.apply()
    }

    override fun setAccessTokenAndActiveAccount(token: String?, localId: Long?) {
        prefs.edit().apply {
            // One editor writes both keys, so a reader never sees a new token paired with the old
            // account id.
            if (token.isNullOrBlank()) remove(KEY_ACCESS) else putString(KEY_ACCESS, token.trim())
            if (localId == null) remove(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID)
            else putLong(KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID, localId)
        }.apply()
    }

    companion object {
        private const val PREFS_NAME = "hub_auth_encrypted"
        private const val KEY_ACCESS = "jwt_access"
        private const val KEY_ACTIVE_HUB_ACCOUNT_LOCAL_ID = "hub_active_account_local_id"
    }
}
