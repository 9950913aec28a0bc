/*
 * Renders one row of a lazy list of remote files: the row index picks a FileObject, which is
 * wrapped in a vertical expand/shrink animation and handed, along with every callback, text and
 * dialog state it holds, to RemoteLibraryItemContent. The class implements the composable
 * LazyItemScope.(Int) -> Unit type used for indexed lazy-list item content, so one instance serves
 * every index. A row stays visible while its file name is absent from the shared deletedRouteList;
 * once that name is added, the row collapses instead of disappearing abruptly.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel

/**
 * The State and MutableState fields are passed through as the same instances, so any write the row
 * content makes to them is seen by the code that created them, and any change to listBusy
 * recomposes the row.
 */
internal class ContentListItemContent(
    private val items: List<FileObject>,
    private val columnScope: ColumnScope,
    private val deletedRouteList: SnapshotStateList<String>,
    private val appHomeState: AppHomeState,
    private val viewModel: AppViewModel,
    private val remoteLibraryViewModel: RemoteLibraryViewModel,
    private val readerViewModel: ReaderViewModel,
    private val listContext: android.content.Context,
    private val onSmbRemoteOpenChange: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val title: String,
    private val subtitle: String,
    private val transferSmbOnly: String,
    private val transferDownloadEnqueued: String,
    private val mutationFailedText: String,
    private val mutationSuccessDelete: String,
    private val listBusy: State<Boolean>,
    private val rememberPassword: MutableState<Boolean>,
    private val passwordDialogError: MutableState<String?>,
    private val passwordDialogFile: MutableState<FileObject?>,
    private val renameTarget: MutableState<FileObject?>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // The index must be within items, since an out-of-range index throws; the lazy list's item
        // count therefore has to come from this same items list.
        val fileObject = items[index]
        // Visibility is matched by file name, so two entries with the same name both hide when
        // either is recorded. Example: once a.cbz is added to deletedRouteList, visible turns
        // false and that row shrinks over 500 ms, while showing uses the default expand animation.
        columnScope.AnimatedVisibility(
            visible = !deletedRouteList.contains(fileObject.name),
            enter = expandVertically(),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 500)
            )
        ) {
            RemoteLibraryItemContent(
                appHomeState = appHomeState,
                fileObject = fileObject,
                viewModel = viewModel,
                remoteLibraryViewModel = remoteLibraryViewModel,
                deletedRouteList = deletedRouteList,
                readerViewModel = readerViewModel,
                listContext = listContext,
                onSmbRemoteOpenChange = onSmbRemoteOpenChange,
                coroutineScope = coroutineScope,
                title = title,
                subtitle = subtitle,
                transferSmbOnly = transferSmbOnly,
                transferDownloadEnqueued = transferDownloadEnqueued,
                mutationFailedText = mutationFailedText,
                mutationSuccessDelete = mutationSuccessDelete,
                listBusy = listBusy,
                rememberPassword = rememberPassword,
                passwordDialogError = passwordDialogError,
                passwordDialogFile = passwordDialogFile,
                renameTarget = renameTarget
            )
        }
    }
}
