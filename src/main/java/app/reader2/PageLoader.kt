/*
 * Reports per-page progress into the view model's page-state flow, and loads, encodes, exports and
 * prefetches pages through the view model's page source. Both progress methods rewrite one entry
 * of the pageStates map with an atomic update and leave the map unchanged when the page has no
 * state yet. The other methods run their blocking decode and load work on Dispatchers.IO.
 */
package app.reader2

import android.graphics.Bitmap
import app.archive2.ArchiveSource
import app.archive2.LazyPageSource
import app.translate.TranslateProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

internal class PageLoader(private val viewModel: ReaderViewModel) {

    // Maps progress (0..100) into the 10..40 range.
    fun reportScaledProgress(pageIndex: Int, progress: Int) {
        // MutableStateFlow.update retries the lambda if another writer changes the map meanwhile,
        // so the lambda must stay free of side effects.
        viewModel.pageStates.update { states ->
            val state = states[pageIndex]
            if (state != null) {
                // Worked example: a progress of 50 gives 50 * 30 / 100 + 10 = 25. The input is not
                // clamped, so 150 gives 55.
                states + (pageIndex to state.copy(TranslateProgress(progress * 30 / 100 + 10)))
            } else {
                states
            }
        }
    }

    fun reportProgress(pageIndex: Int, progress: Int) {
        viewModel.pageStates.update { states ->
            val state = states[pageIndex]
            if (state != null) {
                // Values outside 0..100 are clamped, so -5 becomes 0 and 120 becomes 100.
                states + (pageIndex to state.copy(TranslateProgress(progress.coerceIn(0, 100))))
            } else {
                states
            }
        }
    }

    suspend fun encodePageJpeg(index: Int): ByteArray? {
        val bitmap = withContext(Dispatchers.IO) {
            // Decoding runs on the IO dispatcher; the JPEG compression below runs on the caller's
            // dispatcher.
            viewModel.decodePageBitmap(index, 2048)
        } ?: return null
        // The bitmap is recycled on both branches, so it is never used after this method. The
        // method returns null when decoding or compression fails.
        return ByteArrayOutputStream().use { stream ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 88, stream)) {
                bitmap.recycle()
                null
            } else {
                bitmap.recycle()
                stream.toByteArray()
            }
        }
    }

    suspend fun loadPage(index: Int): Any? {
        if (viewModel.pageSource is LazyPageSource) {
            // Lazy sources must load the page before getPageData can return it.
            viewModel.ensurePageLoaded(index, true)
        }
        return viewModel.getPageData(index)
    }

    suspend fun exportPage(index: Int) {
        val target = viewModel.exportFile
        // If there is no source or no such page, the method returns without any error or signal.
        val source = viewModel.pageSource ?: return
        if (source is ArchiveSource) {
            // Archive sources address pages by the entry's own index.
            val page = source.pages.getOrNull(index) ?: return
            // The list position is mapped to the entry's own index before extraction.
            source.extractPage(page.index, target)
        } else {
            source.extractPage(index, target)
        }
    }

    suspend fun prefetchPage(index: Int) {
        // The page is loaded only when needsPrefetch says it is needed, and the load runs on IO.
        if (viewModel.needsPrefetch(index)) {
            withContext(Dispatchers.IO) { loadPage(index) }
        }
    }
}
