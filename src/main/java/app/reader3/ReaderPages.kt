/*
 * Builds a thumbnail strip with a page slider for the reader and shows it inside a backdrop
 * overlay. readerPager collects page records and view state from the view model, draws one
 * thumbnail per record through showPage, and keeps a float slider value in step with the pager's
 * current page, the strip's scroll position and user input. Pager changes reset the slider, and
 * each change of the rounded slider value scrolls the strip. Tapping a thumbnail or releasing the
 * slider moves the pager. showPage draws an EPUB text badge, a stream opened by the view model, or
 * a placeholder chosen by the page's download status, in that order of precedence.
 */
package app.reader3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.backdrop.BackdropState
import app.imageload.BookCard
import app.theme.EpubCoverDark
import app.theme.EpubCoverLight
import app.theme.isDark
import app.theme.sliderTickColor
import app.theme.sliderTrackColor
import app.theme.textColor
import app.ui.effects.EmptyPlaceholder
import kotlinx.coroutines.launch
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.reader.IdleState
import app.reader2.NoOpSetting
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.ReaderViewState

import java.io.File
import kotlin.math.roundToInt

@Composable
fun pageSlider(
    pageCount: Int,
    currentPage: Float,
    onPageChange: (Float) -> Unit,
    onPageChangeFinished: (Float) -> Unit,
    modifier: Modifier
) {
    // Clamping at zero keeps the range valid when there are no pages: pageCount 0 gives 0f..0f
    // instead of a reversed range.
    val maxPage = (pageCount - 1).coerceAtLeast(0)
    Slider(
        value = currentPage.coerceIn(0f, maxPage.toFloat()),
        onValueChange = { onPageChange(it) },
        valueRange = 0f..maxPage.toFloat(),
        steps = (maxPage - 1).coerceAtLeast(0),
        onValueChangeFinished = {
            onPageChangeFinished(currentPage)
        },
        colors = SliderDefaults.colors(
            thumbColor = MaterialTheme.colorScheme.textColor,
            activeTickColor = MaterialTheme.colorScheme.sliderTickColor,
            inactiveTrackColor = MaterialTheme.colorScheme.sliderTrackColor
        ),
        modifier = modifier
    )
}

