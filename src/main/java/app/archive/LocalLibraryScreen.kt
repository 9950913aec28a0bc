/*
 * Shows a folder the user picked through the storage access framework, with browsing, selection,
 * sorting and file actions. LocalLibraryScreen collects StorageViewModel state and switches
 * between a permission request, a loading indicator, the file content and an error toast. In the
 * Loading branch, loadIfPermissionGranted checks the persisted grants and either loads the folder
 * on the IO dispatcher or reports missing permission. A Success state goes to
 * SettingsActionContent, which hosts pull-to-refresh plus rename and archive-password dialogs that
 * are driven by remembered MutableState holders it shares with the file list. The top bar, the
 * breadcrumbs and the selection bar change folder, layout and selection through the view model.
 */
package app.archive

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import blur.BlurState
import blur.blurSource
import blur.rememberBlurState
import com.facebook.imagepipeline.nativecode.J
import common.CreateFolderDialog
import common.EmptyContent
import common.LoadingIndicator
import common.PermissionEmptyState
import common.RenameDialog
import common.SortDialog
import common.ToastMessage
import common.statusBarHeight
import effects.blurEffect
import app.home2.AppHomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.BackPressHandler
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import app.inject.ReaderViewModel
import settings.GridLayout

/**
 * Lays out the file list for a Success state and owns the dialogs that the list triggers. A
 * non-null renameTarget shows the rename dialog, and a non-null pendingFile shows the password
 * dialog. Each dialog sets its holder back to null when it closes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SettingsActionContent(
    appHomeState: AppHomeState,
    paddingState: PaddingValues,
    viewModel: StorageViewModel,
    appViewModel: ReaderViewModel,
    successState: LocalLibraryViewModelState.Success,
    isGrid: Boolean,
    isSelecting: Boolean,
    selectedFiles: Set<String>
) {
    val files = successState.files
    val treeUri = successState.uri
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    val focusRequester = remember { FocusRequester() }
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    val scope = rememberCoroutineScope()
    // Collected once here and shared by the pull-refresh indicator and the list, so both read the
    // same refreshing flag.
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    // Strings are resolved during composition because stringResource cannot be called from the
    // click handlers and coroutines that use them later.
    val continueTitle = stringResource(R.string.reading_continue_title)
    val continueMessage = stringResource(R.string.reading_continue_message)
    // Holds the file waiting for a password, and null hides the dialog. It is remembered, so an
    // open dialog survives recomposition.
    val pendingFile = remember { mutableStateOf<FileObject?>(null) }
    // The password holders are passed as MutableState objects, not values, so the dialog fields
    // and openProtectedFile work on the same state.
    val passwordText = remember { mutableStateOf("") }
    // Defaults to true, so "remember password" starts checked unless the user clears it.
    val rememberPassword = remember { mutableStateOf(true) }
    val passwordVisible = remember { mutableStateOf(false) }
    val renameTarget = remember { mutableStateOf<FileObject?>(null) }
    val mutationFailed = stringResource(R.string.file_mutation_failed)
    val renameSuccess = stringResource(R.string.file_mutation_success_rename)
    val deleteSuccess = stringResource(R.string.file_mutation_success_delete)
    val uploadHint = stringResource(R.string.upload_pick_server_hint)
    val fileActions = J(appViewModel)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // Refreshing reloads the same tree URI held by the current Success state; it does not
            // reload the subfolder path.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing.value,
                onRefresh = { viewModel.refresh(context, treeUri) }
            )
            // weight(1f) gives the list all the height the Column has left, and the pullRefresh
            // modifier attaches the drag gesture to that area.
            BoxWithConstraints(
                Modifier.fillMaxWidth().pullRefresh(pullRefreshState).weight(1f)
            ) {
                LocalLibraryFileList(
                    paddingState,
                    layoutDirection,
                    files,
                    isGrid,
                    selectedFiles,
                    successState,
                    appViewModel,
                    isSelecting,
                    viewModel,
                    scope,
                    context,
                    continueTitle,
                    continueMessage,
                    appHomeState,
                    uploadHint,
                    fileActions,
                    mutationFailed,
                    deleteSuccess,
                    gridState,
                    listState,
                    pullRefreshState,
                    focusRequester,
                    rememberPassword,
                    passwordVisible,
                    pendingFile,
                    renameTarget,
                    isRefreshing
                )
            }
        }
    }
    // Read into a local so the value is smart-cast to non-null and stays fixed inside the confirm
    // lambda after renameTarget is cleared.
    val renameFile = renameTarget.value
    if (renameFile != null) {
        // The target is cleared before the coroutine starts, so the dialog closes at once while
        // the rename is still running.
        RenameDialog(renameFile.name, { renameTarget.value = null }) { newName ->
            renameTarget.value = null
            // This runs in the composition's scope, so leaving the screen cancels the rename
            // coroutine and no toast appears.
            scope.launch {
                val renamed = viewModel.renameFile(renameFile, newName)
                appViewModel.showMessage(ToastMessage(if (renamed) renameSuccess else mutationFailed))
            }
        }
    }
    // The lambda captures openFile, so it still holds the file after pendingFile is set to null on
    // confirm.
    val openFile = pendingFile.value
    if (openFile != null) {
        // Dismissing or cancelling only clears pendingFile. Only OK goes on to open the file with
        // the entered password.
        AlertDialog(
            onDismissRequest = { pendingFile.value = null },
            confirmButton = {
                TextButton(onClick = {
                    pendingFile.value = null
                    createSampleFile(
                        scope,
                        appViewModel,
                        viewModel,
                        continueTitle,
                        continueMessage,
                        appHomeState,
                        context,
                        passwordText,
                        rememberPassword,
                        passwordVisible,
                        openFile
                    )
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingFile.value = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.archive_password_title)) },
            text = { ArchivePasswordFields(passwordText, rememberPassword, passwordVisible) }
        )
    }
}

/**
 * Launches openProtectedFile in the caller's scope and passes the password holders through
 * unchanged. It needs a CoroutineScope because it is called from a click handler, not from
 * composition.
 */
