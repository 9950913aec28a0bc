/*
 * Shows a Compose screen for browsing a document tree that the user picked through the Storage
 * Access Framework. LocalLibraryScreen collects the LocalLibraryViewModel flows and chooses the
 * content by state: a folder picker without permission, a loading view that starts the listing, a
 * cover grid or plain list on success, or an error message. The top bar is drawn over a wallpaper
 * and the content layer through a shared backdrop. Every listing goes through listFiles, which
 * first checks the persisted permission. Opening an archive runs a precheck on the IO dispatcher
 * and loops through a password dialog until it succeeds or is dismissed.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.kyant.backdrop.backdrops.layerBackdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException
import net.fenriria.app.ui.widget.BookshelfEmptyScreen
import net.fenriria.app.ui.widget.CreateFolderDialog
import net.fenriria.app.ui.widget.EmptyScreen
import net.fenriria.app.ui.widget.LibrarySortBottomSheet
import net.fenriria.app.ui.widget.LoadingView
import net.fenriria.app.ui.widget.MessageType
import net.fenriria.app.ui.widget.RenameFileMutationDialog
import net.fenriria.app.ui.widget.statusBarTopPadding
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.app.utils.image.CoverCacheKey

/**
 * Root composable of the local library. It combines view-model flows with UI-only state (cover
 * mode, sort sheet, create-folder dialog) and stacks three layers: the wallpaper, the content
 * captured into the backdrop, and the top bar drawn last. The sort sheet and the create-folder
 * dialog sit outside that Box, after it.
 */
