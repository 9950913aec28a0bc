/*
 * Shows an opened file's pages as a reader, picking a scrolling list or a horizontal or vertical
 * pager from the reading mode setting, and reports the current page back to the reader view model
 * as the user moves. The view model's state chooses the content: a plain spinner, a remote prepare
 * overlay, an error placeholder or the pages. Tapping a page shows or hides both bars, and bottom
 * bar operations open or close three popups or flip the orientation. On entry the screen records
 * the activity orientation and keeps the display on. On exit it restores the orientation, returns
 * brightness to the system and disposes the view model. A password dialog driven by view model
 * flows sits over everything, and findActivity walks context wrappers to reach the window and
 * orientation.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package net.fenriria.app.ui.reader

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop
import com.orhanobut.logger.Logger
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.BookPage
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.navigation.NavigationGuidePageView
import net.fenriria.app.ui.reader.widget.Placeholder
import net.fenriria.app.ui.reader.widget.PlaceholderStyle
import net.fenriria.app.ui.reader.widget.PreviewSliderPopupView
import net.fenriria.app.ui.reader.widget.ReaderBottomOperationBar
import net.fenriria.app.ui.reader.widget.ReaderPaging
import net.fenriria.app.ui.reader.widget.ReaderTopAppBar
import net.fenriria.app.ui.reader.widget.ReadingOperation
import net.fenriria.app.ui.reader.widget.ReadingSettingPopupView
import net.fenriria.app.ui.reader.widget.RemoteArchivePrepareOverlay
import net.fenriria.app.ui.reader.widget.SingleImagePage
import net.fenriria.app.ui.reader.widget.readerGlass
import net.fenriria.app.ui.theme.readerIconTint
import net.fenriria.app.ui.theme.readerLabelText
import net.fenriria.app.ui.theme.readerPanelBackground
import net.fenriria.app.ui.theme.readerSliderActive
import net.fenriria.app.ui.theme.readerSliderTrack
import net.fenriria.app.ui.widget.AnimatePopupView
import net.fenriria.app.ui.widget.LoadingView
import kotlin.math.abs

@Composable
fun ReaderScreen(appHomeState: AppHomeState, viewModel: AppViewModel, mode: String? = null) {
    // With no opening file on the app view model nothing is composed, since every later state and
    // effect is built from openingFile.
    val openingFile = viewModel.openingFile ?: return
    val context = LocalContext.current
    // Scope the reader view model to the hosting activity when there is one
    val componentActivity = context.findActivity() as? ComponentActivity
    // With an activity as the owner, the view model lives in the activity's store and is not
    // cleared when this screen leaves composition, so onDispose below calls
    // readerViewModel.dispose() itself.
    val readerViewModel: ReaderViewModel = if (componentActivity != null) {
        hiltViewModel(componentActivity)
    } else {
        hiltViewModel()
    }

    // Keyed on Unit, so it runs once per entry into composition and captures the orientation
    // before any Orientation operation changes it. If no activity is found, UNSPECIFIED is
    // captured but nothing is restored, because activity stays null.
    DisposableEffect(Unit) {
        val activity = context.findActivity()
        val originalOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        onDispose {
            activity?.requestedOrientation = originalOrientation
            // Any brightness set from the slider is dropped so the window follows the system again.
            activity?.window?.let { window ->
                val attributes = window.attributes
                attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                window.attributes = attributes
            }
            readerViewModel.dispose()
        }
    }

    // FLAG_KEEP_SCREEN_ON stays set only while this screen is composed; its own DisposableEffect
    // clears it on exit.
    KeepScreenLightOn()

    // Both bars start visible and onPageTap flips them together, so they stay in step. The three
    // popup flags start hidden; operations toggles them, and the bottom bar reads them back as
    // selected operations.
    val topBarState = remember { mutableStateOf(true) }
    val bottomBarState = remember { mutableStateOf(true) }
    val brightnessPopupState = remember { mutableStateOf(false) }
    val previewSliderPopupState = remember { mutableStateOf(false) }
    val readingSettingPopupState = remember { mutableStateOf(false) }
    val fileName = openingFile.name
    // One backdrop is shared by the top bar, bottom bar and all popups for their glass effect;
    // layerBackdrop on the success content is what fills it.
    val backdrop = com.kyant.backdrop.backdrops.rememberLayerBackdrop()
    val imagePages = readerViewModel.imagePages.collectAsState()
    val readingSettings = viewModel.readingSettings.collectAsState()
    val pagerState = rememberPagerState()
    val lazyListState = rememberLazyListState()
    // Read on every recomposition from the collected page list, so filePaging and the paging
    // effect are rebuilt when the number of pages changes.
    val pageCount = imagePages.value.size

    // Webtoon mode wraps the list state together with the page count; the other modes wrap the
    // pager state. Normal and Vertical share one pagerState, so switching between them keeps the
    // same current page.
    val filePaging = remember(pagerState, lazyListState, pageCount, readingSettings.value.mode) {
        if (readingSettings.value.mode == ReadingMode.Webtoon) {
            ReaderPaging.FromLazyList(lazyListState, pageCount)
        } else {
            ReaderPaging.FromPager(pagerState)
        }
    }

    // Restarting on filePaging or pageCount cancels the previous collector. snapshotFlow emits
    // only when its value differs from the last one, so updateBookPageIndex runs on page changes
    // rather than on every scroll frame.
    LaunchedEffect(filePaging, pageCount) {
        when (filePaging) {
            is ReaderPaging.FromPager -> {
                snapshotFlow { filePaging.state.currentPage }
                    .collect { page ->
                        readerViewModel.updateBookPageIndex(page)
                    }
            }
            is ReaderPaging.FromLazyList -> {
                snapshotFlow { 
                    // With 10 pages this is 9. With 0 pages it is -1, raised to 0, so the coerceIn
                    // range below stays valid, since coerceIn throws when the maximum is below the
                    // minimum.
                    val lastPageIndex = (pageCount - 1).coerceAtLeast(0)
                    val layoutInfo = filePaging.state.layoutInfo
                    val firstVisible = filePaging.state.firstVisibleItemIndex.coerceIn(0, lastPageIndex)
                    val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
                    // The list counts as a page turn when the last page is visible and its bottom
                    // edge sits within one pixel of the viewport end, so reachedEnd is set once the
                    // final page is scrolled fully into view. An empty list never turns, because
                    // lastVisible is null.
                    val isPageTurn = lastVisible != null && lastVisible.index >= lastPageIndex && lastVisible.offset + lastVisible.size <= layoutInfo.viewportEndOffset + 1
                    // Because the pair is compared as a whole, a new emission comes when either
                    // the first visible index or the page-turn flag changes. Example with 20
                    // pages: last visible index 19, offset 1500, size 600, viewport end 2100 gives
                    // 2100 <= 2101, so reachedEnd is true.
                    firstVisible to isPageTurn
                }.collect { (firstVisible, isPageTurn) ->
                    readerViewModel.updateBookPageIndex(firstVisible, reachedEnd = isPageTurn)
                }
            }
        }
    }

    // Runs again each time the file uri changes. The stored archive password is handed to the
    // reader view model before loadFilename may start. Brightness is seeded from the system value
    // after that, so the slider opens at the current level.
    LaunchedEffect(openingFile.uri()) {
        readerViewModel.setInitialArchivePassword(viewModel.openingArchivePassword)
        if (!readerViewModel.shouldSkipLoadForUri(openingFile.uri())) {
            readerViewModel.loadFilename(context, openingFile)
        }
        readerViewModel.updateBrightness(readerViewModel.getSystemScreenBrightness(context))
    }

    // The tapped page is ignored; a tap anywhere on any page toggles both bars.
    val onPageTap: (BookPage) -> Unit = { _ ->
        topBarState.value = !topBarState.value
        bottomBarState.value = !bottomBarState.value
    }

    val state = readerViewModel.state.collectAsState().value
    val remotePrepare = readerViewModel.remoteArchivePrepare.collectAsState().value
    val passwordDialogVisible = readerViewModel.passwordDialogVisible.collectAsState().value
    // The remote prepare overlay is limited to SMB, CymeVio and WebDAV sources opening archives,
    // images or PDFs. It stays hidden while the password dialog is up. It shows either for a fatal
    // error or while loading with an active prepare.
    val isRemoteArchivePrepare = (openingFile.protocolType == ProtocolType.SMB || openingFile.protocolType == ProtocolType.CymeVio || openingFile.protocolType == ProtocolType.WebDAV) &&
        (openingFile.type == FileType.CompressedFile || openingFile.type == FileType.ImageFile || openingFile.type == FileType.PdfFile) &&
        !passwordDialogVisible &&
        (remotePrepare.fatalError != null || (state is ReaderViewState.Loading && remotePrepare.active))
    // A fatal error is excluded here, so back presses are intercepted only while a prepare is
    // running; once the overlay shows an error, normal back handling applies.
    val showRemotePrepare = isRemoteArchivePrepare && remotePrepare.fatalError == null

    // The remote load is cancelled before the screen is popped, the same order the overlay's
    // cancel button uses.
    androidx.activity.compose.BackHandler(enabled = showRemotePrepare) {
        readerViewModel.cancelRemoteArchiveLoad()
        appHomeState.navController.popBackStack()
    }

    Scaffold(
        topBar = {
            ReaderTopAppBar(
                appHomeState = appHomeState,
                readerViewModel = readerViewModel,
                viewModel = viewModel,
                pageIndex = filePaging.currentPage,
                title = fileName,
                topAppBarVisible = topBarState,
                backdrop = backdrop,
            )
        },
        bottomBar = {
            val selectedOps = buildSet {
                // Each open popup marks its matching bottom bar operation as selected.
                if (brightnessPopupState.value) add(ReadingOperation.Brightness)
                if (readingSettingPopupState.value) add(ReadingOperation.ReadingMode)
                if (previewSliderPopupState.value) add(ReadingOperation.Preview)
            }
            ReaderBottomOperationBar(
                appHomeState = appHomeState,
                bottomBarState = bottomBarState,
                backdrop = backdrop,
                selectedOperations = selectedOps,
                onClickOperation = { operation ->
                    operations(
                        context,
                        operation,
                        appHomeState,
                        brightnessPopupState,
                        previewSliderPopupState,
                        readingSettingPopupState
                    )
                },
            )
        },
    ) { padding ->
        when (state) {
            is ReaderViewState.Loading -> {
                // isRemoteArchivePrepare also holds during Loading when a fatal error is set, so
                // the overlay then shows its error. Its go-back path clears that error before
                // popping, and its cancel path stops the load before popping.
                if (isRemoteArchivePrepare) {
                    RemoteArchivePrepareOverlay(
                        backdrop = backdrop,
                        state = remotePrepare,
                        onCancel = {
                            readerViewModel.cancelRemoteArchiveLoad()
                            appHomeState.navController.popBackStack()
                        },
                        onGoBack = {
                            readerViewModel.dismissRemotePrepareError()
                            appHomeState.navController.popBackStack()
                        },
                    )
                } else {
                    // Local files, other protocols or file types, and remote loads with no active
                    // prepare get the plain spinner.
                    LoadingView()
                }
            }

            is ReaderViewState.Error -> Placeholder(style = PlaceholderStyle.Error(state.message)) { _, _ -> }
            is ReaderViewState.Success -> {
                // layerBackdrop records this page content into backdrop, so the glass of the bars
                // and popups drawn over it takes its look from the pages.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .layerBackdrop(backdrop),
                    contentAlignment = Alignment.TopStart,
                ) {
                    when (readingSettings.value.mode) {
                        ReadingMode.Webtoon -> {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = lazyListState,
                            ) {
                                // Pairing the file name with the index keeps keys unique even when
                                // two pages share a file name; LazyColumn throws on duplicate
                                // keys.
                                items(imagePages.value.size, key = { imagePages.value[it].fileName to it }) { pageIndex ->
                                    val pageInViewport by remember(lazyListState, pageIndex) {
                                        derivedStateOf {
                                            lazyListState.layoutInfo.visibleItemsInfo.any { it.index == pageIndex }
                                        }
                                    }
                                    SingleImagePage(
                                        images = imagePages,
                                        index = pageIndex,
                                        paging = filePaging,
                                        readerViewModel = readerViewModel,
                                        viewModel = viewModel,
                                        appHomeState = appHomeState,
                                        playAnimatedImage = pageInViewport,
                                        listener = onPageTap,
                                    )
                                }
                            }
                        }

                        ReadingMode.Vertical -> {
                            VerticalPager(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .wrapContentSize(Alignment.Center),
                                state = pagerState,
                                count = imagePages.value.size,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) { pageIndex ->
                                val pageInViewport by remember(pagerState, pageIndex) {
                                    derivedStateOf {
                                        // Only the settled current page plays: scrolling has
                                        // stopped, the index matches currentPage, and the offset
                                        // is under 0.001 of a page. Mid-swipe, with an offset of
                                        // 0.3, neither page plays.
                                        !pagerState.isScrollInProgress && pageIndex == pagerState.currentPage && abs(pagerState.currentPageOffset) < 0.001f
                                    }
                                }
                                SingleImagePage(
                                    images = imagePages,
                                    index = pageIndex,
                                    paging = filePaging,
                                    readerViewModel = readerViewModel,
                                    viewModel = viewModel,
                                    appHomeState = appHomeState,
                                    playAnimatedImage = pageInViewport,
                                    listener = onPageTap,
                                )
                            }
                        }

                        ReadingMode.Normal -> {
                            HorizontalPager(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .wrapContentSize(Alignment.Center),
                                state = pagerState,
                                count = imagePages.value.size,
                                verticalAlignment = Alignment.CenterVertically,
                            ) { pageIndex ->
                                val pageInViewport by remember(pagerState, pageIndex) {
                                    derivedStateOf {
                                        // Same playback rule as the vertical pager, so an animated
                                        // page starts only once a horizontal swipe has fully
                                        // settled.
                                        !pagerState.isScrollInProgress && pageIndex == pagerState.currentPage && abs(pagerState.currentPageOffset) < 0.001f
                                    }
                                }
                                SingleImagePage(
                                    images = imagePages,
                                    index = pageIndex,
                                    paging = filePaging,
                                    readerViewModel = readerViewModel,
                                    viewModel = viewModel,
                                    appHomeState = appHomeState,
                                    playAnimatedImage = pageInViewport,
                                    listener = onPageTap,
                                )
                            }
                        }
                    }
                    // Placed after the pages inside the Box, so it draws above them.
                    NavigationGuidePageView(viewModel = viewModel)
                }
            }
        }
    }
    // Composed outside the Scaffold, so each popup overlays bars and content; each one shows or
    // hides from its own flag.
    BrightnessPopupView(brightnessPopupState, readerViewModel, backdrop)
    PreviewSliderPopupView(previewSliderPopupState, readerViewModel, filePaging, backdrop)
    ReadingSettingPopupView(readingSettingPopupState, readerViewModel, viewModel, backdrop)
    val startPageIndex = readerViewModel.startPageIndex.collectAsState().value
    mode?.let {
        // Jumping to the saved position needs three things: Continue mode, a start page above 0,
        // and loaded pages.
        val continueMode = ReadingContinueMode.valueOf(it) ?: ReadingContinueMode.Continue
        if (startPageIndex > 0 && imagePages.value.isNotEmpty() && continueMode == ReadingContinueMode.Continue) {
            // Keyed on start page and reading mode, so switching mode repeats the jump in the new
            // container. A start of 42 with 30 pages is clamped to 29. The list jumps straight
            // there, while the pager animates.
            LaunchedEffect(startPageIndex, readingSettings.value.mode) {
                val safePageIndex = startPageIndex.coerceIn(0, imagePages.value.lastIndex)
                if (readingSettings.value.mode == ReadingMode.Webtoon) {
                    lazyListState.scrollToItem(safePageIndex)
                } else {
                    pagerState.animateScrollToPage(safePageIndex)
                }
            }
        }
    }
    val passwordDialogError = readerViewModel.passwordDialogError.collectAsState().value
    // Logs each change of dialog visibility.
    LaunchedEffect(passwordDialogVisible) {
        Logger.i("[ArchivePassword] ReaderScreen dialog visible=$passwordDialogVisible")
    }
    if (passwordDialogVisible) {
        // Remembered inside the if, so each time the dialog reappears the input starts empty and
        // the remember box starts checked.
        val passwordInput = remember { mutableStateOf("") }
        val rememberPassword = remember { mutableStateOf(true) }
        // Dismissing or cancelling goes through dismissPasswordDialog. Confirming hands the typed
        // text and the remember flag to submitArchivePassword. The dialog closes only when the
        // view model turns passwordDialogVisible off.
        AlertDialog(
            onDismissRequest = { readerViewModel.dismissPasswordDialog() },
            title = { Text("Archive password") },
            text = {
                Column {
                    Text(stringResource(R.string.archive_password_dialog_message))
                    Spacer(Modifier.height(8.dp))
                    androidx.compose.material.TextField(
                        value = passwordInput.value,
                        onValueChange = { passwordInput.value = it },
                        singleLine = true,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        androidx.compose.material.Checkbox(
                            checked = rememberPassword.value,
                            onCheckedChange = { rememberPassword.value = it },
                        )
                        Text(stringResource(R.string.archive_password_remember))
                    }
                    // Any non-null error from the view model shows one fixed
                    // incorrect-or-unsupported message; the error value itself is not displayed.
                    if (passwordDialogError != null) {
                        Text(
                            stringResource(R.string.archive_password_error_incorrect_or_unsupported),
                            color = androidx.compose.material.MaterialTheme.colors.error,
                        )
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    readerViewModel.submitArchivePassword(passwordInput.value, rememberPassword.value)
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { readerViewModel.dismissPasswordDialog() }) { Text("Cancel") }
            },
        )
    }
}

/**
 * Shows a slider-based brightness panel while its display flag is true. Each slider move updates
 * the reader view model's brightness and applies it straight to the activity window. Dismissing
 * the popup clears the same flag that the Brightness operation toggles.
 */