fun createSampleFile(
    scope: CoroutineScope,
    appViewModel: ReaderViewModel,
    viewModel: StorageViewModel,
    continueTitle: String,
    continueMessage: String,
    appHomeState: AppHomeState,
    context: Context,
    passwordText: MutableState<String>,
    rememberPassword: MutableState<Boolean>,
    passwordVisible: MutableState<Boolean>,
    item: FileObject,
) {
    scope.launch {
        viewModel.openProtectedFile(
            context,
            item,
            passwordText,
            rememberPassword,
            passwordVisible,
            appHomeState,
            appViewModel,
            continueTitle,
            continueMessage
        )
    }
}

/**
 * Empty-folder placeholder whose single button opens the upload flow through appHomeState.
 */
@Composable
fun EmptyBookshelf(appHomeState: AppHomeState) {
    val description = stringResource(R.string.bookshelf_empty_desc)
    val uploadButton = stringResource(R.string.bookshelf_empty_upload_button)
    EmptyContent(description, uploadButton) {
        appHomeState.openUpload()
    }
}

/**
 * Root of the library tab: it wires settings, folder state, selection, breadcrumbs and back
 * handling around the state-specific content.
 */
@Composable
fun LocalLibraryScreen(appHomeState: AppHomeState, viewModel: ReaderViewModel) {
    val libraryViewModel: StorageViewModel = hiltViewModel()
    val context = LocalContext.current
    val settings = viewModel.settings.collectAsState()
    val gridSetting = settings.value.libraryLayout == GridLayout
    val state = libraryViewModel.state.collectAsState()
    val recentlyHidden = libraryViewModel.recentlyHidden.collectAsState()
    val currentFolder = libraryViewModel.currentFolder.collectAsState()
    // A local copy of the layout setting lets a toggle show immediately. The LaunchedEffect below
    // copies the stored setting back in whenever it changes.
    val isGrid = remember { mutableStateOf(gridSetting) }
    LaunchedEffect(gridSetting) {
        isGrid.value = gridSetting
    }
    val isSelectionMode = libraryViewModel.isSelectionMode.collectAsState()
    val selectedUris = libraryViewModel.selectedUris.collectAsState()
    val showCreateFolder = remember { mutableStateOf(false) }
    val folderName = remember { mutableStateOf("") }
    val showSort = remember { mutableStateOf(false) }
    val sortOrder = libraryViewModel.sortOrder.collectAsState()
    val rootLabel = stringResource(R.string.local_library_directory_indicator)
    val createSuccess = stringResource(R.string.local_create_folder_success)
    val createFailed = stringResource(R.string.local_create_folder_failed)
    val success = state.value as? LocalLibraryViewModelState.Success
    // Breadcrumbs: the library root followed by each folder between the tree root and the current folder
    val breadcrumbs: List<BreadcrumbItem> = if (success != null) {
        val folder = currentFolder.value
        // This is a var because the loop below grows it into each ancestor's document id.
        var treeDocumentId = DocumentsContract.getTreeDocumentId(success.uri)
        // A null currentFolder means the tree root, so no path segments follow.
        val documentId = folder?.documentId ?: treeDocumentId
        var relativePath = ""
        if (documentId != treeDocumentId) {
            // Ids outside the "treeId/" prefix give an empty path, which leaves only the root
            // crumb.
            relativePath = if (documentId.startsWith("$treeDocumentId/")) {
                documentId.removePrefix("$treeDocumentId/")
            } else {
                ""
            }
        }
        // Trimming and dropping blank pieces skips empty segments left by doubled or trailing
        // slashes.
        val segments = relativePath.split("/").map { it.trim() }.filter { it.isNotEmpty() }
        // The root crumb carries a null documentId, which openBreadcrumb receives when index 0 is
        // tapped.
        val items = arrayListOf(BreadcrumbItem(rootLabel, null))
        for (segment in segments) {
            treeDocumentId = "$treeDocumentId/$segment"
            items.add(BreadcrumbItem(segment, treeDocumentId))
        }
        items
    } else {
        listOf(BreadcrumbItem(rootLabel, null))
    }
    val refreshSignal = viewModel.refreshSignal.collectAsState()
    // Keyed on the signal value, so the folder reloads on first composition and again each time
    // the signal changes.
    LaunchedEffect(refreshSignal.value) {
        libraryViewModel.reload(context)
    }
    // Listening is active only while files are shown and something was recently hidden, and a
    // shake undoes the hide.
    ShakeDetector(
        state.value is LocalLibraryViewModelState.Success && recentlyHidden.value.isNotEmpty(),
        onShake = { libraryViewModel.undoHide() }
    )
    // The two flags are complementary, so back exits selection mode when it is on and otherwise
    // goes up a folder.
    BackPressHandler(isSelectionMode.value) { libraryViewModel.exitSelectionMode() }
    BackPressHandler(!isSelectionMode.value) { libraryViewModel.navigateUp() }
    // Shared blur state: the content Box is the blur source, and the top bar blurs what lies
    // beneath it.
    val blurState = rememberBlurState()
    Box(Modifier.fillMaxSize()) {
        // Drawn first, so the cropped background sits behind every other layer.
        Box(Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.background_image),
                contentDescription = "background",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
        // Content starts below the status bar and the two 56dp top bar rows
        val topPadding = statusBarHeight() + 56.dp + 56.dp
        // Only this content layer is a blur source, so the bars blur the file list and not
        // themselves.
        Box(Modifier.fillMaxSize().blurSource(blurState)) {
            when (state.value) {
                LocalLibraryViewModelState.NoPermission -> {
                    PermissionRequest(viewModel, libraryViewModel)
                }
                is LocalLibraryViewModelState.Loading -> {
                    LoadingIndicator()
                    val loading = state.value as LocalLibraryViewModelState.Loading
                    // Keyed on the URI, so the permission check and load start once per Loading
                    // URI rather than on every recomposition.
                    LaunchedEffect(loading.uri) {
                        loadIfPermissionGranted(context, loading.uri, libraryViewModel)
                    }
                }
                is LocalLibraryViewModelState.Success -> {
                    val current = state.value as LocalLibraryViewModelState.Success
                    // The top padding lets the list scroll under the status bar and both 56dp bar
                    // rows while its first item starts below them.
                    SettingsActionContent(
                        appHomeState,
                        PaddingValues(top = topPadding),
                        libraryViewModel,
                        viewModel,
                        current,
                        isGrid.value,
                        isSelectionMode.value,
                        selectedUris.value
                    )
                }
                is LocalLibraryViewModelState.Error -> {
                    val error = state.value as LocalLibraryViewModelState.Error
                    // Keyed on the throwable, so each error is toasted once. The Error branch
                    // leaves the content area empty.
                    LaunchedEffect(error.throwable) {
                        viewModel.showMessage(ToastMessage(error.throwable.message ?: error.throwable.toString()))
                    }
                }
            }
        }
        val files = (state.value as? LocalLibraryViewModelState.Success)?.files ?: emptyList()
        // The isNotEmpty check is needed because all() on an empty list returns true. Files are
        // matched to selection by stableStorageUri.
        val allSelected = files.isNotEmpty() && files.all { selectedUris.value.contains(it.stableStorageUri()) }
        val labels = breadcrumbs.map { it.label }
        LocalLibraryTopBar(
            blurState,
            libraryViewModel,
            labels,
            { index: Int -> libraryViewModel.openBreadcrumb(appHomeState, viewModel, breadcrumbs[index].documentId) },
            isGrid.value,
            { grid: Boolean ->
                isGrid.value = grid
                // Persists the choice. The local isGrid was already set above, so the UI does not
                // wait for the settings round-trip.
                viewModel.setLibraryLayout(settings.value, grid)
            },
            {
                // The name is reset before the dialog opens, so it never starts with text from an
                // earlier folder.
                folderName.value = ""
                showCreateFolder.value = true
            },
            { showSort.value = true },
            { viewModel.openUpload(appHomeState, state.value, currentFolder.value) },
            isSelectionMode.value,
            allSelected,
            { libraryViewModel.toggleSelectionMode() },
            { libraryViewModel.toggleSelectAll(files) },
            { libraryViewModel.onLayoutChanged(isGrid.value) }
        )
    }
    // SortDialog receives its visibility flag itself. Choosing an order applies it and then closes
    // the dialog.
    SortDialog(showSort.value, sortOrder.value, { showSort.value = false }) { order ->
        libraryViewModel.setSortOrder(order)
        showSort.value = false
    }
    if (showCreateFolder.value) {
        CreateFolderDialog(
            folderName.value,
            { folderName.value = it },
            { showCreateFolder.value = false }
        ) {
            showCreateFolder.value = false
            // The dialog is closed before the asynchronous create, and the callback reports
            // success or failure as a toast.
            libraryViewModel.createFolder(appHomeState, folderName.value) { created ->
                viewModel.showMessage(ToastMessage(if (created) createSuccess else createFailed))
            }
        }
    }
}

