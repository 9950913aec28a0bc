/*
 * Fetches up to 100 mixed tasks from the repository and hands the page to saveTasks, which fills
 * items. It then turns each entry into one HubMixedTaskEntity row, as a batch or a single task.
 * Entries with a comic id also produce one HubComicEntity per distinct id. Comics and rows are
 * persisted together, then the history is reloaded.
 */
package app.history.ui

import net.fenriria.app.database.HubComicEntity
import net.fenriria.app.database.HubMixedTaskEntity

internal suspend fun ComicTranslationHistoryViewModel.syncMixedTasks(): Result<Int> {
    // On failure the repository error is returned unchanged, and nothing is saved, persisted or
    // reloaded.
    val taskPage = comicTranslateRepository.listMixedTasks(100).getOrElse { failure ->
        return Result.failure(failure)
    }
    // items is set from the whole fetched page, so it still includes entries that the loop below
    // skips.
    items = saveTasks(taskPage)
    // Every entity written by this sync shares this one timestamp.
    val now = System.currentTimeMillis()
    // Keyed by trimmed comic id, so a later task with the same id replaces the earlier entity but
    // keeps its original position in iteration order.
    val comicMap = linkedMapOf<String, HubComicEntity>()
    // Sized for the whole page; skipped entries leave it shorter.
    val mixedItems = ArrayList<HubMixedTaskEntity>(taskPage.size)

    for (task in taskPage) {
        // An entry with both parts takes only the batch branch, and one with neither adds nothing.
        if (task.batchJob != null) {
            val item = task.batchJob
            // A batch id of zero or less skips the entry, so it gets no comic and no row.
            if (item.batchJobId <= 0) continue
            // Blank or whitespace-only ids count as no comic id.
            val comicUuid = item.comicId?.trim()?.takeIf(String::isNotEmpty)
            if (comicUuid != null) {
                val title =
                    item.originalFilename?.trim()?.takeIf(String::isNotEmpty)
                        ?: "Batch #${item.batchJobId}"
                // The page count is at least 1, so totalTasks 0 gives 1.
                comicMap[comicUuid] = HubComicEntity(
                    comicUuid, null, title, null, null, null, item.sourceLang,
                    maxOf(1, item.totalTasks), null, now
                )
            }

            // Without a comic id the key falls back to a synthetic one; for example, batch 42 gets
            // key "hub:batch:42" and title "Batch #42".
            mixedItems.add(
                HubMixedTaskEntity(
                    "BATCH", item.batchJobId,
                    item.userId.takeIf { it > 0 },
                    comicUuid ?: "hub:batch:${item.batchJobId}",
                    item.originalFilename?.trim()?.takeIf(String::isNotEmpty)
                        ?: "Batch #${item.batchJobId}",
                    comicUuid,
                    null, null, null,
                    item.sourceLang, item.targetLang,
                    null,
                    item.batchType, item.originalFilename,
                    item.totalTasks, item.completedTasks,
                    item.failedTasks, item.processingTasks,
                    item.status, item.currentStage, item.overallProgress,
                    item.errorMessage, item.compressedUrl,
                    null, null, null, null, null, null,
                    now
                )
            )
        } else if (task.singleTask != null) {
            val singleTask = task.singleTask
            // A task id of zero or less skips the entry.
            val taskId = singleTask.taskId.takeIf { it > 0 } ?: continue
            val comicUuid =
                singleTask.comicId?.trim()?.takeIf(String::isNotEmpty)
            if (comicUuid != null) {
                val title =
                    singleTask.originalFilename?.trim()?.takeIf(String::isNotEmpty)
                        ?: "Task $taskId"
                // The cover is the translated image, else the source image, else the cover image
                // URL.
                comicMap[comicUuid] = HubComicEntity(
                    comicUuid, null, title, singleTask.sourcePlatform, singleTask.sourceId,
                    singleTask.sourceUrl, singleTask.sourceLang, 1,
                    singleTask.translatedImageUrl ?: singleTask.sourceImageUrl
                    ?: singleTask.coverImageUrl,
                    now
                )
            }
            // Without a comic id, task 7 gets key "hub:single:7" and title "Task #7", while its
            // comic title fallback above would read "Task 7". A null pageIndex is stored as 0.
            mixedItems.add(
                HubMixedTaskEntity(
                    "SINGLE", taskId,
                    singleTask.userId.takeIf { it > 0 },
                    comicUuid ?: "hub:single:$taskId",
                    singleTask.originalFilename?.trim()?.takeIf(String::isNotEmpty)
                        ?: "Task #$taskId",
                    comicUuid,
                    singleTask.sourcePlatform,
                    singleTask.sourceId, singleTask.sourceUrl,
                    singleTask.sourceLang, singleTask.targetLang,
                    singleTask.translatedImageUrl ?: singleTask.sourceImageUrl
                    ?: singleTask.coverImageUrl,
                    null, null, null, null, null, null, null, null, null, null, null,
                    singleTask.status,
                    singleTask.progress, singleTask.errorMessage,
                    singleTask.translatedImageUrl,
                    singleTask.sourceImageUrl,
                    singleTask.pageIndex ?: 0, now
                )
            )
        }
    }
    // reloadHistory runs only after this call returns.
    translationStore.persistMixedTasks(comicMap.values.toList(), mixedItems)
    reloadHistory()
    // The count is the number of persisted mixed rows, so skipped entries are not counted.
    return Result.success(mixedItems.size)
}
