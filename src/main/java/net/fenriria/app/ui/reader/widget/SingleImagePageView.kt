/*
 * Renders one reader page from either a local file or an archive entry stream, choosing between an
 * animated-image renderer and a tiled subsampling viewer. GIF names go straight to the animated
 * page. A local WebP file is inspected directly. An archive WebP stream is first wrapped in a
 * buffer and peeked on the IO dispatcher, with a blank box shown until that finishes. Static
 * images reach ComposeSubsamplingScaleImage through a provider that reads the newest file or
 * stream only when loading starts, and the decoded size sets the page height in webtoon mode.
 */
package net.fenriria.app.ui.reader.widget

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import net.fenriria.app.ui.reader.subsamplingscaleimage.ComposeSubsamplingScaleImage
import net.fenriria.app.ui.reader.subsamplingscaleimage.ComposeSubsamplingScaleImageEventListener
import net.fenriria.app.ui.reader.subsamplingscaleimage.ComposeSubsamplingScaleImageSource
import net.fenriria.app.ui.reader.subsamplingscaleimage.ImageSourceProvider
import net.fenriria.app.ui.reader.subsamplingscaleimage.ScrollableContainerDirection
import net.fenriria.app.ui.reader.subsamplingscaleimage.rememberComposeSubsamplingScaleImageState
import net.fenriria.app.ui.reader.subsamplingscaleimage.helpers.asLog

/**
 * Passes a plain file through the shared page, taking the file's own name for format detection and
 * supplying no archive stream.
 */
@Composable
fun SingleFileImagePageView(
    imageFile: File,
    pageIndex: Int,
    scrollableContainerDirection: ScrollableContainerDirection?,
    webtoonMode: Boolean = false,
    playAnimatedImage: Boolean = true,
    singleTapListener: (Offset, IntSize) -> Unit
) {
    SingleImagePageView(
        fileName = imageFile.name,
        localImageFile = imageFile,
        archivePageInputStream = null,
        pageIndex = pageIndex,
        scrollableContainerDirection = scrollableContainerDirection,
        webtoonMode = webtoonMode,
        playAnimatedImage = playAnimatedImage,
        singleTapListener = singleTapListener
    )
}

