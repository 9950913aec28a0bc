/*
 * Decodes the left and right halves of a two-page spread off the main thread, publishes them
 * through Compose state, and builds a virtual canvas that combines both panels. initialize() first
 * clears the previous error and records the page size. It then decodes each present source at a
 * shared target size and recycles old bitmaps that are not reused. Finally it asks ReaderAiHdUtils
 * for the tile layout and hands the layout's size to the owner's applyScale. A missing layout, a
 * scale failure or any thrown exception is stored in errorState rather than escaping.
 */
package app.subsample

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.reader2.EmptyHalfSpec
import app.reader2.ReaderAiHdUtils
import app.reader2.VirtualCanvasSpec
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DualSpreadInitializer(
    private val owner: PageSource,
    private val width: Int,
    private val height: Int,
    private val leftSource: Loader?,
    private val rightSource: Loader?,
    private val emptyHalf: EmptyHalfSpec,
    private val errorState: MutableState<Throwable?>,
    private val leftState: MutableState<DecodedPanel?>,
    private val rightState: MutableState<DecodedPanel?>,
    private val canvasState: MutableState<VirtualCanvasSpec?>,
) {
    suspend fun initialize() {
        errorState.value = null
        owner.pageSize.value = IntSize(width, height)
        // The longer side is clamped into 1280..4096. For example, 1000x3000 gives 3000, 800x600
        // gives 1280 and 5000x2000 gives 4096.
        val decodeRequest = max(width, height).coerceIn(1280, 4096)
        try {
            // The two sides decode one after the other on the IO dispatcher. A null source leaves
            // that side's panel null.
            val left = leftSource?.let {
                withContext(Dispatchers.IO) { it.decodePanel(decodeRequest) }
            }
            val right = rightSource?.let {
                withContext(Dispatchers.IO) { it.decodePanel(decodeRequest) }
            }

            // Release previous panel bitmaps only when they are not reused by the new panels.
            val previousLeft = leftState.value
            // Identity comparison is used because recycling a bitmap that the new panel still
            // holds would break the panel about to be shown. Recycling happens before the new
            // states are assigned.
            if (previousLeft != null && previousLeft.bitmap !== left?.bitmap) {
                previousLeft.bitmap.recycle()
            }
            val previousRight = rightState.value
            if (previousRight != null && previousRight.bitmap !== right?.bitmap) {
                previousRight.bitmap.recycle()
            }

            leftState.value = left
            rightState.value = right

            val leftSize = left?.let {
                IntSize(it.naturalWidth, it.naturalHeight)
            }
            val rightSize = right?.let {
                IntSize(it.naturalWidth, it.naturalHeight)
            }
            val layout = ReaderAiHdUtils.buildTileLayout(leftSize, rightSize, emptyHalf)
            // On a null layout the method returns early, so canvasState keeps whatever layout it
            // held before.
            if (layout == null) {
                val canvasError = IllegalStateException(
                    "Dual spread virtual canvas incomplete emptyHalf=$emptyHalf left=${left != null} right=${right != null}",
                )
                Log.e("DualSpreadScaleImage", canvasError.message ?: "virtual canvas null", canvasError)
                errorState.value = canvasError
                return
            }

            // The canvas is published before applyScale runs, so it stays set even when scaling
            // reports a failure.
            canvasState.value = layout
            when (
                val scaleResult =
                    owner.applyScale(
                        (layout.sWidth),
                        (layout.sHeight),
                    )
            ) {
                is ResourceReference -> {
                    // Only a ResourceReference result is treated as failure, and its error is
                    // surfaced. Every other result is ignored.
                    errorState.value = scaleResult.error
                    Log.e("DualSpreadScaleImage", "initializeVirtualCanvas failed", scaleResult.error)
                }

                else -> Unit
            }
        } catch (throwable: Throwable) {
            // Catching Throwable also catches cancellation raised by the withContext calls. It is
            // logged and stored, not rethrown.
            Log.e("DualSpreadScaleImage", "Failed to load dual spread panels", throwable)
            errorState.value = throwable
        }
    }
}
