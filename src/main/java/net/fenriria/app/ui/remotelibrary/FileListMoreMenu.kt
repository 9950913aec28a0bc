/*
 * Draws the more icon and its dropdown for one file. It builds the allowed operations from the
 * file type and the shelf kind, and sends each chosen item to the listener. The menu's visibility
 * is held in moreButtonExpandState: SetMoreButtonExpanded opens it, and a dismiss request closes
 * it.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.foundation.Image
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.PopupProperties
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileOperation
import net.fenriria.app.model.FileType
import androidx.compose.material.MaterialTheme
import net.fenriria.app.ui.widget.OperationDropdownMenuItem

internal class FileListMoreMenu(
    private val moreButtonExpandState: MutableState<Boolean>,
    private val fileObject: FileObject,
    private val listener: FileListPopupOperationListener?,
    private val shelfKind: FileListShelfKind
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(
            painter = painterResource(R.drawable.more),
            contentDescription = "more button",
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
        )
        // expanded reads the state value, so the menu shows or hides when that state changes.
        DropdownMenu(
            expanded = moreButtonExpandState.value,
            onDismissRequest = { moreButtonExpandState.value = false },
            properties = PopupProperties()
        ) {
            // Open is always first. For example, a regular file on the Remote shelf gets Open,
            // Rename, Download, Delete, and a directory gets Open, Rename, Delete.
            val operations = mutableListOf<FileOperation>(FileOperation.Open)
            // Shared names get only Open.
            if (fileObject.type != FileType.SharedName) {
                operations.add(FileOperation.Rename)
                // Only non-directory files get a transfer action: Upload on the Local shelf and
                // Download on the Remote shelf.
                if (fileObject.type != FileType.Directory) when (shelfKind) {
                    FileListShelfKind.Local -> operations.add(FileOperation.Upload)
                    FileListShelfKind.Remote -> operations.add(FileOperation.Download)
                }
                operations.add(FileOperation.Delete)
            }
            for (operation in operations) {
                // Each item gets the expand state and its operation. The handler forwards to the
                // matching listener method, so with a null listener, choosing an item calls
                // nothing.
                OperationDropdownMenuItem(moreButtonExpandState, fileObject, operation) { file, op ->
                    when (op) {
                        FileOperation.Open -> listener?.onOpenFile(file)
                        FileOperation.Rename -> listener?.onRenameFile(file)
                        FileOperation.Upload -> listener?.onUploadToRemote(file)
                        FileOperation.Download -> listener?.onDownloadFromRemote(file)
                        FileOperation.Delete -> listener?.onDeleteFile(file)
                        FileOperation.Setting -> listener?.onFileSetting(file)
                    }
                }
            }
        }
    }
}
