/*
 * Composables and helpers for the remote library screen: the top bar, the folder listing as a grid
 * or a list, and the dialogs and back handling around opening remote archives.
 * RemoteLibraryContent collects the file list and view state from RemoteLibraryViewModel, renders
 * each file through a cover cell or a row, and sends every archive open through
 * openArchiveAfterPrecheck. That function runs a password precheck on IO. It then hands the
 * archive to AppViewModel.startReadingArchive or, for streamed remote archives, to the reader's
 * prepare overlay flow. The small on… handlers keep isRemoteOpenTransition in step with the
 * ReaderViewModel's overlay and password state, and the two must always be changed together.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.AppViewModel
import net.fenriria.app.PendingShelfUpload
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.model.MenuOperation
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.reader.contentreader.ArchiveReaderFactory
import net.fenriria.app.ui.reader.contentreader.SimpleArchiveFormat
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.app.ui.widget.RenameFileMutationDialog
import net.fenriria.app.utils.ImportFilenameMetadata
import net.fenriria.app.utils.dateDisplay
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay

/** Top bar of the routed screen: the remote bar with its sort and new-folder menu and the path bar. */
@Composable
internal fun RemoteLibraryTopBar(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    appHomeState: AppHomeState,
    backdrop: Backdrop,
    context: Context,
    pendingShelfUpload: PendingShelfUpload?,
    scope: CoroutineScope,
    isListMode: MutableState<Boolean>,
    librarySortSheetVisible: MutableState<Boolean>,
    createFolderDialogVisible: MutableState<Boolean>,
) {
    // coverMode is the inverse of isListMode, so the bar's toggle and the content below share one
    // flag. The save action launches enqueueShelfUpload on the caller's scope only while a pending
    // upload exists; with none, the bar is told it is inactive and the lambda does nothing.
    RemoteTopAppBar(
        remoteLibraryViewModel = remoteLibraryViewModel,
        appViewModel = viewModel,
        appHomeState = appHomeState,
        backdrop = backdrop,
        coverMode = !isListMode.value,
        onCoverModeChange = { isListMode.value = !it },
        onMenuOperation = { operation ->
            when (operation) {
                // Sort and CreateFolder only raise visibility flags that the caller owns and
                // renders. Any other menu operation is ignored here.
                MenuOperation.Sort -> librarySortSheetVisible.value = true
                MenuOperation.CreateFolder -> createFolderDialogVisible.value = true
                else -> Unit
            }
        },
        pendingShelfUploadActive = pendingShelfUpload != null,
        onSavePendingUpload = {
            pendingShelfUpload?.let { upload ->
                scope.launch { enqueueShelfUpload(remoteLibraryViewModel, viewModel, context, upload) }
            }
        },
    )
}