/**
 * Bottom bar shown in selection mode, with the highlighted selected count plus favorite, hide and
 * delete actions.
 */
@Composable
fun SelectionActionBar(
    blurState: BlurState,
    selectedCount: Int,
    viewModel: StorageViewModel,
    appViewModel: ReaderViewModel,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val showDeleteConfirm = remember { mutableStateOf(false) }
    // A smallest width of 600dp or more counts as a tablet: the bar is then centred and wraps its
    // content instead of spanning the width.
    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val tintColor = MaterialTheme.colors.surface.copy(alpha = 0.4f)
    val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    val highlightColor = Color(0xFFF19646)
    Box(
        if (isTablet) Modifier.wrapContentWidth(Alignment.CenterHorizontally) else Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = (if (isTablet) Modifier.wrapContentWidth(Alignment.CenterHorizontally) else Modifier.fillMaxWidth())
                .height(72.dp)
                .clip(shape)
                .blurEffect(blurState, { shape }, { }, tint = { tintColor })
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val totalText = stringResource(R.string.local_selection_total, selectedCount)
            val countText = selectedCount.toString()
            // Example: "Selected 3 items" with count "3" gives countStart 9, so the output is
            // "Selected ", then "3" in bold, then " items".
            val countStart = totalText.indexOf(countText).takeIf { it >= 0 } ?: 0
            // Highlight the count inside the localized total text
            val annotated = buildAnnotatedString {
                // A countStart of 0 means the count opens the text, so there is no prefix to add.
                if (countStart > 0) {
                    append(totalText.substring(0, countStart))
                }
                withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold)) {
                    append(countText)
                }
                val countEnd = countText.length + countStart
                // The suffix is added only when text remains after the count.
                if (countEnd < totalText.length) {
                    append(totalText.substring(countEnd))
                }
            }
            Text(
                text = annotated,
                modifier = Modifier.widthIn(max = 160.dp),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SelectionActionItem(
                    R.drawable.ic_selection_action_favorite_outline,
                    stringResource(R.string.local_selection_favorite)
                ) {
                    // Each action checks for an empty selection first and shows a toast instead of
                    // acting.
                    if (selectedCount == 0) {
                        showNoSelectionToast(appViewModel, context)
                    } else {
                        // Favorite and hide run at once, while delete (below) asks for
                        // confirmation first.
                        scope.launch { viewModel.favoriteSelected(context) }
                    }
                }
                SelectionActionItem(
                    R.drawable.ic_selection_action_hide,
                    stringResource(R.string.local_selection_hide)
                ) {
                    if (selectedCount == 0) {
                        showNoSelectionToast(appViewModel, context)
                    } else {
                        scope.launch { viewModel.hideSelected(context) }
                    }
                }
                SelectionActionItem(
                    R.drawable.ic_selection_action_delete,
                    stringResource(R.string.local_selection_delete)
                ) {
                    if (selectedCount == 0) {
                        showNoSelectionToast(appViewModel, context)
                    } else {
                        showDeleteConfirm.value = true
                    }
                }
            }
        }
    }
    // Confirmation for deletion. Only OK launches deleteSelected, and both buttons close the
    // dialog first.
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteConfirm.value = false
                    scope.launch { viewModel.deleteSelected(context, appViewModel) }
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm.value = false }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.local_selection_delete)) },
            text = { Text(stringResource(R.string.local_selection_delete_message)) }
        )
    }
}

