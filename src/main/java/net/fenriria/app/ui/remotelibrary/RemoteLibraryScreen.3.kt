/*
 * Hosts the remote library screen by collecting the remote view model's state and the app's
 * pending shelf upload, then wiring the top bar, floating action button and content list to local
 * dialog flags. It layers modal dialogs on top for archive preparation, archive passwords, Baidu
 * re-authorization and folder creation. The isLoadingArchive flag is shared by the FAB, the
 * content list's busy callback and the dialogs that cancel or dismiss an archive load, and each of
 * those cancel paths clears it before calling into the reader view model. Suspending work runs in
 * coroutines launched from the composition's scope, mostly through the private helpers at the
 * bottom.
 */
package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.kyant.backdrop.backdrops.LayerBackdrop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.PendingShelfUpload
import net.fenriria.app.R
import net.fenriria.app.model.MenuOperation
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.baidu.CymeVioTokenBundle

/**
 * Stateful wrapper for the remote library screen.
 */
@Composable
fun RemoteLibraryScreen(
    appViewModel: AppViewModel,
    remoteViewModel: RemoteLibraryViewModel,
    homeState: AppHomeState,
    backdrop: LayerBackdrop,
    context: Context,
) {
    // The screen recomposes on each state emission, and both the when block in the scaffold
    // content and the re-authorization dialog read this snapshot.
    val viewState by remoteViewModel.state.collectAsState()
    // A non-null value enables the top bar's upload action, and uploadPendingShelf sets it back to
    // null only after a successful upload.
    val pendingUpload by appViewModel.pendingShelfUpload.collectAsState()
    val readerViewModel = appViewModel.readerViewModel
    // This scope is tied to the composition, so coroutines launched from it are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()

    // It becomes true only through ContentListView's busy callback, and every cancel or dismiss
    // path in this screen resets it to false.
    var isLoadingArchive by remember { mutableStateOf(false) }
    var isSelectionMode by remember { mutableStateOf(false) }
    var isSortDialogShown by remember { mutableStateOf(false) }
    var isCreateFolderDialogShown by remember { mutableStateOf(false) }
    // The typed name survives dismissing the dialog and is cleared only after createFolder reports
    // success.
    var newFolderName by remember { mutableStateOf("") }

    // While an archive is loading, the same action cancels the load instead of starting another one.
    val onPrepareArchive: () -> Unit = {
        if (isLoadingArchive) {
            // The flag is cleared before cancelling, so the FAB shows its idle state on the next
            // recomposition.
            isLoadingArchive = false
            readerViewModel.cancelRemoteArchiveLoad()
        } else {
            // Loading starts on Dispatchers.IO, and loadRemoteArchive receives the same scope so
            // its result callback can launch the follow-up work.
            scope.launch(Dispatchers.IO) {
                loadRemoteArchive(remoteViewModel, scope, homeState)
            }
        }
    }

    Scaffold(
        topBar = {
            RemoteTopAppBar(
                remoteViewModel = remoteViewModel,
                appViewModel = appViewModel,
                homeState = homeState,
                backdrop = backdrop,
                selectionMode = isSelectionMode,
                onSelectionModeChange = { isSelectionMode = it },
                onShowUnavailableMessage = { op ->
                    when (op) {
                        // Sort and CreateFolder only flip local flags, while every other operation
                        // reaching this callback shows the generic unavailable message instead.
                        MenuOperation.Sort -> isSortDialogShown = true
                        MenuOperation.CreateFolder -> isCreateFolderDialogShown = true

                        else -> {
                            appViewModel.showMessage(
                                MessageType.Information(
                                    context.getString(R.string.remote_menu_unavailable),
                                ),
                            )
                        }
                    }
                },
                hasPendingUpload = pendingUpload != null,
                onUploadPendingClick = {
                    pendingUpload?.let { pending ->
                        scope.launch {
                            // The pending value captured by let is the one uploaded, even if the
                            // app-wide flow changes while the upload is running.
                            uploadPendingShelf(remoteViewModel, appViewModel, context, pending)
                        }
                    }
                },
            )
        },
        floatingActionButton = {
            RemoteLibraryFab(
                isPreparing = isLoadingArchive,
                onPrepareArchive = onPrepareArchive,
            )
        },
    ) { padding ->
        // NeedsBaiduReauth is handled by the re-authorization dialog below; an error shows a
        // message and resets the state.
        when (val currentViewState = viewState) {
            is RemoteLibraryViewState.NeedsBaiduReauth -> Unit

            is RemoteLibraryViewState.Error -> {
                appViewModel.showMessage(
                    MessageType.Error(currentViewState.message.toString()),
                )
                remoteViewModel.resetState()
            }

            else -> Unit
        }
        // The trailing lambda is the list's busy callback and the only place isLoadingArchive
        // becomes true, which turns the FAB's next tap into a cancel.
        ContentListView(
            remoteViewModel,
            padding,
            homeState,
            appViewModel,
            isSelectionMode,
            readerViewModel,
        ) { setBusy ->
            isLoadingArchive = setBusy
        }
    }

    // Main page: prepare archive flow.
    PrepareArchiveProgressDialog(
        reader = readerViewModel,
        onCancel = {
            isLoadingArchive = false
            readerViewModel.cancelRemoteArchiveLoad()
        },
    )
    // Dismissing the error also clears the local busy flag, so the next FAB tap starts a new load
    // instead of cancelling.
    PrepareArchiveErrorDialog(
        reader = readerViewModel,
        onDismiss = {
            isLoadingArchive = false
            readerViewModel.dismissRemotePrepareError()
        },
    )

    // The safe cast yields null for every other state, so the blocking dialog is composed only
    // while re-authorization is pending, and the cast value is reused for completeReauth.
    val needsReauth = viewState as? RemoteLibraryViewState.NeedsBaiduReauth
    if (needsReauth != null) {
        // Both cancel and failure disconnect and pop the back stack, leaving this screen, while
        // only onAuthorized keeps it by completing re-authorization with the returned token
        // bundle.
        BaiduReauthBlockingDialog(
            reauth = needsReauth,
            onCancel = {
                remoteViewModel.clearBaiduReauthAndDisconnect()
                appViewModel.showMessage(
                    MessageType.Information(
                        context.getString(R.string.baidu_reauth_cancelled),
                    ),
                )
                homeState.navController.popBackStack()
            },
            onAuthorized = { bundle ->
                scope.launch {
                    completeReauth(remoteViewModel, needsReauth, bundle)
                }
            },
            onFailed = {
                appViewModel.showMessage(
                    MessageType.Error(context.getString(R.string.baidu_oauth_failed)),
                )
                remoteViewModel.clearBaiduReauthAndDisconnect()
                homeState.navController.popBackStack()
            },
        )
    }

    // Archive password prompt: cancelling it also cancels the pending remote archive load.
    val isPasswordDialogVisible by readerViewModel.passwordDialogVisible.collectAsState()
    // The password text and the remember choice live in this composition and are not cleared after
    // submit or dismiss, so they reappear the next time the dialog opens.
    var archivePassword by remember { mutableStateOf("") }
    var rememberArchivePassword by remember { mutableStateOf(false) }
    if (isPasswordDialogVisible) {
        // Both the dismiss request and the Back button cancel the whole load and clear the busy
        // flag, whereas OK only submits and leaves hiding the dialog to the reader view model.
        AlertDialog(
            onDismissRequest = {
                isLoadingArchive = false
                readerViewModel.dismissPasswordDialog()
                readerViewModel.cancelRemoteArchiveLoad()
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        readerViewModel.submitArchivePassword(archivePassword, rememberArchivePassword)
                    },
                ) {
                    Text(stringResource(R.string.dialog_btn_ok))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        isLoadingArchive = false
                        readerViewModel.dismissPasswordDialog()
                        readerViewModel.cancelRemoteArchiveLoad()
                    },
                ) {
                    Text(stringResource(R.string.dialog_btn_back))
                }
            },
            text = {
                Column {
                    // PasswordVisualTransformation only masks the characters on screen, and
                    // submitArchivePassword receives the raw text.
                    TextField(
                        value = archivePassword,
                        onValueChange = { archivePassword = it },
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                    )
                    // The checkbox value is passed as the second argument of submitArchivePassword
                    // when OK is pressed.
                    Checkbox(
                        checked = rememberArchivePassword,
                        onCheckedChange = { rememberArchivePassword = it },
                    )
                }
            },
        )
    }

    // These strings are resolved during composition because the OK handler's coroutine cannot call
    // the composable stringResource.
    val createText = stringResource(R.string.remote_create_folder_create)
    val folderCreatedText = stringResource(R.string.remote_create_folder_success)
    val folderCreateFailedText = stringResource(R.string.remote_create_folder_failed)
    if (isCreateFolderDialogShown) {
        OverlayDialog(
            show = isCreateFolderDialogShown,
            title = stringResource(R.string.remote_create_folder_title),
            summary = stringResource(R.string.remote_create_folder_desc),
            onDismissRequest = {
                isCreateFolderDialogShown = false
            },
        ) {
            TextField(
                value = newFolderName,
                onValueChange = { newFolderName = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text(createText) },
            )
            NotchedModalDialogFooter {
                NotchedModalButton(
                    text = stringResource(R.string.dialog_btn_back),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        isCreateFolderDialogShown = false
                    },
                )
                NotchedModalButton(
                    text = stringResource(R.string.dialog_btn_ok),
                    role = DialogButtonRole.Primary,
                    enabled = newFolderName.trim().isNotEmpty(),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        scope.launch {
                            // The name is trimmed again at click time, so "  Comics " is created
                            // as "Comics".
                            val success = remoteViewModel.createFolder(newFolderName.trim())
                            if (success) {
                                isCreateFolderDialogShown = false
                                newFolderName = ""
                                appViewModel.showMessage(MessageType.Information(folderCreatedText))
                            } else {
                                // On failure the dialog stays open with the typed name, so the
                                // user can retry or go back.
                                appViewModel.showMessage(MessageType.Error(folderCreateFailedText))
                            }
                        }
                    },
                )
            }
        }
    }
}