@Composable
fun LocalLibraryScreen(appHomeState: AppHomeState, viewModel: AppViewModel) {
    val localLibraryViewModel = hiltViewModel<LocalLibraryViewModel>()
    val context = LocalContext.current
    val uiState = localLibraryViewModel.state.collectAsState()
    val hiddenLocalUris = localLibraryViewModel.hiddenLocalUris.collectAsState()
    val currentFileObject = localLibraryViewModel.currentFileObject.collectAsState()
    // Cover (grid) mode is held only in composition, not in the view model, so it returns to the
    // grid whenever this screen leaves composition.
    val coverMode = remember { mutableStateOf(true) }
    val selectionMode = localLibraryViewModel.selectionMode.collectAsState()
    val selectedUris = localLibraryViewModel.selectedUris.collectAsState()
    val showCreateFolderDialog = remember { mutableStateOf(false) }
    val folderName = remember { mutableStateOf("") }
    val showSortSheet = remember { mutableStateOf(false) }
    val sort = localLibraryViewModel.sort.collectAsState()
    val directoryIndicator = stringResource(R.string.local_library_directory_indicator)
    val createFolderSuccess = stringResource(R.string.local_create_folder_success)
    val createFolderFailed = stringResource(R.string.local_create_folder_failed)
    // Null whenever the state is not Success. In that case the breadcrumb falls back to a single
    // root segment with a null document id.
    val successState = uiState.value as? LocalLibraryViewModelState.Success
    val pathSegments = successState?.let {
        buildPathSegments(
            homeDirectory = it.homeDirectory,
            currentFileObject = currentFileObject.value,
            rootLabel = directoryIndicator,
        )
    } ?: listOf(LocalPathSegment(directoryIndicator, null))

    // A refresh signal from the app-wide view model. A change in its value reruns the effect below
    // and lists the home tree again.
    val localShelfRefreshSignal = viewModel.localShelfRefreshSignal.collectAsState()
    LaunchedEffect(localShelfRefreshSignal.value) {
        // 0L is treated as "no refresh requested yet", so the first composition does not trigger a
        // duplicate listing. Only later values do, and only while the state is Success.
        if (localShelfRefreshSignal.value == 0L) return@LaunchedEffect
        val curr = localLibraryViewModel.state.value
        if (curr is LocalLibraryViewModelState.Success) {
            listFiles(context, curr.homeDirectory, localLibraryViewModel)
        }
    }

    // Shake handling is active only once files are listed and at least one local item is hidden.
    // Shaking asks the view model to restore the hidden items.
    ShakeToRevealHiddenEffect(
        enabled = uiState.value is LocalLibraryViewModelState.Success &&
            hiddenLocalUris.value.isNotEmpty(),
        onShake = { localLibraryViewModel.restoreHiddenLocalItems() },
    )
    // Exactly one of these two handlers is enabled at a time. In selection mode Back only leaves
    // selection mode; otherwise it goes to the previous folder.
    BackHandler(selectionMode.value) { localLibraryViewModel.exitSelectionMode() }
    BackHandler(!selectionMode.value) { localLibraryViewModel.localBackToPrev() }

    val backdrop = rememberLayerBackdrop()
    val topBarHeight = 56.dp
    // Reserves room for the overlaid top bar: status bar plus twice the 56dp bar height. With a
    // 24dp status bar the content starts 136dp down.
    val contentPadding = PaddingValues(top = statusBarTopPadding() + topBarHeight + topBarHeight)

    Box(modifier = Modifier.fillMaxSize()) {
        // 第一层：壁纸
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = R.drawable.background_image),
                contentDescription = "background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // This content layer is recorded by layerBackdrop, so the top bar, which receives the same
        // backdrop, can render what scrolls beneath it.
        Box(modifier = Modifier.fillMaxSize().layerBackdrop(backdrop)) {
            when (val state = uiState.value) {
                is LocalLibraryViewModelState.WithoutPermission -> {
                    PermissionEmptyView(viewModel = viewModel, localLibraryViewModel = localLibraryViewModel)
                }
                is LocalLibraryViewModelState.Loading -> {
                    LoadingView()
                    // Keyed on the home directory, so the listing starts once on entering Loading
                    // and starts again if Loading is reached with a different directory.
                    LaunchedEffect(state.homeDirectory) {
                        listFiles(context, state.homeDirectory, localLibraryViewModel)
                    }
                }
                is LocalLibraryViewModelState.Success -> {
                    ContentListView(
                        appHomeState = appHomeState,
                        contentPadding = contentPadding,
                        localLibraryViewModel = localLibraryViewModel,
                        viewModel = viewModel,
                        success = state,
                        coverMode = coverMode.value,
                        selectionMode = selectionMode.value,
                        selectedUris = selectedUris.value,
                    )
                }
                is LocalLibraryViewModelState.Error -> {
                    // Nothing is drawn for Error. The message is posted once for each distinct
                    // error state, and the text falls back to toString when the throwable has no
                    // message.
                    LaunchedEffect(state) {
                        viewModel.showMessage(MessageType.Error(state.error.message ?: state.error.toString()))
                    }
                }
            }
        }
        
        val fileList = successState?.fileList ?: emptyList()
        // The isNotEmpty guard is needed because all() on an empty list is true. Without it an
        // empty folder would show "all selected".
        val allSelected = fileList.isNotEmpty() && fileList.all { it.stableStorageUri() in selectedUris.value }
        LocalTopAppBar(
            backdrop = backdrop,
            localLibraryViewModel = localLibraryViewModel,
            pathSegments = pathSegments.map { it.title },
            onPathSegmentClick = { index ->
                appHomeState.coroutineScope.launch {
                    // Launched in the app-level scope rather than a composition scope, so the
                    // navigation is not cancelled if this screen leaves composition mid-call.
                    pathSegmentSelected(
                        pathSegments = pathSegments,
                        index = index,
                        localLibraryViewModel = localLibraryViewModel,
                        viewModel = viewModel
                    )
                }
            },
            coverMode = coverMode.value,
            onCoverModeChange = { coverMode.value = it },
            onCreateFolderClick = {
                folderName.value = ""
                showCreateFolderDialog.value = true
            },
            onSortMenuClick = { showSortSheet.value = true },
            selectionMode = selectionMode.value,
            allSelected = allSelected,
            onExitSelectionMode = { localLibraryViewModel.exitSelectionMode() },
            onToggleSelectAll = { localLibraryViewModel.toggleSelectAllCurrent(fileList) },
            onEnterSelectionMode = {
                coverMode.value = true
                localLibraryViewModel.enterSelectionMode()
            },
            onUploadFromComputerClick = {
                val currentData = uiState.value
                val homeUri = if (currentData is LocalLibraryViewModelState.Success) currentData.homeDirectory else null
                val folder = currentFileObject.value
                val targetDocId: String? = homeUri?.let {
                    // At the tree root there is no folder object, so the target is the tree's own
                    // document id. Inside a subfolder the id is read from that folder's document
                    // URI.
                    if (folder == null) {
                        DocumentsContract.getTreeDocumentId(it)
                    } else {
                        DocumentsContract.getDocumentId(Uri.parse(folder.uri()))
                    }
                }
                viewModel.uploadServerTargetDocumentId = targetDocId
                appHomeState.navController.navigate(Screen.UploadServerScreen.route)
            },
        )
    }

    // The sheet is always composed and controlled by visible. Choosing a sort both updates the
    // view model and closes the sheet.
    LibrarySortBottomSheet(
        visible = showSortSheet.value,
        currentSort = sort.value,
        onDismiss = { showSortSheet.value = false },
        onSelectSort = {
            localLibraryViewModel.updateSortOperation(it)
            showSortSheet.value = false
        },
    )

    // The dialog exists only while the flag is set. The name is cleared each time the dialog is
    // opened from the top bar, so a previous entry does not reappear.
    if (showCreateFolderDialog.value) {
        CreateFolderDialog(
            folderName = folderName.value,
            onFolderNameChange = { folderName.value = it },
            onDismissRequest = { showCreateFolderDialog.value = false },
            onConfirm = {
                appHomeState.coroutineScope.launch {
                    // createFolder reads folderName at call time and hands a setter for the dialog
                    // flag to createFolderAndReport.
                    createFolder(
                        localLibraryViewModel = localLibraryViewModel,
                        folderName = folderName,
                        viewModel = viewModel,
                        createFolderSuccess = createFolderSuccess,
                        showCreateFolderDialog = showCreateFolderDialog,
                        createFolderFailed = createFolderFailed,
                    )
                }
            },
        )
    }
}