/** The connected server's folder in the Covers grid or the List rows, its error message, and the rename and password dialogs. */
@Composable
internal fun RemoteLibraryContent(
    viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appHomeState: AppHomeState,
    readerViewModel: ReaderViewModel,
    remoteLibraryState: State<RemoteLibraryViewState>,
    isListMode: MutableState<Boolean>,
    isRemoteOpenTransition: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val files = remoteLibraryViewModel.files.collectAsState()
    // These texts are resolved here, during composition, because openArchiveAfterPrecheck, the
    // item listeners and the rename action run outside composition and take them as plain strings.
    val title = stringResource(R.string.reading_continue_title)
    val subtitle = stringResource(R.string.reading_continue_message)
    val failedText = stringResource(R.string.file_mutation_failed)
    val renameSuccessText = stringResource(R.string.file_mutation_success_rename)
    val deleteSuccessText = stringResource(R.string.file_mutation_success_delete)
    val download = rememberDownloadHandler(
        remoteLibraryViewModel,
        viewModel,
        stringResource(R.string.transfer_smb_only),
        stringResource(R.string.transfer_download_enqueued),
    )
    // These states drive the two dialogs. A non-null rename target opens the rename dialog, and a
    // non-null password file opens the password dialog. The error flag and the remember checkbox,
    // which starts ticked, persist across retries of the same dialog.
    val renameTarget = remember { mutableStateOf<FileObject?>(null) }
    val passwordDialogFile = remember { mutableStateOf<FileObject?>(null) }
    val passwordDialogError = remember { mutableStateOf(false) }
    val rememberPassword = remember { mutableStateOf(true) }

    // Entering the screen lists the folder the session stands in (the share or path root after a connect).
    LaunchedEffect(remoteLibraryViewModel) { remoteLibraryViewModel.listFiles() }

    // An error is shown once, then the state goes back to Success.
    (remoteLibraryState.value as? RemoteLibraryViewState.Error)?.let { error ->
        viewModel.showMessage(MessageType.Error(error.message.message ?: error.message.toString()))
        // The reset has to follow the message in the same pass. Without it, every recomposition
        // would find the Error state again and show the message again.
        remoteLibraryViewModel.resetState()
    }

    // One entry serves both first opens and password retries: onOpenArchive passes null so the
    // stored password is used, while the dialog passes what was typed.
    val openArchive: (FileObject, String?) -> Unit = { archive, password ->
        openArchiveAfterPrecheck(
            context, { isRemoteOpenTransition.value = it }, readerViewModel, scope, viewModel,
            remoteLibraryViewModel, title, subtitle, appHomeState, rememberPassword, passwordDialogError,
            passwordDialogFile, archive, password,
        )
    }
    // While the view model reports a blocking list operation, every item is rendered disabled, so
    // a tap cannot start a second action.
    val listBusy = remoteLibraryViewModel.remoteListBlocking.collectAsState()
    // A single list, kept across recompositions, is handed to every row and cover cell.
    val deletedRouteList = remember { mutableStateListOf<String>() }
    val onSmbRemoteOpenChange: (Boolean) -> Unit = { isRemoteOpenTransition.value = it }
    val onOpenArchive: (FileObject) -> Unit = { openArchive(it, null) }
    val onRequestRename: (FileObject) -> Unit = { renameTarget.value = it }
    // As RemoteLibraryScreen.5.kt's content list: the empty view once listed, else the Covers grid or the List rows.
    if (files.value.isEmpty()) {
        // While the state is Loading, an empty list shows nothing instead of the empty view, so a
        // folder that is still being listed does not flash as empty.
        if (remoteLibraryState.value != RemoteLibraryViewState.Loading) FileListEmptyView(remoteLibraryViewModel, appHomeState)
    } else if (!isListMode.value) {
        // The grid has three fixed columns, and the staggered layout packs cells of different
        // heights without row gaps.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(3),
            modifier = Modifier.padding(8.dp).fillMaxSize(),
            contentPadding = paddingValues,
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Items are keyed by URI, so each item keeps its state when the list reorders. Lazy
            // keys must be unique, so URIs must be unique within a folder.
            items(files.value, key = { it.uri() }) { file ->
                val listener = FileListItemListener(
                    title, subtitle, scope, remoteLibraryViewModel, viewModel, appHomeState, context, readerViewModel,
                    onSmbRemoteOpenChange, onOpenArchive, deletedRouteList, deleteSuccessText, failedText, onRequestRename, download,
                )
                // A new listener is built for each grid item on each composition, and a tap on the
                // cell opens the file through that listener's onOpenFile.
                RemoteCoverGridItem(file, viewModel, !listBusy.value, listener) { listener.onOpenFile(file) }
            }
        }
    } else {
        // The list uses the same keys as the grid. Toggling isListMode swaps the whole container,
        // so each layout starts from its own scroll position.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = paddingValues) {
            items(files.value, key = { it.uri() }) { file ->
                FileListItem(
                    appHomeState, file, viewModel, remoteLibraryViewModel, deletedRouteList, !listBusy.value, readerViewModel,
                    context, onSmbRemoteOpenChange, onOpenArchive, onRequestRename, download, failedText, deleteSuccessText,
                )
            }
        }
    }

    // The target is cleared before the rename launches, so the dialog closes at once, and
    // renameFileAction reports the outcome with the success or failure text.
    renameTarget.value?.let { file ->
        RenameFileMutationDialog(
            initialName = file.name,
            onDismiss = { renameTarget.value = null },
            onConfirm = { newName ->
                renameTarget.value = null
                scope.launch {
                    renameFileAction(file, newName, remoteLibraryViewModel, viewModel, renameSuccessText, failedText)
                }
            },
        )
    }

    passwordDialogFile.value?.let { file ->
        val input = remember(file) { mutableStateOf("") }
        // OK does not close the dialog itself. openArchiveAfterPrecheck clears passwordDialogFile
        // only on success and sets it again on a password failure, so the dialog stays open across
        // wrong tries.
        AlertDialog(
            onDismissRequest = { passwordDialogFile.value = null },
            confirmButton = {
                TextButton(onClick = { openArchive(file, input.value) }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { passwordDialogFile.value = null }) { Text(stringResource(android.R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.archive_password_dialog_title)) },
            text = {
                Column {
                    TextField(
                        input.value,
                        onValueChange = { input.value = it },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The checkbox value lives as long as the screen and is read only when a
                        // typed password passes the check.
                        Checkbox(checked = rememberPassword.value, onCheckedChange = { rememberPassword.value = it })
                        Text(stringResource(R.string.archive_password_remember))
                    }
                    if (passwordDialogError.value) {
                        Text(
                            stringResource(R.string.archive_password_error_incorrect_or_unsupported),
                            color = MaterialTheme.colors.error,
                        )
                    }
                }
            },
        )
    }
}

