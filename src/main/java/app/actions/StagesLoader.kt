/*
 * Resolves stage JSON bytes by trying sources in a fixed order: the per-stage cache, then inline
 * local JSON, then a per-URL cache, then a download. When a stage id is given, whatever is found
 * is saved back under that id and language. The next load can then return early from the first
 * check.
 */
package app.actions

import app.translate.TranslateStagesCache

class StagesLoader(
    private val stagesId: String,
    private val language: String,
    private val stagesCache: TranslateStagesCache,
    private val stagesJsonUrl: String?,
    private val progressCallback: suspend (Int) -> Unit,
    private val localStages: String?
) {
    suspend fun load(): ByteArray {
        val sid = stagesId.trim()
        // A blank language falls back to "zh", so "" and "zh" share one cache entry.
        val langKey = language.trim().ifEmpty { "zh" }
        if (sid.isNotEmpty()) {
            // A missing, non-file or zero-length cache entry counts as a miss.
            val cached = stagesCache.stagesFile(sid, langKey)?.takeIf { it.isFile && it.length() > 0 }
            if (cached != null) {
                val out = cached.readBytes()
                progressCallback(100)
                return out
            }
        }
        val url = stagesJsonUrl?.trim().orEmpty()
        if (url.isEmpty()) {
            val json = localStages?.trim().orEmpty()
            // Local JSON is used only when no URL is set, and an empty value ends the chain here.
            if (json.isEmpty()) throw IllegalStateException("No stagesJsonUrl / stagesJson / local stages cache")
            val data = json.toByteArray(Charsets.UTF_8)
            if (sid.isNotEmpty()) stagesCache.saveStages(sid, langKey, data)
            progressCallback(100)
            return data
        }
        val urlCache = stagesCache.urlCacheFile(url)?.takeIf { it.isFile && it.length() > 0 }
        if (urlCache != null) {
            val data = urlCache.readBytes()
            if (sid.isNotEmpty()) {
                stagesCache.saveStages(sid, langKey, data)
            }
            progressCallback(100)
            return data
        }
        // Progress on this path comes only from the download's own callback updates.
        val downloaded = stagesCache.downloadStagesJson(url, progressCallback)
        // Persist fetched stages to the cached stages path as well as the per-URL cache.
        if (sid.isNotEmpty()) {
            stagesCache.saveStages(sid, langKey, downloaded)
        }
        // The per-URL cache is written after the stage cache, so a later load with the same URL
        // but another id reuses it.
        TranslateStagesCache.writeFileAtomically(stagesCache.urlCacheFile(url), downloaded)
        return downloaded
    }
}
