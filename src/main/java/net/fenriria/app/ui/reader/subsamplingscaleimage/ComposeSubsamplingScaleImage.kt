/*
 * Shows one page image in Compose with pinch and double-tap zoom. The whole image is loaded once
 * at reduced resolution; when zoomed in, only the visible region is decoded again at higher
 * detail. The first effect reads the source bytes, checks the bounds, and stores bytes,
 * fullImageSize and the down-sampled base bitmap in the state. The second effect uses those bytes
 * to decode the detail region whenever scale, offset or view size change. Gestures change only
 * scale and offset, and the Canvas draws base fitted and scaled, then the detail bitmap over the
 * part it covers.
 */
package net.fenriria.app.ui.reader.subsamplingscaleimage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The axis of the pager or list a page sits in; drags along it that the image can't use go to the container. */
enum class ScrollableContainerDirection { Horizontal, Vertical }

/** An image to show: its name and a stream of its bytes, read once. */
class ComposeSubsamplingScaleImageSource(
    val fileName: String,
    val imageFileInputStream: InputStream,
)

/**
 * Called from the load effect on the IO dispatcher; the stream it returns is read whole and closed
 * there.
 */
interface ImageSourceProvider {
    suspend fun provide(): ComposeSubsamplingScaleImageSource
}

/** Progress of a page's image; every callback is optional. */
open class ComposeSubsamplingScaleImageEventListener {
    /**
     * A tile here is the single visible region, always reported as tile 0 of 1.
     */
    open fun onImageInfoDecoded(fullImageSize: IntSize) {}
    open fun onFailedToDecodeImageInfo(error: Throwable) {}
    open fun onTileDecoded(tileIndex: Int, totalTilesInTopLayer: Int) {}
    open fun onFailedToDecodeTile(tileIndex: Int, totalTilesInTopLayer: Int, error: Throwable) {}
    open fun onFullImageLoaded() {}
    open fun onFailedToLoadFullImage(error: Throwable) {}
}

/**
 * Zoom and pan state of one page. The page fits the view at scale 1; a double tap zooms to
 * [minScale] and pinching goes up to [maxScale]. When zoomed, the visible part is decoded again
 * from the source at the detail the zoom needs.
 */
@Stable
class ComposeSubsamplingScaleImageState internal constructor(
    val scrollableContainerDirection: ScrollableContainerDirection?,
    val fillContainerWidth: Boolean,
    val doubleTapZoomDurationMs: Int,
    val maxTileSize: Int,
    val minScale: Float,
    val maxScale: Float,
    val debug: Boolean,
) {
    /**
     * 1 means the image fits the view. Pinching keeps it between 1 and maxScale, and a double tap
     * sets minScale.
     */
    var scale by mutableFloatStateOf(1f)
        internal set
    /**
     * Pixel shift of the image's centre from the view's centre, kept within clampOffset's limits
     * by every gesture.
     */
    var offset by mutableStateOf(Offset.Zero)
        internal set
    var fullImageSize by mutableStateOf(IntSize.Zero)
        internal set
    internal var base by mutableStateOf<Bitmap?>(null)
    internal var detail by mutableStateOf<Pair<Rect, Bitmap>?>(null)
    /**
     * The encoded image, kept for region decoding. It is not Compose state, so setting it alone
     * causes no recomposition.
     */
    internal var bytes: ByteArray? = null

    fun resetZoom() {
        scale = 1f
        offset = Offset.Zero
        detail = null
    }
}

/**
 * The state is rebuilt only when the container direction or fillContainerWidth change. The other
 * arguments are read when it is built, so later changes to them do not reach an existing state.
 */
@Composable
fun rememberComposeSubsamplingScaleImageState(
    scrollableContainerDirection: ScrollableContainerDirection?,
    fillContainerWidth: Boolean,
    doubleTapZoomDurationMs: Int,
    maxTileSize: Int,
    minScale: Float,
    maxScale: Float,
    debug: Boolean,
): ComposeSubsamplingScaleImageState = remember(scrollableContainerDirection, fillContainerWidth) {
    ComposeSubsamplingScaleImageState(
        scrollableContainerDirection, fillContainerWidth, doubleTapZoomDurationMs, maxTileSize, minScale, maxScale, debug,
    )
}

