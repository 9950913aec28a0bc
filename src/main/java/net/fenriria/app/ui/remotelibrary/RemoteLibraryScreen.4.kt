/*
 * Renders the remote library browser: a swipe-to-refresh area over a cropped background image,
 * holding either a controller-driven remote list, a cover grid or a plain file list, plus a rename
 * dialog and an archive-password dialog. Folder navigation is a local stack of FileObjects, and
 * each push or pop asks RemoteLibraryViewModel to list that folder or to reset to the root.
 * Opening a file takes one of three paths, chosen by the current remote profile's default read
 * mode. The shared pendingRemoteOpen state drives the progress overlay, the password dialog and
 * the onSmbRemoteOpenChange callback. Successful opens record a last-read key and switch
 * navigation to the reading tab.
 */
package net.fenriria.app.ui.remotelibrary

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.widget.RenameFileMutationDialog

/**
 * coverMode picks the cover grid over the plain list, but only when the controller-driven list is
 * off. onSmbRemoteOpenChange receives true while a folder is open or an open is pending, and false
 * when that ends or the screen leaves composition.
 */
@Composable
private fun ContentListView(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    contentPadding: PaddingValues,
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    coverMode: Boolean,
    readerViewModel: ReaderViewModel,
    onSmbRemoteOpenChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Feeds the SwipeRefresh state, so the indicator follows the view model's refreshing flow.
    val refreshing by remoteLibraryViewModel.refreshing.collectAsState()
    // A Boolean flag: when true, RemoteList replaces both file views and pull-to-refresh is
    // disabled.
    val listContent by remoteLibraryViewModel.remoteListBlocking.collectAsState()
    val listState = rememberLazyListState()
    // The last element is the folder being shown, and an empty stack means the root. The stack
    // survives recomposition but is cleared by the profile effect below each time the profile id
    // changes.
    val folderStack = remember { mutableStateListOf<FileObject>() }
    val listFiles by remoteLibraryViewModel.files.collectAsState()
    val layoutDirection = LocalLayoutDirection.current
    // Non-null while an open is running or waiting for a password. It shows the progress overlay
    // and, together with archivePasswordPromptOpen, the password dialog.
    var pendingRemoteOpen by remember { mutableStateOf<FileObject?>(null) }
    var pendingArchivePassword by remember { mutableStateOf("") }
    var pendingArchiveRememberPassword by remember { mutableStateOf(true) }
    var archivePasswordWrong by remember { mutableStateOf(false) }
    var archivePasswordPromptOpen by remember { mutableStateOf(false) }
    val continueReadingTitle = stringResource(R.string.reading_continue_title)
    val continueReadingMessage = stringResource(R.string.reading_continue_message)
    // Coroutines launched here belong to this composition, so opens still running are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    var renameTarget by remember { mutableStateOf<FileObject?>(null) }
    // These strings are resolved during composition because stringResource is composable and
    // cannot be called inside the coroutines and callbacks that show the toasts.
    val mutationFailedText = stringResource(R.string.file_mutation_failed)
    val mutationSuccessRenameText = stringResource(R.string.file_mutation_success_rename)
    val mutationSuccessDeleteText = stringResource(R.string.file_mutation_success_delete)
    val smbOnlyTransferText = stringResource(R.string.transfer_smb_only)
    val downloadEnqueuedText = stringResource(R.string.transfer_download_enqueued)

    // Builds a directory FileObject for the folder on top of the stack and hands it to RemoteList.
    // It returns null at the root. A top entry whose raw_path or name equals LibraryFiles.FOLDER
    // (ignoring case), or whose path is blank, maps to a root identity with an empty path and the
    // base title. Any other entry keeps its own path and raw_path, and its title prefers a
    // non-blank base title over the folder name.
    fun currentFolderIdentity(): FileObject? {
        val top = folderStack.lastOrNull() ?: return null
        // Trimming and orEmpty make a missing key compare as an empty string rather than null.
        val rawPath = top.extra["raw_path"]?.trim().orEmpty()
        val name = top.extra["name"]?.trim().orEmpty()
        val baseTitle = appHomeState.currentRemoteLibraryBaseTitle
        if (rawPath.equals(net.fenriria.app.model.LibraryFiles.FOLDER, ignoreCase = true) ||
            name.equals(net.fenriria.app.model.LibraryFiles.FOLDER, ignoreCase = true) ||
            top.path.isBlank()
        ) {
            return FileObject(
                dir = true,
                title = baseTitle.orEmpty(),
                path = "",
                extra = mutableMapOf(
                    "raw_path" to net.fenriria.app.model.LibraryFiles.FOLDER,
                    "name" to net.fenriria.app.model.LibraryFiles.FOLDER,
                    "is_dir" to "true",
                    "book_type" to appHomeState.remoteLibraryContentTypeId()
                )
            )
        }
        // Keeps only the last segment for either separator. For example, "Comics/Vol 1" gives "Vol
        // 1" and "a\b" gives "b".
        val folderName = name.substringAfterLast('/').substringAfterLast('\\')
        return FileObject(
            dir = true,
            title = baseTitle?.takeIf { it.isNotBlank() } ?: folderName,
            path = top.path,
            extra = mutableMapOf(
                "raw_path" to rawPath,
                "name" to folderName,
                "is_dir" to "true",
                "book_type" to appHomeState.remoteLibraryContentTypeId()
            )
        )
    }

    // Pops one level and reloads whatever is now on top. It returns false only when the stack was
    // already empty, so the caller can handle back itself. For example, [A, B] pops B and lists A,
    // while [A] pops A and resets to the root.
    fun onBackPress(): Boolean {
        if (folderStack.isNotEmpty()) {
            folderStack.removeLast()
            if (folderStack.isNotEmpty()) {
                remoteLibraryViewModel.launchFolder(folderStack.last())
            } else {
                remoteLibraryViewModel.resetToRoot()
            }
            return true
        }
        return false
    }

    // Directories are pushed and listed. Files are dispatched on the profile's defaultReadMode.
    fun onViewPress(file: FileObject) {
        if (file.dir) {
            folderStack.add(file)
            remoteLibraryViewModel.launchFolder(file)
        } else {
            // let runs even when the profile or openMode is null. In that case defaultReadMode is
            // null and the default branch below handles the file.
            appHomeState.currentRemoteProfile()?.openMode.let { defaultMode ->
                when (defaultMode?.defaultReadMode) {
                    // Cache-first path: any earlier prompt is closed and the file is marked
                    // pending so the overlay shows. cacheAndReadRemote returns the cache key that
                    // becomes the last-read key. On failure the toast falls back to
                    // smbOnlyTransferText when the exception has no message.
                    RemoteReadMode.SYNC_FIRST -> scope.launch {
                        archivePasswordPromptOpen = false
                        pendingRemoteOpen = file
                        runCatching {
                            remoteLibraryViewModel.cacheAndReadRemote(file)
                        }.onSuccess { cacheKey ->
                            pendingRemoteOpen = null
                            appHomeState.setLastReadKey(diffAppHome(cacheKey = cacheKey))
                            appHomeState.setNavSelectedId(R.id.menu_reading)
                        }.onFailure {
                            pendingRemoteOpen = null
                            pendingArchiveRememberPassword = true
                            archivePasswordWrong = false
                            Toast.makeText(context, it.message ?: smbOnlyTransferText, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Direct path: the remote file is played and read without caching, and the
                    // last-read key is the file's globalId. pendingRemoteOpen is never set here,
                    // so no overlay appears while it runs.
                    RemoteReadMode.DIRECT -> scope.launch {
                        runCatching {
                            appHomeState.playRemoteFile(file)
                            readerViewModel.read(diffAppHome(ReaderAction.READ))
                            appHomeState.setLastReadKey(diffAppHome(remoteKey = file.globalId()))
                            appHomeState.setNavSelectedId(R.id.menu_reading)
                        }.onFailure {
                            pendingRemoteOpen = null
                            pendingArchiveRememberPassword = true
                            archivePasswordWrong = false
                            Toast.makeText(context, it.message ?: smbOnlyTransferText, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> scope.launch {
                        archivePasswordPromptOpen = false
                        pendingRemoteOpen = file
                        runCatching {
                            // The conflict callback returns REPLACE for every conflict, so an
                            // existing cached copy is always overwritten.
                            remoteLibraryViewModel.openRemoteForReading(file) { conflict ->
                                CacheConflictDecision.REPLACE
                            }
                        }.onSuccess {
                            pendingRemoteOpen = null
                            // A Download result queues the returned file and confirms with a
                            // toast. A Reading result stores its cache key and opens the reading
                            // tab.
                            when (it) {
                                is RemoteOpenResult.Download -> {
                                    remoteLibraryViewModel.enqueueDownload(it.file)
                                    Toast.makeText(context, downloadEnqueuedText, Toast.LENGTH_SHORT).show()
                                }
                                is RemoteOpenResult.Reading -> {
                                    appHomeState.setLastReadKey(diffAppHome(cacheKey = it.cacheKey))
                                    appHomeState.setNavSelectedId(R.id.menu_reading)
                                }
                            }
                        }.onFailure {
                            // A password failure keeps the file pending, resets the dialog flags
                            // and opens the password dialog without a toast.
                            if ((it as? CacheConflictException)?.isArchivePasswordFailure() == true) {
                                pendingArchiveRememberPassword = true
                                archivePasswordWrong = false
                                archivePasswordPromptOpen = true
                                return@onFailure
                            }
                            // Clearing pendingRemoteOpen removes the overlay before deciding
                            // whether to show a toast.
                            pendingRemoteOpen = null
                            // The toast shows for every failure that is not password-required.
                            if ((it as? CacheConflictException)?.isArchivePasswordRequired() != true) {
                                Toast.makeText(context, it.message ?: smbOnlyTransferText, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    // The swipe indicator is placed with this padding. The list padding below copies it and adds
    // 72.dp at the bottom, so a bottom inset of 16.dp becomes 88.dp.
    val indicatorPadding = combinePaddingValues(contentPadding)
    // Leaves room below the list for the bottom bar
    val listPadding = PaddingValues(
        start = indicatorPadding.calculateLeftPadding(layoutDirection),
        top = indicatorPadding.calculateTopPadding(),
        end = indicatorPadding.calculateRightPadding(layoutDirection),
        bottom = indicatorPadding.calculateBottomPadding() + 72.dp
    )

    // The background image is drawn first and fills the Box, so every later child appears above
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.background_image),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // A pull calls listFiles directly. The indicator padding is not clipped, so the
            // indicator can draw outside the padded area.
            SwipeRefresh(
                state = rememberSwipeRefreshState(refreshing),
                onRefresh = remoteLibraryViewModel::listFiles,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                swipeEnabled = !listContent,
                indicatorPadding = indicatorPadding,
                clipIndicatorToPadding = false
            ) {  ->
                DisposableEffect(appHomeState.currentRemoteProfileId) {
                    // This runs on first composition and again each time currentRemoteProfileId
                    // changes, after the previous effect's onDispose has reported false. It clears
                    // the folder stack and pending state, scrolls to the top and returns the view
                    // model to the root, so no folder from the old profile remains.
                    folderStack.clear()
                    pendingRemoteOpen = null
                    pendingArchiveRememberPassword = true
                    archivePasswordWrong = false
                    // scrollToItem is a suspend function, so it must be launched rather than
                    // called inside the effect.
                    scope.launch { listState.scrollToItem(0) }
                    remoteLibraryViewModel.resetToRoot()
                    onDispose { onSmbRemoteOpenChange(false) }
                }

                // Re-keyed on stack size and pending file, so the callback gets a fresh value
                // after each push, pop or open. For example, an empty stack with nothing pending
                // reports false.
                DisposableEffect(folderStack.size, pendingRemoteOpen) {
                    onSmbRemoteOpenChange(folderStack.isNotEmpty() || pendingRemoteOpen != null)
                    onDispose { onSmbRemoteOpenChange(false) }
                }

                // Used for clicks inside RemoteList. A folder is rejected by throwing
                // innerFolderNotSupported, which runCatching turns into a toast. A file is played
                // through playFile and the reader, without recording a last-read key.
                val openInnerFile: (FileObject) -> Unit = { file ->
                    scope.launch {
                        runCatching {
                            if (file.dir) {
                                throw CacheConflictException.innerFolderNotSupported()
                            }
                            appHomeState.playFile(file)
                            readerViewModel.read(diffAppHome(ReaderAction.READ))
                            appHomeState.setNavSelectedId(R.id.menu_reading)
                        }.onFailure {
                            Toast.makeText(context, it.message ?: smbOnlyTransferText, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Holds the chosen list view, with the progress overlay drawn on top of it when
                // needed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The order of these branches matters: the RemoteList flag wins over
                    // coverMode.
                    when {
                        listContent -> {
                            // Changing the content type saves it for the current profile and then
                            // lists the files again. folderIdentity is recomputed on every
                            // recomposition from the top of the stack.
                            RemoteList(
                                controller = remoteLibraryViewModel.remoteListController,
                                modifier = Modifier.fillMaxSize(),
                                onContentTypeIdChange = {
                                    appHomeState.changeRemoteContentType(
                                        profileId = appHomeState.currentRemoteProfileId,
                                        contentTypeId = it
                                    )
                                    remoteLibraryViewModel.listFiles()
                                },
                                onFileClick = { openInnerFile(it) },
                                folderIdentity = currentFolderIdentity(),
                                onEvent = { event ->
                                    when (event) {
                                        is RemoteListEvent.DownloadRequested -> {
                                            // downloadTreeForCurrentScope runs first. Its result
                                            // is queued only when the controller's syncService
                                            // equals LibraryFiles.SYNC_AUTO, but the enqueued
                                            // toast is shown in both cases.
                                            scope.launch {
                                                runCatching {
                                                    remoteLibraryViewModel.downloadTreeForCurrentScope()
                                                }.onSuccess {
                                                    if (remoteLibraryViewModel.remoteListController.syncService == net.fenriria.app.model.LibraryFiles.SYNC_AUTO) {
                                                        remoteLibraryViewModel.enqueueDownload(it)
                                                    }
                                                    Toast.makeText(
                                                        context,
                                                        downloadEnqueuedText,
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }.onFailure {
                                                    Toast.makeText(context, it.message ?: smbOnlyTransferText, Toast.LENGTH_SHORT).show()
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        // Directories are disabled and nothing is ever shown as selected.
                        // Long-press rename is offered unless the profile is marked readonly, so a
                        // null profile still allows it.
                        coverMode -> {
                            ContentListCoverMode(
                                list = listFiles,
                                state = listState,
                                contentPadding = listPadding,
                                enableDir = false,
                                selectedItem = {
                                    false
                                },
                                onItemClick = {
                                    onViewPress(it)
                                },
                                onItemPlayClick = {
                                    appHomeState.playRemoteFile(it)
                                },
                                onItemLongClick = if (appHomeState.currentRemoteProfile()?.readonly != true) {
                                    { renameTarget = it }
                                } else null,
                                onItemInfoClick = { _, _ -> }
                            )
                        }
                        else -> {
                            // Same wiring as the cover grid, and it also routes the list's back
                            // action to the local onBackPress, which pops the folder stack.
                            ListFileListView(
                                list = listFiles,
                                state = listState,
                                contentPadding = listPadding,
                                enableDir = false,
                                selectedItem = {
                                    false
                                },
                                onBackPress = {
                                    onBackPress()
                                },
                                onNewDirPress = null,
                                onViewPress = {
                                    onViewPress(it)
                                },
                                onPlayPress = {
                                    appHomeState.playRemoteFile(it)
                                },
                                onItemLongClick = if (appHomeState.currentRemoteProfile()?.readonly != true) {
                                    { renameTarget = it }
                                } else null,
                                onItemInfoClick = { _, _ -> }
                            )
                        }
                    }
                    // The overlay stays visible while the password dialog is open, because the
                    // file stays pending during that time.
                    pendingRemoteOpen?.let {
                        CenterProgressBar(Modifier.fillMaxSize())
                    }
                }
            }
        }
    }

    // renameTarget is cleared before the coroutine starts, so the dialog closes at once. A null
    // result from renameRemote is shown as success, and any other value as failure.
    renameTarget?.let { file ->
        RenameFileMutationDialog(
            current = file.name,
            onDismiss = { renameTarget = null },
            onConfirm = { newName ->
                renameTarget = null
                scope.launch {
                    val result = remoteLibraryViewModel.renameRemote(
                        file = file,
                        newName = newName
                    )
                    viewModel.showToast(
                        if (result == null) mutationSuccessRenameText else mutationFailedText
                    )
                }
            }
        )
    }

    // Shown while pendingRemoteOpen is non-null and a password has been asked for. It closes on
    // success, on a failure that is not about the password, or on dismissal.
    pendingRemoteOpen?.takeIf { archivePasswordPromptOpen }?.let { file ->
        fun retryArchivePasswordFromDialog() {
            // Retries the default open with the typed password and the remember choice, again
            // replacing any cache conflict.
            scope.launch {
                // Sets the file as pending again, so the dialog and overlay stay up while the
                // retry runs.
                pendingRemoteOpen = file
                runCatching {
                    remoteLibraryViewModel.openRemoteForReading(
                        file = file,
                        archivePassword = pendingArchivePassword,
                        rememberArchivePassword = pendingArchiveRememberPassword
                    ) { conflict ->
                        CacheConflictDecision.REPLACE
                    }
                }.onSuccess {
                    // Clearing pendingRemoteOpen closes the dialog, because the dialog is only
                    // shown while a file is pending.
                    archivePasswordWrong = false
                    pendingRemoteOpen = null
                    when (it) {
                        is RemoteOpenResult.Download -> {
                            remoteLibraryViewModel.enqueueDownload(it.file)
                            Toast.makeText(
                                context,
                                downloadEnqueuedText,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is RemoteOpenResult.Reading -> {
                            appHomeState.setLastReadKey(diffAppHome(cacheKey = it.cacheKey))
                            appHomeState.setNavSelectedId(R.id.menu_reading)
                        }
                    }
                }.onFailure {
                    // Incorrect, unsafe or unsupported-encryption codes keep the dialog open with
                    // the typed text and show the error line. A repeated password-required code
                    // empties the field and resets the flags. Any other failure closes the dialog
                    // by clearing pendingRemoteOpen, then shows a toast.
                    when ((it as? CacheConflictException)?.code) {
                        CacheConflictException.Code.ARCHIVE_PASSWORD_INCORRECT,
                        CacheConflictException.Code.ARCHIVE_PASSWORD_UNSAFE_ARCHIVE,
                        CacheConflictException.Code.UNSUPPORTED_ARCHIVE_ENCRYPTION -> {
                            archivePasswordWrong = true
                        }
                        CacheConflictException.Code.ARCHIVE_PASSWORD_REQUIRED -> {
                            pendingArchivePassword = ""
                            pendingArchiveRememberPassword = true
                            archivePasswordWrong = false
                        }
                        else -> {
                            pendingRemoteOpen = null
                            archivePasswordWrong = false
                            Toast.makeText(context, it.message ?: smbOnlyTransferText, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
        // Dismissing or cancelling only clears pendingRemoteOpen. archivePasswordPromptOpen stays
        // true until the next cache-first or default open sets it to false.
        AlertDialog(
            onDismissRequest = {
                pendingRemoteOpen = null
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        retryArchivePasswordFromDialog()
                    }
                ) {
                    Text(stringResource(R.string.archive_password_dialog_retry))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        pendingRemoteOpen = null
                    }
                ) {
                    Text(stringResource(R.string.file_mutation_cancel))
                }
            },
            title = {
                Text(stringResource(R.string.archive_password_dialog_title))
            },
            text = {
                Column {
                    Text(stringResource(R.string.archive_password_dialog_message))
                    Spacer(Modifier.height(8.dp))
                    // Bound to pendingArchivePassword, which keeps its text across retries unless
                    // a password-required failure empties it.
                    TextField(
                        value = pendingArchivePassword,
                        onValueChange = {
                            pendingArchivePassword = it
                        },
                        singleLine = true
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Its value is passed as rememberArchivePassword on the next retry, and it
                        // is set back to true after most failures.
                        Checkbox(
                            checked = pendingArchiveRememberPassword,
                            onCheckedChange = { pendingArchiveRememberPassword = it }
                        )
                        Text(stringResource(R.string.archive_password_remember))
                    }
                    // The error line appears only after a retry fails with one of the incorrect or
                    // unsupported codes.
                    if (archivePasswordWrong) {
                        Text(
                            text = stringResource(R.string.archive_password_error_incorrect_or_unsupported),
                            color = MaterialTheme.colors.error
                        )
                    }
                }
            }
        )
    }
}