/**
 * Uses context.getString rather than stringResource because it is called from click handlers
 * outside composition.
 */
fun showNoSelectionToast(appViewModel: ReaderViewModel, context: Context) {
    val message = context.getString(R.string.local_selection_none_selected)
    appViewModel.showMessage(ToastMessage(message))
}

@Composable
fun PermissionRequest(appViewModel: ReaderViewModel, viewModel: StorageViewModel) {
    val context = LocalContext.current
    // The URI is null when the user backs out of the picker, and then nothing changes.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            viewModel.onFolderPicked(context, uri)
        }
    }
    val title = stringResource(R.string.permission_empty_title)
    val content = stringResource(R.string.permission_empty_content)
    val button = stringResource(R.string.permission_empty_button)
    PermissionEmptyState(title, content, button) {
        try {
            // Passing null opens the picker with no initial location. If no activity can handle
            // the request, the exception text is shown as a toast.
            launcher.launch(null)
        } catch (e: ActivityNotFoundException) {
            appViewModel.showMessage(ToastMessage(e.message ?: e.toString()))
        }
    }
}

/**
 * Icon above a caption, with the whole column clickable. The label doubles as the icon's content
 * description.
 */
@Composable
fun SelectionActionItem(icon: Int, label: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = label,
            modifier = Modifier.size(22.dp)
        )
        Spacer(Modifier.height(4.dp))
        Text(text = label, style = MaterialTheme.typography.caption)
    }
}