@Composable
fun ComposeSubsamplingScaleImage(
    modifier: Modifier,
    pageIndex: Int,
    state: ComposeSubsamplingScaleImageState,
    imageSourceProvider: ImageSourceProvider,
    eventListener: ComposeSubsamplingScaleImageEventListener?,
    onImageTapped: ((Offset, IntSize) -> Unit)?,
) {
    var viewSize by remember { mutableStateOf(IntSize.Zero) }

    // Keyed on the page, the provider and the view size. It waits for a real size and skips once
    // base is loaded, so a resize does not reload the page.
    LaunchedEffect(pageIndex, imageSourceProvider, viewSize) {
        if (viewSize.width <= 0 || viewSize.height <= 0 || state.base != null) return@LaunchedEffect
        val bytes = try {
            withContext(Dispatchers.IO) { imageSourceProvider.provide().imageFileInputStream.use { it.readBytes() } }
        } catch (e: Throwable) {
            eventListener?.onFailedToDecodeImageInfo(e)
            return@LaunchedEffect
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode reads the size without allocating pixels. Bytes that are not a
        // decodable image leave the sizes non-positive and fail below.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            eventListener?.onFailedToDecodeImageInfo(IllegalStateException("Not an image"))
            return@LaunchedEffect
        }
        state.bytes = bytes
        state.fullImageSize = IntSize(bounds.outWidth, bounds.outHeight)
        eventListener?.onImageInfoDecoded(state.fullImageSize)
        var sample = 1
        // sample doubles while the halved image still covers the view on both axes. Example: a
        // 4000x6000 image in a 1080x1920 view. At half size it is 2000x3000, which covers the
        // view, so sample becomes 2. At quarter size the width of 1000 is below 1080, so sample
        // stays 2 and base is 2000x3000.
        while (bounds.outWidth / (sample * 2) >= viewSize.width && bounds.outHeight / (sample * 2) >= viewSize.height) sample *= 2
        val bitmap = withContext(Dispatchers.IO) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
        }
        if (bitmap == null) {
            eventListener?.onFailedToLoadFullImage(IllegalStateException("Image cannot be decoded"))
        } else {
            state.base = bitmap
            eventListener?.onFullImageLoaded()
        }
    }

    // After a zoom settles, the visible part of the image is decoded at the detail the zoom needs.
    LaunchedEffect(state.scale, state.offset, viewSize) {
        // A new run starts on every scale or offset change and the previous run is cancelled, so
        // during a gesture only the last position's result is applied.
        val bytes = state.bytes
        // At scale 1, or before the bytes have loaded, the detail is cleared, so zooming back out
        // drops it.
        if (state.scale <= 1f || bytes == null || viewSize.width <= 0) {
            state.detail = null
            return@LaunchedEffect
        }
        // When nothing of the image is visible, the previous detail stays as it is.
        val region = visibleImageRect(state, viewSize) ?: return@LaunchedEffect
        val detail = withContext(Dispatchers.IO) {
            runCatching {
                // A new decoder is made for each run and recycled in finally, even when
                // decodeRegion throws; runCatching turns any error into onFailedToDecodeTile.
                val decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.size)
                try {
                    var sample = 1
                    // Example: a visible region 1500 px wide in a 1080-wide view decodes at sample
                    // 1. One 2500 px wide gives 1250 at sample 2, which is still at least 1080, so
                    // it decodes at sample 2.
                    while (region.width() / (sample * 2) >= viewSize.width) sample *= 2
                    decoder?.decodeRegion(region, BitmapFactory.Options().apply { inSampleSize = sample })
                } finally {
                    decoder?.recycle()
                }
            }
        }
        // The region is stored with its bitmap so the Canvas can map it back to image coordinates.
        detail.onSuccess { if (it != null) state.detail = region to it; eventListener?.onTileDecoded(0, 1) }
            .onFailure { eventListener?.onFailedToDecodeTile(0, 1, it) }
    }

    Canvas(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { viewSize = it }
            .pointerInput(pageIndex) {
                detectTapGestures(
                    onTap = { onImageTapped?.invoke(it, viewSize) },
                    onDoubleTap = { tap ->
                        if (state.scale > 1f) {
                            state.resetZoom()
                        } else {
                            state.scale = state.minScale
                            // The offset is the tap's distance from the centre times the new
                            // scale, then clamped, so the tapped point moves toward the centre.
                            // Example: in a 1000x2000 view, a tap at (700, 1000) with minScale 2
                            // gives (-400, 0) before clamping.
                            state.offset = clampOffset(state, viewSize, (Offset(viewSize.width / 2f, viewSize.height / 2f) - tap) * state.scale)
                        }
                    },
                )
            }
            .pointerInput(pageIndex) {
                detectTransformGestures { _, pan, zoom, _ ->
                    val scale = (state.scale * zoom).coerceIn(1f, state.maxScale)
                    state.scale = scale
                    // Back at scale 1 the offset resets, so the image is centred again.
                    state.offset = if (scale == 1f) Offset.Zero else clampOffset(state, viewSize, state.offset + pan)
                }
            },
    ) {
        val bitmap = state.base ?: return@Canvas
        // fit is the image scaled to fit the view with its aspect kept. The drawn size multiplies
        // it by scale, centres it, then shifts it by offset.
        val fit = fitRect(state.fullImageSize, viewSize) ?: return@Canvas
        val w = fit.width * state.scale
        val h = fit.height * state.scale
        val left = (size.width - w) / 2f + state.offset.x
        val top = (size.height - h) / 2f + state.offset.y
        drawImage(
            bitmap.asImageBitmap(),
            dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
            dstSize = IntSize(w.roundToInt(), h.roundToInt()),
        )
        state.detail?.let { (region, tile) ->
            val k = w / state.fullImageSize.width
            drawImage(
                tile.asImageBitmap(),
                dstOffset = IntOffset((left + region.left * k).roundToInt(), (top + region.top * k).roundToInt()),
                dstSize = IntSize((region.width() * k).roundToInt(), (region.height() * k).roundToInt()),
            )
        }
    }
}

