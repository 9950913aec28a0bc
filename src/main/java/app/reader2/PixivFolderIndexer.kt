package app.reader2

import app.drive.AppLog
import app.pages.UriDescriptorFallbackPageReader
import app.ui.ComposerHelper
import com.facebook.imagepipeline.nativecode.c_2
import kotlinx.coroutines.CancellationException
import net.fenriria.app.model.FileObject

/**
 * Runs the full page index of a Pixiv source and publishes the pages while the source is still current.
 * [kind] 0 reports failures as a SAF folder index, any other value as a granted pages index.
 */
class PixivFolderIndexer(
    private val kind: Int,
    private val source: UriDescriptorFallbackPageReader,
    private val viewModel: ReaderViewModel,
    private val file: FileObject,
) {
    suspend fun run() {
        try {
            source.loadPages()
            // loadPages suspends, so the reader may have switched to another source meanwhile. The
            // identity check drops these results rather than overwriting the pages of a newer
            // source.
            if (viewModel.pageSource !== source) return
            val pages = source.pages
            viewModel.pageList.value = pages.toList()
            viewModel.pageCountState.value = c_2.u(pages, file)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine actually stops; the Throwable branch below
            // would otherwise log it as an index failure.
            throw e
        } catch (e: Throwable) {
            val label = if (kind == 0) "[Reader] Pixiv SAF folder full index failed: " else "[Reader] Pixiv granted pages full index failed: "
            AppLog.error(ComposerHelper.concat(label, e.javaClass.simpleName, " msg=", e.message))
        }
    }
}
