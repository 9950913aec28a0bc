/*
 * Renders a translated page from a Hub translation task's stage data and reports each phase to the
 * ReaderViewModel on the main thread. run() marks the page started, resolves image hash and
 * language, and returns a cached final image for the same page, key and cache URL if one exists.
 * Otherwise it fetches the stages, renders them over sourcePng in the current style, stores the
 * PNG and shows it. Any failure along the way goes to onHubStagesFailed instead.
 */
package app.reader2

import android.util.Log
import app.drive.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto
import java.io.File

class ApplyHubJsonStagesJob(
    private val dto: ComicTranslateTaskResponseDto,
    private val defaultImageHash: String,
    private val defaultTargetLang: String,
    private val viewModel: ReaderViewModel,
    val pageIndex: Int,
    val sourcePng: ByteArray,
) {

    suspend fun run() {
        try {
            withContext(Dispatchers.Main) { viewModel.markHubStagesStarted(pageIndex) }

            // DTO values win unless null or blank, so an imageHash of " " falls back to
            // defaultImageHash.
            val imageHash = dto.imageHash?.takeUnless { it.isBlank() } ?: defaultImageHash
            val targetLang = dto.targetLang?.takeUnless { it.isBlank() } ?: defaultTargetLang
            val style = viewModel.currentRenderStyle()

            // Only the cache URL uses the trimmed, defaulted language; fetchStages below still
            // gets the untrimmed targetLang, e.g. " ja " becomes the segment "ja".
            val lang = targetLang.trim().ifEmpty { "zh" }
            // This URL is only a cache identity; including the style id means switching render
            // style misses entries rendered in another style.
            val cacheUrl = "hub-json-stages://$imageHash/$lang/${style.id}"
            val cacheKey = viewModel.translateCacheKey()

            // With no usable key there is no lookup, so every run re-renders.
            if (cacheKey != null && !cacheKey.isBlank()) {
                val cached = viewModel.translateCache.findFinal(pageIndex, cacheKey, cacheUrl)
                if (cached != null) {
                    AppLog.info("[Translate] json_stages final cache hit after Hub page=$pageIndex")
                    withContext(Dispatchers.Main) {
                        viewModel.showHubStagesResult(pageIndex, cacheUrl, cached, dto)
                    }
                    // A hit skips markHubStagesRendering and progress updates entirely.
                    return
                }
            }

            // Both the inline stagesJson and its URL are handed over; the status callback forwards
            // loader status for this page.
            val stagesBytes = viewModel.stagesLoader.fetchStages(
                imageHash,
                targetLang,
                dto.stagesJsonUrl,
                { status -> viewModel.updateHubStagesStatus(pageIndex, status) },
                dto.stagesJson,
            )

            // immediate runs the block without redispatch when already on the main thread.
            withContext(Dispatchers.Main.immediate) { viewModel.markHubStagesRendering(pageIndex) }

            val png = viewModel.clientStages.render(
                sourcePng,
                stagesBytes,
                imageHash,
                style,
                onProgress = { progress -> viewModel.updateHubStagesProgress(pageIndex, progress) },
            )

            // Without a cache key the rendered page goes to a scratch file in the cache dir.
            val file = if (cacheKey != null && !cacheKey.isBlank()) {
                // Saved under the same key, page and URL that findFinal checks, so the next run
                // for this page and style hits the cache.
                viewModel.translateCache.saveFinal(cacheKey, pageIndex, cacheUrl, png)
            } else {
                // The name depends only on the page index, so a later render of the same page
                // overwrites it.
                File(viewModel.appContext.cacheDir, "hub_stages_$pageIndex.png").also { it.writeBytes(png) }
            }

            withContext(Dispatchers.Main) {
                viewModel.showHubStagesResult(pageIndex, cacheUrl, file, dto)
            }
            AppLog.info(
                "[Translate] json_stages client pipeline ready page=$pageIndex hash=$imageHash png=${png.size} file=${file.absolutePath}"
            )
        } catch (e: Throwable) {
            // Failures from fetching, rendering, saving or showing all end here.
            val message = "applyHubJsonStagesCompleted failed page=$pageIndex: ${e.message}"
            Log.e("ReaderViewModel", message, e)
            withContext(Dispatchers.Main) { viewModel.onHubStagesFailed(pageIndex, e) }
        }
    }
}
