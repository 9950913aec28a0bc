package net.fenriria.app.ui.locallibrary

import androidx.compose.runtime.Composable
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileOperation
import net.fenriria.app.ui.remotelibrary.FileListPopupOperationListener
import net.fenriria.app.ui.remotelibrary.FileListShelfKind
import net.fenriria.app.ui.remotelibrary.FileListRow
import net.fenriria.app.utils.ImportFilenameMetadata

/**
 * One row of the list view ([FileListRow]): icon, title and details, and a menu with the same
 * operations as the cover grid: Open for share roots; Rename, Upload (local files) and Delete besides.
 */
@Composable
fun LocalLibraryItemRow(
    file: FileObject,
    viewModel: AppViewModel,
    fileOperationListener: FileListPopupOperationListener,
    fileListShelfKind: FileListShelfKind,
    onFileClick: (FileObject) -> Unit,
) {
    FileListRow(
        file,
        ImportFilenameMetadata.listDisplayTitle(file.name),
        FileOperation.Upload.takeIf { fileListShelfKind == FileListShelfKind.Local },
        onFileClick,
    ) { _, operation ->
        when (operation) {
            FileOperation.Open -> fileOperationListener.onOpenFile(file)
            FileOperation.Rename -> fileOperationListener.onRenameFile(file)
            FileOperation.Upload -> fileOperationListener.onUploadToRemote(file)
            FileOperation.Delete -> fileOperationListener.onDeleteFile(file)
            else -> Unit
        }
    }
}
