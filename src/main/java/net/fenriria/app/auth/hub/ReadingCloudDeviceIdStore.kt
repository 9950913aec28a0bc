/*
 * Keeps one device id in a preferences DataStore. getOrCreate returns the stored id, or writes a
 * random UUID inside edit only while the stored value trims to empty, then reads again so callers
 * get whatever id ended up stored.
 */
package net.fenriria.app.auth.hub

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.UUID
import kotlinx.coroutines.flow.first

class ReadingCloudDeviceIdStore(private val dataStore: DataStore<Preferences>) {

    suspend fun getOrCreate(): String {
        val existing = dataStore.data.first()[DEVICE_ID_KEY]?.trim()
        if (!existing.isNullOrEmpty()) return existing
        val created = UUID.randomUUID().toString()
        // Only store the new id if no id was written in the meantime.
        dataStore.edit { prefs ->
            val current = prefs[DEVICE_ID_KEY]?.trim()
            if (current.isNullOrEmpty()) {
                prefs[DEVICE_ID_KEY] = created
            }
        }
        // The reread returns the id that was stored first if another writer got in before this
        // edit; the local UUID is returned only if the reread value is still blank.
        return dataStore.data.first()[DEVICE_ID_KEY]?.trim().orEmpty().ifBlank { created }
    }

    private companion object {
        private val DEVICE_ID_KEY = stringPreferencesKey("reading_cloud_device_id_v1")
    }
}
