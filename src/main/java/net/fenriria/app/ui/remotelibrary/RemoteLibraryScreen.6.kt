/*
 * Draws the corner action button on a remote-library grid cell and the dropdown of file operations
 * it opens. Each chosen operation is sent to the matching callback on a
 * FileListPopupOperationListener. A private helper handles a confirmed rename by clearing the
 * pending rename target, then starting the rename in a coroutine. Another private helper handles a
 * confirmed archive open by passing the typed password and shared dialog state on to
 * openArchiveAfterPrecheck.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileOperation
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.widget.OperationDropdownMenuItem

@Composable
internal fun BoxScope.RemoteGridCornerMenu(file: FileObject, popupListener: FileListPopupOperationListener) {
    // Each cell remembers its own open/closed flag, so opening one cell's menu leaves the other
    // cells' menus closed.
    val menuExpanded = remember { mutableStateOf(false) }
    // The button sits at the bottom-end corner of the enclosing cell, inset 6dp from the right and
    // bottom edges.
    Box(
        modifier = Modifier.align(Alignment.BottomEnd).padding(end = 6.dp, bottom = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 32dp corner radius is larger than half of the 23dp size, so the button is drawn as a
        // full circle. The 0xCC alpha makes the black about 80% opaque. A tap on the button only
        // opens the menu.
        Box(
            modifier = Modifier
                .size(23.dp)
                .background(Color(0xCC000000), RoundedCornerShape(32.dp))
                .clickable { menuExpanded.value = true },
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so its null contentDescription keeps it out of accessibility
            // output.
            Image(
                painter = painterResource(R.drawable.ic_cover_corner_action),
                contentDescription = null,
                modifier = Modifier.size(9.dp, 10.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // Dismissing the menu by tapping outside it or pressing back sets the flag back to false.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = {
                menuExpanded.value = false
            },
            properties = PopupProperties(),
        ) {
            // Shared names can only be opened; directories cannot be downloaded
            val items = mutableListOf<FileOperation>().apply {
                // Open is always listed first. For example, a SharedName gets only Open, a
                // Directory gets Open, Rename, Delete, and any other type gets Open, Rename,
                // Download, Delete.
                add(FileOperation.Open)
                if (file.type != FileType.SharedName) {
                    add(FileOperation.Rename)
                    if (file.type != FileType.Directory) {
                        add(FileOperation.Download)
                    }
                    add(FileOperation.Delete)
                }
            }
            // The list is rebuilt each time the menu content recomposes, so it follows the current
            // file.type.
            items.forEach { operation ->
                OperationDropdownMenuItem(
                    menuExpandOwner = menuExpanded,
                    file = file,
                    operation = operation,
                    onItemSelected = { selectedFile, selectedOperation ->
                        when (selectedOperation) {
                            // The listener is given the file that the menu item hands back. Any
                            // operation without a branch here is ignored.
                            FileOperation.Open -> popupListener.onOpenFile(selectedFile)
                            FileOperation.Rename -> popupListener.onRenameFile(selectedFile)
                            FileOperation.Download -> popupListener.onDownloadFromRemote(selectedFile)
                            FileOperation.Delete -> popupListener.onDeleteFile(selectedFile)
                            FileOperation.Setting -> popupListener.onFileSetting(selectedFile)
                            else -> Unit
                        }
                    },
                )
            }
        }
    }
}

// Clears the pending rename target and renames the file in the background.
private fun CoroutineScope.renameConfirmed(renameTarget: MutableState<FileObject?>, remoteLibraryModel: RemoteLibraryViewModel, file: FileObject, appModel: AppViewModel, connectionName: String, remoteCurrentPath: String, newName: String) {
    // The target is cleared before the launch, so the rename dialog closes at once rather than
    // after the remote call finishes.
    renameTarget.value = null
    launch {
        // The rename runs in the receiver scope and lives only as long as that scope.
        remoteLibraryModel.renameRemoteFile(file, newName, appModel.coverCacheDirectory)
    }
}

private fun openArchiveConfirmed(file: FileObject, bookPasswordBuilder: MutableState<String>, context: Context, onSmbRemoteOpenChange: (Boolean) -> Unit, readerViewModel: ReaderViewModel, coroutineScope: CoroutineScope, appModel: AppViewModel, remoteLibraryModel: RemoteLibraryViewModel, connectionName: String, remoteCurrentPath: String, globalState: AppHomeState, rememberPassword: MutableState<Boolean>, passwordDialogError: MutableState<Boolean>, passwordDialogFile: MutableState<FileObject?>) {
    // The password is read from bookPasswordBuilder when confirm is pressed and is passed as the
    // last argument. All other arguments are forwarded unchanged.
    openArchiveAfterPrecheck(context, onSmbRemoteOpenChange, readerViewModel, coroutineScope, appModel, remoteLibraryModel, connectionName, remoteCurrentPath, globalState, rememberPassword, passwordDialogError, passwordDialogFile, file, bookPasswordBuilder.value)
}