@Composable
fun SingleImagePageView(
    fileName: String,
    localImageFile: File?,
    archivePageInputStream: InputStream?,
    pageIndex: Int,
    scrollableContainerDirection: ScrollableContainerDirection?,
    webtoonMode: Boolean = false,
    playAnimatedImage: Boolean = true,
    singleTapListener: (Offset, IntSize) -> Unit
) {
    // At least one source must be present, otherwise check throws IllegalStateException during
    // composition.
    val hasLocal = localImageFile != null
    val hasArchive = archivePageInputStream != null
    check(hasLocal || hasArchive) {
        "SingleImagePageView requires localImageFile or archivePageInputStream"
    }

    val loader = rememberReaderAnimatedImageLoader()

    // These updated-state holders let the effect and the remembered provider read the current file
    // and stream without being recreated when the arguments change.
    val latestLocalFile = rememberUpdatedState(localImageFile)
    val latestArchiveStream = rememberUpdatedState(archivePageInputStream)

    // The identity hash is an effect key, so a new stream object restarts the peek even when name
    // and index are unchanged; 0 stands for no stream.
    val streamIdentity = remember(archivePageInputStream) {
        if (archivePageInputStream != null) System.identityHashCode(archivePageInputStream) else 0
    }

    // These three states are written by the peek effect and read by composition; together they say
    // whether the peek finished, what it found and which buffered stream holds the bytes.
    var webpArchivePeekDone by remember { mutableStateOf(false) }
    var webpArchiveIsAnimated by remember { mutableStateOf<Boolean?>(null) }
    var webpArchiveBuffered by remember { mutableStateOf<BufferedInputStream?>(null) }

    // Only archive WebP needs a peek, because a local WebP file can be inspected directly and GIF
    // needs no inspection.
    val needsWebpArchivePeek = hasArchive && AnimatedImageFormat.isWebpFileName(fileName)

    LaunchedEffect(fileName, pageIndex, localImageFile?.absolutePath, streamIdentity) {
        // Marking the peek done at once keeps webpPeekInFlight false, so pages that need no peek
        // never show the placeholder.
        if (!needsWebpArchivePeek) {
            webpArchivePeekDone = true
            webpArchiveIsAnimated = null
            webpArchiveBuffered = null
            return@LaunchedEffect
        }
        // Clearing the previous result first stops a new page from reusing an old page's buffer or
        // answer while its own peek runs.
        webpArchivePeekDone = false
        webpArchiveIsAnimated = null
        webpArchiveBuffered = null
        val raw = latestArchiveStream.value ?: return@LaunchedEffect
        // The mark spans the buffer size, so the stream can be rewound after the peek as long as
        // it reads at most 262144 bytes. The same buffered stream is kept so that later readers
        // see the bytes the peek consumed.
        val (buffered, animated) = withContext(Dispatchers.IO) {
            val b = BufferedInputStream(raw, 256 * 1024)
            b.mark(256 * 1024)
            val result = AnimatedImageFormat.peekAnimatedWebpAndReset(b)
            b to result
        }
        webpArchiveBuffered = buffered
        webpArchiveIsAnimated = animated
        // Done is set last, after the buffer and the result are in place.
        webpArchivePeekDone = true
    }

    // For example, "a.gif" is always animated, a local "a.webp" is checked from the file, an
    // archive "a.webp" is animated only once the peek returns true, and "a.png" is never animated.
    val useAnimated = when {
        AnimatedImageFormat.isGifFileName(fileName) -> true
        hasLocal && AnimatedImageFormat.isWebpFileName(fileName) ->
            AnimatedImageFormat.isAnimatedWebpFromFile(checkNotNull(localImageFile))
        needsWebpArchivePeek -> webpArchiveIsAnimated == true
        else -> false
    }

    val webpPeekInFlight = needsWebpArchivePeek && !webpArchivePeekDone

    if (useAnimated && !webpPeekInFlight) {
        // A local file wins. An archive GIF uses the raw stream, since no peek wrapped it. An
        // archive WebP must use the peeked buffer so that its consumed bytes are replayed.
        val animatedSource: Any? = when {
            hasLocal -> checkNotNull(localImageFile)
            AnimatedImageFormat.isGifFileName(fileName) -> latestArchiveStream.value
            else -> webpArchiveBuffered
        }
        // A null source draws nothing, but the return still skips the subsampling path.
        if (animatedSource != null) {
            ReaderAnimatedImagePage(
                imageLoader = loader,
                model = animatedSource,
                pageIndex = pageIndex,
                scrollableContainerDirection = scrollableContainerDirection,
                webtoonMode = webtoonMode,
                playAnimated = playAnimatedImage,
                singleTapListener = singleTapListener
            )
        }
        return
    }

    // The placeholder keeps the page's footprint: full width in webtoon mode, full size otherwise.
    if (webpPeekInFlight) {
        Box(
            modifier = if (webtoonMode) Modifier.fillMaxWidth() else Modifier.fillMaxSize()
        )
        return
    }

    val latestWebpBuffered = rememberUpdatedState(webpArchiveBuffered)

    // Keyed only on name and index, so the provider is kept across argument changes and picks its
    // stream when provide runs. Each call opens a fresh FileInputStream for a local file. Missing
    // archive input makes error throw IllegalStateException.
    val imageSourceProvider = remember(fileName, pageIndex) {
        object : ImageSourceProvider {
            override suspend fun provide(): ComposeSubsamplingScaleImageSource {
                val input: InputStream = when {
                    latestLocalFile.value != null -> FileInputStream(checkNotNull(latestLocalFile.value))
                    needsWebpArchivePeek ->
                        latestWebpBuffered.value
                            ?: error("WebP stream not prepared for subsampling")
                    else ->
                        latestArchiveStream.value
                            ?: error("No input stream for subsampling")
                }
                return ComposeSubsamplingScaleImageSource(
                    fileName = fileName,
                    imageFileInputStream = input
                )
            }
        }
    }
    // 0.75 is the ratio used until the real size is decoded; it only affects layout in webtoon
    // mode.
    var aspectRatio by remember {
        mutableFloatStateOf(0.75f)
    }
    val eventListener = remember {
        object : ComposeSubsamplingScaleImageEventListener() {
            override fun onImageInfoDecoded(fullImageSize: IntSize) {
                Log.d("DisplayFullImage", "onImageInfoDecoded() fullImageSize=$fullImageSize")
                // The height check avoids dividing by zero. For example, 800x1200 gives 800 / 1200
                // ≈ 0.667.
                if (fullImageSize.height > 0) {
                    aspectRatio =
                        fullImageSize.width.toFloat() / fullImageSize.height.toFloat()
                }
            }

            override fun onFailedToDecodeImageInfo(error: Throwable) {
                Log.d(
                    "DisplayFullImage",
                    "onFailedToDecodeImageInfo() error=${error.asLog()}"
                )
            }

            override fun onTileDecoded(tileIndex: Int, totalTilesInTopLayer: Int) {
                Log.d(
                    "DisplayFullImage",
                    "onTileDecoded() $tileIndex/$totalTilesInTopLayer"
                )
            }

            override fun onFailedToDecodeTile(
                tileIndex: Int,
                totalTilesInTopLayer: Int,
                error: Throwable
            ) {
                Log.d(
                    "DisplayFullImage",
                    "onTileDecoded() $tileIndex/$totalTilesInTopLayer, error=${error.asLog()}"
                )
            }

            override fun onFullImageLoaded() {
                Log.d("DisplayFullImage", "onFullImageLoaded()")
            }

            override fun onFailedToLoadFullImage(error: Throwable) {
                Log.e(
                    "DisplayFullImage",
                    "onFailedToLoadFullImage() error=${error.asLog()}"
                )
            }
        }
    }
    // The viewer state is built only on the static-image path, after the animated and placeholder
    // returns.
    val imageState = rememberComposeSubsamplingScaleImageState(
        scrollableContainerDirection,
        webtoonMode,
        28,
        maxTileSize = 160,
        minScale = 2.5f,
        maxScale = 5f,
        debug = false
    )

    // One content lambda serves both layouts, and taps are forwarded unchanged to the caller's
    // listener.
    val content: @Composable () -> Unit = {
        ComposeSubsamplingScaleImage(
            Modifier.fillMaxSize(),
            pageIndex,
            imageState,
            imageSourceProvider,
            eventListener,
            { offset, size -> singleTapListener(offset, size) }
        )
    }

    // In webtoon mode the height follows from width and ratio, so a 1080 px wide page at 0.667
    // becomes about 1620 px tall. Otherwise the box fills the space it is given.
    if (webtoonMode) {
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    } else {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            content()
        }
    }
}
