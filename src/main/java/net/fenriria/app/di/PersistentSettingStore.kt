/*
 * Persists app settings in a Preferences DataStore and turns them back into typed values. Each
 * setting has a private key in the companion object. A get method reads the current snapshot of
 * the data flow and maps the stored string or boolean to its type, with a default. Its paired
 * update method writes the value inside an edit transaction. Only the storage URI is also offered
 * as a live flow, and the hidden-URI set is changed by merging with what is already stored rather
 * than being replaced.
 */
package net.fenriria.app.di

import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import net.fenriria.app.ui.reader.ReadingContinueMode
import net.fenriria.app.ui.reader.ReadingDirection
import net.fenriria.app.ui.reader.ReadingMode
import net.fenriria.app.ui.reader.navigation.HorizontalNavigation
import net.fenriria.app.ui.reader.navigation.ViewerNavigation
import net.fenriria.app.ui.remotelibrary.SortOperation
import net.fenriria.app.ui.theme.DisplayStyle
import net.fenriria.app.ui.theme.Theme

/**
 * Keeps no cache of its own, so every get reads the store again and sees what a completed update
 * wrote.
 */
class PersistentSettingStore(private val settingStore: DataStore<Preferences>) {
    /**
     * firstOrNull reads only the current snapshot instead of collecting the flow. A missing
     * snapshot, a missing key or a null from valueOf all fall back to Auto.
     */
    suspend fun getTheme(): Theme =
        settingStore.data.firstOrNull()?.get(SETTING_THEME_KEY)?.let {
            Theme.valueOf(it) ?: Theme.Auto
        } ?: Theme.Auto

    suspend fun updateTheme(theme: Theme) = settingStore.edit {
        // Stores theme.value, the string that getTheme hands back to Theme.valueOf, so the two
        // must stay in step.
        it[SETTING_THEME_KEY] = theme.value
    }

    /**
     * When the key has never been written, this returns Gallery.
     */
    suspend fun getDisplayStyle(): DisplayStyle =
        settingStore.data.firstOrNull()?.get(SETTING_DISPLAY_STYLE_KEY)?.let {
            DisplayStyle.valueOf(it) ?: DisplayStyle.SimpleList
        } ?: DisplayStyle.Gallery

    suspend fun updateDisplayStyle(style: DisplayStyle) = settingStore.edit {
        it[SETTING_DISPLAY_STYLE_KEY] = style.value
    }

    suspend fun getReadingContinueMode(): ReadingContinueMode =
        settingStore.data.firstOrNull()?.get(READING_CONTINUE_MODE_KEY)?.let {
            ReadingContinueMode.valueOf(it) ?: ReadingContinueMode.Choose
        } ?: ReadingContinueMode.Choose

    suspend fun updateReadingContinueMode(mode: ReadingContinueMode) =
        settingStore.edit {
            it[READING_CONTINUE_MODE_KEY] = mode.value
        }

    suspend fun getViewerNavigation(): ViewerNavigation =
        settingStore.data.firstOrNull()?.get(READING_VIEWER_NAVIGATION_KEY)?.let {
            // Without a stored value, or if valueOf yields null, the reader uses
            // HorizontalNavigation.
            ViewerNavigation.valueOf(it) ?: HorizontalNavigation
        } ?: HorizontalNavigation

    suspend fun updateViewerNavigation(navigation: ViewerNavigation) = settingStore.edit {
        it[READING_VIEWER_NAVIGATION_KEY] = navigation.value
    }

    /**
     * Defaults to true, so navigation display is on until the user turns it off.
     */
    suspend fun getViewerNavigationDisplay(): Boolean =
        settingStore.data.firstOrNull()?.get(READING_VIEWER_NAVIGATION_DISPLAY_KEY)
            ?: true

    suspend fun updateViewerNavigationDisplay(display: Boolean) = settingStore.edit {
        it[READING_VIEWER_NAVIGATION_DISPLAY_KEY] = display
    }

    suspend fun getReadingMode(): ReadingMode =
        settingStore.data.firstOrNull()?.get(READING_MODE_KEY)?.let {
            // runCatching turns any exception thrown by ReadingMode.valueOf on an unknown string
            // into Normal, as does a missing key.
            runCatching { ReadingMode.valueOf(it) }.getOrDefault(ReadingMode.Normal)
        } ?: ReadingMode.Normal

    suspend fun updateReadingMode(mode: ReadingMode) = settingStore.edit {
        it[READING_MODE_KEY] = mode.value
    }

    suspend fun getReadingDirection(): ReadingDirection =
        settingStore.data.firstOrNull()?.get(READING_DIRECTION_KEY)?.let {
            // A missing key or a null from valueOf ends at LeftToRight.
            ReadingDirection.valueOf(it)
        } ?: ReadingDirection.LeftToRight

    suspend fun updateReadingDirection(direction: ReadingDirection) = settingStore.edit {
        it[READING_DIRECTION_KEY] = direction.value
    }

