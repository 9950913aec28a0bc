/*
 * Renders one reader page for a given index as a stream-backed image, a file-backed image for
 * downloaded pages, or a placeholder showing progress, activity or an error with retry. The
 * reading mode from the app view model sets the scroll direction and whether the page fills only
 * the width (webtoon) or the whole area. Every view and placeholder shares one tap handler. The
 * page's status string chooses the fallback only when the reader view model returns no input
 * stream for the index.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import java.io.File
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.BookPage
import net.fenriria.app.model.BookPageStatus
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.ReadingMode
import net.fenriria.app.ui.reader.subsamplingscaleimage.ScrollableContainerDirection

@Composable
internal fun SingleImagePage(
    images: State<List<BookPage>>,
    index: Int,
    paging: ReaderPaging,
    readerViewModel: ReaderViewModel,
    viewModel: AppViewModel,
    appHomeState: AppHomeState,
    enable: Boolean = true,
    playAnimatedImage: Boolean = true,
    listener: ((BookPage) -> Unit)? = null,
) {
    // The index must lie within images.value, or this lookup throws.
    val image = images.value[index]
    val settingsState = viewModel.readingSettings.collectAsState()
    val context = LocalContext.current
    val tapState = viewModel.readingSettings.collectAsState()

    // Webtoon maps to a null direction, so in that mode the image views get no
    // scrollable-container direction.
    val scrollableContainerDirection = when (settingsState.value.mode) {
        ReadingMode.Vertical -> ScrollableContainerDirection.Vertical
        ReadingMode.Normal -> ScrollableContainerDirection.Horizontal
        ReadingMode.Webtoon -> null
    }

    val isWebtoon = settingsState.value.mode == ReadingMode.Webtoon

    // The lambda reads tapState and settingsState when a tap happens, so it uses the settings
    // current at that moment; while enable is false, taps are ignored.
    val onTap = { offset: Offset, size: IntSize ->
        if (enable) {
            onSingleTapGesture(
                context,
                offset,
                size,
                viewModel,
                tapState.value,
                paging,
                image,
                appHomeState,
                settingsState.value.viewerNavigation,
                listener
            )
        }
    }
    val modifier = if (isWebtoon) {
        Modifier.fillMaxWidth()
    } else {
        Modifier.fillMaxSize()
    }
    Box(modifier = modifier) {
        // A non-null stream wins over the page status, so the status branches below run only when
        // no stream is available.
        val inputStream = readerViewModel.getPageInputStream(index)
        if (inputStream != null) {
            SingleImagePageView(
                image.fileName,
                null,
                inputStream,
                index,
                scrollableContainerDirection,
                isWebtoon,
                playAnimatedImage,
                onTap,
            )
        } else {
            // 处理图片状态
            when (val imageStatus = BookPageStatus.valueOf(image.status)) {
                // A downloaded page treats image.url as a local file path; an empty url leaves the
                // box empty.
                BookPageStatus.Downloaded -> {
                    if (image.url.isNotEmpty()) {
                        val file = File(image.url)
                        SingleFileImagePageView(
                            file,
                            index,
                            scrollableContainerDirection,
                            isWebtoon,
                            playAnimatedImage,
                            onTap
                        )
                    }
                }

                BookPageStatus.Downloading -> {
                    // The fraction comes from bytes downloaded over total size, for example 512 of
                    // 2048 gives 0.25; the label uses index + 1, so index 0 is shown as page 1.
                    val progress = image.downloaded.toFloat() / image.size
                    Placeholder(
                        style = PlaceholderStyle.Progress(index = index + 1, progress = progress),
                        onTap,
                    )
                }

                BookPageStatus.Initialized -> {
                    Placeholder(style = PlaceholderStyle.Activity(index = index + 1), onTap)
                }

                else -> {
                    // Only a Failed status shows an error placeholder built from image.message;
                    // any other unmatched status leaves the box empty, and retry asks the reader
                    // view model to reload this index.
                    if (imageStatus is BookPageStatus.Failed) {
                        Placeholder(
                            style = PlaceholderStyle.Error(Throwable(image.message),
                                onRetry = {
                                    readerViewModel.retryPageLoad(index)
                                }),
                            onTap
                        )
                    }
                }
            }
        }
    }
}