/**
 * The shared row of the local and remote lists: cover, title and details ([FileRowDetails]), and
 * the [FileListMoreMenu] of the shelf's operations. The root of a Baidu or WebDAV server shows its
 * label; other names lose author brackets.
 */
@Composable
internal fun FileListItem(
    file: FileObject,
    viewModel: AppViewModel,
    listener: FileListPopupOperationListener,
    enabled: Boolean,
    shelfKind: FileListShelfKind,
    onClick: (FileObject) -> Unit,
) {
    // Each row owns its menu's open flag, so only the tapped row's menu expands.
    val moreButtonExpandState = remember { mutableStateOf(false) }
    // Only the "root" documentId of a CymeVio or WebDAV server takes the root label; every other
    // file on those servers gets a title like any other name.
    val rootLabel = (file.protocolType == ProtocolType.CymeVio || file.protocolType == ProtocolType.WebDAV) && file.documentId == "root"
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled) { onClick(file) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The row cover is a fixed 50 by 70dp and the helpers are called with fillSize on, so they
        // use this size as it is and do not apply the 0.72 ratio.
        val cover = Modifier.size(50.dp, 70.dp)
        when (file.type) {
            FileType.CompressedFile, FileType.PdfFile -> CompressedContent(cover, file, viewModel, false, true, false, 0.72f)
            FileType.ImageFile -> ImageContent(cover, file, false, true, false, 0.72f)
            else -> OtherContent(cover, file, false, true, false)
        }
        Column(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp)) {
            FileRowDetails(file, if (rootLabel) displayNameForRemoteFile(file) else ImportFilenameMetadata.listDisplayTitle(file.name))
        }
        // The more button and its menu are disabled together with the row. The menu composable
        // returned by FileListMoreMenu is invoked inside the button's content.
        IconButton(onClick = SetMoreButtonExpanded(moreButtonExpandState), enabled = enabled) {
            FileListMoreMenu(moreButtonExpandState, file, listener, shelfKind)()
        }
    }
}

/**
 * The text of a list row: [title], then the author (the stored one, else one parsed from the name)
 * with an image's size beside it, then size and date for archives, PDFs and other files (folders,
 * share roots and images get no size and date line).
 */
@Composable
internal fun FileRowDetails(file: FileObject, title: String) {
    Text(title, style = MaterialTheme.typography.subtitle1)
    // takeIf turns a blank stored author into null so that the name is parsed instead. If parsing
    // also gives null or blank, no author line is drawn.
    val author = file.book?.author?.takeIf { it.isNotBlank() } ?: ImportFilenameMetadata.extractAuthor(file.name)
    if (!author.isNullOrBlank()) {
        Text(
            if (file.type == FileType.ImageFile) "$author  ${file.size.sizeDisplay()}" else author,
            style = MaterialTheme.typography.caption,
            maxLines = 2,
        )
    }
    if (file.type == FileType.NormalFile || file.type == FileType.CompressedFile || file.type == FileType.PdfFile) {
        Text("${file.size.sizeDisplay()}  ${file.updateTime.dateDisplay()}", style = MaterialTheme.typography.caption)
    }
}

/**
 * Opens a remote archive in the reader after the ZIP password pre-check. The password is the typed
 * one, else the stored one; a missing or wrong password opens the password dialog instead, any
 * other failure shows its message.
 */
