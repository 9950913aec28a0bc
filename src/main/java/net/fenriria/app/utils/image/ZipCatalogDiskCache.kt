/*
 * Stores a ZIP image catalog as a JSON file in a cache directory, and restores it only when the
 * stored version, file size and central-entry count match what the caller expects. write turns
 * each ArchivePage into a PageDto inside a Payload. readIfValid parses that Payload back, rebuilds
 * the ArchivePage objects plus a SparseArray keyed by page index, and returns a BuiltZipCatalog.
 * All three public operations get the path from catalogFile, so each cache key maps to one file
 * name. Read and write errors are logged and swallowed, and a failed read returns null.
 */
package net.fenriria.app.utils.image

import android.util.SparseArray

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger

import java.io.File

import net.fenriria.app.model.ArchivePage

/**
 * 将 ZIP 的图片目录缓存到磁盘（JSON），读取时校验版本、文件大小与条目数。
 */
object ZipCatalogDiskCache {
    private const val TAG = "ZipCatalogDisk"
    /**
     * Changing this value makes readIfValid reject every file written with the previous value.
     */
    private const val CACHE_VERSION = 1

    private val gson: Gson = GsonBuilder().create()

    fun catalogFile(cacheDir: File, cacheKey: String): File =
        File(cacheDir, "zipcat_$cacheKey.json")

    fun write(
        cacheDir: File,
        cacheKey: String,
        catalog: SmbZipCentralDirectoryCover.BuiltZipCatalog,
        fileSize: Long
    ) {
        // A catalog with zero or negative entries is never written, so later reads for that key
        // find no file.
        if (catalog.totalCentralEntries <= 0) return
        try {
            // The result of mkdirs is ignored; if the directory is missing, writeText throws and
            // the catch logs it.
            cacheDir.mkdirs()
            val payload = Payload(
                version = CACHE_VERSION,
                fileSize = fileSize,
                totalCentralEntries = catalog.totalCentralEntries,
                totalImageSize = catalog.totalImageSize,
                pages = catalog.imagePages.map {
                    PageDto(
                        index = it.index,
                        simpleName = it.simpleName,
                        fileName = it.fileName,
                        size = it.size,
                        compressedSize = it.compressedSize,
                        indexInArray = it.indexInArray
                    )
                }
            )
            // writeText replaces any earlier file for the same key.
            catalogFile(cacheDir, cacheKey).writeText(gson.toJson(payload), Charsets.UTF_8)
            Logger.i("[$TAG] wrote entries=${catalog.totalCentralEntries} images=${catalog.imagePages.size} file=${catalogFile(cacheDir, cacheKey).name}")
        } catch (e: Throwable) {
            Logger.w("[$TAG] write failed: ${e.message}")
        }
    }

    /**
     * @param expectedFileSize 当前文件大小，须与缓存一致
     * @param sevenZipItemCount 7z 条目数，须与缓存的中央目录条目数一致
     */
    fun readIfValid(
        cacheDir: File,
        cacheKey: String,
        expectedFileSize: Long,
        sevenZipItemCount: Int
    ): SmbZipCentralDirectoryCover.BuiltZipCatalog? {
        val f = catalogFile(cacheDir, cacheKey)
        // A missing or zero-length file returns null without any parsing.
        if (!f.isFile || f.length() <= 0L) return null
        return try {
            val payload = gson.fromJson(f.readText(Charsets.UTF_8), Payload::class.java) ?: return null
            if (payload.version != CACHE_VERSION) {
                Logger.i("[$TAG] skip bad version=${payload.version}")
                return null
            }
            if (payload.fileSize != expectedFileSize) {
                Logger.i("[$TAG] skip size cache=${payload.fileSize} actual=$expectedFileSize")
                return null
            }
            // For example, a file cached with 120 entries while the 7z count is now 121 returns
            // null, so the caller must build the catalog again.
            if (payload.totalCentralEntries != sevenZipItemCount) {
                Logger.i("[$TAG] skip entries cache=${payload.totalCentralEntries} 7z=$sevenZipItemCount")
                return null
            }
            val pages = ArrayList<ArchivePage>(payload.pages.size)
            val byIndex = SparseArray<ArchivePage>()
            payload.pages.forEach { d ->
                val p = ArchivePage(
                    index = d.index,
                    simpleName = d.simpleName,
                    fileName = d.fileName,
                    size = d.size,
                    compressedSize = d.compressedSize,
                    total = d.size,
                    downloaded = 0L,
                    indexInArray = d.indexInArray
                )
                pages.add(p)
                // If two DTOs share an index, the later one replaces the earlier in byIndex, while
                // both stay in pages.
                byIndex.put(d.index, p)
            }
            SmbZipCentralDirectoryCover.BuiltZipCatalog(
                totalCentralEntries = payload.totalCentralEntries,
                imagePages = pages,
                hashtable = byIndex,
                totalImageSize = payload.totalImageSize
            )
        } catch (e: Throwable) {
            Logger.w("[$TAG] read failed: ${e.message}")
            null
        }
    }

    fun renameIfExists(cacheDir: File, oldCacheKey: String, newCacheKey: String) {
        if (oldCacheKey == newCacheKey) return
        val oldF = catalogFile(cacheDir, oldCacheKey)
        val newF = catalogFile(cacheDir, newCacheKey)
        // An existing file under the new key is never overwritten; in that case the old file is
        // left in place.
        if (!oldF.exists() || newF.exists()) return
        try {
            // The boolean result of renameTo is ignored, so a failed rename silently keeps the old
            // name.
            oldF.renameTo(newF)
        } catch (_: Throwable) {
        }
    }

    /**
     * The property names here are the JSON field names on disk, so renaming them breaks reading
     * files that already exist.
     */
    data class Payload(
        val version: Int = CACHE_VERSION,
        val fileSize: Long,
        val totalCentralEntries: Int,
        val totalImageSize: Long,
        val pages: List<PageDto>
    )

    data class PageDto(
        val index: Int,
        val simpleName: String,
        val fileName: String,
        val size: Long,
        val compressedSize: Long,
        val indexInArray: Int
    )
}
