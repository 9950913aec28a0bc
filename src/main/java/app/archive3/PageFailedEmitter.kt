package app.archive3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

class PageFailedEmitter(
    private val context: PageExtractCallback,
    private val page: ArchivePage,
    private val result: ExtractOperationResult
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A closed emitter gets no failure update.
        if (context.emitter.isActive) {
            // The operation result is put into errorInfo, so the failure reason travels with the
            // page.
            context.emitter.send(
                Pair(
                    page.indexInArray,
                    page.copy(
                        status = BookPageStatus.Failed.value,
                        errorInfo = "Extract archive, failed: $result"
                    )
                )
            )
        }
    }
}