/**
 * Example: a 2000x3000 image in a 1080x1920 view gives k = min(0.54, 0.64) = 0.54, so the result
 * is 1080x1620. Null when either size is not positive.
 */
private fun fitRect(image: IntSize, view: IntSize): IntSize? {
    if (image.width <= 0 || image.height <= 0 || view.width <= 0 || view.height <= 0) return null
    val k = min(view.width.toFloat() / image.width, view.height.toFloat() / image.height)
    return IntSize((image.width * k).roundToInt(), (image.height * k).roundToInt())
}

/**
 * Each axis is limited to half of how far the scaled image overflows the view, so no gap opens at
 * an edge. An axis that doesn't overflow is held at 0. Example: a fit of 1080x1620 at scale 2 in a
 * 1080x1920 view gives maxX = (2160-1080)/2 = 540 and maxY = (3240-1920)/2 = 660.
 */
private fun clampOffset(state: ComposeSubsamplingScaleImageState, view: IntSize, offset: Offset): Offset {
    val fit = fitRect(state.fullImageSize, view) ?: return Offset.Zero
    val maxX = max(0f, (fit.width * state.scale - view.width) / 2f)
    val maxY = max(0f, (fit.height * state.scale - view.height) / 2f)
    return Offset(offset.x.coerceIn(-maxX, maxX), offset.y.coerceIn(-maxY, maxY))
}

/**
 * Inverts the Canvas mapping: each view edge minus the image's screen position, divided by k,
 * gives full-image coordinates, clamped to the image. Example: an image 2000 wide, fit 1080, scale
 * 2 and no offset give k = 1.08 and left = -540, so x spans 500 to 1500.
 */
private fun visibleImageRect(state: ComposeSubsamplingScaleImageState, view: IntSize): Rect? {
    val fit = fitRect(state.fullImageSize, view) ?: return null
    val k = fit.width * state.scale / state.fullImageSize.width
    val left = (view.width - fit.width * state.scale) / 2f + state.offset.x
    val top = (view.height - fit.height * state.scale) / 2f + state.offset.y
    val rect = Rect(
        ((0 - left) / k).toInt().coerceAtLeast(0),
        ((0 - top) / k).toInt().coerceAtLeast(0),
        ((view.width - left) / k).toInt().coerceAtMost(state.fullImageSize.width),
        ((view.height - top) / k).toInt().coerceAtMost(state.fullImageSize.height),
    )
    return if (rect.width() > 0 && rect.height() > 0) rect else null
}
