/*
 * Renders a page-preview panel for the reader: a horizontal strip of thumbnails with a page slider
 * beneath it, shown inside an animated, glass-backed popup. A local float slider value is the
 * shared state. Dragging the slider or tapping a thumbnail changes it, which highlights a
 * thumbnail and scrolls the strip so that thumbnail sits third from the left. Scrolling the strip
 * by hand moves the value back once the highlighted thumbnail leaves view. The reader only turns
 * when a thumbnail is tapped or a drag ends, through the paging object's scrollToPage, and a new
 * committed page then resets the local value.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.lazy.LazyListState

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.kyant.backdrop.Backdrop
import com.skydoves.landscapist.glide.GlideImage
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import net.fenriria.app.model.BookPage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.ReaderViewState
import net.fenriria.app.ui.theme.readerIconTint
import net.fenriria.app.ui.theme.readerPanelBackground
import net.fenriria.app.ui.theme.readerPreviewCounterText
import net.fenriria.app.ui.theme.readerPreviewIndexBackground
import net.fenriria.app.ui.theme.readerPreviewIndexSelectedBackground
import net.fenriria.app.ui.theme.readerPreviewThumbDashBorder
import net.fenriria.app.ui.theme.readerPreviewThumbSelectedBorder
import net.fenriria.app.ui.theme.readerSliderActive
import net.fenriria.app.ui.theme.readerSliderTrack
import net.fenriria.app.ui.widget.AnimatePopupView
import net.fenriria.app.ui.widget.LoadingView

/**
 * Thumbnail box size in dp. ImageContent receives the width minus 2 so that the image fits inside
 * the 1dp padding on each side.
 */
private const val imageWidth = 62
private const val imageHeight = 86

/**
 * Shows a loading view or an error placeholder while the reader is not in Success. Otherwise it
 * shows the thumbnail strip and a slider that share sliderPage and previewListState. activePage,
 * the rounded and clamped slider value, decides which thumbnail is highlighted and where the strip
 * scrolls. Only the tap and drag-finished handlers call into paging.
 */
