package app.filebrowser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

/**
 * Utility coroutines for file operations of RemoteLibraryViewModel
 */
class FileOperationCoroutine(private val viewModel: RemoteLibraryViewModel) {

    /**
     * Runs the open work for a file object on the IO dispatcher
     * @param file The file object to open
     */
    suspend operator fun invoke(file: FileObject) {
        withContext(Dispatchers.IO) { viewModel.launchOpenFileInBackground(file) }
    }

    /**
     * Opens file for reading by setting bookUri and loading content
     * @param file The file to open
     * @return Result of the file open operation
     */
    suspend fun open(file: FileObject): Boolean {
        // The loading flag is set here and cleared on every exit below, including a rethrown
        // exception, so the UI never stays stuck loading.
        viewModel.loadingFlag.value = true
        return try {
            val fileSystem = viewModel.storageSession
            // A missing session or a file that no longer exists returns false without touching the
            // book URI.
            if (fileSystem == null || !fileSystem.exists(file)) {
                viewModel.loadingFlag.value = false
                return false
            }
            // The book URI is updated before background work starts so that work sees the new
            // file.
            viewModel.updateBookUri(file)
            viewModel.launchBackgroundWork()
            viewModel.loadingFlag.value = false
            true
        } catch (e: Throwable) {
            viewModel.loadingFlag.value = false
            throw e
        }
    }

    /**
     * Deletes a file or directory on the IO dispatcher
     * @param file The file or directory to delete
     * @return Result of the delete operation
     */
    suspend fun delete(file: FileObject) =
        withContext(Dispatchers.IO) { viewModel.deleteFileInBackground(file) }
}
