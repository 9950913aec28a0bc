/*
 * Renders one local library row by forwarding the file, view model, popup listener, shelf kind and
 * click callback to the shared file list item.
 */
package net.fenriria.app.ui.locallibrary

import androidx.compose.runtime.Composable
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.remotelibrary.FileListItem
import net.fenriria.app.ui.remotelibrary.FileListPopupOperationListener
import net.fenriria.app.ui.remotelibrary.FileListShelfKind

/** One row of the list view: the shared [FileListItem] of the local and remote lists. */
@Composable
fun LocalLibraryItemRow(
    file: FileObject,
    viewModel: AppViewModel,
    fileOperationListener: FileListPopupOperationListener,
    fileListShelfKind: FileListShelfKind,
    onFileClick: (FileObject) -> Unit,
) {
    // The fourth argument is fixed at true for every local row; every other value passes through
    // unchanged.
    FileListItem(file, viewModel, fileOperationListener, true, fileListShelfKind, onFileClick)
}
