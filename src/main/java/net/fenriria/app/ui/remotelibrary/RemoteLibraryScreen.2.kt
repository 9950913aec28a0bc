/*
 * Hosts the remote library screen: a Scaffold with a top bar and content, plus overlays and
 * dialogs for opening a remote file, archive passwords, OAuth re-authorization, sorting and folder
 * creation. The isRemoteOpenTransition flag drives most of it: it pauses Glide, shows the prepare
 * overlay or the password dialog, and lets the navigation effect act. Navigation happens only when
 * the reader view model reports a ready URI that matches AppViewModel.openingFile. State comes
 * from flows on AppViewModel, RemoteLibraryViewModel and an activity-scoped ReaderViewModel, plus
 * local remembered flags passed to the top bar, content and handler functions.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bumptech.glide.Glide
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.baiduOAuthCodeExchangeFromApp
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.network.CymeVioOAuthDialog
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.findActivity
import net.fenriria.app.ui.reader.widget.RemoteArchivePrepareOverlay
import net.fenriria.app.ui.widget.CreateFolderDialog
import net.fenriria.app.ui.widget.LibrarySortBottomSheet

@Composable
fun RemoteLibraryScreen(
    appHomeState: AppHomeState,
    viewModel: AppViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The cast requires the context to resolve to a ComponentActivity; otherwise composition
    // throws here.
    val activity = context.findActivity() as ComponentActivity
    // Reader view model scoped to the hosting activity
    val readerViewModel: ReaderViewModel = hiltViewModel(activity)
    // Remembered so the same exchange object serves every token exchange from the re-auth dialog
    // across recompositions.
    val cymeVioOAuthCodeExchange = remember { context.baiduOAuthCodeExchangeFromApp() }
    // True while a remote file is being opened; shared with RemoteLibraryContent, the back handler
    // and the overlay and password callbacks, which change it.
    val isRemoteOpenTransition = remember { mutableStateOf(false) }
    val remoteLibraryState =
        remoteLibraryViewModel.state.collectAsState()

    // Starts true and is only handed to the top bar and content, which decide what it shows.
    val isLibraryDialogVisible = remember {
        mutableStateOf(true)
    }

    // Backdrop for the archive prepare overlay
    val archivePrepareBackdrop = rememberLayerBackdrop()
	// Observed only as a key for the navigation effect below, so each tick re-checks whether the
	// open is ready.
	val remoteListOpenReadyTick = readerViewModel.remoteListOpenReadyTick.collectAsState()
    val remoteArchivePrepareState = readerViewModel.remoteArchivePrepare.collectAsState()

    DisposableEffect(activity) {
        onDispose { }
    }

    // Pause Glide requests while a remote file is being opened, resume them otherwise.
    LaunchedEffect(isRemoteOpenTransition.value) {
        // Any exception from Glide is logged as a warning instead of failing the effect.
        runCatching {
            val glide = Glide.with(activity)
            if (isRemoteOpenTransition.value) glide.pauseRequests() else glide.resumeRequests()
        }.exceptionOrNull()?.let { e ->
            Logger.w("[RemoteLibrary] Glide pause/resume: ${e.message}")
        }
    }

    val passwordDialogOpened = readerViewModel.passwordDialogVisible.collectAsState()
    val passwordDialogOpenedError = readerViewModel.passwordDialogError.collectAsState()
    // Passed through to the top bar as a plain value on each recomposition.
    val pendingShelfUpload = viewModel.pendingShelfUpload.collectAsState()
    val librarySortSheetVisible = remember {
        mutableStateOf(false)
    }
    val createShelfFolderDialogIsVisible = remember {
        mutableStateOf(false)
    }
    val createShelfFolderName = remember {
        mutableStateOf("")
    }
    // Resolved during composition because createRemoteFolderAndReport later runs in a callback,
    // where stringResource is not available.
    val toastCreateFolderSuccess = stringResource(R.string.local_create_folder_success)
    val toastCreateFolderFailed = stringResource(R.string.local_create_folder_failed)
    // The sort sheet reads this to show the current choice.
    val currentSort = remoteLibraryViewModel.sort.collectAsState()

	// 远程打开就绪：根据 openingFile 选择跳转分支（图片走看图器，其余走阅读器）。
	LaunchedEffect(remoteListOpenReadyTick.value, isRemoteOpenTransition.value) {
		// Ticks that arrive outside a transition are ignored, so a stale ready URI cannot cause
		// navigation.
		if (!isRemoteOpenTransition.value) return@LaunchedEffect
        val ready = readerViewModel.peekRemoteListOpenReadyUri()
        if (ready == null) {
            return@LaunchedEffect
        }
        val opening = viewModel.openingFile
		// Navigation needs both sides to agree. For example, a ready URI for file A while
		// openingFile is B logs a skip and leaves the transition running until a later tick
		// matches.
		if (opening == null || opening.uri() != ready) {
            Logger.w("[RemoteLibrary] SMB navigate skip: opening mismatch ready=$ready opening=${opening?.uri()}")
            return@LaunchedEffect
        }
		// Leaving the transition first also removes the overlay and resumes Glide through the
		// effect above, before the target is cleared and navigation starts.
		isRemoteOpenTransition.value = false
        readerViewModel.clearRemoteListOpenTarget()
        // Resolved with context.getString because this runs in a coroutine, where stringResource
        // cannot be called.
        val infoTitle = context.getString(R.string.reading_continue_title)
        val infoMsg = context.getString(R.string.reading_continue_message)
		// Only FileType.ImageFile goes to the image reader. Every other type goes to the reader
		// with the continue-reading title and message.
		if (opening.type == FileType.ImageFile) {
			viewModel.navigateToRemoteImageReader(appHomeState)
        } else {
			viewModel.navigateToReaderAfterPrepared(appHomeState, infoTitle, infoMsg)
        }
    }

    // Always enabled, so every system back press on this screen goes through
    // remoteLibraryNavigateBack, which also receives the transition flag.
    BackHandler(enabled = true) {
		remoteLibraryNavigateBack(
			readerViewModel,
			scope,
			isRemoteOpenTransition,
			remoteLibraryViewModel,
			appHomeState,
		)
    }

    // The overlay and dialogs are drawn after the Scaffold inside this Box, so they stack above
    // the list.
    Box(Modifier.fillMaxSize()) {

    // The top bar gets the backdrop, the dialog and sort-sheet flags and the create-folder flag,
    // so its actions can open these pieces.
    Scaffold(
        topBar = {
			RemoteLibraryTopBar(
				remoteLibraryViewModel,
				viewModel,
				appHomeState,
				archivePrepareBackdrop,
				context,
				pendingShelfUpload.value,
				scope,
				isLibraryDialogVisible,
				librarySortSheetVisible,
				createShelfFolderDialogIsVisible,
			)
        },
        content = { paddingValues ->
			RemoteLibraryContent(
				viewModel,
				remoteLibraryViewModel,
				appHomeState,
				readerViewModel,
				remoteLibraryState,
				isLibraryDialogVisible,
				isRemoteOpenTransition,
				paddingValues,
			)
        }
    )

    // Archive preparing overlay, shown while a remote file is opening and no password prompt is up
	if (isRemoteOpenTransition.value &&
        !passwordDialogOpened.value
    ) {
        // Cancel and go-back use separate handlers, and both get the transition flag so either can
        // end the open.
        RemoteArchivePrepareOverlay(
			backdrop = archivePrepareBackdrop,
			state = remoteArchivePrepareState.value,
			onCancel = { onRemoteArchivePrepareCancel(readerViewModel, isRemoteOpenTransition) },
			onGoBack = { onRemoteArchivePrepareDismiss(readerViewModel, isRemoteOpenTransition) },
        )
    }

    // Needs re-auth dialog
    remoteLibraryState.value.let { state ->
        if (state is RemoteLibraryViewState.NeedsBaiduReauth) {
            // Shown only while the library state is the re-authorization variant. On success, the
            // captured state and the returned bundle go to applyBaiduReauth in a new coroutine.
            // Dismissing navigates up out of the library. Token exchange goes through the exchange
            // object remembered at the top.
            CymeVioOAuthDialog(
                scope = scope,
                onDismiss = {
					navigateUpFromLibrary(remoteLibraryViewModel, viewModel, context, appHomeState)
                },
				onSuccess = { bundle -> scope.launch { applyBaiduReauth(remoteLibraryViewModel, state, bundle) } },
				onError = { msg -> onBaiduReauthError(viewModel, context, remoteLibraryViewModel, appHomeState, msg) },
                redirectUri = "http://app.example",
                exchangeAuthorizationCode = { code, pkce ->
                    cymeVioOAuthCodeExchange.exchangeAuthorizationCode(code, pkce)
                }
            )
        }
    }

    // Show the password prompt dialog when warranted
	if (isRemoteOpenTransition.value &&
        passwordDialogOpened.value
    ) {
        // Remembered inside the conditional block, so the input and checkbox are forgotten when
        // the dialog leaves and each new prompt starts empty with remember checked.
        val pwInput = remember {
            mutableStateOf("")
        }
        val pwRemember = remember {
            mutableStateOf(true)
        }
        // Tapping outside and the cancel button call different handlers. Confirm passes the state
        // holders, not their current values.
        AlertDialog(
			onDismissRequest = { onArchivePasswordDialogDismiss(readerViewModel, isRemoteOpenTransition) },
            confirmButton = {
				TextButton(onClick = {
					onArchivePasswordConfirm(
						readerViewModel,
						pwInput,
						pwRemember
					)
				}) {
					Text(
						stringResource(android.R.string.ok)
					)
				}
            },
            dismissButton = {
				TextButton(onClick = { onArchivePasswordCancel(readerViewModel, isRemoteOpenTransition) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = {
                Text(stringResource(R.string.archive_password_dialog_title))
            },
            text = {
                Column {
                    Text(
                        stringResource(R.string.archive_password_dialog_message)
                    )
                    Spacer(Modifier.height(8.dp))
					TextField(pwInput.value, onValueChange = { pwInput.value = it }, singleLine = true)
                    Row(verticalAlignment = Alignment.CenterVertically) {
						Checkbox(checked = pwRemember.value, onCheckedChange = { pwRemember.value = it })
                        Text(
                            stringResource(R.string.archive_password_remember)
                        )
                    }
                    // Any non-null error shows the same fixed message; the error's own contents
                    // are not displayed.
                    if (passwordDialogOpenedError.value != null) {
                        Text(
                            stringResource(R.string.archive_password_error_incorrect_or_unsupported),
                            color = MaterialTheme.colors.error
                        )
                    }
                }
            }
        )
    }

    // Sort sheet
	val isLibrarySortSheetVisible = librarySortSheetVisible.value
	val currentSortOperation = currentSort.value
    // The sheet is always composed and gets its visibility as a parameter. Choosing a sort updates
    // the view model before hiding the sheet.
    LibrarySortBottomSheet(
		isLibrarySortSheetVisible,
		currentSortOperation,
        onDismiss = {
			librarySortSheetVisible.value = false
        },
        onSelectSort = {
            remoteLibraryViewModel.updateSortOperation(it)
			librarySortSheetVisible.value = false
        }
    )

    // Create Shelf folder dialog
	if (createShelfFolderDialogIsVisible.value) {
		// createShelfFolderName is remembered outside this block, so dismissing does not clear it
		// here. Confirm launches createRemoteFolderAndReport with the toasts resolved earlier and
		// the name and visibility holders.
		CreateFolderDialog(
            folderName = createShelfFolderName.value,
            onFolderNameChange = { createShelfFolderName.value = it },
			onDismissRequest = { createShelfFolderDialogIsVisible.value = false },
            onConfirm = {
				scope.launch { createRemoteFolderAndReport(remoteLibraryViewModel, viewModel, toastCreateFolderSuccess, toastCreateFolderFailed, createShelfFolderName, createShelfFolderDialogIsVisible) }
            }
        )
    }
    }
}
