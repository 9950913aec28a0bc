package net.fenriria.app.ui.locallibrary

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileOperation
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.remotelibrary.DropdownMenuItem
import net.fenriria.app.ui.remotelibrary.FileListPopupOperationListener
import net.fenriria.app.ui.remotelibrary.FileListShelfKind
import net.fenriria.app.ui.remotelibrary.FileRowDetails
import net.fenriria.app.utils.ImportFilenameMetadata

/**
 * One row of the list view: icon, title and details ([FileRowDetails]), and a menu with the same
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
    val menuExpanded = remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onFileClick(file) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Image(painterResource(file.iconResId()), contentDescription = null, modifier = Modifier.size(36.dp))
        Column(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp)) {
            FileRowDetails(file, ImportFilenameMetadata.listDisplayTitle(file.name))
        }
        Box {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.server_item_options_menu))
            }
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                buildList {
                    add(FileOperation.Open)
                    if (file.type != FileType.SharedName) {
                        add(FileOperation.Rename)
                        if (file.type != FileType.Directory && fileListShelfKind == FileListShelfKind.Local) {
                            add(FileOperation.Upload)
                        }
                        add(FileOperation.Delete)
                    }
                }.forEach { operation ->
                    DropdownMenuItem(menuExpanded, operation, {
                        when (operation) {
                            FileOperation.Open -> fileOperationListener.onOpenFile(file)
                            FileOperation.Rename -> fileOperationListener.onRenameFile(file)
                            FileOperation.Upload -> fileOperationListener.onUploadToRemote(file)
                            FileOperation.Delete -> fileOperationListener.onDeleteFile(file)
                            else -> Unit
                        }
                    })
                }
            }
        }
    }
}
