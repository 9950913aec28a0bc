/*
 * Keeps book covers as files in a cache directory, named by keys that ArchiveCoverUtils derives
 * from a URL or URI string, a Uri or a FileObject. writeFirstPageToCover copies an archive's first
 * page into a temp file, and ArchiveCoverUtils.compressAndMove then puts it under the final name.
 * findCachedCover is the lookup: it treats a blank key, a missing file or an empty file as no
 * cover. getOrFetchCover checks that cache first and runs SuspendTask on the IO dispatcher only on
 * a miss. It then checks the cache again and falls back to the source's own cover file.
 */
package app.cover2

import android.net.Uri
import android.util.Log
import app.archive2.ArchiveSource
import app.archive2.BaseArchiveSource
import app.coroutine.SuspendTask
import app.cover.ArchiveCoverUtils
import http.DiskCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.model.FileObject
import java.io.File
import java.io.FileOutputStream

object CoverManager {
    val bookCoverCache = DiskCache("book_cover_cache", null, DiskCache.defaultPolicy)

    @JvmStatic
    fun writeFirstPageToCover(source: BaseArchiveSource, coverCacheDirectory: File, uriString: String) {
        // When there is no first page, the method returns before any temp file exists, so nothing
        // needs cleaning up.
        val firstPageStream = source.openPageStream(0)
        if (firstPageStream == null) {
            Log.w("CoverManager", "writeDispersedFirstPageToUnifiedCover: getPageInputStream(0) null reader=${source.javaClass.simpleName}")
            return
        }
        // The key derivation matches findCachedCover, but that method trims its input first, so a
        // string with surrounding spaces is written under a name the lookup will not find.
        val finalFile = File(coverCacheDirectory, ArchiveCoverUtils.coverFileName(ArchiveCoverUtils.cacheKeyFromString(uriString)))
        // The temp file sits in the cache directory, so a half-copied page is never under the
        // final name.
        val tempFile = File.createTempFile("cov_first_", ".tmp", coverCacheDirectory)
        try {
            FileOutputStream(tempFile).use { out -> firstPageStream.use { ins -> ins.copyTo(out) } }
            ArchiveCoverUtils.compressAndMove(tempFile, finalFile)
        } catch (e: Throwable) {
            tempFile.delete()
            throw e
        }
    }

    @JvmStatic
    fun uriToKey(uri: Uri): String = ArchiveCoverUtils.uriCacheKey(uri)

    @JvmStatic
    fun findCachedCover(coverCacheDirectory: File, canonicalBookUrl: String): File? {
        val stableKey = canonicalBookUrl.trim().ifEmpty { return null }
        val file = File(coverCacheDirectory, ArchiveCoverUtils.coverFileName(ArchiveCoverUtils.cacheKeyFromString(stableKey)))
        // A zero-length file counts as a miss, so an empty cover file is never returned.
        return file.takeIf { it.isFile && it.length() > 0L }
    }

    @JvmStatic
    fun coverFileFor(coverCacheDirectory: File, fileObject: FileObject): File {
        val cacheKey = ArchiveCoverUtils.cacheKeyOfFile(fileObject)
        return File(coverCacheDirectory, ArchiveCoverUtils.coverFileName(cacheKey))
    }

    suspend fun getOrFetchCover(file: File, archivePath: String, src: ArchiveSource): File? {
        // A source with no pages skips the cache and the task and goes straight to its own cover
        // file.
        if (src.pages.isEmpty()) return src.getCoverFile(file)
        val cached = findCachedCover(file, archivePath)
        if (cached != null) return cached
        withContext(Dispatchers.IO) {
            SuspendTask(src, file, archivePath)
        }
        // The second lookup picks up a cover written during the IO step, and only if there is
        // still none does it fall back to src.getCoverFile.
        return findCachedCover(file, archivePath) ?: src.getCoverFile(file)
    }
}
