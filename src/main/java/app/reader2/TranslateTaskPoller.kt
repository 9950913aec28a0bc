/*
 * Polls a translation task every two seconds, or every two and a half after a failed fetch, until
 * the deadline passes or the scope stops. A completed task with a stages artifact goes to
 * startTranslationJob with the page's cached bytes. A completed task with only a translated image
 * URL clears the page's cache and job entries and launches SyncTask. Unfinished tasks report
 * progress on the main thread. A failed or cancelled task clears the page and launches
 * PagePrefetchContinuation, and running out of time reports a timeout.
 */
package app.reader2

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.archive.SyncTask
import app.drive.AppLog
import app.translate.TranslateRowPersistHints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto

internal suspend fun pollTranslateTask(vm: ReaderViewModel, scope: CoroutineScope, taskId: Long, page: Int) {
    val cache = vm.cachedPages
    val jobs = vm.cacheJobs
    // 1,500,000 ms is 25 minutes. elapsedRealtime is monotonic, so wall-clock changes do not move
    // the deadline.
    val deadline = SystemClock.elapsedRealtime() + 1_500_000L
    var terminalTask: ComicTranslateTaskResponseDto? = null
    while (scope.isActive && SystemClock.elapsedRealtime() < deadline) {
        val task =
            vm.archiveOpener
                .getTask(taskId)
                .getOrNull()
        // A failed fetch is simply retried; only the deadline or scope ends the waiting.
        if (task == null) {
            delay(2_500L)
            continue
        }
        val terminalFailed =
            task.status.equals("FAILED", true) ||
                task.status.equals("CANCELLED", true) ||
                task.status.equals("CANCELED", true)
        if (terminalFailed) {
            AppLog.warn(
                "[Translate] poll page=" +
                    page +
                    " taskId=" +
                    taskId +
                    " terminal status=" +
                    task.status +
                    " errorMessage=" +
                    task.errorMessage,
            )
        }

        val hasLocalImage = cache.containsKey(page)

        // json_stages results are rendered locally from the cached page bytes
        val stagesReady =
            task.status.equals("COMPLETED", true) &&
                task.hasStagesArtifact() &&
                (task.isJsonStagesPipeline() || hasLocalImage)

        // Excluded when stagesReady, so a task with both a stages artifact and an image URL takes
        // the local path.
        val imageUrlOk =
            task.status.equals("COMPLETED", true) &&
                !task.translatedImageUrl.isNullOrBlank() &&
                !stagesReady

        if (stagesReady) {
            val imageBytes = cache[page]
            // Key preference is the page's job entry, then the task's imageHash, then the MD5 of
            // the bytes as 32 lowercase hex digits (16 bytes, two digits each).
            val imageKey = jobs[page] ?: task.imageHash
                ?: imageBytes?.let { bytes ->
                    val digest = MessageDigest.getInstance("MD5").digest(bytes)
                    digest.joinToString("") { "%02x".format(it) }
                }
            if (imageBytes != null && !imageKey.isNullOrBlank()) {
                val targetLang = task.targetLang ?: "zh"
                vm.startTranslationJob(page, task, imageBytes, imageKey, targetLang)
                return
            }

            Log.e(
                "ReaderViewModel",
                "json_stages completed but missing local jpeg/hash page=$page taskId=$taskId",
            )
            withContext(Dispatchers.Main) { vm.onTranslateLocalDataMissing(page) }
            return
        }

        if (imageUrlOk) {
            cache.remove(page)
            jobs.remove(page)
            val taskUrl = task.translatedImageUrl!!
            val persistHints =
                TranslateRowPersistHints(
                    task.comicId,
                    task.sourcePlatform,
                    task.sourceId,
                    task.sourceUrl,
                    task.coverImageUrl,
                    task.sourceLang,
                    task.targetLang,
                )
            // Launched in viewModelScope on IO, so the sync is not tied to the polling scope while
            // this poll returns at once.
            vm.viewModelScope.launch(Dispatchers.IO) {
                SyncTask(vm, taskUrl, page, persistHints)
            }
            return
        }
        // Runs for in-progress and failed tasks alike; a failed one then ends the loop.
        withContext(Dispatchers.Main) { vm.applyTranslateProgress(page, task, terminalFailed) }
        if (terminalFailed) {
            terminalTask = task
            break
        }
        delay(2_000L)
    }
    if (terminalTask != null) {
        cache.remove(page)
        jobs.remove(page)
        val t = terminalTask
        vm.viewModelScope.launch(Dispatchers.IO) { PagePrefetchContinuation(page, task = t, vm = vm) }
        return
    }
    // Reached when the deadline passes or the scope becomes inactive before any completed or
    // failed task.
    withContext(Dispatchers.Main) { vm.onTranslatePollTimeout(page) }
}
