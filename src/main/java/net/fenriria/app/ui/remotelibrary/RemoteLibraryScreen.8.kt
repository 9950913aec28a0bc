/*
 * Draws remote-library list rows and the empty-folder view, and sends a tapped file to the
 * matching open action. The FileListItem wrapper builds a FileListItemListener for per-item
 * actions and a remembered click lambda that calls openFileItem, then hands both to the shared row
 * with the Remote shelf kind. openFileItem does nothing while the remote list is blocking.
 * Otherwise folders load on the IO dispatcher, archives go to a callback, and PDFs and images
 * either start a streamed remote preparation or open directly. FileListEmptyView shows an empty
 * shelf whose button walks back through backToPrevAndPop.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.widget.BookshelfEmptyScreen

// Adds the navigation bar insets to the given padding, with extra space at the bottom.
@Composable
private fun combinePaddingValues(contentPadding: PaddingValues): PaddingValues {
    val layoutDirection = LocalLayoutDirection.current
    val startPadding = contentPadding.calculateStartPadding(layoutDirection)
    val topPadding = contentPadding.calculateTopPadding()
    val rightPadding = contentPadding.calculateRightPadding(layoutDirection)
    // The extra 16.dp sits on top of the caller's bottom padding, so 8.dp becomes 24.dp before the
    // navigation bar inset is added.
    val bottomPadding = contentPadding.calculateBottomPadding() + 16.dp
    return rememberInsetsPaddingValues(
        LocalWindowInsets.current.navigationBars,
        additionalStart = startPadding,
        additionalTop = topPadding,
        additionalEnd = rightPadding,
        additionalBottom = bottomPadding
    )
}

/**
 * Remote-shelf row: it joins the screen's view models and callbacks into a listener and a click
 * handler, then draws through the shared FileListItem.
 */
@Composable
internal fun FileListItem(
    appHomeState: AppHomeState,
    file: FileObject,
    viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    deletedRouteList: SnapshotStateList<String>,
    interactionEnabled: Boolean,
    readerViewModel: ReaderViewModel,
    listContext: Context,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
    onOpenArchive: (FileObject) -> Unit,
    onRequestRename: (FileObject) -> Unit,
    onRequestDownload: (FileObject) -> Unit,
    mutationFailedText: String,
    mutationSuccessDelete: String
) {
    // This scope belongs to the composition, so coroutines the listener launches are cancelled
    // when the row leaves it.
    val coroutineScope = rememberCoroutineScope()
    val contextTitleText = stringResource(R.string.reading_continue_title)
    val contextTitleMessage = stringResource(R.string.reading_continue_message)
    // The listener is built anew on every recomposition, unlike onItemClick below.
    val listener = FileListItemListener(
        viewModel = viewModel,
        remoteLibraryViewModel = remoteLibraryViewModel,
        appHomeState = appHomeState,
        listContext = listContext,
        readerViewModel = readerViewModel,
        scope = coroutineScope,
        mutationFailedText = mutationFailedText,
        mutationSuccessDelete = mutationSuccessDelete,
        deletedRouteList = deletedRouteList,
        onSmbRemoteOpenChange = onSmbRemoteOpenChange,
        onOpenArchive = onOpenArchive,
        onRequestRename = onRequestRename,
        onRequestDownload = onRequestDownload,
        title = contextTitleText,
        subtitle = contextTitleMessage
    )
    // The keys cover every value the lambda captures, so it is rebuilt only when one of them
    // changes and the row otherwise gets the same callback instance.
    val onItemClick =
        remember(
            contextTitleText,
            contextTitleMessage,
            coroutineScope,
            remoteLibraryViewModel,
            viewModel,
            appHomeState,
            listContext,
            readerViewModel,
            onSmbRemoteOpenChange,
            onOpenArchive
        ) {
            { fileObject: FileObject ->
                openFileItem(
                    contextTitleText,
                    contextTitleMessage,
                    fileObject,
                    coroutineScope,
                    remoteLibraryViewModel,
                    viewModel,
                    appHomeState,
                    listContext,
                    readerViewModel,
                    onSmbRemoteOpenChange,
                    onOpenArchive
                )
            }
        }
    // FileListShelfKind.Remote sets this row apart from other shelves that use the same
    // composable.
    FileListItem(
        file,
        viewModel,
        listener,
        interactionEnabled,
        FileListShelfKind.Remote,
        onItemClick
    )
}

