package net.fenriria.app.ui.remotelibrary

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import net.fenriria.app.model.FileOperation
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
    RemoteTopAppBar(
        remoteLibraryViewModel = remoteLibraryViewModel,
        appViewModel = viewModel,
        appHomeState = appHomeState,
        backdrop = backdrop,
        coverMode = !isListMode.value,
        onCoverModeChange = { isListMode.value = !it },
        onMenuOperation = { operation ->
            when (operation) {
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

/** The folder list of the connected server, its error message, and the rename and password dialogs. */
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
    val renameTarget = remember { mutableStateOf<FileObject?>(null) }
    val passwordDialogFile = remember { mutableStateOf<FileObject?>(null) }
    val passwordDialogError = remember { mutableStateOf(false) }
    val rememberPassword = remember { mutableStateOf(true) }

    // Entering the screen lists the folder the session stands in (the share or path root after a connect).
    LaunchedEffect(remoteLibraryViewModel) { remoteLibraryViewModel.listFiles() }

    // An error is shown once, then the state goes back to Success.
    (remoteLibraryState.value as? RemoteLibraryViewState.Error)?.let { error ->
        viewModel.showMessage(MessageType.Error(error.message.message ?: error.message.toString()))
        remoteLibraryViewModel.resetState()
    }

    val openArchive: (FileObject, String?) -> Unit = { archive, password ->
        openArchiveAfterPrecheck(
            context, { isRemoteOpenTransition.value = it }, readerViewModel, scope, viewModel,
            remoteLibraryViewModel, title, subtitle, appHomeState, rememberPassword, passwordDialogError,
            passwordDialogFile, archive, password,
        )
    }
    val openFile: (FileObject) -> Unit = { file ->
        if (!remoteLibraryViewModel.remoteListBlocking.value) {
            openRemoteFile(file, scope, remoteLibraryViewModel, readerViewModel, viewModel, context, isRemoteOpenTransition) {
                openArchive(it, null)
            }
        }
    }
    ListFileListView(
        files = files.value,
        contentPadding = paddingValues,
        onClick = openFile,
        onOperation = { file, operation ->
            when (operation) {
                FileOperation.Open -> openFile(file)
                FileOperation.Rename -> renameTarget.value = file
                FileOperation.Download -> download(file)
                FileOperation.Delete -> scope.launch {
                    val ok = runCatching { remoteLibraryViewModel.deleteRemoteFile(file) }.getOrDefault(false)
                    viewModel.showMessage(if (ok) MessageType.Success(deleteSuccessText) else MessageType.Error(failedText))
                }
                else -> Unit
            }
        },
    )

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

/** The entries of the current folder as rows. */
@Composable
internal fun ListFileListView(
    files: List<FileObject>,
    contentPadding: PaddingValues,
    onClick: (FileObject) -> Unit,
    onOperation: (FileObject, FileOperation) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding) {
        items(files, key = { it.uri() }) { file ->
            RemoteFileItem(file, onClick, onOperation)
        }
    }
}

/** One entry: icon, title and details, and a menu to open, rename, download or delete it. */
@Composable
internal fun RemoteFileItem(
    file: FileObject,
    onClick: (FileObject) -> Unit,
    onOperation: (FileObject, FileOperation) -> Unit,
) {
    // The root of a Baidu or WebDAV server shows its label; other names lose author brackets.
    val rootLabel = (file.protocolType == ProtocolType.CymeVio || file.protocolType == ProtocolType.WebDAV) && file.documentId == "root"
    FileListRow(
        file,
        if (rootLabel) displayNameForRemoteFile(file) else ImportFilenameMetadata.listDisplayTitle(file.name),
        FileOperation.Download,
        onClick,
        onOperation,
    )
}

/**
 * A row of a file list: icon, [title] and details ([FileRowDetails]), and a menu. Open is always
 * offered; share roots get nothing else, folders no [transferOperation] (none when it is null).
 */
@Composable
internal fun FileListRow(
    file: FileObject,
    title: String,
    transferOperation: FileOperation?,
    onClick: (FileObject) -> Unit,
    onOperation: (FileObject, FileOperation) -> Unit,
) {
    val menuExpanded = remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(file) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Image(painterResource(file.iconResId()), contentDescription = null, modifier = Modifier.size(36.dp))
        Column(modifier = Modifier
            .weight(1f)
            .padding(horizontal = 12.dp)) {
            FileRowDetails(file, title)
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
                        if (file.type != FileType.Directory && transferOperation != null) add(transferOperation)
                        add(FileOperation.Delete)
                    }
                }.forEach { operation ->
                    DropdownMenuItem(menuExpanded, operation, { onOperation(file, operation) })
                }
            }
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
 * Folders open in the list; archives go through the password pre-check; streamed PDFs and images
 * are prepared in the reader, the others open at once.
 */
private fun openRemoteFile(
    file: FileObject,
    scope: CoroutineScope,
    remoteLibraryViewModel: RemoteLibraryViewModel,
    readerViewModel: ReaderViewModel,
    viewModel: AppViewModel,
    context: Context,
    isRemoteOpenTransition: MutableState<Boolean>,
    onOpenArchive: (FileObject) -> Unit,
) {
    Logger.i("[ArchivePassword] Remote click name=${file.name} type=${file.type.value} uri=${file.uri()}")
    when (file.type) {
        FileType.SharedName, FileType.Directory -> scope.launch(Dispatchers.IO) { remoteLibraryViewModel.openDirectory(file) }
        FileType.CompressedFile -> onOpenArchive(file)
        FileType.PdfFile, FileType.ImageFile -> {
            pauseGlideForSmbTransfer(context)
            isRemoteOpenTransition.value = true
            readerViewModel.showRemotePreparePending(file.name, file.uri())
            if (file.type == FileType.ImageFile) {
                viewModel.prepareOpeningRemoteImage(file)
            } else {
                viewModel.prepareOpeningArchive(file, remoteLibraryViewModel.files.value, null)
                readerViewModel.setInitialArchivePassword(null)
            }
            readerViewModel.loadFilename(context, file)
        }
        else -> Unit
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
    val zipFormat = ArchiveReaderFactory.simpleCheckArchiveFormat(archive.name) == SimpleArchiveFormat.ZIP
    val streamed = archive.opensAsRemoteStreamedArchive()
    // Remote ZIPs of 64 MiB or more get the "skip large" precheck text.
    val skipLargeZip = streamed && zipFormat && archive.size >= 64L * 1024 * 1024
    if (streamed) {
        pauseGlideForSmbTransfer(listContext)
        onSmbRemoteOpenChange(true)
        readerViewModel.showRemotePreparePending(archive.name, archive.uri())
        if (zipFormat) {
            val cymeVio = archive.protocolType == ProtocolType.CymeVio
            val precheckLine = listContext.getString(
                when {
                    cymeVio && skipLargeZip -> R.string.remote_archive_step_zip_precheck_skip_large_baidu
                    cymeVio -> R.string.remote_archive_step_zip_precheck_baidu
                    skipLargeZip -> R.string.remote_archive_step_zip_precheck_skip_large
                    else -> R.string.remote_archive_step_zip_precheck
                },
            )
            readerViewModel.appendRemotePrepareLine(precheckLine, false)
        }
    }
    scope.launch {
        val coverKey = CoverCacheKey.fromUri(Uri.parse(archive.uri()), archive.size, archive.updateTime)
        val password = passwordOverride ?: ArchivePasswordStore.get(coverKey)
        val startedAt = SystemClock.elapsedRealtime()
        val result = runCatching {
            withContext(Dispatchers.IO) {
                precheckZipIfStreamed(zipFormat, archive, remoteLibraryViewModel, password.orEmpty())
            }
        }
        val elapsedMs = (SystemClock.elapsedRealtime() - startedAt).toInt()
        // The done line pairs with the precheck line above, which only streamed ZIPs get.
        if (streamed && zipFormat) {
            if (result.isSuccess) {
                updateZipPrecheckDoneLine(readerViewModel, listContext, elapsedMs)
            } else {
                Logger.e("[SMB][Open] ZIP precheck failed after ${elapsedMs}ms: ${result.exceptionOrNull()?.message ?: ""}")
            }
        }
        if (result.isSuccess) {
            if (!passwordOverride.isNullOrEmpty() && rememberPassword.value) {
                ArchivePasswordStore.save(coverKey, passwordOverride)
            }
            passwordDialogError.value = false
            passwordDialogFile.value = null
            if (streamed) {
                viewModel.prepareOpeningArchive(archive, remoteLibraryViewModel.files.value, password)
                readerViewModel.setInitialArchivePassword(password)
                readerViewModel.loadFilename(listContext, archive)
            } else {
                viewModel.startReadingArchive(archive, remoteLibraryViewModel.files.value, title, subtitle, appHomeState, password)
            }
        } else {
            if (streamed) {
                onSmbRemoteOpenChange(false)
                readerViewModel.resetRemotePrepareOverlay()
            }
            if (result.exceptionOrNull() is ArchivePasswordRequiredException) {
                passwordDialogFile.value = archive
                // A typed password that is refused marks the dialog as an error.
                passwordDialogError.value = !passwordOverride.isNullOrEmpty()
            } else {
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
    if (isRemoteOpenTransition.value) {
        onRemoteArchivePrepareCancel(readerViewModel, isRemoteOpenTransition)
        return
    }
    scope.launch { backToPrevAndPop(remoteLibraryViewModel, appHomeState) }
}

internal fun onRemoteArchivePrepareCancel(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    isRemoteOpenTransition.value = false
    readerViewModel.cancelRemoteArchiveLoad()
}

internal fun onRemoteArchivePrepareDismiss(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    isRemoteOpenTransition.value = false
    readerViewModel.dismissRemotePrepareError()
}

internal fun onArchivePasswordDialogDismiss(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    readerViewModel.dismissPasswordDialog()
    onRemoteArchivePrepareCancel(readerViewModel, isRemoteOpenTransition)
}

internal fun onArchivePasswordCancel(readerViewModel: ReaderViewModel, isRemoteOpenTransition: MutableState<Boolean>) {
    onArchivePasswordDialogDismiss(readerViewModel, isRemoteOpenTransition)
}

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
    viewModel.showMessage(MessageType.Error(message.ifBlank { context.getString(R.string.baidu_oauth_failed) }))
    remoteLibraryViewModel.clearBaiduReauthAndDisconnect()
    appHomeState.navController.popBackStack()
}