/**
 * Renders a Success state as a three-column cover grid or a plain list, with pull-to-refresh, plus
 * the rename and archive-password dialogs. Only the grid path receives selection state, which is
 * why entering selection mode in LocalLibraryScreen forces cover mode on.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ContentListView(
    appHomeState: AppHomeState,
    contentPadding: PaddingValues,
    localLibraryViewModel: LocalLibraryViewModel,
    viewModel: AppViewModel,
    success: LocalLibraryViewModelState.Success,
    coverMode: Boolean,
    selectionMode: Boolean,
    selectedUris: Set<String>,
) {
    val fileList = success.fileList
    val homeDirectory = success.homeDirectory
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val scope = rememberCoroutineScope()
    val refreshing = localLibraryViewModel.refreshing.collectAsState()
    val readingContinueTitle = stringResource(R.string.reading_continue_title)
    val readingContinueMessage = stringResource(R.string.reading_continue_message)
    // State for the password dialog. A non-null passwordDialogFile shows the dialog;
    // passwordDialogError is raised only after a typed password fails. The remember-password
    // checkbox starts checked.
    val passwordDialogFile = remember { mutableStateOf<FileObject?>(null) }
    val passwordText = remember { mutableStateOf("") }
    val rememberPassword = remember { mutableStateOf(true) }
    val passwordDialogError = remember { mutableStateOf(false) }
    val renameTarget = remember { mutableStateOf<FileObject?>(null) }
    val fileMutationFailed = stringResource(R.string.file_mutation_failed)
    val renameSuccess = stringResource(R.string.file_mutation_success_rename)
    val deleteSuccess = stringResource(R.string.file_mutation_success_delete)
    val uploadPickServerHint = stringResource(R.string.upload_pick_server_hint)
    // One list shared by every grid and list item, so it survives item recycling while scrolling.
    val deletedRouteList = remember { mutableStateListOf<String>() }
    // Rebuilt on each recomposition. It binds the current scope and dialog states, so any item
    // opening an archive runs the same precheck and password flow.
    val openArchive: (FileObject) -> Unit = { file ->
        openArchiveAfterPrecheck(
            scope, viewModel, localLibraryViewModel, readingContinueTitle, readingContinueMessage, appHomeState,
            context, rememberPassword, passwordDialogError, passwordDialogFile, file,
        )
    }
    // Keyed on its three inputs, so the action object is reused across recompositions and rebuilt
    // only when one of them changes.
    val uploadToRemote = remember(viewModel, uploadPickServerHint, appHomeState) {
        ShelfUploadAction(viewModel, uploadPickServerHint, appHomeState)
    }
    // A pull first marks refreshing in the view model and then relists from the home tree URI. The
    // indicator follows the view model's refreshing flow, not local state.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = {
            localLibraryViewModel.startRefreshing()
            listFiles(
                context = context,
                homeDocumentUri = homeDirectory,
                localLibraryViewModel = localLibraryViewModel,
            )
        },
    )

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .pullRefresh(pullRefreshState)
                    .weight(1f),
            ) {
                // Adds 8dp above and 72dp below the outer padding, with left and right resolved
                // for the current layout direction. For example, a top of 136dp becomes 144dp.
                val mergedPadding = PaddingValues(
                    start = contentPadding.calculateLeftPadding(layoutDirection),
                    top = contentPadding.calculateTopPadding() + 8.dp,
                    end = contentPadding.calculateRightPadding(layoutDirection),
                    bottom = contentPadding.calculateBottomPadding() + 72.dp,
                )
                if (fileList.isEmpty()) {
                    // pullRefresh reacts to nested scroll events, so the empty view is put in a
                    // scrollable column exactly one viewport tall. Without it the empty state
                    // could not be pulled to refresh.
                    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                        val viewportHeight = maxHeight
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(viewportHeight),
                            ) {
                                LocalFileListEmptyView(appHomeState)
                            }
                        }
                    }
                } else if (coverMode) {
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Fixed(3),
                        modifier = Modifier.padding(8.dp).fillMaxSize(),
                        contentPadding = mergedPadding,
                        verticalItemSpacing = 8.dp,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Items are keyed by stable storage URI, so grid state follows each file
                        // when the list changes. Lazy layouts require these keys to be unique
                        // within the list.
                        items(
                            count = fileList.size,
                            key = { index -> fileList[index].stableStorageUri() },
                        ) { index ->
                            val file = fileList[index]
                            val uri = file.stableStorageUri()
                            LocalCoverGridItem(
                                file = file,
                                viewModel = viewModel,
                                onClick = {
                                    if (selectionMode) {
                                        // In selection mode a tap only toggles this URI. Opening
                                        // the file is skipped until selection mode ends.
                                        localLibraryViewModel.toggleSelection(uri)
                                    } else {
                                        openLocalFileItem(
                                            readingContinueTitle, readingContinueMessage, file, viewModel,
                                            localLibraryViewModel, appHomeState, openArchive,
                                        )
                                    }
                                },
                                selectionMode = selectionMode,
                                selected = uri in selectedUris,
                                onToggleSelect = { localLibraryViewModel.toggleSelection(uri) },
                                appHomeState = appHomeState,
                                localLibraryViewModel = localLibraryViewModel,
                                deletedRouteList = deletedRouteList,
                                onOpenArchive = openArchive,
                                onRequestRename = { renameTarget.value = it },
                                onRequestUploadToRemote = uploadToRemote,
                                deleteFailedText = fileMutationFailed,
                                deleteSuccessText = deleteSuccess,
                            )
                        }
                    }
                } else {
                    // The list mode uses index-based items with no keys and passes no selection
                    // state to its items.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                MaterialTheme.colors.background.copy(alpha = 0.05f),
                            ),
                        state = lazyListState,
                        contentPadding = mergedPadding,
                        verticalArrangement = Arrangement.Top
                    ) {
                        items(
                            count = fileList.size,
                        ) { index ->
                            LocalFileListItem(
                                appHomeState = appHomeState,
                                file = fileList[index],
                                viewModel = viewModel,
                                localLibraryViewModel = localLibraryViewModel,
                                deletedRouteList = deletedRouteList,
                                onOpenArchive = openArchive,
                                onRequestRename = { renameTarget.value = it },
                                onRequestUploadToRemote = uploadToRemote,
                                deleteFailedText = fileMutationFailed,
                                deleteSuccessText = deleteSuccess,
                            )
                        }
                    }
                }
                // The indicator is composed only while refreshing or while a pull is in progress,
                // so nothing is drawn at rest.
                if (refreshing.value || pullRefreshState.progress > 0f) {
                    PullRefreshIndicator(
                        refreshing = refreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.align(androidx.compose.ui.Alignment.TopCenter),
                    )
                }
            }
        }
    }

    // The target is cleared before the rename coroutine starts, so the dialog closes at once while
    // the rename and its message run in the background.
    renameTarget.value?.let { target ->
        RenameFileMutationDialog(
            initialName = target.name,
            onDismiss = { renameTarget.value = null },
            onConfirm = { newName ->
                renameTarget.value = null
                scope.launch {
                    renameFile(
                        localLibraryViewModel = localLibraryViewModel,
                        target = target,
                        newName = newName,
                        viewModel = viewModel,
                        mutationSuccessRename = renameSuccess,
                        mutationFailedText = fileMutationFailed,
                    )
                }
            },
        )
    }

    // Takes a snapshot of the file so that the confirm lambda retries the same archive even if the
    // state changes before the click.
    val pd = passwordDialogFile.value
    if (pd != null) {
        // Confirm reruns the precheck with the typed text as passwordOverride. That call either
        // closes the dialog on success or keeps it open with the error line.
        AlertDialog(
            onDismissRequest = { passwordDialogFile.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        openArchiveAfterPrecheck(
                            scope = scope,
                            viewModel = viewModel,
                            localLibraryViewModel = localLibraryViewModel,
                            title = readingContinueTitle,
                            subtitle = readingContinueMessage,
                            appHomeState = appHomeState,
                            context = context,
                            rememberPassword = rememberPassword,
                            passwordDialogError = passwordDialogError,
                            passwordDialogFile = passwordDialogFile,
                            fileObject = pd,
                            passwordOverride = passwordText.value,
                        )
                    },
                ) { Text(stringResource(R.string.archive_password_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { passwordDialogFile.value = null }) {
                    Text(stringResource(R.string.sort_cancel))
                }
            },
            title = { Text(stringResource(R.string.archive_password_dialog_title)) },
            text = {
                Column {
                    Text(stringResource(R.string.archive_password_dialog_message))
                    Spacer(modifier = Modifier.height(8.dp))
                    TextField(
                        value = passwordText.value,
                        onValueChange = { passwordText.value = it },
                        singleLine = true,
                    )
                    Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                        Checkbox(
                            checked = rememberPassword.value,
                            onCheckedChange = { rememberPassword.value = it },
                        )
                        Text(stringResource(R.string.archive_password_remember))
                    }
                    // Set by openArchiveAfterPrecheck only when a non-empty typed password still
                    // raised ArchivePasswordRequiredException, so the first prompt shows no error.
                    if (passwordDialogError.value) {
                        Text(
                            text = stringResource(R.string.archive_password_error_incorrect_or_unsupported),
                            color = androidx.compose.material.MaterialTheme.colors.error,
                        )
                    }
                }
            },
        )
    }
}

@Composable
private fun LocalFileListEmptyView(appHomeState: AppHomeState) {
    BookshelfEmptyScreen(
        description = stringResource(id = R.string.bookshelf_empty_desc),
        buttonTitle = stringResource(id = R.string.bookshelf_empty_upload_button),
        onButtonClick = {
            appHomeState.navController.navigate(Screen.UploadServerScreen.route)
        },
    )
}

/**
 * Shown while no usable tree permission exists. It asks the user to pick a folder and stores it as
 * the library home.
 */
