package app.reader2

import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto

internal class SubmitComicTranslateTaskCoroutine(private val viewModel: ReaderViewModel, private val page: Int, private val task: ComicTranslateTaskResponseDto, private val extra: String, private val forceRefresh: Boolean, private val targetLang: String?) {
    suspend operator fun invoke() {
        val taskIdLong = task.taskId
        // The task is recorded as COMPLETED with no server; a missing source language becomes
        // "auto", platform "fenriria-android", and the source URL falls back to the current
        // path.
        viewModel.saveTranslationRecord(
            page = page,
            taskId = taskIdLong,
            status = "COMPLETED",
            message = extra,
            server = null,
            forceRefresh = forceRefresh,
            sourceLang = task.sourceLang ?: "auto",
            targetLang = targetLang,
            comicId = task.comicId,
            sourcePlatform = task.sourcePlatform ?: "fenriria-android",
            sourceId = task.sourceId,
            sourceUrl = task.sourceUrl ?: viewModel.getCurrentPath(),
            coverUrl = task.coverImageUrl
        )
    }
}
