/*
 * Wipes the settings data store and the in-memory pending set, then relists the open directory, or
 * the root when none is open, and hands the result to the view model.
 */
package app.archive

import androidx.datastore.preferences.core.edit

/** Clears the pending uris and reloads the current directory listing. */
class ClearPendingUrisJob(private val viewModel: StorageViewModel) {

    suspend operator fun invoke() {
        // Nothing pending means nothing is cleared and no relisting happens.
        if (viewModel.pendingUrisState.value.isEmpty()) return
        // clear() removes every preference key held in this data store, not only the pending uris.
        viewModel.settings.dataStore.edit { it.clear() }
        viewModel.pendingUrisState.value = emptySet()
        // Relisting needs a successful browse state and a file source; otherwise the job stops
        // after clearing.
        val info = viewModel.browseState.value as? BrowseSuccessState ?: return
        val src = viewModel.fileSource ?: return
        val directory = viewModel.currentDirectory.value
        val list = if (directory != null) src.listEntries(directory) else src.listRoot()
        viewModel.updateFiles(info.rootUri, viewModel.prepareEntries(list), true)
        viewModel.refreshFiles()
    }
}
