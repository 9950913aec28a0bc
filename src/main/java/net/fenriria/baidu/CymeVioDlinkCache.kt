/*
 * Keeps raw download links per file id in a concurrent map. Each link expires seven hours after it
 * was stored.
 */
package net.fenriria.baidu

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache for Baidu PCS dlink values keyed by [fsId], with a 7 hour TTL.
 */
object CymeVioDlinkCache {
    private const val TTL_MS = 7 * 60 * 60 * 1000L

    private data class Entry(
        val rawDlink: String,
        val expiryMs: Long,
    )

    private val map = ConcurrentHashMap<Long, Entry>()

    fun getRawDlink(fsId: Long): String? {
        val now = System.currentTimeMillis()
        val e = map[fsId] ?: return null
        if (e.expiryMs <= now) {
            // The two-argument remove deletes only this expired entry, so a newer link stored
            // meanwhile survives.
            map.remove(fsId, e)
            return null
        }
        return e.rawDlink
    }

    fun putRawDlink(fsId: Long, rawDlink: String) {
        // The link is stored trimmed, and a later put for the same id restarts its TTL.
        val dl = rawDlink.trim()
        map[fsId] = Entry(dl, System.currentTimeMillis() + TTL_MS)
    }

    fun invalidate(fsId: Long) {
        map.remove(fsId)
    }
}
