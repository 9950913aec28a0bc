/*
 * Builds the composable for one cell of a lazy staggered grid of remote files. It looks up the
 * file by index, disables the card while the list is busy, and hands RemoteCoverGridItem a popup
 * listener and a rename callback. Both callbacks are remembered, so recompositions reuse them
 * until one of their keys changes. The dialog, rename and deleted-route state holders are passed
 * through unchanged, so callbacks from every cell write to the same shared state.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel

/**
 * Holds what every grid cell needs so that FileItem can be called as an extension inside a
 * staggered grid items block with only an index. items should be the same list the grid was sized
 * from.
 */
class FileItemContent(
    private val items: List<FileObject>,
    private val mutationFailedText: String,
    private val mutationSuccessDelete: String,
    private val transferSmbOnly: String,
    private val transferDownloadEnqueued: String,
    private val viewModel: AppViewModel,
    private val title: String,
    private val subtitle: String,
    private val scope: CoroutineScope,
    private val remoteLibraryViewModel: RemoteLibraryViewModel,
    private val appHomeState: AppHomeState,
    private val listContext: Context,
    private val readerViewModel: ReaderViewModel,
    private val onSmbRemoteOpenChange: (Boolean) -> Unit,
    private val listBusy: State<Boolean>,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<Boolean>,
    private val passwordDialogFile: MutableState<FileObject?>,
    private val deletedRouteList: SnapshotStateList<String>,
    private val renameTarget: MutableState<FileObject?>
) {
    /**
     * Composable extension on the grid item scope, so it must be called from inside a staggered
     * grid item.
     */
    @Composable
    fun LazyStaggeredGridItemScope.FileItem(index: Int) {
        // index must lie in 0 until items.size, or this lookup throws IndexOutOfBoundsException.
        val file = items[index]
        // The uri is a remember key, so a cell that now shows a different file gets a fresh popup
        // listener.
        val key = file.uri()
        // Reading listBusy here makes the cell recompose whenever the busy flag flips. For
        // example, listBusy true gives cardEnabled false.
        val cardEnabled = !listBusy.value
        // cardEnabled is a key but is not passed to the listener, so toggling busy state rebuilds
        // the listener. The state holders are not keys, so the listener keeps the holders it was
        // built with.
        val gridPopupListener = remember(
            key, cardEnabled, mutationFailedText, mutationSuccessDelete,
            transferSmbOnly, transferDownloadEnqueued,
        ) {
            FileListPopupListener(
                title = title,
                subtitle = subtitle,
                scope = scope,
                remoteLibraryViewModel = remoteLibraryViewModel,
                viewModel = viewModel,
                appHomeState = appHomeState,
                context = listContext,
                readerViewModel = readerViewModel,
                onSmbRemoteOpenChange = onSmbRemoteOpenChange,
                rememberPassword = rememberPassword,
                passwordDialogError = passwordDialogError,
                passwordDialogFile = passwordDialogFile,
                deletedRouteList = deletedRouteList,
                mutationSuccessDelete = mutationSuccessDelete,
                mutationFailedText = mutationFailedText,
                renameTarget = renameTarget,
                transferSmbOnly = transferSmbOnly,
                transferDownloadEnqueued = transferDownloadEnqueued,
            )
        }
        // Keyed on the FileObject itself rather than its uri. A new object survives only if
        // FileObject equality matches the old one. The password state holders are not keys.
        val onRename = remember(
            title, subtitle, file, scope, remoteLibraryViewModel, viewModel,
            appHomeState, listContext, readerViewModel, onSmbRemoteOpenChange,
        ) {
            FileRenameCallback(
                title = title,
                subtitle = subtitle,
                file = file,
                scope = scope,
                remoteLibraryViewModel = remoteLibraryViewModel,
                viewModel = viewModel,
                appHomeState = appHomeState,
                context = listContext,
                readerViewModel = readerViewModel,
                onSmbRemoteOpenChange = onSmbRemoteOpenChange,
                rememberPassword = rememberPassword,
                passwordDialogError = passwordDialogError,
                passwordDialogFile = passwordDialogFile,
            )
        }
        // The same cardEnabled value drives the card's enabled state that also forces the listener
        // rebuild above.
        RemoteCoverGridItem(
            file = file,
            viewModel = viewModel,
            cardEnabled = cardEnabled,
            popupListener = gridPopupListener,
            onRename = onRename,
        )
    }

}