@Composable
fun ShakeDetector(enabled: Boolean, onShake: () -> Unit) {
    // rememberUpdatedState lets a listener that is registered once per enabled value still call
    // the newest onShake lambda.
    val currentOnShake = rememberUpdatedState(onShake)
    val context = LocalContext.current
    DisposableEffect(enabled) {
        // The returned unregister function runs when enabled changes or the composable leaves, so
        // at most one listener is registered from here at any time.
        val unregister = if (enabled) registerShakeListener(context) { currentOnShake.value() } else null
        onDispose { unregister?.invoke() }
    }
}

/**
 * Starts a load only if the tree URI is among the persisted permission grants, and otherwise moves
 * the view model to its missing-permission path.
 */
fun loadIfPermissionGranted(context: Context, uri: Uri, viewModel: StorageViewModel) {
    // An exact Uri equality check against each persisted grant.
    val persistedUris = context.contentResolver.persistedUriPermissions.map { it.uri }
    if (persistedUris.contains(uri)) {
        val root = DocumentFile.fromTreeUri(context, uri)
        // Runs in viewModelScope on the IO dispatcher, so the load outlives this composition and
        // stays off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadFolder(context, root)
        }
        return
    }
    // viewModelScope defaults to the main dispatcher, so onPermissionMissing runs there.
    viewModel.viewModelScope.launch {
        viewModel.onPermissionMissing()
    }
}
