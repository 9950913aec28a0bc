package app.filebrowser

import net.fenriria.app.model.FileType

/**
 * Utility coroutine that creates a folder in the current directory
 */
class FileTypeCheckCoroutine(private val viewModel: RemoteLibraryViewModel) {
    
    /**
     * Creates a folder named [path] inside the current directory and reloads the listing
     * @param path The name of the folder to create
     * @return true if the folder was created, false otherwise
     */
    suspend operator fun invoke(path: String?): Boolean {
        // The loading flag is cleared on every return and before any rethrow.
        viewModel.loadingFlag.value = true
        try {
            val fileSystem = viewModel.storageSession
            if (fileSystem == null) {
                viewModel.loadingFlag.value = false
                return false
            }
            val currentFile = viewModel.currentFile.value ?: run {
                viewModel.loadingFlag.value = false
                return false
            }
            // Only a Directory or SharedName can hold the new folder.
            if (currentFile.type != FileType.Directory && currentFile.type != FileType.SharedName) {
                viewModel.loadingFlag.value = false
                return false
            }
            // A null result from createDirectory counts as failure; path is passed on even when
            // null.
            if (fileSystem.createDirectory(currentFile, path) == null) {
                viewModel.loadingFlag.value = false
                return false
            }
            // The listing is reloaded only after a successful create.
            viewModel.launchBackgroundWork()
            viewModel.loadingFlag.value = false
            return true
        } catch (e: Throwable) {
            viewModel.loadingFlag.value = false
            throw e
        }
    }
}
