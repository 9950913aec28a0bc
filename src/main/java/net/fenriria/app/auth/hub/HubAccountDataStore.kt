/*
 * Caches the hub user profile in a Preferences DataStore. Writes store the id and set or remove
 * each optional field. Reads rebuild a profile only from a valid id, and clearing wipes every key.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

val Context.hubAccountDataStore: DataStore<Preferences> by
  preferencesDataStore("hub_account_cache")

suspend fun clearHubProfileCache(context: Context) {
  context.hubAccountDataStore.edit { it.clear() }
}

suspend fun readHubProfileFromCache(context: Context): HubUserProfile? {
  val prefs = context.hubAccountDataStore.data.first()
  val id = prefs[HubAccountKeys.USER_ID] ?: return null
  // A stored id of zero or below counts as no cached profile.
  if (id <= 0L) return null
  return HubUserProfile(
    id = id,
    email = prefs[HubAccountKeys.EMAIL],
    nickname = prefs[HubAccountKeys.NICKNAME],
    avatar = prefs[HubAccountKeys.AVATAR],
  )
}

suspend fun writeHubProfileCache(context: Context, profile: HubUserProfile) {
  context.hubAccountDataStore.edit { prefs ->
    prefs[HubAccountKeys.USER_ID] = profile.id
    // Null fields remove their key, so values from an earlier profile do not linger.
    profile.email?.let { prefs[HubAccountKeys.EMAIL] = it } ?: prefs.remove(HubAccountKeys.EMAIL)
    profile.nickname?.let { prefs[HubAccountKeys.NICKNAME] = it }
      ?: prefs.remove(HubAccountKeys.NICKNAME)
    profile.avatar?.let { prefs[HubAccountKeys.AVATAR] = it } ?: prefs.remove(HubAccountKeys.AVATAR)
  }
}
