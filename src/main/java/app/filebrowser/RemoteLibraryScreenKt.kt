/*
 * Renders the browser for a remote file library and routes taps on its files to the right opening
 * path. RemoteLibraryScreen hosts the scaffold, the top bar and the app-level overlays: the
 * loading overlay, the auth prompt, the remote password dialog, the sort dialog and the
 * create-folder dialog. RemoteLibraryContent lays out the file list and owns the rename and
 * archive-password dialogs. FileListItem connects each file to RemoteFileActions and to
 * onFileClick. Directories are entered on the IO dispatcher, compressed files go to a callback,
 * and books and images open through ReaderViewModel. Remote book and archive opens pause Glide
 * first, notify ShellViewModel and raise the loadingOverlayVisible flag through
 * onOpenLoadingOverlayChange; the screen resumes Glide once that flag clears or the screen leaves
 * composition.
 */
package app.filebrowser

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.archive2.ArchiveKind
import app.archive.archiveFormatFromFilename
import app.auth.AuthPromptDialog
import app.blur.rememberBlurState
import app.cloud.CloudDriveFileProvider
import app.dialogs.CreateFolderDialog
import app.dialogs.EmptyPlaceholder
import app.dialogs.FailureMessage
import app.dialogs.RenameDialog
import app.dialogs.SortOrderDialog
import app.ui.compose2.SuccessMessage
import app.fileactions.RemoteFileActions
import app.history.OpenSource
import app.home2.AppHomeState
import app.loading.LoadingOverlayDialog
import app.log.AppLog
import app.bookmark2.ProtocolOption
import app.provider.CymeVioFileProvider
import app.source.SmbFileProvider
import app.reader2.ReaderViewModel
import app.shell.ShellViewModel
import app.shell.findActivity
import app.tabs.SecondaryTab
import app.thumbnail.CoverLoader
import app.thumbnail.rememberCoverLoader
import app.transfer.TransferCoordinator
import app.webdav.WebDavFileProvider
import com.bumptech.glide.Glide
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.auth.hub.baiduOAuthCodeExchangeFromApp
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType

/**
 * Draws the background and the file list, and owns two dialogs that are driven by nullable state.
 * Setting renameTarget or archivePasswordFile to a file shows that dialog, and setting it back to
 * null hides it. Both holders are passed down to RemoteLibraryFileList so that list items can set
 * them.
 */
