package app.reader2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the archive page step for [pageIndex] on the main dispatcher. */
internal suspend fun loadArchivePage(vm: ReaderViewModel, requestId: Int, pageIndex: Int) {
    // Callers on any dispatcher are switched to Main for the load.
    withContext(Dispatchers.Main) {
        ArchivePageLoader(vm, requestId, pageIndex).load()
    }
}