/**
 * Chooses how to open a tapped remote entry from its FileType; the title and description are
 * passed only to startReadingArchive.
 */
internal fun openFileItem(
    title: String,
    description: String,
    fileObject: FileObject,
    scope: CoroutineScope,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    appHomeState: AppHomeState,
    context: Context,
    readerViewModel: ReaderViewModel,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
    onOpenArchive: (FileObject) -> Unit
) {
    // While the remote list is blocking, every click is dropped with no feedback.
    if (!remoteLibraryViewModel.remoteListBlocking.value) {
        Logger.i(
            "[ArchivePassword] Remote click name=${fileObject.name} type=${fileObject.type.value} uri=${fileObject.uri()}"
        )
        when (fileObject.type) {
            FileType.SharedName, FileType.Directory -> {
                // Listing a folder is moved off the main thread to Dispatchers.IO.
                scope.launch(Dispatchers.IO) {
                    remoteLibraryViewModel.openDirectory(fileObject)
                }
            }

            FileType.CompressedFile -> {
                // Compressed files are not opened here; the caller decides, for example by asking
                // for a password first.
                onOpenArchive(fileObject)
            }

            FileType.PdfFile -> {
                // Streamed remote PDFs follow a fixed order: pause Glide, raise the open flag,
                // show the pending state, then prepare and load.
                if (fileObject.opensAsRemoteStreamedArchive()) {
                    pauseGlideForSmbTransfer(context)
                    onSmbRemoteOpenChange(true)
                    readerViewModel.showRemotePreparePending(
                        fileObject.name,
                        fileObject.uri()
                    )
                    // Passes the current folder listing with the file, which gives the reader its
                    // neighbouring files.
                    viewModel.prepareOpeningArchive(
                        fileObject,
                        remoteLibraryViewModel.files.value,
                        null
                    )
                    // Resets the initial archive password to null, matching the null passed to
                    // prepareOpeningArchive just above.
                    readerViewModel.setInitialArchivePassword(null)
                    readerViewModel.loadFilename(context, fileObject)
                } else {
                    // Local or non-streamed PDFs open at once, with the continue-reading title and
                    // message for the prompt.
                    viewModel.startReadingArchive(
                        fileObject,
                        remoteLibraryViewModel.files.value,
                        title,
                        description,
                        appHomeState,
                        null
                    )
                }
            }

            FileType.ImageFile -> {
                if (fileObject.opensAsRemoteStreamedArchive()) {
                    pauseGlideForSmbTransfer(context)
                    onSmbRemoteOpenChange(true)
                    readerViewModel.showRemotePreparePending(
                        fileObject.name,
                        fileObject.uri()
                    )
                    // Unlike the PDF branch, a remote image is prepared from the file alone, with
                    // no folder listing and no password reset.
                    viewModel.prepareOpeningRemoteImage(fileObject)
                    readerViewModel.loadFilename(context, fileObject)
                } else {
                    // Non-streamed images open directly through the home state.
                    viewModel.startReadingImage(
                        fileObject,
                        appHomeState
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Empty-folder placeholder: a bookshelf image, the empty description, and a back action.
 */
@Composable
internal fun FileListEmptyView(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appHomeState: AppHomeState
) {
    val highlightText = stringResource(R.string.bookshelf_empty_desc)
    // The back label is the grey text, so the empty screen doubles as a way out of the folder.
    val greyText = stringResource(R.string.back)
    // The back button goes up a folder, and leaves the library at the root, on the home state's scope.
    val onClick: () -> Unit = remember(appHomeState, remoteLibraryViewModel) {
        {
            appHomeState.coroutineScope.launch { backToPrevAndPop(remoteLibraryViewModel, appHomeState) }
        }
    }
    BookshelfEmptyScreen(
        highlightText,
        greyText,
        R.drawable.img_bookshelf_empty_cat,
        null,
        onClick
    )
}
