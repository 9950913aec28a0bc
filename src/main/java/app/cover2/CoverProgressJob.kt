/*
 * Resolves the cover key for one file on the IO dispatcher and publishes it to coverKeyState
 * before it does anything else. For a custom-file key or a child-book key, it then looks up a
 * packed image size. The width-to-height ratio of that size goes to heightCallback. Because the
 * key is published first, the UI sees it even when no size is found or the run returns early.
 */
package app.cover2

import androidx.compose.runtime.MutableState
import app.bookmark2.LocalContentProtocol
import app.filebrowser.ArchiveOpenBlock
import app.filebrowser.FileSizeLambda
import app.function.Function1
import app.function.Function2
import app.geometry.PackedPoint
import app.inject.FileOpenCoroutine
import app.inject.ReaderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject

class CoverProgressJob(
    private val viewModel: ReaderViewModel,
    private val fileObject: FileObject,
    private val scrollSorter: Function2<Any?, Any?, Any?>,
    private val totalChildren: Long,
    private val childCount: Int,
    private val heightCallback: Function1<Float, Unit>?,
    private val requestFreshState: MutableState<Boolean>,
    private val coverKeyState: MutableState<Any?>
) {
    suspend fun run() {
        // The flag is read once, before the thread switch, so later changes to the state do not
        // affect this run.
        val requestFresh = requestFreshState.value
        val coverKey = withContext(Dispatchers.IO) { FileOpenCoroutine(viewModel, fileObject, requestFresh, scrollSorter, totalChildren, childCount) }
        coverKeyState.value = coverKey
        when (coverKey) {
            PlaceholderVisual -> Unit
            is CustomFileKey -> {
                val packedSize = withContext(Dispatchers.IO) { ArchiveOpenBlock(coverKey) }
                reportProgress(packedSize)
            }
            is ChildBookKey -> {
                // A local child is keyed by its stable storage URI and any other child by uri(),
                // so this choice must match the string the cover was stored under.
                val cacheKey = if (coverKey.child.protocolType == LocalContentProtocol.LOCAL) coverKey.child.stableStorageUri() else coverKey.child.uri()
                // With no cached cover the run ends silently and reports no ratio.
                val coverFile = CoverManager.findCachedCover(viewModel.downloadDir, cacheKey) ?: return
                val packedSize = withContext(Dispatchers.IO) { FileSizeLambda(3, coverFile) }
                reportProgress(packedSize)
            }
        }
    }

    private fun reportProgress(packedSize: PackedPoint) {
        // Width is packed in the high 32 bits, height in the low 32 bits.
        val value = packedSize.value
        val width = (value shr 32).toInt()
        if (width > 0) {
            val height = (value and 0xFFFFFFFFL).toInt()
            if (height > 0) {
                // For example, 600×900 gives 0.667, which is kept. 2000×500 gives 4.0, clamped to
                // 1.4, and 100×1000 gives 0.1, raised to 0.4. A non-positive width or height
                // reports nothing.
                val ratio = (width.toFloat() / height).coerceIn(0.4f, 1.4f)
                heightCallback?.invoke(ratio)
            }
        }
    }
}
