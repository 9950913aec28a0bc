/*
 * Caches one open handle per page for pages reached through the SMB file provider, opening a
 * page's session the first time isPageDownloaded asks about it. getPageSource and openPageStream
 * never open anything themselves and return null for a page not yet opened. Every path that drops
 * entries closes them, and lock4 guards the list.
 */
package app.cache

import android.net.Uri
import app.archive2.BaseArchiveSource
import app.archive2.PageAccess
import app.source.BlockPreadCache
import app.source.PreadInputStream
import app.source.SmbFileProvider
import net.fenriria.app.model.FileObject
import java.io.InputStream

/**
 * 作用：FileProvider 图片缓存实现（按页缓存）。
 * 原理：页级句柄缓存与回收。
 */
class FileProviderPageCache(
    fileObject: FileObject,
    val provider: SmbFileProvider
) : BaseArchiveSource(fileObject, provider), PageAccess {

    val entries = mutableListOf<BlockPreadCache?>()
    val lock4 = Any()

    override fun getPageSource(index: Int): BlockPreadCache? = synchronized(lock4) {
        entries.getOrNull(index)
    }

    override fun close() {
        closeAll()
    }

    /**
     * The page URL is read under the inherited lock, then slots up to index are padded with null
     * so the slot exists while the session opens.
     */
    override fun isPageDownloaded(index: Int): Boolean {
        val url = synchronized(lock) {
            if (index < 0 || index >= pages.size) return false
            pages[index].url
        }
        synchronized(lock4) {
            if (index in entries.indices && entries[index] != null) return true
            while (entries.size <= index) entries.add(null)
        }
        val entry = provider.openSession(Uri.parse(url)) ?: return false
        synchronized(lock4) {
            if (index !in entries.indices) {
                entry.runCatching { close() }
                return false
            }
            // Another caller stored a handle for this page first, so the new one is closed and the
            // page still counts as available; a slot removed by trimming returns false instead.
            if (entries[index] != null) {
                entry.runCatching { close() }
                return true
            }
            entries[index] = entry
        }
        return true
    }

    /**
     * The handle stays in the list, so later calls wrap the same cached source.
     */
    override fun openPageStream(index: Int): InputStream? {
        val source = synchronized(lock4) { entries.getOrNull(index) } ?: return null
        return PreadInputStream(source)
    }

    override suspend fun loadPages() {
        closeAll()
        super.loadPages()
        synchronized(lock4) { trimTo(pages.size) }
    }

    fun closeAll() {
        synchronized(lock4) {
            entries.forEach { it?.runCatching { close() } }
            entries.clear()
        }
    }

    fun reset() {
        synchronized(lock4) {
            entries.forEach { it?.runCatching { close() } }
            entries.clear()
            trimTo(synchronized(lock) { pages.size })
        }
    }

    fun trimTo(count: Int) {
        while (entries.size < count) entries.add(null)
        while (entries.size > count) {
            entries.removeAt(entries.lastIndex)?.runCatching { close() }
        }
    }
}
