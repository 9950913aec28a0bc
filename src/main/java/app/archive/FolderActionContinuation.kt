/*
 * Creates or opens a folder inside a granted storage document tree, then refreshes the view
 * model's file list and re-matches books. Both methods wrap their work in runCatching, so a
 * missing provider, a missing permission or bad input comes back as a failed Result. Each method
 * first checks treeFilter and the stored permission URI. Each then updates the files before
 * calling matchBooks, in that order.
 */
package app.archive

import android.net.Uri
import android.provider.DocumentsContract

private class FolderActionContinuation(
    private val viewModel: StorageViewModel, private val folderName: String?
) {
    suspend fun createFolder(): Result<Unit> {
        return runCatching {
            // A null folderName throws here, inside runCatching, so it yields a failed Result.
            // Trimming first means a name like "  " is rejected as empty.
            val name = folderName!!.trim()
            if (name.isEmpty()) {
                throw IllegalArgumentException("Folder name cannot be empty.")
            }

            val fileSource =
                viewModel.treeFilter ?: throw IllegalStateException("File provider is not ready.")
            val treeUri = viewModel.repository.getStoragePermissionUri()
                ?: throw IllegalStateException("Storage permission is missing.")
            // The new folder goes under the selected directory if one is set, otherwise under the
            // provider's root document.
            val parentUri =
                viewModel.selected.value?.let { Uri.parse(it.stableStorageUri()) } ?: fileSource.rootDocument.uri

            DocumentsContract.createDocument(
                fileSource.context.contentResolver, parentUri, DocumentsContract.Document.MIME_TYPE_DIR, name
            ) ?: throw IllegalStateException("Create folder failed.")

            val currentFile = viewModel.selected.value
            // Re-lists the directory the folder was just created in, so the new entry shows up in
            // the updated list.
            val result = if (currentFile != null) fileSource.listEntries(currentFile) else fileSource.listRoots()
            viewModel.updateFiles(treeUri, viewModel.sortFiles(result), true)
            viewModel.matchBooks()
        }
    }

    suspend fun useFolder(): Result<Unit> {
        return runCatching {
            val fileSource =
                viewModel.treeFilter ?: throw IllegalStateException("File provider is not ready.")
            val treeUri = viewModel.repository.getStoragePermissionUri()
                ?: throw IllegalStateException("Storage permission is missing.")
            val treeDocId = DocumentsContract.getTreeDocumentId(treeUri)
            // Without a folder id the tree root is opened.
            val documentId = folderName ?: treeDocId

            // A null folderName also takes this branch, listing the tree roots and clearing the
            // selection.
            if (documentId == treeDocId) {
                val result = fileSource.listRoots()
                viewModel.updateFiles(treeUri, viewModel.sortFiles(result), true)
                viewModel.selectedState.value = null
            } else {
                val targetUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)
                val result = fileSource.queryChildren(targetUri)
                viewModel.updateFiles(treeUri, viewModel.sortFiles(result), true)
                // The file list is already replaced when this lookup runs, so a null here fails
                // the Result but leaves the new list in place with the old selection.
                val target = fileSource.fromUri(targetUri)
                    ?: throw IllegalStateException("Target directory not found.")
                viewModel.selectedState.value = target
            }

            viewModel.matchBooks()
        }
    }
}
