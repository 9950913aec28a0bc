/*
 * Compose content for the remote library screen. The scaffold content turns an Error view state
 * into a logged toast before drawing the library body. The server list adds insets and fixed gaps
 * around its items. The image viewer works from its box constraints: it asks ViewerState to load
 * and fit the image, paints it on a Canvas only once loaded, and stacks a full-size gesture layer
 * on top. Its four gesture objects are tied to viewerState and released when the viewer leaves
 * composition.
 */
package app.filebrowser

import android.util.Log
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.event.ShowToast
import app.home2.AppHomeState
import app.library.LibraryController
import app.main.MainViewModel
import app.reader2.ReaderViewModel
import app.viewer.ViewerImage
import app.viewer.ViewerLoader
import app.viewer.ViewerPainter
import app.viewer.ViewerState
import app.viewer.gesture.FlingGesture
import app.viewer.gesture.PanGesture
import app.viewer.gesture.ScaleGesture
import app.viewer.gesture.TapGesture
import app.widget.AppLazyColumn
import app.widget.ViewerDecoder
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * 远程库页面的 Scaffold 内容：出错时弹出提示并重置状态，然后绘制列表主体。
 */
@Composable
internal fun RemoteLibraryScaffoldContent(
    contentPadding: PaddingValues,
    viewModel: RemoteLibraryViewModel,
    mainViewModel: MainViewModel,
    appHomeState: AppHomeState,
    readerViewModel: ReaderViewModel,
    viewState: State<RemoteLibraryViewState>,
    loadingState: State<Boolean>,
    readyState: MutableState<Boolean>,
) {
    val state = viewState.value
    // The error is consumed during composition: after the toast, errorEvents goes back to Idle and
    // both loading flags are cleared, so the screen is not left showing a load in progress.
    if (state is RemoteLibraryViewState.Error) {
        val exception = (viewState.value as RemoteLibraryViewState.Error).exception
        // Falls back to toString() when the message is null or blank; an exception with no message
        // is shown by its class name.
        val message = exception.message?.takeIf { it.isNotBlank() } ?: exception.toString()
        Log.e("RemoteLibraryScreen", "Toast error: $message", exception)
        mainViewModel.sendEvent(ShowToast(message))
        viewModel.errorEvents.value = RemoteLibraryViewState.Idle
        viewModel.loadingFlag.value = false
        viewModel.refreshingFlag.value = false
    }
    // Remembered once, so RemoteLibraryBody gets the same lambda on every recomposition; it only
    // writes readyState.
    val onReadyChange = remember { { ready: Boolean -> readyState.value = ready } }
    RemoteLibraryBody(
        viewModel,
        contentPadding,
        appHomeState,
        mainViewModel,
        loadingState.value,
        readerViewModel,
        onReadyChange,
    )
}

/**
 * 服务器列表：在 Scaffold 内边距与导航栏内边距之外再留出固定间距。
 */
@Composable
internal fun RemoteServerListContent(
    contentPadding: PaddingValues,
    appHomeState: AppHomeState,
    selectionState: MutableState<*>,
    servers: List<*>,
    mainViewModel: MainViewModel,
    controller: LibraryController,
    scope: CoroutineScope,
    dialogState: MutableState<*>,
) {
    val layoutDirection = LocalLayoutDirection.current
    val navigationBars = WindowInsets.navigationBars.asPaddingValues()
    // Each side sums the navigation bar inset, the scaffold padding and a fixed gap: 12dp at left
    // and right, 8dp on top, 8 + 16 = 24dp at the bottom. With a 48dp bottom bar and 56dp of
    // scaffold bottom padding, the bottom becomes 48 + 56 + 24 = 128dp.
    val listPadding = PaddingValues(
        start = navigationBars.calculateLeftPadding(layoutDirection) +
            (contentPadding.calculateLeftPadding(layoutDirection) + 12.dp),
        top = navigationBars.calculateTopPadding() + (contentPadding.calculateTopPadding() + 8.dp),
        end = navigationBars.calculateRightPadding(layoutDirection) +
            (contentPadding.calculateRightPadding(layoutDirection) + 12.dp),
        bottom = navigationBars.calculateBottomPadding() +
            (contentPadding.calculateBottomPadding() + 8.dp + 16.dp) + 0.dp,
    )
    // The modifier fills the screen with the theme background, the padding computed above is
    // applied, and items are spaced 10dp apart.
    AppLazyColumn(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        null,
        listPadding,
        Arrangement.spacedBy(10.dp),
        null,
        null,
        false,
        null,
    ) {
        remoteServerItems(servers, dialogState, appHomeState, selectionState, mainViewModel, controller, scope)
    }
}