@Composable
fun BrightnessPopupView(display: MutableState<Boolean>, readerViewModel: ReaderViewModel, backdrop: Backdrop) {
    val context = LocalContext.current
    val currentScreenBrightness = readerViewModel.brightness.collectAsState()
    AnimatePopupView(
        display.value,
        IntOffset(0, 250),
        6.dp,
        0.dp,
        onDismissRequest = { display.value = false },
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .readerGlass(
                    backdrop,
                    RoundedCornerShape(6.dp),
                    MaterialTheme.colors.readerPanelBackground.copy(alpha = 0.38f),
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.operation_brightness),
                color = MaterialTheme.colors.readerLabelText,
                fontSize = 12.sp,
            )
            Spacer(Modifier.width(8.dp))
            Image(
                painter = painterResource(R.drawable.ic_reader_brightness_low),
                contentDescription = "Brightness dark",
                modifier = Modifier.size(13.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.readerIconTint),
            )
            // The slider works in the view model's 0 to 255 range, while window brightness takes 0
            // to 1, so the value is divided by 255: 128 becomes about 0.502. The override lasts
            // until ReaderScreen's onDispose resets it to BRIGHTNESS_OVERRIDE_NONE.
            Slider(
                value = currentScreenBrightness.value,
                modifier = Modifier.weight(1f),
                onValueChange = { value ->
                    readerViewModel.updateBrightness(value)
                    context.findActivity()?.window?.let { window ->
                        val attributes = window.attributes
                        attributes.screenBrightness = value / 255f
                        window.attributes = attributes
                    }
                },
                valueRange = 0f..255f,
                colors = SliderDefaults.colors(
                    thumbColor = MaterialTheme.colors.readerIconTint,
                    activeTrackColor = MaterialTheme.colors.readerSliderActive,
                    inactiveTrackColor = MaterialTheme.colors.readerSliderTrack,
                ),
            )
            Image(
                painter = painterResource(R.drawable.ic_reader_brightness_high),
                contentDescription = "Brightness light",
                modifier = Modifier.size(13.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.readerIconTint),
            )
        }
    }
}

