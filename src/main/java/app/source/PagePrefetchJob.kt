/*
 * Scans the cache one window at a time and collects the block indices that the disk cache does not
 * report as cached and that memory does not hold. It then loads them in runs of consecutive
 * indices, pausing briefly after each run. The job ends when the scope is cancelled, the cache
 * closes, the last window is done, or any load returns null.
 */
package app.source

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

/**
 * Walks the cache from [startOffset] in windows of 8 MiB and loads the blocks that are
 * neither on disk nor in memory, at most 8 contiguous runs per window.
 */
class PagePrefetchJob(
    private val cache: BlockPreadCache,
    private val startOffset: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        val size = cache.size
        if (size <= 0L) return
        // Clamping means a negative start begins at 0, and a start past the end skips the loop
        // entirely.
        var rangeOffset = startOffset.coerceIn(0L, size)

        while (scope.isActive && !cache.closed && rangeOffset < size) {
            // 8 MiB window
            val rangeLength = minOf(8_388_608L, size - rangeOffset)
            val windowEnd = rangeOffset + rangeLength
            val startPage = rangeOffset / cache.blockSize
            // This is the block that holds the window's last byte. For example, with a 1 MiB block
            // size, offset 0 spans pages 0..7.
            val lastPage = maxOf(rangeOffset, windowEnd - 1L) / cache.blockSize

            val missingPages = buildList {
                for (page in startPage..lastPage) {
                    // This return leaves run itself, not just the list builder, so closing the
                    // cache mid-scan ends the whole job.
                    if (cache.closed) return
                    val diskCache = cache.diskCache
                    if (diskCache != null) {
                        // Indices outside the disk cache's block range count as uncached and fall
                        // through to the memory check.
                        val cached = if (page >= 0L && page < diskCache.blockCount) {
                            synchronized(diskCache.lock) {
                                diskCache.isBlockCached(page.toInt())
                            }
                        } else {
                            false
                        }
                        if (cached) continue
                    }
                    if (cache.getFromMemory(page) == null) add(page)
                }
            }
            if (missingPages.isEmpty()) {
                if (windowEnd >= size) return
                rangeOffset = windowEnd
                continue
            }

            var index = 0
            var runCount = 0
            // Load contiguous runs of missing pages, at most 8 runs per window.
            while (index < missingPages.size && runCount < 8 && scope.isActive) {
                var runEndPage = index
                // For example, missing pages [3, 4, 5, 9] give the run 3..5 first and then 9.
                while (runEndPage + 1 < missingPages.size &&
                    missingPages[runEndPage + 1] == missingPages[runEndPage] + 1L
                ) {
                    runEndPage++
                }
                val firstPage = missingPages[index]
                val lastRunPage = missingPages[runEndPage]
                if (firstPage <= lastRunPage) {
                    for (page in firstPage..lastRunPage) {
                        if (cache.closed || cache.loadBlock(page) == null) return
                    }
                }
                runCount++
                index = runEndPage + 1
                yield()
                delay(5L)
            }
            // Missing pages beyond the eighth run are not revisited; the scan moves on to the next
            // window.
            if (windowEnd >= size) return
            rangeOffset = windowEnd
        }
    }
}