/**
 * 图片查看区域：按约束尺寸加载图片，绘制已加载的内容，并在最上层接收手势。
 */
@Composable
internal fun BoxWithConstraintsScope.ViewerContent(
    onTap: (Offset, IntSize) -> Unit,
    viewerState: ViewerState,
    density: Density,
    loader: ViewerLoader,
    decoder: ViewerDecoder,
    painter: ViewerPainter,
    pointerKey: Any?,
) {
    // 尺寸至少为 1，避免约束为 0 时出现空尺寸
    val viewportSize = rememberUpdatedState(
        IntSize(max(1, constraints.maxWidth), max(1, constraints.maxHeight))
    )
    // Held as updated state so the remembered TapGesture always calls the latest onTap without
    // being rebuilt.
    val onTapState = rememberUpdatedState(onTap)
    // The gestures are rebuilt only when viewerState changes; a change of density alone keeps the
    // existing instances.
    val scaleGesture = remember(viewerState) { ScaleGesture(density, viewerState) }
    val panGesture = remember(viewerState) { PanGesture(density, viewerState) }
    val flingGesture = remember(viewerState) { FlingGesture(density, viewerState) }
    // The viewport size is read through a lambda, so the tap handler sees the current clamped size
    // rather than the size at creation.
    val tapGesture = remember(viewerState) {
        TapGesture(
            { offset, size -> onTapState.value(offset, size) },
            viewerState,
            { viewportSize.value },
        )
    }
    // Keyed on Unit, so release runs once, when this content leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            scaleGesture.release()
            panGesture.release()
            tapGesture.release()
            flingGesture.release()
        }
    }
    val maxWidth = this.maxWidth
    val maxHeight = this.maxHeight
    // Dp is converted to pixels and truncated; 392.7dp at density 2.75 is 1079.9px and becomes
    // 1079.
    val widthPx = remember(maxWidth) { density.run { maxWidth.toPx() }.toInt() }
    val heightPx = remember(maxHeight) { density.run { maxHeight.toPx() }.toInt() }
    Box(Modifier.fillMaxSize()) {
        val imageState = viewerState.imageState
        // Loading is skipped while either side is 0 px; unlike viewportSize, these values are not
        // clamped to 1.
        if (widthPx > 0 && heightPx > 0) {
            // Keyed on Unit: the load starts with the first non-zero size and is not restarted by
            // later size changes while it stays composed.
            LaunchedEffect(Unit) {
                viewerState.load(widthPx, heightPx, loader, decoder)
            }
            // Refits whenever the pixel size or the image state changes, so a newly loaded image
            // or a resized viewport is fitted again.
            LaunchedEffect(widthPx, heightPx, imageState.value) {
                viewerState.fitToViewport(widthPx, heightPx, imageState.value)
            }
        }
        // Empty and Failed draw nothing; only a Loaded image is painted, clipped to the box
        // bounds.
        when (viewerState.imageState.value) {
            ViewerImage.Empty -> {}
            is ViewerImage.Failed -> {}
            is ViewerImage.Loaded -> {
                Canvas(Modifier.size(maxWidth, maxHeight).clipToBounds()) {
                    painter.draw(
                        this,
                        viewerState,
                        scaleGesture,
                        viewerState.transformState.value,
                        viewerState.contentState.value,
                    )
                }
            }
        }
        // Placed last so this empty layer sits above the Canvas and receives all pointer input;
        // the handler restarts when pointerKey changes.
        Box(
            Modifier.fillMaxSize().pointerInput(pointerKey) {
                detectViewerGestures(viewerState, scaleGesture, panGesture, tapGesture, flingGesture)
            }
        )
    }
}