@Composable
fun showPage(viewModel: ReaderViewModel, pageIndex: Int, page: BookPage) {
    // Pages that are not ArchivePage become null here, so the EPUB check below is false for them.
    val webdavPage = page as? ArchivePage
    // EPUB documents get a text badge instead of a page image
    if (webdavPage?.isEpubDocument() == true) {
        Box(
            modifier = Modifier.height(86.dp).width(60.dp)
                .background(if (MaterialTheme.colorScheme.isDark) EpubCoverDark else EpubCoverLight),
            contentAlignment = Alignment.Center
        )
        {
            Text(
                "Aa",
                color = MaterialTheme.colorScheme.textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Returning early keeps EPUB entries from reaching the stream and status branches.
        return
    }

    val density = LocalDensity.current
    // Decode size in pixels equals the 60×86 dp box; at density 2.0 that is 120×172 px.
    val targetWidth = with(density) { 60.dp.toPx().toInt() }
    val targetHeight = with(density) { 86.dp.toPx().toInt() }

    // A stream from the view model takes precedence over the page's download status.
    val stream = viewModel.openPageStream(pageIndex)
    if (stream != null) {
        BookCard(
            getInputStream = { stream },
            modifier = Modifier.height(86.dp).width(60.dp),
            requestBuilder = { it.override(targetWidth, targetHeight) }
        )
        return
    }

    // Placeholders show one-based page numbers, so index 0 is labelled 1.
    when (BookPageStatus.valueOf(page.status)) {
        BookPageStatus.Initialized -> {
            ErrorPlaceholder(value = WaitingState(pageIndex + 1)) { _, _ -> }
        }
        BookPageStatus.Downloading -> {
            // Fraction of the page downloaded, e.g. 250 of 1000 gives 0.25.
            val progressValue = page.downloaded.toFloat() / page.size
            ErrorPlaceholder(value = ProgressState(progressValue, pageIndex + 1)) { _, _ -> }
        }
        BookPageStatus.Downloaded -> {
            // A downloaded page with an empty url renders nothing.
            if (page.url.isNotEmpty()) {
                // The url is read as a local file path, not a network address.
                val file = File(page.url)
                BookCard(
                    getInputStream = { file.inputStream() },
                    modifier = Modifier.height(86.dp).width(60.dp),
                    requestBuilder = { it.override(targetWidth, targetHeight) }
                )
            }
        }
        is BookPageStatus.Failed -> {
            // The page's message becomes the shown error, and a click calls prefetchIndex for this
            // same index.
            ErrorPlaceholder(
                value = ErrorState(
                    throwable = Throwable(page.message),
                    onClick = { viewModel.prefetchIndex(pageIndex) }
                )
            ) { _, _ -> }
        }
        else -> {}
    }
}

@Composable
fun backdropOverlay(
    display: MutableState<Boolean>,
    viewModel: ReaderViewModel,
    pagerState: PagerSource,
    backdrop: BackdropState,
) {
    // Visibility lives in the shared MutableState; closing clears it, so the caller sees the
    // overlay as hidden.
    drawOverlay(
        isVisible = display.value,
        onClose = { display.value = false },
        content = {
            BackdropOverlay(element = backdrop) {
                readerPager(viewModel, pagerState)
            }
        }
    )
}

@Composable
fun readerPager(viewModel: ReaderViewModel, pagerState: PagerSource) {
    val pageRecords = viewModel.pageRecordsFlow.collectAsState()
    val readerState = viewModel.errorState.collectAsState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // totalPages is at least 1, so every coerceIn(0, totalPages - 1) below has a non-empty range;
    // coerceIn would throw if the maximum were below the minimum.
    val totalPages = pagerState.pageCount.coerceAtLeast(1)
    // Keying remember on the pager page and page count builds a fresh slider state whenever either
    // changes.
    val sliderValue = remember(pagerState.currentPage, totalPages) {
        mutableFloatStateOf(pagerState.currentPage.coerceIn(0, totalPages - 1).toFloat())
    }

    // Rounded, clamped page the slider points at, e.g. 2.6 becomes 3; it drives both the highlight
    // and the strip scroll.
    val clampedPage = sliderValue.value.roundToInt().coerceIn(0, totalPages - 1)

    // Moves the slider back to the pager's page whenever the pager or the page count changes.
    LaunchedEffect(
        pagerState.currentPage,
        totalPages,
    ) {
        sliderValue.value = pagerState.currentPage.coerceIn(0, totalPages - 1).toFloat()
    }
    // Each change of the rounded slider page animates the strip so that thumbnail becomes the
    // first visible item.
    LaunchedEffect(clampedPage) {
        listState.animateScrollToItem(clampedPage)
    }
    // Dragging the strip by hand moves the slider to the first visible thumbnail.
    val stripDragged = listState.interactionSource.collectIsDraggedAsState()
    LaunchedEffect(listState.firstVisibleItemIndex, totalPages) {
        // Only a drag by hand feeds back into the slider, so the scrolls made by the effect above
        // and by the slider release don't loop back into it.
        if (stripDragged.value) {
            sliderValue.value = listState.firstVisibleItemIndex.coerceIn(0, totalPages - 1).toFloat()
        }
    }
    // Idle shows an empty placeholder, an error shows its throwable, and NoOpSetting shows the
    // strip and slider.
    when (readerState.value) {
        IdleState -> {
            EmptyPlaceholder()
        }
        is ReaderViewState.Error -> {
            val error = (readerState.value as ReaderViewState.Error).error
            ErrorPlaceholder(value = ErrorState(error)) { _, _ -> }
        }
        NoOpSetting -> {
            Column(
                modifier = Modifier.fillMaxWidth(1.0f).padding(8.dp, 8.dp)
            ) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The thumbnail at clampedPage is drawn at full opacity and all the others at
                    // half.
                    itemsIndexed(pageRecords.value) { index, page ->
                        Box(
                            modifier = Modifier
                                .alpha(if (index == clampedPage) 1f else 0.5f)
                                .clickable {
                                    // Setting the slider first highlights the tapped thumbnail at
                                    // once; the pager scroll runs afterwards in a coroutine.
                                    sliderValue.value = index.toFloat()
                                    scope.launch { pagerState.scrollToPage(index) }
                                }
                        ) {
                            showPage(viewModel, index, page)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))

                Box(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(1.0f)
                            .padding(horizontal = 12.dp)
                            .height(26.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(Color.Transparent)
                            .padding(horizontal = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label follows the pager's committed page, one-based, not the slider,
                        // so it stays put until a drag is released.
                        Text(
                            text = "${pagerState.currentPage + 1}/$totalPages",
                            color = if (MaterialTheme.colorScheme.isDark) Color.DarkGray else Color.White,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        pageSlider(
                            pageCount = totalPages,
                            currentPage = sliderValue.value,
                            onPageChange = { sliderValue.value = it },
                            onPageChangeFinished = {
                                val target = it.roundToInt().coerceIn(0, totalPages - 1)
                                if (target != pagerState.currentPage) {
                                    // Both scrolls run one after the other in one coroutine: first
                                    // the pager moves, then the strip jumps to the same index
                                    // without animation.
                                    scope.launch {
                                        pagerState.scrollToPage(target)
                                        listState.scrollToItem(target)
                                    }
                                }
                            },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}