    /**
     * Returns null when no URI has been saved. Otherwise it parses the stored string.
     */
    suspend fun getStoragePermissionUri(): Uri? =
        settingStore.data.firstOrNull()?.get(STORAGE_PERMISSION_URI_KEY)?.let { Uri.parse(it) }

    suspend fun updateStoragePermissionUri(uri: Uri) = settingStore.edit {
        // Saved through toString so that Uri.parse in both the getter and the flow can rebuild it.
        it[STORAGE_PERMISSION_URI_KEY] = uri.toString()
    }

    /**
     * DataStore emits a new snapshot whenever any key changes. distinctUntilChanged drops
     * emissions where the parsed URI equals the previous one, so collectors react only to real URI
     * changes, including a change to or from null.
     */
    fun storagePermissionUriFlow(): Flow<Uri?> = settingStore.data
        .map { it[STORAGE_PERMISSION_URI_KEY]?.let { value -> Uri.parse(value) } }
        .distinctUntilChanged()

    suspend fun getFileListSort(): SortOperation =
        settingStore.data.firstOrNull()?.get(FILE_LIST_SORT_KEY)?.let {
            SortOperation.valueOf(it) ?: SortOperation.DateOrder
        } ?: SortOperation.DateOrder

    suspend fun updateFileListSort(sort: SortOperation) = settingStore.edit {
        it[FILE_LIST_SORT_KEY] = sort.value
    }

    suspend fun updateSettingUseBiometric(useBiometric: Boolean) = settingStore.edit {
        it[SETTING_USE_BIOMETRIC_KEY] = useBiometric
    }

    suspend fun getSettingUseBiometric(): Boolean =
        settingStore.data.firstOrNull()?.get(SETTING_USE_BIOMETRIC_KEY) ?: false

    suspend fun getPrivacyPolicyAccepted(): Boolean =
        settingStore.data.firstOrNull()?.get(PRIVACY_POLICY_ACCEPTED_KEY) ?: false

    suspend fun setPrivacyPolicyAccepted(accepted: Boolean) = settingStore.edit {
        it[PRIVACY_POLICY_ACCEPTED_KEY] = accepted
    }

    suspend fun getLocalLibraryHiddenUris(): Set<String> =
        settingStore.data.firstOrNull()?.get(LOCAL_LIBRARY_HIDDEN_URIS_KEY) ?: emptySet()

    /**
     * Reads and writes in one edit, so concurrent adds are not lost. Example: stored {a, b} plus
     * [b, c] becomes {a, b, c}, and duplicates collapse.
     */
    suspend fun addLocalLibraryHiddenUris(uris: Collection<String>) = settingStore.edit { prefs ->
        val existing = prefs[LOCAL_LIBRARY_HIDDEN_URIS_KEY] ?: emptySet()
        prefs[LOCAL_LIBRARY_HIDDEN_URIS_KEY] = existing + uris.toSet()
    }

    /**
     * Example: stored {a, b, c} minus [b, x] becomes {a, c}. Removing a URI that is not present
     * changes nothing.
     */
    suspend fun removeLocalLibraryHiddenUris(uris: Collection<String>) = settingStore.edit { prefs ->
        val existing = prefs[LOCAL_LIBRARY_HIDDEN_URIS_KEY] ?: emptySet()
        prefs[LOCAL_LIBRARY_HIDDEN_URIS_KEY] = existing - uris.toSet()
    }

    /**
     * Removes the key entirely, after which getLocalLibraryHiddenUris returns an empty set.
     */
    suspend fun clearLocalLibraryHiddenUris() = settingStore.edit { prefs ->
        prefs.remove(LOCAL_LIBRARY_HIDDEN_URIS_KEY)
    }

    /**
     * The key name strings are what is written on disk. Renaming one makes any value stored under
     * the old name unreachable, so every getter falls back to its default.
     */
    companion object {
        private val SETTING_THEME_KEY = stringPreferencesKey("setting_theme_key")
        private val SETTING_DISPLAY_STYLE_KEY = stringPreferencesKey("setting_display_style_key")
        private val SETTING_USE_BIOMETRIC_KEY = booleanPreferencesKey("setting_use_biometric_key")
        private val READING_MODE_KEY = stringPreferencesKey("reading_mode_key")
        private val READING_DIRECTION_KEY = stringPreferencesKey("reading_direction_key")
        private val READING_CONTINUE_MODE_KEY = stringPreferencesKey("reading_continue_mode_key")
        private val READING_VIEWER_NAVIGATION_KEY =
            stringPreferencesKey("reading_viewer_navigation_key")
        private val READING_VIEWER_NAVIGATION_DISPLAY_KEY =
            booleanPreferencesKey("reading_viewer_navigation_display_key")
        private val STORAGE_PERMISSION_URI_KEY = stringPreferencesKey("storage_permission_uri_key")
        private val FILE_LIST_SORT_KEY = stringPreferencesKey("file_list_sort_key")
        private val LOCAL_LIBRARY_HIDDEN_URIS_KEY = stringSetPreferencesKey("local_library_hidden_uris")
        private val PRIVACY_POLICY_ACCEPTED_KEY = booleanPreferencesKey("privacy_policy_accepted_v1")
    }
}