/**
 * Downloads the remote archive in the background.
 */
private suspend fun loadRemoteArchive(
    remoteViewModel: RemoteLibraryViewModel,
    scope: CoroutineScope,
    homeState: AppHomeState,
) {
    // The callback launches another IO coroutine and handles only a successful result,
    // destructuring its pair into the workbench and path for completePrepareArchive.
    remoteViewModel.loadArchive(scope) { result ->
        scope.launch(Dispatchers.IO) {
            result
                .onSuccess { (workbench, path) ->
                    completePrepareArchive(
                        readerViewModel = homeState.appViewModel.readerViewModel,
                        workbench = workbench,
                        path = path,
                    )
                }
        }
    }
}

/**
 * Completes the Baidu re-authorization with the new token bundle.
 */
private suspend fun completeReauth(
    remoteViewModel: RemoteLibraryViewModel,
    reauth: RemoteLibraryViewState.NeedsBaiduReauth,
    bundle: CymeVioTokenBundle,
) {
    // Forwards the captured NeedsBaiduReauth state together with the new token bundle from the
    // dialog's onAuthorized callback.
    remoteViewModel.completeBaiduReauth(reauth, bundle)
}

/**
 * Uploads the file described by a PendingShelfUpload, using its uri, display name, entries and
 * library name, then reports the outcome as a message.
 */
private suspend fun uploadPendingShelf(
    remoteViewModel: RemoteLibraryViewModel,
    appViewModel: AppViewModel,
    context: Context,
    pending: PendingShelfUpload,
) {
    val result = remoteViewModel.uploadShelfFile(
        context = context,
        uri = pending.uri,
        fileName = pending.displayName,
        entries = pending.entries,
        libraryName = pending.libraryName,
    )
    result
        .onSuccess {
            // Clearing the app-wide pending upload hides the top bar's upload action, and on
            // failure the value is kept so the same upload can be retried.
            appViewModel.pendingShelfUpload.value = null
            appViewModel.showMessage(
                MessageType.Information(
                    context.getString(R.string.remote_upload_success, pending.displayName),
                ),
            )
        }
        .onFailure { t ->
            appViewModel.showMessage(
                MessageType.Error(
                    t.message ?: context.getString(R.string.remote_upload_failed),
                ),
            )
        }
}