@Composable
internal fun PreviewSliderView(
    readerViewModel: ReaderViewModel,
    paging: ReaderPaging,
) {
    val pages = readerViewModel.imagePages.collectAsState()
    // Reading .value during composition makes this composable recompose whenever the reader state
    // changes.
    val state = readerViewModel.state.collectAsState().value
    val composableScope = rememberCoroutineScope()
    val previewListState = rememberLazyListState()
    // Keeps the count at least 1 so every coerceIn(0, safePageCount - 1) below has a valid range.
    // With 0 pages the range becomes 0..0, whereas an empty range would make coerceIn throw.
    val safePageCount = paging.pageCount.coerceAtLeast(1)
    val pageSignature = paging.currentPage
    // Keyed on the committed page and page count, so a page change from outside discards any local
    // slider position. Between such changes, dragging moves only this local value.
    val sliderPage = remember(pageSignature, safePageCount) {
        mutableStateOf(paging.currentPage.coerceIn(0, safePageCount - 1).toFloat())
    }

    // Writes the same clamped page that the keyed remember computes. Both run whenever the
    // committed page or page count changes.
    LaunchedEffect(pageSignature, safePageCount) {
        sliderPage.value = paging.currentPage.coerceIn(0, safePageCount - 1).toFloat()
    }

    // Example: with 10 pages, a dragged value of 3.6 rounds to 4, and 12.2 would clamp to 9.
    val activePage = sliderPage.value.roundToInt().coerceIn(0, safePageCount - 1)

    // Offsets the scroll target by 2 so the selected thumbnail has up to two neighbours before it.
    // Example: activePage 5 scrolls to item 3, while activePage 1 scrolls to item 0.
    LaunchedEffect(activePage) {
        previewListState.scrollToItem((activePage - 2).coerceAtLeast(0))
    }

    // This is the reverse of the offset above: scrolling the row moves the slider to
    // firstVisibleItemIndex + 2. It writes only when the selected thumbnail has left the laid-out
    // row, so a scroll started by the effect above (or one stopped at either end of the row) does
    // not move the slider off its page.
    LaunchedEffect(previewListState.firstVisibleItemIndex, safePageCount) {
        if (safePageCount > 0) {
            // Example: firstVisibleItemIndex 7 gives page 9, clamped to the last page if there are
            // fewer.
            val visiblePage = (previewListState.firstVisibleItemIndex + 2).coerceIn(0, safePageCount - 1)
            val shown = previewListState.layoutInfo.visibleItemsInfo
            // The visible list is empty before the first layout, so nothing is written then. The
            // check uses the rounded slider value, not activePage, but both agree once the value
            // is in range.
            if (shown.isNotEmpty() && shown.none { it.index == sliderPage.value.roundToInt() }) {
                sliderPage.value = visiblePage.toFloat()
            }
        }
    }

    // Only Success draws the strip and the slider. The effects above run in every state, since
    // they sit outside this branch.
    when (state) {
        is ReaderViewState.Loading -> {
            LoadingView()
        }
        is ReaderViewState.Error -> {
            Placeholder(
                style = PlaceholderStyle.Error(state.message),
                singleTapListener = { _, _ -> },
            )
        }
        is ReaderViewState.Success -> {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = previewListState,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The thumbnail count comes from the view model's image pages, while
                    // activePage is clamped to paging's page count.
                    items(pages.value.size) { index ->
                        val isSelected = index == activePage
                        // Read here because MaterialTheme.colors can only be read in composable
                        // code, and the drawBehind lambda below is not composable.
                        val dashedBorder = MaterialTheme.colors.readerPreviewThumbDashBorder
                        val thumbModifier =
                            if (isSelected) {
                                // The selected thumbnail gets a solid border. All others get a
                                // dashed outline drawn behind the content.
                                Modifier.border(
                                    1.dp,
                                    MaterialTheme.colors.readerPreviewThumbSelectedBorder,
                                    RoundedCornerShape(8.dp),
                                )
                            } else {
                                Modifier.drawBehind {
                                    // The dash intervals are on and off lengths in pixels, not dp,
                                    // so the dash pattern does not scale with screen density.
                                    drawRoundRect(
                                        color = dashedBorder,
                                        cornerRadius = CornerRadius(8.dp.toPx()),
                                        style =
                                            Stroke(
                                                width = 1.dp.toPx(),
                                                pathEffect =
                                                    PathEffect.dashPathEffect(
                                                        floatArrayOf(7f, 5f),
                                                        0f,
                                                    ),
                                            ),
                                    )
                                }
                            }
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The clip is applied before the border and the click handler, so both
                            // the outline and the ripple follow the rounded corners.
                            Box(
                                modifier =
                                    Modifier
                                        .size(width = imageWidth.dp, height = imageHeight.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .then(thumbModifier)
                                        .clickable {
                                            // The reader page turn is launched asynchronously,
                                            // while the next line moves the highlight at once.
                                            // When paging later reports the new current page, the
                                            // keyed remember replaces sliderPage with that page.
                                            composableScope.launch {
                                                selectPreviewPage(paging, index)
                                            }
                                            sliderPage.value = index.toFloat()
                                        },
                                contentAlignment = Alignment.TopStart,
                            ) {
                                Box(
                                    modifier = Modifier.padding(1.dp),
                                ) {
                                    // A 60dp width (62 - 2) is passed. The height inside
                                    // ImageContent still uses the file-level 86dp constant.
                                    ImageContent(
                                        readerViewModel,
                                        index,
                                        pages.value[index],
                                        imageWidth - 2,
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(4.dp))
                            Box(
                                modifier =
                                    Modifier
                                        .height(18.dp)
                                        .width(28.dp)
                                        .clip(RoundedCornerShape(9.dp))
                                        .background(if (isSelected) MaterialTheme.colors.readerPreviewIndexSelectedBackground else MaterialTheme.colors.readerPreviewIndexBackground),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Page labels are 1-based, so index 0 shows as "1".
                                Text(
                                    text = (index + 1).toString(),
                                    color = MaterialTheme.colors.readerIconTint,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                                .height(26.dp)
                                .clip(RoundedCornerShape(6.dp))
                                .background(Color.Transparent)
                                .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Shows the committed reader page, not the slider position, so the counter
                        // does not change during a drag until the page turn lands.
                        Text(
                            text = "${paging.currentPage + 1}/${paging.pageCount}",
                            color = MaterialTheme.colors.readerPreviewCounterText,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Changes update only the local value. The reader turns once, when the
                        // drag or tap ends.
                        PreviewProgressSlider(
                            pageCount = safePageCount,
                            sliderPage = sliderPage.value,
                            onSliderPageChange = { sliderPage.value = it },
                            // The slider hands over the value it was composed with; a tap on the
                            // track has already moved sliderPage past it.
                            onSliderPageChangeFinished = { _ ->
                                val pageIndex = sliderPage.value.roundToInt().coerceIn(0, safePageCount - 1)
                                composableScope.launch {
                                    // Awaits the reader scroll first, then scrolls the strip, so
                                    // the strip moves only after the page turn completes. Here the
                                    // selected page becomes the first visible item, unlike the
                                    // two-item offset used by the activePage effect.
                                    selectPreviewPage(paging, pageIndex)
                                    scrollPreviewList(previewListState, pageIndex)
                                }
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the Material Slider for whole-page positions from 0 to pageCount - 1. It forwards every
 * value change, and on finish it reports the value it was composed with.
 */
@Composable
private fun PreviewProgressSlider(
    pageCount: Int,
    sliderPage: Float,
    onSliderPageChange: (Float) -> Unit,
    onSliderPageChangeFinished: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Example: pageCount 1 gives maxPage 0 and a 0..0 range, and pageCount 0 is also held at 0.
    val maxPage = (pageCount - 1).coerceAtLeast(0)
    // Steps are the discrete values between the two ends, so steps = pageCount - 2 gives exactly
    // one stop per page. Example: 10 pages give range 0..9 with 8 inner steps, so 10 stops, each
    // an integer.
    Slider(
        value = sliderPage.coerceIn(0f, maxPage.toFloat()),
        onValueChange = { value ->
            onSliderPageChange(value)
        },
        modifier = modifier,
        valueRange = 0f..maxPage.toFloat(),
        steps = (pageCount - 2).coerceAtLeast(0),
        onValueChangeFinished = {
            onSliderPageChangeFinished(sliderPage)
        },
        colors =
            SliderDefaults.colors(
                thumbColor = MaterialTheme.colors.readerIconTint,
                activeTrackColor = MaterialTheme.colors.readerSliderActive,
                inactiveTrackColor = MaterialTheme.colors.readerSliderTrack,
            ),
    )
}

/**
 * Picks a thumbnail source for page [index]. A non-null input stream from the view model wins over
 * everything else. Otherwise the page status decides between a numbered placeholder, a progress
 * placeholder, the downloaded file or an error with retry.
 */
@Composable
fun ImageContent(
    readerViewModel: ReaderViewModel,
    index: Int,
    page: BookPage,
    imageWidth: Int,
) {
    // The imageWidth here is the parameter, which shadows the file-level constant. The imageHeight
    // is the file-level 86dp.
    val density = LocalDensity.current
    // Converted to pixels so Glide decodes at thumbnail size instead of full resolution.
    val itemWidth = with(density) { imageWidth.dp.toPx() }.toInt()
    val itemHeight = with(density) { imageHeight.dp.toPx() }.toInt()
    val inputStream = readerViewModel.getPageInputStream(index)
    if (inputStream != null) {
        GlideImage(
            imageModel = { inputStream },
            modifier = Modifier.height(imageHeight.dp).width(imageWidth.dp),
            requestBuilder = {
                Glide
                    .with(LocalContext.current)
                    .asDrawable()
                    .override(itemWidth, itemHeight)
                    .transition(DrawableTransitionOptions.withCrossFade())
            },
        )
    } else {
        // The status is stored on the page in a form that valueOf turns back into a BookPageStatus
        // before it is matched.
        val status = BookPageStatus.valueOf(page.status)
        when (status) {
            is BookPageStatus.Initialized -> {
                Placeholder(
                    style = PlaceholderStyle.Activity(index + 1),
                    singleTapListener = { _, _ -> },
                )
            }
            is BookPageStatus.Downloading -> {
                // Example: 300 of 1200 bytes downloaded gives a progress of 0.25.
                val progress = page.downloaded.toFloat() / page.size
                Placeholder(
                    style = PlaceholderStyle.Progress(index + 1, progress),
                    singleTapListener = { _, _ -> },
                )
            }
            is BookPageStatus.Downloaded -> {
                // A downloaded page whose url is empty renders nothing inside the thumbnail box.
                if (page.url.isNotEmpty()) {
                    val imageFile = File(page.url)
                    GlideImage(
                        imageModel = { imageFile },
                        modifier = Modifier.height(imageHeight.dp).width(imageWidth.dp),
                        requestBuilder = {
                            Glide
                                .with(LocalContext.current)
                                .asDrawable()
                                .override(itemWidth, itemHeight)
                                .transition(DrawableTransitionOptions.withCrossFade())
                        },
                    )
                }
            }
            is BookPageStatus.Failed -> {
                // Retry calls back into the view model for this index only.
                Placeholder(
                    style =
                        PlaceholderStyle.Error(
                            Throwable(page.message),
                            onRetry = { readerViewModel.retryPageLoad(index) },
                        ),
                    singleTapListener = { _, _ -> },
                )
            }
        }
    }
}

/**
 * Shows PreviewSliderView in a popup that is visible while display is true and sits 236 pixels
 * below its anchor. The popup is 180dp tall and full width. Dismissing it writes false back into
 * the shared display state, so the caller's flag and the popup stay in step.
 */
@Composable
internal fun PreviewSliderPopupView(
    display: MutableState<Boolean>,
    readerViewModel: ReaderViewModel,
    paging: ReaderPaging,
    backdrop: Backdrop,
) {
    AnimatePopupView(
        display.value,
        offset = IntOffset(0, 236),
        cornerRadius = 6.dp,
        elevation = 0.dp,
        backgroundColor = Color.Transparent,
        onDismissRequest = { display.value = false },
        modifier = Modifier.fillMaxWidth().height(180.dp),
    ) {
        // The popup itself is transparent. The visible panel comes from readerGlass over the
        // backdrop, tinted with the panel color at 38% alpha.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .readerGlass(
                        backdrop,
                        RoundedCornerShape(6.dp),
                        MaterialTheme.colors.readerPanelBackground.copy(alpha = 0.38f),
                    ),
            contentAlignment = Alignment.TopStart,
        ) {
            PreviewSliderView(readerViewModel, paging)
        }
    }
}

/** Turns the reader to page [index] chosen in the preview strip. */
private suspend fun selectPreviewPage(paging: ReaderPaging, index: Int) = paging.scrollToPage(index)

/** Brings page [index] of the preview strip into view. */
private suspend fun scrollPreviewList(listState: LazyListState, index: Int) = listState.scrollToItem(index)
