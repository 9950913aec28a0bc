package app.archive

import kotlinx.coroutines.flow.distinctUntilChanged

/** Refreshes the file list whenever the book table changes. */
class RefreshLocalLibraryJob(private val viewModel: StorageViewModel) {
    /**
     * Suspends until cancelled; equal consecutive emissions do not trigger a refresh.
     */
    suspend operator fun invoke() { viewModel.database.workCatalogFavoriteDao().observeBooks().distinctUntilChanged().collect { viewModel.refreshFiles() } }
}