@Composable
fun RemoteLibraryContent(
    ui: RemoteLibraryViewModel,
    paddingValues: PaddingValues,
    appHomeState: AppHomeState,
    readerViewModel: ReaderViewModel,
    previewSecondaryOnCompressedFileTab: Boolean,
    shellViewModel: ShellViewModel,
    onOpenLoadingOverlayChange: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // 状态
    val uiState = ui.uiState.collectAsState()
    val isLoading = ui.isLoading.collectAsState()
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    // Remembered once and handed to the list, so every item shares the same FocusRequester.
    val focusRequester = remember { FocusRequester() }
    val files = ui.files.collectAsState()
    val layoutDirection = LocalLayoutDirection.current

    // 压缩包密码对话框
    val archivePasswordFile = remember { mutableStateOf<FileObject?>(null) }
    val archivePassword = remember { mutableStateOf("") }
    val passwordHidden = remember { mutableStateOf(true) }
    val archivePasswordError = remember { mutableStateOf(false) }

    // Resolved here because stringResource only works during composition, while onFileClick and
    // openFile are plain functions that run later from click handlers.
    val continueReadingTitle = stringResource(R.string.reading_continue_title)
    val continueReadingDesc = stringResource(R.string.reading_continue_message)

    val scope = rememberCoroutineScope()

    val renameTarget = remember { mutableStateOf<FileObject?>(null) }
    // 文件操作状态
    val failedText = stringResource(R.string.file_mutation_failed)
    val renameSuccessText = stringResource(R.string.file_mutation_success_rename)
    val deleteSuccessText = stringResource(R.string.file_mutation_success_delete)
    val transferUnsupportedText = stringResource(R.string.transfer_download_unsupported)
    val transferEnqueuedText = stringResource(R.string.transfer_download_enqueued)
    val coverLoader = rememberCoverLoader(readerViewModel)
    val displayMode = ui.displayMode.collectAsState()

    // 系统栏 insets 叠加外层 Scaffold 的内边距
    val insetsPadding = rememberInsetsPaddingValues(
        insets = LocalWindowInsets.current.systemBars,
        applyStart = true,
        applyTop = true,
        applyEnd = true,
        applyBottom = true,
        additionalStart = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
        additionalTop = paddingValues.calculateTopPadding(),
        additionalEnd = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
        additionalBottom = paddingValues.calculateBottomPadding() + 16.dp,
    )
    // Adds 8dp above and 72dp below the inset padding so the list clears the bars. With the 64dp
    // bottom above, the list content ends 136dp from the bottom edge.
    val contentPadding = PaddingValues(
        start = insetsPadding.calculateStartPadding(layoutDirection),
        top = insetsPadding.calculateTopPadding() + 8.dp,
        end = insetsPadding.calculateEndPadding(layoutDirection),
        bottom = insetsPadding.calculateBottomPadding() + 72.dp,
    )

    // The background image is drawn first inside the Box, so the column of files sits on top of
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painterResource(id = R.drawable.background_image),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        Column(modifier = Modifier.fillMaxSize()) {
            // 中间文件列表
            Box(
                modifier = Modifier.fillMaxWidth()
                    .weight(1f), //让列表填充剩余的垂直空间
            ) {
                // The arguments are positional and several share a type, for example the three
                // text strings and the MutableState values. Their order must match
                // RemoteLibraryFileList's parameter order exactly, because a swap still compiles
                // and silently mixes the values.
                RemoteLibraryFileList(
                    ui,
                    insetsPadding,
                    uiState,
                    isLoading,
                    appHomeState,
                    previewSecondaryOnCompressedFileTab,
                    contentPadding,
                    files,
                    failedText,
                    deleteSuccessText,
                    transferEnqueuedText,
                    continueReadingTitle,
                    continueReadingDesc,
                    scope,
                    readerViewModel,
                    context,
                    shellViewModel,
                    onOpenLoadingOverlayChange,
                    transferUnsupportedText,
                    coverLoader,
                    displayMode,
                    gridState,
                    listState,
                    passwordHidden,
                    archivePasswordError,
                    archivePasswordFile,
                    focusRequester,
                    renameTarget,
                )
            }
        }
    }

    // Clearing renameTarget before launching closes the dialog at once. renameFile suspends, and
    // its Boolean result picks either the success message or the failure message.
    renameTarget.value?.let { file ->
        RenameDialog(
            initialName = file.name,
            onDismiss = { renameTarget.value = null },
            onConfirm = { newName ->
                renameTarget.value = null
                scope.launch {
                    val renamed = ui.renameFile(file, newName)
                    readerViewModel.showMessage(
                        if (renamed) SuccessMessage(renameSuccessText) else FailureMessage(failedText)
                    )
                }
            },
        )
    }

    // Confirm hides the dialog first and then calls openFile with the typed password.
    // archivePasswordFile itself is handed along so the load can show the dialog again.
    archivePasswordFile.value?.let { file ->
        AlertDialog(
            onDismissRequest = { archivePasswordFile.value = null },
            confirmButton = {
                TextButton(onClick = {
                    archivePasswordFile.value = null
                    openFile(
                        context,
                        onOpenLoadingOverlayChange,
                        shellViewModel,
                        scope,
                        readerViewModel,
                        ui,
                        appHomeState,
                        continueReadingTitle,
                        continueReadingDesc,
                        archivePasswordFile,
                        archivePassword,
                        archivePasswordError,
                        file,
                        archivePassword.value,
                    )
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { archivePasswordFile.value = null }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { ArchivePasswordDialogTitle() },
            text = { ArchivePasswordField(archivePassword, passwordHidden, archivePasswordError) },
        )
    }
}

/** 书架空态：沿用 `img_bookshelf_empty_cat` + 现有描述 + 「返回」按钮。 */
@Composable
fun BookshelfEmptyState(
    ui: RemoteLibraryViewModel,
    appHomeState: AppHomeState,
) {
    // The click lambda is remembered with appHomeState and ui as keys, so recompositions reuse the
    // same instance unless one of them changes.
    EmptyPlaceholder(
        text = stringResource(R.string.bookshelf_empty_desc),
        buttonText = stringResource(R.string.back),
        iconRes = R.drawable.img_bookshelf_empty_cat,
        icon = null,
        onButtonClick = remember(appHomeState, ui) { { ui.navigateUp(appHomeState) } },
    )
}

/** 远程文件封面卡片：封面宽高比限制在 0.4–1.4，未知时为 0.72。 */
@Composable
fun ReadingContinueCard(
    file: FileObject,
    readerViewModel: ReaderViewModel,
    ui: RemoteLibraryViewModel,
    canChildDropOnReadingCard: Boolean,
    actions: FileItemActions,
    nowMillis: Long,
    onFileClick: () -> Unit,
) {
    // Starts from the book's stored cover size, clamped to the range. For example, 600x800 gives
    // 0.75, 300x1200 gives 0.25 and is raised to 0.4, and a missing or zero side gives 0.72. The
    // state is keyed on uri, size and updateTime, so a changed file starts over.
    val coverAspectRatio = remember(file.uri(), file.size, file.updateTime) {
        val width = file.book?.coverWidth ?: 0
        val height = file.book?.coverHeight ?: 0
        mutableFloatStateOf(
            if (width > 0 && height > 0) (width.toFloat() / height).coerceIn(0.4f, 1.4f) else 0.72f
        )
    }
    // Loads a ratio asynchronously with the same keys. A non-null result replaces the initial
    // value as returned, without passing through the clamp above.
    LaunchedEffect(file.uri(), file.size, file.updateTime) {
        readerViewModel.loadCoverAspectRatio(file)?.let { coverAspectRatio.floatValue = it }
    }
    // When canChildDropOnReadingCard is false the card is drawn at 0.45 alpha and its click is
    // disabled. The same flag is also passed to FileCoverContent.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (!canChildDropOnReadingCard) 0.45f else 1.0f)
            .clickable(enabled = canChildDropOnReadingCard, onClick = { onFileClick() }),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    ) {
        FileCoverContent(file, coverAspectRatio, readerViewModel, ui, nowMillis, canChildDropOnReadingCard, actions)
    }
}

/**
 * Builds the actions and the click handler for one file, then delegates the drawing to FileCard
 * with LibrarySource.Remote.
 */
@Composable
fun FileListItem(
    appHomeState: AppHomeState,
    file: FileObject,
    readerViewModel: ReaderViewModel,
    ui: RemoteLibraryViewModel,
    focusRequester: FocusRequester,
    canChildDropOnReadingCard: Boolean,
    shellViewModel: ShellViewModel,
    context: Context,
    onOpenLoadingOverlayChange: (Boolean) -> Unit,
    onCompressedFile: (FileObject) -> Unit,
    onRenameRequest: (FileObject) -> Unit,
    onDeleteRequest: (FileObject) -> Unit,
    transferUnsupportedText: String,
    transferEnqueuedText: String,
    coverLoader: CoverLoader,
    nowMillis: Long,
) {
    val scope = rememberCoroutineScope()
    val continueReadingTitle = stringResource(R.string.reading_continue_title)
    val continueReadingDesc = stringResource(R.string.reading_continue_message)
    // True while any file is opening, because openingFile is non-null then, not only this one.
    // Reading .value during composition makes the item recompose when the value changes.
    val isOpening = ui.openingFile.value != null
    // Created fresh on every recomposition, since it is not wrapped in remember.
    val actions = RemoteFileActions(
        continueReadingTitle,
        continueReadingDesc,
        scope,
        ui,
        readerViewModel,
        appHomeState,
        context,
        shellViewModel,
        onOpenLoadingOverlayChange,
        onCompressedFile,
        focusRequester,
        transferEnqueuedText,
        transferUnsupportedText,
        onRenameRequest,
        onDeleteRequest,
        coverLoader,
    )
    val loadCover: suspend (FileObject) -> Unit = remember(ui) { { target -> ui.loadCover(target) } }
    // The remember keys cover every value the lambda captures, so a new lambda is built whenever
    // any of them changes and no stale scope or callback is kept.
    val onClick: (FileObject) -> Unit = remember(
        continueReadingTitle,
        continueReadingDesc,
        scope,
        ui,
        readerViewModel,
        appHomeState,
        context,
        shellViewModel,
        onOpenLoadingOverlayChange,
        onCompressedFile,
    ) {
        { target ->
            onFileClick(
                continueReadingTitle,
                continueReadingDesc,
                target,
                scope,
                ui,
                readerViewModel,
                appHomeState,
                context,
                shellViewModel,
                onCompressedFile,
            )
        }
    }
    FileCard(
        file,
        readerViewModel,
        actions,
        canChildDropOnReadingCard,
        LibrarySource.Remote,
        loadCover,
        nowMillis,
        1,
        isOpening,
        onClick,
    )
}

/** 封面右下角的操作按钮及其下拉菜单 */
@Composable
fun BoxScope.FileCheckItem(
    file: FileObject,
    actions: FileItemActions,
    readerViewModel: ReaderViewModel,
    isChecked: Boolean,
) {
    // Passed to FileCoverMenuItems along with the file, so the menu items can collapse the menu
    // themselves.
    val menuExpanded = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 6.dp, bottom = 6.dp),
    ) {
        // A 23dp rounded button pinned to the bottom-end corner of the cover. Tapping it only
        // expands the menu.
        Box(
            modifier = Modifier
                .size(23.dp)
                .background(Color(0xCC000000), RoundedCornerShape(32))
                .clickable { menuExpanded.value = true },
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painterResource(id = R.drawable.ic_cover_corner_action),
                contentDescription = null,
                modifier = Modifier.size(9.dp, 10.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // focusable = true makes the popup take focus while it is open.
        DropdownMenu(
            expanded = menuExpanded.value,
            onDismissRequest = { menuExpanded.value = false },
            properties = PopupProperties(focusable = true),
        ) {
            FileCoverMenuItems(readerViewModel, file, isChecked, menuExpanded, actions)
        }
    }
}

/**
 * 文件浏览器界面（Compose）
 */
@Composable
fun RemoteLibraryScreen(
    appHomeState: AppHomeState,
    viewModel: ReaderViewModel,
    remoteLibraryViewModel: RemoteLibraryViewModel,
) {
    // Wires the shared state of the remote browser: the tab state, the activity-scoped
    // ShellViewModel, the OAuth exchange and the overlay and dialog flags.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val tabState = viewModel.tabState.collectAsState()
    val isPreviewTab = tabState.value.secondaryTab == SecondaryTab.Preview
    // The cast is unchecked, so this screen must be hosted in a ComponentActivity or it throws
    // here.
    val activity = context.findActivity() as ComponentActivity
    // Scoped to the activity rather than to the navigation entry, so the same ShellViewModel
    // instance is shared with anything else in the activity that uses it.
    val shellViewModel = hiltViewModel<ShellViewModel>(viewModelStoreOwner = activity)
    // OAuth重定向处理
    val exchange = remember { baiduOAuthCodeExchangeFromApp(context) }

    val loadingOverlayVisible = remember { mutableStateOf(false) }
    val authPrompt = remoteLibraryViewModel.authPrompt.collectAsState()
    // Follows isPreviewTab through the LaunchedEffect below. It is also passed as a MutableState
    // to the top bar, which can therefore change it independently until the tab changes again.
    val previewSecondaryOnCompressedFileTab = remember { mutableStateOf(isPreviewTab) }
    LaunchedEffect(isPreviewTab) {
        previewSecondaryOnCompressedFileTab.value = isPreviewTab
    }
    val blurState = rememberBlurState()
    val remoteLoadRequest = shellViewModel.remoteLoadRequest.collectAsState()
    val loadingDialogState = shellViewModel.loadingDialogState.collectAsState()
    // Resumes Glide when the screen leaves composition, so a pause made by pauseGlideRequests does
    // not outlive this screen.
    DisposableEffect(activity) {
        onDispose { Glide.with(activity).resumeRequests() }
    }
    // Each time the overlay flag turns false, Glide is resumed. This is the matching step for the
    // pauses made in onFileClick and openFile.
    LaunchedEffect(loadingOverlayVisible.value) {
        if (!loadingOverlayVisible.value) {
            Glide.with(activity).resumeRequests()
        }
    }
    val remotePasswordRequired = shellViewModel.remotePasswordRequired.collectAsState()
    val remotePasswordError = shellViewModel.remotePasswordError.collectAsState()
    val toolbarState = viewModel.toolbarState.collectAsState()
    val showSortDialog = remember { mutableStateOf(false) }
    val showCreateFolderDialog = remember { mutableStateOf(false) }
    val folderName = remember { mutableStateOf("") }
    val createFolderSuccessText = stringResource(R.string.local_create_folder_success)
    val createFolderFailedText = stringResource(R.string.local_create_folder_failed)
    val sortOrder = remoteLibraryViewModel.sortOrder.collectAsState()

    // Runs again whenever the shell's load request or the overlay flag changes, and passes
    // loadingOverlayVisible so the helper can update it.
    LaunchedEffect(remoteLoadRequest.value, loadingOverlayVisible.value) {
        syncRemoteLoadingOverlay(shellViewModel, viewModel, context, appHomeState, loadingOverlayVisible)
    }
    // Back is always intercepted. With the overlay showing it hides the overlay and cancels the
    // remote load; otherwise it runs the suspending navigateBack in the screen's scope.
    BackHandler(enabled = true) {
        if (loadingOverlayVisible.value) {
            loadingOverlayVisible.value = false
            shellViewModel.cancelRemoteLoading()
        } else {
            scope.launch { remoteLibraryViewModel.navigateBack(appHomeState) }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Scaffold(
            topBar = {
                RemoteLibraryTopBar(
                    remoteLibraryViewModel,
                    viewModel,
                    appHomeState,
                    blurState,
                    tabState,
                    context,
                    toolbarState,
                    scope,
                    previewSecondaryOnCompressedFileTab,
                    showSortDialog,
                    showCreateFolderDialog,
                )
            },
        ) { padding ->
            RemoteLibraryContent(
                ui = remoteLibraryViewModel,
                paddingValues = padding,
                appHomeState = appHomeState,
                readerViewModel = viewModel,
                previewSecondaryOnCompressedFileTab = previewSecondaryOnCompressedFileTab.value,
                shellViewModel = shellViewModel,
                onOpenLoadingOverlayChange = { loadingOverlayVisible.value = it },
            )
        }

        // Both this overlay and the password dialog need loadingOverlayVisible, and
        // remotePasswordRequired decides which of the two appears, so they never show together.
        // onDismiss hides the load, while onCancel cancels it.
        if (loadingOverlayVisible.value && !remotePasswordRequired.value) {
            LoadingOverlayDialog(
                blurState,
                loadingDialogState.value,
                onDismiss = {
                    loadingOverlayVisible.value = false
                    shellViewModel.hideRemoteLoading()
                },
                onCancel = {
                    loadingOverlayVisible.value = false
                    shellViewModel.cancelRemoteLoading()
                },
            )
        }

        (authPrompt.value as? AuthPromptRequired)?.let { prompt ->
            AuthPromptDialog(
                scope,
                onDismiss = { remoteLibraryViewModel.dismissAuthPrompt(viewModel, context, appHomeState) },
                onSubmit = { input -> scope.launch { remoteLibraryViewModel.submitAuth(prompt, input) } },
                onAuthorized = { result ->
                    remoteLibraryViewModel.onAuthorized(result, viewModel, context, appHomeState)
                },
                false,
                exchangeCode = { code, redirectUri -> exchange.exchange(code, redirectUri) },
            )
        }

        // The remembered text lives inside this if, so it is dropped whenever the dialog leaves
        // composition and starts empty the next time. OK submits without closing; the dialog stays
        // until the password flag or the overlay flag changes.
        if (loadingOverlayVisible.value && remotePasswordRequired.value) {
            val remotePassword = remember { mutableStateOf("") }
            val remotePasswordHidden = remember { mutableStateOf(true) }
            AlertDialog(
                onDismissRequest = {
                    loadingOverlayVisible.value = false
                    shellViewModel.cancelRemoteLoading()
                },
                confirmButton = {
                    TextButton(onClick = { shellViewModel.submitRemotePassword(remotePassword.value) }) {
                        Text(stringResource(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        loadingOverlayVisible.value = false
                        shellViewModel.cancelRemoteLoading()
                    }) {
                        Text(stringResource(android.R.string.cancel))
                    }
                },
                title = { RemotePasswordTitle() },
                text = { RemotePasswordField(remotePassword, remotePasswordHidden, remotePasswordError) },
            )
        }

        // Always composed; its first argument decides whether anything is shown.
        SortOrderDialog(
            showSortDialog.value,
            sortOrder.value,
            onDismiss = { showSortDialog.value = false },
            onSelect = { option ->
                remoteLibraryViewModel.setSortOrder(option)
                showSortDialog.value = false
            },
        )

        // The name is read before folderName is cleared, so clearing the field cannot change the
        // request. The dialog closes before the suspending createFolder call runs.
        if (showCreateFolderDialog.value) {
            CreateFolderDialog(
                folderName.value,
                onNameChange = { folderName.value = it },
                onDismiss = { showCreateFolderDialog.value = false },
                onConfirm = {
                    val name = folderName.value
                    showCreateFolderDialog.value = false
                    folderName.value = ""
                    scope.launch {
                        val created = remoteLibraryViewModel.createFolder(name)
                        viewModel.showMessage(
                            if (created) SuccessMessage(createFolderSuccessText)
                            else FailureMessage(createFolderFailedText)
                        )
                    }
                },
            )
        }
    }
}

/** 下载文件 */
fun downloadFile(
    ui: RemoteLibraryViewModel,
    readerViewModel: ReaderViewModel,
    transferUnsupportedText: String,
    transferEnqueuedText: String,
    f: FileObject,
) {
    // Tests the provider against four types in order: SmbFileProvider, CymeVioFileProvider,
    // WebDavFileProvider and CloudDriveFileProvider. The first match is passed to enqueueDownload
    // under its own named argument, with CymeVioFileProvider going in as baidu.
    val provider = ui.provider
    val smbProvider = provider as? SmbFileProvider
    val baiduProvider = provider as? CymeVioFileProvider
    val webDavProvider = provider as? WebDavFileProvider
    val cloudProvider = provider as? CloudDriveFileProvider
    when {
        smbProvider != null ->
            TransferCoordinator.enqueueDownload(readerViewModel.transferQueue, f, smb = smbProvider)
        baiduProvider != null ->
            TransferCoordinator.enqueueDownload(readerViewModel.transferQueue, f, baidu = baiduProvider)
        webDavProvider != null ->
            TransferCoordinator.enqueueDownload(readerViewModel.transferQueue, f, webDav = webDavProvider)
        cloudProvider != null ->
            TransferCoordinator.enqueueDownload(readerViewModel.transferQueue, f, cloud = cloudProvider)
        else -> {
            // Any other provider logs a warning, shows a failure message and returns early, so the
            // enqueued message below is skipped.
            Log.w("RemoteLibraryScreen", "remote download unsupported protocol file=${f.name}")
            readerViewModel.showMessage(FailureMessage(transferUnsupportedText))
            return
        }
    }
    // Reached only after one of the enqueue calls returns, so it reports that the download was
    // queued, not that it finished.
    readerViewModel.showMessage(SuccessMessage(transferEnqueuedText))
}

/**
 * 点击文件：目录进入，压缩包交给回调，书籍与图片直接打开
 */
fun onFileClick(
    continueReadingTitle: String,
    continueReadingDesc: String,
    f: FileObject,
    scope: CoroutineScope,
    ui: RemoteLibraryViewModel,
    readerViewModel: ReaderViewModel,
    appHomeState: AppHomeState,
    context: Context,
    shellViewModel: ShellViewModel,
    onCompressedFile: (FileObject) -> Unit,
) {
    // 加载中忽略点击
    if (ui.isLoading.value) return
    // Logged for every accepted click, after the loading check.
    AppLog.info("[ArchivePassword] Remote click name=${f.name} type=${f.type.value} uri=${f.uri()}")

    when (f.type) {
        FileType.SharedName, FileType.Directory -> {
            // Entering runs on Dispatchers.IO inside the caller's scope, so it is cancelled along
            // with that scope.
            scope.launch(Dispatchers.IO) { ui.enterDirectory(f) }
            return
        }
        FileType.CompressedFile -> {
            // Compressed files are never opened here; the caller's callback decides what happens
            // next.
            onCompressedFile(f)
            return
        }
        FileType.PdfFile, FileType.EpubFile -> {
            // 远程：先同步暂停 Glide 请求，再通知 Shell 显示加载
            if (f.isRemoteProtocol()) {
                pauseGlideRequests(context)
                // A remote book skips the continue-reading strings, passes the current list to
                // openRemoteBook and records the open with OpenSource.RemoteLibrary. A local book
                // goes through openBook below, with no tracking call here.
                shellViewModel.notifyRemoteBookLoading(R.string.remote_pdf_load_title, f.name, f.uri())
                readerViewModel.openRemoteBook(f, ui.files.value, appHomeState, null)
                shellViewModel.trackOpen(context, f, OpenSource.RemoteLibrary)
                return
            }
            readerViewModel.openBook(f, ui.files.value, continueReadingTitle, continueReadingDesc, appHomeState, null)
            return
        }
        FileType.ImageFile -> {
            // Remote images open through openRemoteDispersedImages with the whole current list,
            // while local images open one file through openImage.
            if (f.isRemoteProtocol()) {
                readerViewModel.openRemoteDispersedImages(f, ui.files.value, appHomeState)
                return
            }
            readerViewModel.openImage(appHomeState, f)
        }

        else -> Unit
    }
}

/**
 * Seven protocols count as remote; any other value of protocolType gives false, and such files
 * take the local paths.
 */
fun FileObject.isRemoteProtocol(): Boolean = when (this.protocolType) {
    ProtocolOption.SMB,
    ProtocolOption.BAIDU_PAN,
    ProtocolOption.WEBDAV,
    ProtocolOption.DROPBOX,
    ProtocolOption.ONEDRIVE,
    ProtocolOption.GOOGLE_DRIVE,
    ProtocolOption.PROTOCOL_115,
    -> true

    else -> false
}

/** 打开远程文件期间暂停 Glide，避免新的封面/缩略图请求占用连接 */
fun pauseGlideRequests(context: Context) {
    // Failures are only logged, never thrown to the caller. When the context does not resolve to a
    // ComponentActivity, nothing is paused. The pause goes through the activity.
    runCatching {
        // Ends the block quietly with no pause and no log when the context does not lead to a
        // ComponentActivity.
        val activity = context.findActivity() as? ComponentActivity ?: return@runCatching
        Glide.with(activity).pauseRequests()
        AppLog.info("[RemoteLibrary] Glide.pauseRequests() sync — block new SMB cover/thumb loads during open")
    }.exceptionOrNull()?.let { e ->
        AppLog.warn("[RemoteLibrary] Glide.pauseRequests failed: ${e.message}")
    }
}

/**
 * 打开压缩包
 * 远程文件先暂停 Glide、显示加载遮罩；ZIP 另外提示预检步骤
 */
fun openFile(
    context: Context,
    onOpenLoadingOverlayChange: (Boolean) -> Unit,
    shellViewModel: ShellViewModel,
    scope: CoroutineScope,
    readerViewModel: ReaderViewModel,
    ui: RemoteLibraryViewModel,
    appHomeState: AppHomeState,
    continueReadingTitle: String,
    continueReadingDesc: String,
    archivePasswordFile: MutableState<FileObject?>,
    archivePassword: MutableState<String>,
    archivePasswordError: MutableState<Boolean>,
    f: FileObject,
    password: String,
) {
    // Only a ZIP, judged by its filename, counts as an archive here. Other archive kinds get no
    // precheck step message but still go through loadRemoteArchive.
    val isArchive = archiveFormatFromFilename(f.name) == ArchiveKind.ZIP
    // 64 MiB 及以上的远程 ZIP 跳过预检
    val isLargeRemote = f.isRemoteProtocol() && isArchive && f.size >= 64L * 1024 * 1024
    // Local files skip the Glide pause, the overlay and the notification, and go straight to the
    // launch below.
    if (f.isRemoteProtocol()) {
        pauseGlideRequests(context)
        onOpenLoadingOverlayChange(true)
        shellViewModel.notifyRemoteBookLoading(R.string.remote_archive_load_title, f.name, f.uri())
        if (isArchive) {
            val isBaidu = f.protocolType == ProtocolOption.BAIDU_PAN
            // For example, a 100 MiB Baidu ZIP selects the large Baidu skip text, and a 10 MiB
            // WebDAV ZIP selects the plain precheck text.
            val step = context.getString(
                when {
                    isBaidu && isLargeRemote -> R.string.remote_archive_step_zip_precheck_skip_large_baidu
                    isBaidu -> R.string.remote_archive_step_zip_precheck_baidu
                    isLargeRemote -> R.string.remote_archive_step_zip_precheck_skip_large
                    else -> R.string.remote_archive_step_zip_precheck
                }
            )
            // The step text is set only if the shell's loading state is already active.
            if (shellViewModel.loadingState.value.active) {
                shellViewModel.setLoadingMessage(step, false)
            }
        }
    }

    // Launched after the overlay and notification setup, so the loading UI is requested before
    // loadRemoteArchive starts.
    scope.launch {
        loadRemoteArchive(
            f,
            password,
            isArchive,
            onOpenLoadingOverlayChange,
            readerViewModel,
            ui,
            appHomeState,
            shellViewModel,
            context,
            continueReadingTitle,
            continueReadingDesc,
            archivePasswordFile,
            archivePassword,
            archivePasswordError,
        )
    }
}
