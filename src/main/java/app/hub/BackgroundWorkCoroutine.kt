/*
 * Runs one of several suspendable tasks, picked by the integer kind, against an untyped target
 * that each branch casts to the type it needs. Kind 0 counts a login view model's countdown down,
 * kind 1 clears a boolean flag after a delay, kinds 2, 3 and the default scroll a list or pager,
 * kind 4 resizes a page source and kind 5 decodes a downsampled bitmap. The constructors decide
 * which fields a branch reads: the page-source one stores width in index and height in count,
 * while the others leave index at zero. A target that does not match its kind fails with a
 * ClassCastException.
 */
package app.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import geometry.PanelHeight
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import lists.ReaderState
import pager.PagePrefetcher
import app.subsample.DecodedPanel
import app.subsample.Loader
import app.subsample.PageSource
import app.subsample.ScaledPoint
import runtime.MutableValue
import scrolling.ScrollableList

class BackgroundWorkCoroutine private constructor(
    private val kind: Int,
    private val index: Int,
    private val count: Int,
    private val target: Any,
) {
    constructor(count: Int, target: Any, kind: Int) : this(kind, 0, count, target)

    constructor(viewModel: HubLoginPasswordViewModel) : this(0, 0, 0, viewModel)

    constructor(target: Any, count: Int, kind: Int) : this(kind, 0, count, target)

    constructor(pageSource: PageSource, width: Int, height: Int) : this(4, width, height, pageSource)

    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                // Emits 60, 59 … 0 and sleeps only between values, so the countdown lasts about 60
                // seconds and ends at 0 with no trailing delay.
                for (remaining in 60 downTo 0) {
                    (target as HubLoginPasswordViewModel)._state.update { it.copy(countdownSec = remaining) }
                    if (remaining > 0) delay(1_000L)
                }
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val updateBlocks = target as MutableValue<Boolean>
                val hasDelayedImageLoadingIndicatorOnce = count
                // Counts below 100 return at once without touching the flag; for example, 99
                // leaves it as it is.
                if (hasDelayedImageLoadingIndicatorOnce < 100) return Unit

                val delayTimeMs = 3_000L
                delay(delayTimeMs)
                val currentState = updateBlocks.value
                if (currentState) {
                    updateBlocks.value = false
                }
                return Unit
            }

            2 -> {
                val list = target as ScrollableList
                list.scroller.scrollToIndex(count)
                return Unit
            }

            3 -> {
                val pager = target as PagePrefetcher
                val pageIndex = count
                // Waits for the pager before coercing the index and snapping to it.
                pager.awaitReady()
                val pageX = 0.0
                require(pageX in -0.5..0.5) { "pageOffsetFraction $pageX is not within the range -0.5 to 0.5" }
                val targetPage = pager.coercePage(pageIndex)
                pager.snapTo(targetPage, 0.0f, true)
                return Unit
            }

            4 -> {
                val pageSource = target as PageSource
                val panelW = index
                val panelH = count
                // Resizes only when a Loaded result is already held and a dimension differs, so an
                // unchanged 1080×1920 request does nothing.
                if (pageSource.scaled.value is PageSource.Loaded &&
                    (panelW != pageSource.currentWidth() || panelH != pageSource.currentHeight())
                ) {
                    // Width in the high 32 bits, height in the low 32 bits.
                    pageSource.size.value = PanelHeight(panelW.toLong().shl(32) or panelH.toLong().and(0xFFFFFFFFL))
                    pageSource.scaledPoint = ScaledPoint(pageSource.origin, pageSource.scale())
                    pageSource.refresh(true)
                }
                return Unit
            }

            5 -> {
                val loader = target as Loader
                val imageBytes = loader.fetch()
                // The stream is closed after it is read in full, and the same bytes serve both
                // decode passes.
                val rawBytes = imageBytes.stream.use { it.readBytes() }

                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size, bounds)
                val origW = bounds.outWidth
                val origH = bounds.outHeight

                // A bounds-only pass returns no bitmap but fills outWidth and outHeight, which
                // BitmapFactory sets to -1 when it cannot read the bytes.
                if (origW <= 0 || origH <= 0) {
                    throw IllegalStateException("Invalid image dimensions for ${imageBytes.name}")
                }

                var inSampleSize = 1
                val maxDim = maxOf(origW, origH)
                // Doubles the sample size until the longest side fits within count; for example,
                // 4000 px with count 1000 gives 4000, 2000, then 1000 and stops at 4.
                while (maxDim / inSampleSize > count) {
                    inSampleSize *= 2
                }
                val decodeOpts = BitmapFactory.Options().apply {
                    this.inSampleSize = inSampleSize.coerceAtLeast(1)
                    // RGB_565 stores 2 bytes per pixel and drops alpha.
                    inPreferredConfig = Bitmap.Config.RGB_565
                }
                val bitmap = BitmapFactory.decodeByteArray(rawBytes, 0, rawBytes.size, decodeOpts)
                    ?: throw IllegalStateException("Failed to decode bitmap for ${imageBytes.name}")

                // The panel size is the full bounds-pass size, not the sampled bitmap's; a
                // 4000×3000 image at sample 4 gives a bitmap of about 1000×750 but a panel of
                // 4000×3000.
                return DecodedPanel(
                    decoded = bitmap,
                    panelWidth = origW,
                    panelHeight = origH,
                )
            }

            else -> {
                // Targets the item two before count, clamped at 0; for example, count 5 gives 3
                // and count 1 gives 0.
                val item = (count - 2).coerceAtLeast(0)
                (target as ReaderState).scrollToItem(item)
                return Unit
            }
        }
    }
}