/**
 * Dispatches a bottom bar operation. Close pops the back stack, Orientation flips the activity
 * between portrait and landscape, and the three popup operations each invert their own visibility
 * flag, so pressing one twice closes it again.
 */
private fun operations(
    context: Context,
    operation: ReadingOperation,
    appHomeState: AppHomeState,
    brightnessVisible: MutableState<Boolean>,
    previewSliderVisible: MutableState<Boolean>,
    readingSettingVisible: MutableState<Boolean>,
) {
    when (operation) {
        // Pops directly, with no remote load cancel, unlike the back handler and overlay paths.
        ReadingOperation.Close -> appHomeState.navController.popBackStack()
        ReadingOperation.Brightness -> brightnessVisible.value = !brightnessVisible.value
        ReadingOperation.Orientation -> {
            context.findActivity()?.let {
                // Decided by the current configuration rather than the requested orientation:
                // portrait requests landscape, and any other value, including undefined, requests
                // portrait. The lock holds until ReaderScreen restores the orientation it captured
                // on entry.
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
        ReadingOperation.ReadingMode -> readingSettingVisible.value = !readingSettingVisible.value
        ReadingOperation.Preview -> previewSliderVisible.value = !previewSliderVisible.value
    }
}

/**
 * Keeps the display awake while composed by setting FLAG_KEEP_SCREEN_ON on the activity window,
 * and clears it on dispose. With no activity, window is null and both steps are skipped.
 */
@Composable
fun KeepScreenLightOn() {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val window = context.findActivity()?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * Walks from this context through ContextWrapper base contexts and returns the first Activity
 * found, or null if the chain ends first.
 */
fun Context.findActivity(): Activity? {
    var currentContext: Context? = this
    var depth = 0
    // Stops after 32 steps and returns null, so a wrapper chain that is cyclic or very deep cannot
    // keep the loop running forever.
    while (currentContext != null && depth < 32) {
        if (currentContext is Activity) {
            return currentContext
        }
        // A context that is neither an Activity nor a ContextWrapper ends the walk with null.
        currentContext = if (currentContext is ContextWrapper) {
            currentContext.baseContext
        } else null
        depth++
    }
    return null
}