@Composable
private fun PermissionEmptyView(
    viewModel: AppViewModel,
    localLibraryViewModel: LocalLibraryViewModel
) {
    val context = LocalContext.current
    // The picker returns null when cancelled, and then nothing changes. A pick is saved only after
    // a persistable read and write grant is taken, because listFiles later checks
    // persistedUriPermissions and would otherwise reset the home directory.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) {
        if (it != null) {
            context.contentResolver.takePersistableUriPermission(
                it, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            localLibraryViewModel.updateHomeDirectoryUri(it)
        }
    }
    EmptyScreen(
        title = stringResource(id = R.string.permission_empty_title),
        description = stringResource(id = R.string.permission_empty_content),
        buttonTitle = stringResource(id = R.string.permission_empty_button),
        onButtonClick = {
            launcher.launch(Uri.fromFile(viewModel.homeDirectory))
        },
    )
}

/**
 * Opens an archive after a background precheck and drives the password dialog. The password is the
 * typed override if one is given, otherwise the one stored for this file's cover key. On success a
 * typed password is saved only if "remember" is checked, the dialog closes, and reading starts
 * with the current file list. If a password is required, the dialog is reopened for this file. Any
 * other failure shows an error message.
 */
internal fun openArchiveAfterPrecheck(
    scope: kotlinx.coroutines.CoroutineScope,
    viewModel: AppViewModel,
    localLibraryViewModel: LocalLibraryViewModel,
    title: String,
    subtitle: String,
    appHomeState: AppHomeState,
    context: Context,
    rememberPassword: androidx.compose.runtime.MutableState<Boolean>,
    passwordDialogError: androidx.compose.runtime.MutableState<Boolean>,
    passwordDialogFile: androidx.compose.runtime.MutableState<FileObject?>,
    fileObject: FileObject,
    passwordOverride: String? = null,
) {
    scope.launch {
        val archiveUri = Uri.parse(fileObject.uri())
        // The key combines the URI with the size and modification time, so a stored password no
        // longer matches once the file changes. For example, a file that grows in size gets a new
        // key and prompts again.
        val coverKey = CoverCacheKey.fromUri(archiveUri, fileObject.size, fileObject.updateTime)
        val effectivePassword = passwordOverride ?: ArchivePasswordStore.get(coverKey)
        val precheckResult = runCatching {
            withContext(Dispatchers.IO) {
                // Calls the three-argument overload with an empty string when there is no password
                // at all. Running on IO keeps archive access off the main thread.
                openArchiveAfterPrecheck(fileObject, effectivePassword.orEmpty(), context)
            }
        }
        precheckResult
            .onSuccess {
                if (!passwordOverride.isNullOrEmpty() && rememberPassword.value) {
                    ArchivePasswordStore.save(coverKey, passwordOverride)
                }
                passwordDialogError.value = false
                passwordDialogFile.value = null
                viewModel.startReadingArchive(
                    fileObject = fileObject,
                    fileList = localLibraryViewModel.fileList(),
                    titleTemplate = title,
                    descriptionTemplate = subtitle,
                    appHomeState = appHomeState,
                    archivePassword = effectivePassword,
                )
            }
            .onFailure { throwable ->
                when (throwable) {
                    is ArchivePasswordRequiredException -> {
                        passwordDialogFile.value = fileObject
                        // The flag is set only when a typed password was tried. A missing stored
                        // password reopens the dialog without the error line.
                        passwordDialogError.value = !passwordOverride.isNullOrEmpty()
                    }
                    else -> {
                        viewModel.showMessage(MessageType.Error(throwable.message ?: "Open failed"))
                    }
                }
            }
    }
}