internal fun openArchiveAfterPrecheck(
    listContext: Context,
    onSmbRemoteOpenChange: (Boolean) -> Unit,
    readerViewModel: ReaderViewModel,
    scope: CoroutineScope,
    viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    title: String,
    subtitle: String,
    appHomeState: AppHomeState,
    rememberPassword: MutableState<Boolean>,
    passwordDialogError: MutableState<Boolean>,
    passwordDialogFile: MutableState<FileObject?>,
    archive: FileObject,
    passwordOverride: String? = null,
) {
    // The format is judged from the file name alone, before any bytes are read.
    val zipFormat = ArchiveReaderFactory.simpleCheckArchiveFormat(archive.name) == SimpleArchiveFormat.ZIP
    val streamed = archive.opensAsRemoteStreamedArchive()
    // Remote ZIPs of 64 MiB or more get the "skip large" precheck text.
    val skipLargeZip = streamed && zipFormat && archive.size >= RemoteLibraryViewModel.SMB_ZIP_SKIP_STREAM_PROBE_BYTES
    // For streamed archives, the Glide pause call, the transition flag and the pending overlay all
    // come before the coroutine starts. The overlay is therefore up while the precheck runs.
    if (streamed) {
        pauseGlideForSmbTransfer(listContext)
        onSmbRemoteOpenChange(true)
        readerViewModel.showRemotePreparePending(archive.name, archive.uri())
        if (zipFormat) {
            // There are four precheck texts. A CymeVio ZIP at or over
            // SMB_ZIP_SKIP_STREAM_PROBE_BYTES gets the skip_large_baidu line and a smaller one
            // gets the baidu line; ZIPs on other servers get the skip_large or the plain line by
            // the same size test.
            val cymeVio = archive.protocolType == ProtocolType.CymeVio
            val precheckLine = listContext.getString(
                when {
                    cymeVio && skipLargeZip -> R.string.remote_archive_step_zip_precheck_skip_large_baidu
                    cymeVio -> R.string.remote_archive_step_zip_precheck_baidu
                    skipLargeZip -> R.string.remote_archive_step_zip_precheck_skip_large
                    else -> R.string.remote_archive_step_zip_precheck
                },
            )
            // The line is added as not completed. The coroutine later calls
            // updateZipPrecheckDoneLine only if the check succeeds, and only logs on a failure.
            readerViewModel.appendRemotePrepareLine(precheckLine, false)
        }
    }
    scope.launch {
        // Saved passwords are keyed like the cover cache, on URI, size and update time, so a file
        // whose size or time changes no longer finds its saved password.
        val coverKey = CoverCacheKey.fromUri(Uri.parse(archive.uri()), archive.size, archive.updateTime)
        // A typed password wins over the stored one even when it is an empty string, because only
        // null falls back to the store.
        val password = passwordOverride ?: ArchivePasswordStore.get(coverKey)
        val startedAt = SystemClock.elapsedRealtime()
        // runCatching turns any thrown failure, including the password exception, into a Result
        // that is handled below. The check itself runs on the IO dispatcher.
        val result = runCatching {
            withContext(Dispatchers.IO) {
                precheckZipIfStreamed(zipFormat, archive, remoteLibraryViewModel, password.orEmpty())
            }
        }
        // The elapsed time covers only the check, measured on the monotonic clock. It is used for
        // the done line or the failure log.
        val elapsedMs = (SystemClock.elapsedRealtime() - startedAt).toInt()
        // The done line pairs with the precheck line above, which only streamed ZIPs get.
        if (streamed && zipFormat) {
            if (result.isSuccess) {
                updateZipPrecheckDoneLine(readerViewModel, listContext, elapsedMs)
            } else {
                Logger.e("[SMB][Open] ZIP precheck failed after ${elapsedMs}ms: ${result.exceptionOrNull()?.message ?: ""}")
            }
        }
        // A typed password is saved only when it is non-empty and the remember box is ticked. A
        // password taken from the store is never saved again.
        if (result.isSuccess) {
            if (!passwordOverride.isNullOrEmpty() && rememberPassword.value) {
                ArchivePasswordStore.save(coverKey, passwordOverride)
            }
            // Both dialog states are cleared, so a password dialog that is open closes on success.
            passwordDialogError.value = false
            passwordDialogFile.value = null
            // A streamed archive continues through prepareOpeningArchive, and its password is set
            // on the reader before loadFilename runs. Other archives go straight to
            // startReadingArchive with the current folder list and the continue-reading texts.
            if (streamed) {
                viewModel.prepareOpeningArchive(archive, remoteLibraryViewModel.files.value, password)
                readerViewModel.setInitialArchivePassword(password)
                readerViewModel.loadFilename(listContext, archive)
            } else {
                viewModel.startReadingArchive(archive, remoteLibraryViewModel.files.value, title, subtitle, appHomeState, password)
            }
        } else {
            // The overlay and the transition flag are undone only for streamed opens, since only
            // those raised them.
            if (streamed) {
                onSmbRemoteOpenChange(false)
                readerViewModel.resetRemotePrepareOverlay()
            }
            // A password exception opens the dialog on this archive, or keeps it open. A first
            // open with no stored password therefore shows a prompt without an error.
            if (result.exceptionOrNull() is ArchivePasswordRequiredException) {
                passwordDialogFile.value = archive
                // A typed password that is refused marks the dialog as an error.
                passwordDialogError.value = !passwordOverride.isNullOrEmpty()
            } else {
                // Other failures show a fixed text when the exception has no message.
                viewModel.showMessage(MessageType.Error(result.exceptionOrNull()?.message ?: "Open failed"))
            }
        }
    }
}

