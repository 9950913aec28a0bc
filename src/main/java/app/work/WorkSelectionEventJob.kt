/*
 * Records a user's choice of a lookup hit. When a book URL is given, it first links that URL to
 * the chosen work. It then stores a selection event row locally and passes the same data, with the
 * new row id, to the repository's sync call. The selected id is trimmed and must be non-empty.
 * Exceptions from the DAO or repository are not caught here and propagate to the caller.
 */
package app.work

import net.fenriria.app.database.WorkLookupSelectionEventEntity

internal class WorkSelectionEventJob(
    private val selection: WorkLookupHitDto,
    private val keyword: String?,
    private val repository: WorkCatalogRepository,
    private val query: String,
    private val locale: String?,
    private val items: List<WorkLookupHitDto>,
    private val position: Int,
    private val origin: String?
) {
    suspend fun run(): Result<String> {
        val workId = selection.id.trim()
        if (workId.isEmpty()) {
            return Result.failure(IllegalArgumentException("empty work id"))
        }
        val now = System.currentTimeMillis()
        // The keyword is used as the book URL. A blank value or "-" means none, so the upsert is
        // skipped and the event stores a null bookUrl.
        val bookUrl = keyword?.trim()?.takeIf { it.isNotEmpty() && it != "-" }
        if (bookUrl != null) {
            repository.upsertBook(
                bookUrl = bookUrl,
                titleRaw = query,
                author = locale,
                workId = workId,
                updatedAt = now
            )
        }
        // Blank ids are dropped. The event row stores the rest comma-joined, for example ["a", "
        // ", "b"] becomes "a,b", while sync receives the list.
        val candidateIds = items.map { it.id }.filter { it.isNotBlank() }
        // The insert runs first so that its returned row id can tie the sync call to this local
        // event.
        val rowId = repository.selectionEventDao.insertSelectionEvent(
            WorkLookupSelectionEventEntity(
                queryTitle = query.trim(),
                queryAuthor = locale?.trim()?.takeIf { it.isNotEmpty() },
                bookUrl = bookUrl,
                selectedWorkId = workId,
                hitRank = position,
                candidateWorkIds = candidateIds.joinToString(","),
                previousWorkId = origin?.trim()?.takeIf { it.isNotEmpty() },
                createdAt = now
            )
        )
        repository.syncSelection(
            eventRowId = rowId,
            workUrl = query.trim(),
            author = locale?.trim()?.takeIf { it.isNotEmpty() },
            selectedWorkId = workId,
            hitRank = position,
            candidateWorkIds = candidateIds,
            previousWorkId = origin?.trim()?.takeIf { it.isNotEmpty() },
            bookUrl = bookUrl
        )
        // Success carries the trimmed id, not the raw one.
        return Result.success(workId)
    }
}
