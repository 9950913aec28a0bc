/*
 * Loads one archive page's translated image by a trimmed cache key. A cached file is handed to
 * ArchiveFileLoadStep on the main dispatcher, followed by PrefetchStep on IO when prefetching.
 * Without a cached file, fetchTranslatedImage is called with a ReaderPrefetchTask listener, and
 * TranslatedImageDownload handles its result on the main dispatcher.
 */
package app.reader2

import app.archive.ArchiveFileLoadStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ArchiveKeyLoader(
    private val rawKey: String,
    private val viewModel: ReaderViewModel,
    private val archivePath: String,
    private val pageIndex: Int,
    private val prefetch: Boolean,
    private val force: Boolean,
    private val showProgress: Boolean
) {
    suspend fun load() {
        val cacheKey = rawKey.trim()
        // A blank or whitespace-only key ends the load without touching the cache or the network.
        if (cacheKey.isEmpty()) return
        val cached = viewModel.pageTranslator.getCachedFile(pageIndex, archivePath, cacheKey)
        if (cached != null) {
            withContext(Dispatchers.Main, ArchiveFileLoadStep(viewModel, pageIndex, prefetch, cached))
            if (prefetch) {
                // This starts only after the main-thread step has returned, because withContext
                // suspends until it finishes.
                withContext(Dispatchers.IO, PrefetchStep(viewModel, archivePath, pageIndex))
            }
        } else {
            val listener = ReaderPrefetchTask(pageIndex, viewModel, null, force)
            // The fetch runs in the caller's context, and only its result is moved to the main
            // dispatcher.
            val download = viewModel.pageTranslator.fetchTranslatedImage(
                archivePath, pageIndex, cacheKey, listener
            )
            withContext(
                Dispatchers.Main,
                TranslatedImageDownload(
                    result = download,
                    viewModel = viewModel,
                    prefetch = prefetch,
                    pageIndex = pageIndex,
                    force = force,
                    showProgress = showProgress,
                    archivePath = archivePath,
                    cacheKey = cacheKey
                )
            )
        }
    }
}
