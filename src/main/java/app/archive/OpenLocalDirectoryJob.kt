/*
 * Needs a stored storage-permission uri and an enterable entry, otherwise it does nothing. The new
 * listing replaces the shown files before the entry goes onto the navigation stack.
 */
package app.archive

import android.util.Log
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

/**
 * Handles navigating into a tapped [FileObject].
 */
class OpenLocalDirectoryJob(private val viewModel: StorageViewModel, private val file: FileObject) {

    suspend operator fun invoke() {
        val parent = viewModel.settings.getStoragePermissionUri() ?: return
        // Plain files are ignored; only directories and shared-name entries can be entered.
        if (file.type != FileType.Directory && file.type != FileType.SharedName) return
        try {
            val src = viewModel.fileSource ?: return
            viewModel.updateFiles(parent, viewModel.prepareEntries(src.listEntries(file)), true)
            viewModel.loadingState.value = false
            // The push comes after a successful listing, so a failure leaves the stack on the
            // previous directory.
            viewModel.navigationStack.push(file)
        } catch (e: Throwable) {
            Log.e("LocalLibraryViewModel", e.message ?: "openLocalDirectory failed", e)
            viewModel.browseState.value = BrowseErrorState(e)
        } finally {
            // Also runs when the missing file source returns early inside the try.
            viewModel.refreshFiles()
        }
    }
}