/**
 * Lists the tree only if its exact URI is among the persisted grants. If it is missing, the home
 * directory is reset, which sends the screen back to the permission view. When fromTreeUri returns
 * null, nothing happens.
 */
private fun listFiles(context: Context, homeDocumentUri: Uri, localLibraryViewModel: LocalLibraryViewModel) {
    val persistedUris = context.contentResolver.persistedUriPermissions.map { it.uri }
    val contain = persistedUris.contains(homeDocumentUri)
    if (contain) {
        val dir = DocumentFile.fromTreeUri(context, homeDocumentUri)
        if (dir != null) {
            localLibraryViewModel.listLocalFile(context, dir)
        }
    } else {
        localLibraryViewModel.resetHomeDirectoryUri()
    }
}

/**
 * Builds breadcrumbs from the tree document id. The root label comes first with a null id, then
 * one segment per path component below home, each carrying its accumulated document id. A current
 * folder outside home, or no folder, yields only the root.
 */
private fun buildPathSegments(
    homeDirectory: Uri,
    currentFileObject: FileObject?,
    rootLabel: String,
): List<LocalPathSegment> {
    val homeDocId = DocumentsContract.getTreeDocumentId(homeDirectory)
    val currentDocId = currentFileObject?.documentId ?: homeDocId
    val relativePath = when {
        currentDocId == homeDocId -> ""
        // With "root:Books" as home and "root:Books/Manga/A" as current, the relative path is
        // "Manga/A". This gives segments (Manga, "root:Books/Manga") and (A,
        // "root:Books/Manga/A").
        currentDocId.startsWith("$homeDocId/") -> currentDocId.removePrefix("$homeDocId/")
        else -> ""
    }
    // Empty and whitespace-only pieces are dropped, so "Manga//A" gives the same two segments.
    // Each remaining name is trimmed before it is appended to the rebuilt id.
    val segments = relativePath
        .split("/")
        .map { it.trim() }
        .filter { it.isNotEmpty() }
    val result = mutableListOf(LocalPathSegment(rootLabel, null))
    var docId = homeDocId
    segments.forEach { segment ->
        docId = "$docId/$segment"
        result.add(LocalPathSegment(segment, docId))
    }
    return result
}

/**
 * Forwards to createFolderAndReport with the current name.
 */
private suspend fun createFolder(
    localLibraryViewModel: LocalLibraryViewModel,
    folderName: MutableState<String>,
    viewModel: AppViewModel,
    createFolderSuccess: String,
    showCreateFolderDialog: MutableState<Boolean>,
    createFolderFailed: String
) = createFolderAndReport(
    localLibraryViewModel,
    folderName.value,
    viewModel,
    createFolderSuccess,
    { showCreateFolderDialog.value = it },
    createFolderFailed,
)

/**
 * Forwards to navigateToPathSegment with the same arguments.
 */
private suspend fun pathSegmentSelected(
    pathSegments: List<LocalPathSegment>,
    index: Int,
    localLibraryViewModel: LocalLibraryViewModel,
    viewModel: AppViewModel
) = navigateToPathSegment(
    pathSegments,
    index,
    localLibraryViewModel,
    viewModel,
)
