/*
 * Runs one page's translation. It marks the page as uploading, reads and hashes the page bytes,
 * and then either reuses a local json_stages file or uploads the page. After an upload, the
 * returned task goes to a stages job, a translated-image apply or startDownload. Per-page status
 * lives in pageTranslateStates, which is replaced by a new map on each update. pageBytes and
 * pageHashes hold the page and its hash on the json_stages path, and the image-URL and failure
 * branches clear them.
 */
package app.reader2

import androidx.lifecycle.viewModelScope
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.drive.AppLog
import net.fenriria.app.R
import app.translate.ReaderTranslatePageState
import translate.TranslateCompleted
import translate.TranslateIdle
import translate.TranslateProgress
import app.translate.TranslateRowPersistHints
import translate.TranslateUploading

suspend fun ReaderViewModel.translatePageCoroutine(pageIndex: Int) {
    val targetLang = resolveTargetLang()
    // A missing entry starts as idle; adding to the map replaces only this page's entry.
    pageTranslateStates.update { states ->
        val current = states[pageIndex] ?: ReaderTranslatePageState(TranslateIdle, null, false)
        states + (pageIndex to ReaderTranslatePageState.prepareForUpload(current)
            .copy(status = TranslateUploading, targetLang = targetLang))
    }
    val bytes = withContext(Dispatchers.IO) { loadPageBytes(pageIndex) }
    // Null or empty bytes end the run after reporting the decode error, so nothing is uploaded.
    if (bytes == null || bytes.isEmpty()) {
        reportPageError(pageIndex, app.getString(R.string.reader_translate_error_decode))
        return
    }
    val localPipelineId = readSavedPreference()
    // Always empty, so the direct local pipeline is never taken here
    val spaceId = ""
    if (spaceId.trim().isNotEmpty()) {
        translatePage(pageIndex, bytes, localPipelineId ?: "mit-direct-local")
        return
    }
    // The MD5 digest becomes a lowercase hex string, each byte written as %02x (0x0a gives "0a").
    // It keys both the stages cache and the upload.
    val byteArray = MessageDigest.getInstance("MD5").digest(bytes)
    val hashKey = byteArray.joinToString("") { "%02x".format(it) }

    val jsonStagesAvailable = translateEnvironment.aotRuntime.isAvailable()
    val isJsonStagesAvailablevalue = "json_stages"
    val aotAvailablevalue = "full"
    // The same availability flag decides below whether the hash and the json_stages name go with
    // the upload.
    val pipelineLabel = if (jsonStagesAvailable) isJsonStagesAvailablevalue else aotAvailablevalue
    AppLog.log("[Translate] page=$pageIndex pipeline=$pipelineLabel aotAvailable=$jsonStagesAvailable")

    if (jsonStagesAvailable) {
        val readingSettings = loadConfig()
        // A blank target language falls back to zh, so the key always has a language segment.
        val langTag = targetLang.trim().ifEmpty { "zh" }
        // A change in hash, language or reading-settings key produces a different key and misses
        // the local cache.
        val stagesCacheKey = "hub-json-stages://$hashKey/$langTag/${readingSettings.key()}"
        // The local lookup runs only with a saved pipeline id; a hit completes the page without
        // any upload.
        if (!localPipelineId.isNullOrBlank()) {
            val localRow = withContext(Dispatchers.IO) {
                findLocalJsonStagesFile(pageIndex, localPipelineId, stagesCacheKey)
            }
            if (localRow != null) {
                AppLog.log("[Translate] local json_stages final cache hit page=$pageIndex hash=$hashKey style=${readingSettings.key()}")
                val cacheEnabled = settingsReader.isCacheSystemEnabled()
                pageTranslateStates.update { states ->
                    val current = states[pageIndex] ?: ReaderTranslatePageState(TranslateIdle, null, false)
                    states + (pageIndex to ReaderTranslatePageState.prepareForResult(current).copy(
                        status = TranslateCompleted,
                        resultKey = stagesCacheKey,
                        cacheEnabled = cacheEnabled,
                        localFile = localRow
                    ))
                }
                return
            }
        }
        // These are stored before uploading. The image-URL and failure branches remove them, while
        // the stages and startDownload branches keep them.
        pageBytes[pageIndex] = bytes
        pageHashes[pageIndex] = hashKey
    }
    val uploadResult = translateStagesCache.upload(
        bytes,
        "page_$pageIndex.jpg",
        pageIndex,
        "auto",
        targetLang,
        "fenriria-android",
        localPipelineId,
        if (jsonStagesAvailable) hashKey else null,
        if (jsonStagesAvailable) isJsonStagesAvailablevalue else null
    )
    // On success, the page moves to progress using the returned values; a missing entry is created
    // directly in that status.
    uploadResult.getOrNull()?.let { dto ->
        pageTranslateStates.update { states ->
            val current = states[pageIndex]
                ?: ReaderTranslatePageState(TranslateProgress(dto.progress, dto.translationProgress), null, false)
            states + (pageIndex to current.copy(status = TranslateProgress(dto.progress, dto.translationProgress)))
        }
        // Persisting runs in its own coroutine, so the routing below does not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            persistTranslateTask(pageIndex, dto, targetLang, localPipelineId)
        }
        // The status check ignores case. A completed json_stages task with a stages artifact goes
        // to startTranslationJob together with the original bytes and hash.
        if (dto.status.equals("COMPLETED", ignoreCase = true) && dto.isJsonStagesPipeline && dto.hasStagesArtifact()) {
            startTranslationJob(pageIndex, dto, bytes, hashKey, targetLang)
            return
        } else if (dto.status.equals("COMPLETED", ignoreCase = true) && !dto.translatedImageUrl.isNullOrBlank()) {
            pageBytes.remove(pageIndex)
            pageHashes.remove(pageIndex)
            val url = dto.translatedImageUrl!!
            val hints = TranslateRowPersistHints(
                dto.comicId,
                dto.sourcePlatform,
                dto.sourceId,
                dto.sourceUrl,
                dto.coverImageUrl,
                dto.sourceLang,
                dto.targetLang
            )
            viewModelScope.launch(Dispatchers.IO) {
                applyTranslatedImage(url, pageIndex, hints)
            }
            return
        }
        // Any other result goes to startDownload with the task id, including a completed task that
        // has neither a stages artifact nor an image URL.
        startDownload(pageIndex, dto.taskId)
    }
    uploadResult.exceptionOrNull()?.let { throwable: Throwable ->
        pageBytes.remove(pageIndex)
        pageHashes.remove(pageIndex)
        // If the exception has no message, the network error string is reported instead.
        val msg = throwable.message ?: app.getString(R.string.reader_translate_error_network)
        reportPageError(pageIndex, msg)
    }
}