/** Back closes a remote open in progress; otherwise it goes up a folder, and leaves at the root. */
internal fun remoteLibraryNavigateBack(
    readerViewModel: ReaderViewModel,
    scope: CoroutineScope,
    isRemoteOpenTransition: MutableState<Boolean>,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appHomeState: AppHomeState,
) {
    // While a remote open is in progress, back only cancels it and does not also leave the folder.
    // Going up a folder runs in a coroutine on the given scope.
    if (isRemoteOpenTransition.value) {
        onRemoteArchivePrepareCancel(readerViewModel, isRemoteOpenTransition)
        return
    }
    scope.launch { backToPrevAndPop(remoteLibraryViewModel, appHomeState) }
}

/**
 * The screen's transition flag and the reader's load are reset together; the dismiss and password
 * handlers below reuse this pairing.
 */
internal fun onRemoteArchivePrepareCancel(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    isRemoteOpenTransition.value = false
    readerViewModel.cancelRemoteArchiveLoad()
}

/**
 * This is the failed-overlay counterpart of cancel: the same flag reset, but the reader is asked
 * to dismiss its error instead of cancelling a load.
 */
internal fun onRemoteArchivePrepareDismiss(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    isRemoteOpenTransition.value = false
    readerViewModel.dismissRemotePrepareError()
}

/**
 * Dismissing the password dialog also runs the cancel path, so closing the dialog always ends the
 * open as well.
 */
internal fun onArchivePasswordDialogDismiss(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    readerViewModel.dismissPasswordDialog()
    onRemoteArchivePrepareCancel(readerViewModel, isRemoteOpenTransition)
}

/**
 * Cancelling the password dialog behaves exactly like dismissing it.
 */
internal fun onArchivePasswordCancel(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    onArchivePasswordDialogDismiss(readerViewModel, isRemoteOpenTransition)
}

/**
 * The typed text and the remember choice are handed to the reader. Unlike the cancel paths, this
 * leaves the transition flag untouched.
 */
internal fun onArchivePasswordConfirm(
    readerViewModel: ReaderViewModel,
    passwordInput: MutableState<String>,
    rememberPassword: MutableState<Boolean>,
) {
    readerViewModel.submitArchivePassword(passwordInput.value, rememberPassword.value)
}

/** Leaving the Baidu re-authorization disconnects and returns to the server list. */
internal fun navigateUpFromLibrary(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    viewModel: AppViewModel,
    context: Context,
    appHomeState: AppHomeState,
) {
    // The session is cleared and the notice is shown before the screen is popped back to the
    // server list.
    remoteLibraryViewModel.clearBaiduReauthAndDisconnect()
    viewModel.showMessage(MessageType.Information(context.getString(R.string.baidu_reauth_cancelled)))
    appHomeState.navController.popBackStack()
}

internal fun onBaiduReauthError(
    viewModel: AppViewModel,
    context: Context,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appHomeState: AppHomeState,
    message: String,
) {
    // A blank message is replaced by the generic OAuth failure text. After that, it disconnects
    // and pops just as cancelling does, without the cancel notice.
    viewModel.showMessage(MessageType.Error(message.ifBlank { context.getString(R.string.baidu_oauth_failed) }))
    remoteLibraryViewModel.clearBaiduReauthAndDisconnect()
    appHomeState.navController.popBackStack()
}
