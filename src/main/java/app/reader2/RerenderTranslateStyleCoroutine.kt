/*
 * Rebuilds one page's translated image in the current translation style, reusing a stored render
 * when one exists. The page's bytes and hash identify it, and together with the target language
 * and style key they form a cache key. When a current path is set and the stages cache already has
 * a file for that key, that file is shown and nothing is rendered. Otherwise the staged
 * translation JSON is fetched, the page is marked as rendering on the main thread, and the render
 * is saved and then shown through the image loader.
 */
package app.reader2

import android.util.Log
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RerenderTranslateStyleCoroutine(private val viewModel: ReaderViewModel, private val page: Int) {
    suspend operator fun invoke() {
        // The in-memory page map is checked first, and loadPageBytes runs on the IO dispatcher
        // only on a miss; if both give null the rerender ends silently.
        val bytes = viewModel.cachedPages[page]
            ?: withContext(Dispatchers.IO) { viewModel.loadPageBytes(page) }
            ?: return
        val hash = viewModel.cacheJobs[page] ?: run {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(bytes)
            // Each digest byte becomes two lowercase hex digits, so a byte of -1 gives "ff" and
            // the 16-byte MD5 becomes a 32-character string.
            digest.joinToString("") { "%02x".format(it) }
        }
        val targetLang = viewModel.readSavedPreference()
        // A blank preference such as "  " falls back to "zh" in the cache key.
        val lang = targetLang.trim().ifEmpty { "zh" }
        val style = viewModel.loadConfig()
        val styleKey = style.toKey()
        // A change to the hash, the language or the style key gives a different key, so each
        // combination is cached separately.
        val cacheKey = "hub-json-stages://$hash/$lang/$styleKey"
        val path = viewModel.getCurrentPath()
        if (!path.isNullOrBlank()) {
            val styleCache = viewModel.stagesFileCache.getCacheFile(page, path, cacheKey)
            if (styleCache != null) {
                withContext(Dispatchers.Main) {
                    viewModel.imageLoader.loadPage(
                        viewModel = viewModel,
                        page = page,
                        cacheKey = cacheKey,
                        styleCacheFile = styleCache
                    )
                }
                return
            }
        }
        // A failed fetch ends the rerender without logging
        val stagedJson = runCatching {
            viewModel.translateStagesCache.fetchStagesJson(hash, targetLang, onProgress = { _, _ -> })
        }.getOrNull() ?: return
        withContext(Dispatchers.Main) {
            viewModel.markPageRendering(page)
        }
        try {
            val rendered = viewModel.stageRenderer.render(bytes, stagedJson, hash, style)
            val stagedFile = if (!path.isNullOrBlank()) {
                viewModel.stagesFileCache.writeStyle(path, page, cacheKey, rendered)
            } else {
                // With no current path the render goes to one file per page in the app cache
                // directory, which the next rerender of that page overwrites whatever its language
                // or style.
                val cacheFile = File(viewModel.context.cacheDir, "hub_stages_style_${page}.png")
                cacheFile.writeBytes(rendered)
                cacheFile
            }
            withContext(Dispatchers.Main) {
                viewModel.imageLoader.loadPage(
                    viewModel = viewModel,
                    page = page,
                    cacheKey = cacheKey,
                    styleCacheFile = stagedFile
                )
            }
        } catch (e: Throwable) {
            Log.e("ReaderViewModel", "rerenderTranslateStyleForPage page=$page: ${e.message}", e)
        }
    }
}
