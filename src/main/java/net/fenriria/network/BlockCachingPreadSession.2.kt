/*
 * Serves positional reads from fixed-size blocks held in an LRU memory map, with an optional disk
 * store as a second tier, and calls the wrapped session only for blocks that neither tier holds.
 * pread maps a request to its block span, gets each block through ensureBlockLoaded (memory, then
 * disk, then one claimed load from the inner session) and copies slices into the caller's buffer.
 * Per-block monitors and loading flags make concurrent callers of one block wait for a single
 * loader and then reuse its bytes. A background prefetch and a bulk tail ingest fill the same
 * tiers, and close sets a volatile flag that every loop checks, wakes waiters and closes both
 * tiers.
 */
package net.fenriria.network

import android.os.Looper
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield

/**
 * Wraps a [PreadSession] and serves [pread] from a block-aligned in-memory cache, optionally
 * backed by a disk tier.
 * Thread-safe: concurrent [pread] calls share the same [inner] session; only one
 * [inner.pread] runs per missing block at a time (other threads wait and reuse).
 */
class BlockCachingPreadSession(
    private val inner: PreadSession,
    blockSize: Int = 131072,
    /** Optional L2 disk tier. When null, behaves like pure in-memory LRU. */
    private val diskStore: PreadBlockStore? = null,
) : PreadSession {

    /**
     * The disk store's block size takes precedence over the constructor argument, so block index N
     * means the same byte range in both tiers.
     */
    private val blockSizeLong =
        diskStore?.blockSize ?: BlockPreadMath.coerceBlockSize(blockSize).toLong()

    /**
     * Guards memLru and memBytes together; every read or change of either happens inside
     * synchronized(memLock).
     */
    private val memLock = Any()
    /**
     * Access-ordered LinkedHashMap, so iteration starts at the least recently used block, which is
     * the one trimming evicts first.
     */
    private val memLru = LinkedHashMap<Long, ByteArray>(32, 0.75f, true)
    /**
     * Running byte total of all cached arrays, kept in step with every insert, replace and
     * eviction.
     */
    private var memBytes = 0
    /**
     * One monitor object per block index; entries are added on demand and cleared in close.
     */
    private val blockMonitors = ConcurrentHashMap<Long, Any>()
    /**
     * True while some thread has claimed the load of that block; others wait on the block's
     * monitor until it returns to false.
     */
    private val loadingLatches = ConcurrentHashMap<Long, AtomicBoolean>()
    private var prefetchJob: Job? = null

    private val statsMemHits = AtomicLong(0)
    private val statsDiskHits = AtomicLong(0)
    private val statsInnerLoads = AtomicLong(0)
    private val statsPreadCalls = AtomicLong(0)
    private val statsPreadBytes = AtomicLong(0)

    /**
     * Volatile so a close on one thread is seen by loops and waits running on other threads.
     */
    @Volatile
    private var sessionClosed = false

    /** Set for each [pread] on the calling thread; used for trace logs. */
    private val activePreadBlockOps = ThreadLocal<MutableList<BlockOp>?>()

    override val size: Long get() = inner.size

    private fun recordBlockOp(index: Long, source: BlockSource, netMs: Long = 0L) {
        // Does nothing unless a pread on this thread has installed a list, so loads made by
        // prefetch or ingest are not traced.
        activePreadBlockOps.get()?.add(BlockOp(index, source, netMs))
    }

    private fun memGet(index: Long): ByteArray? = synchronized(memLock) {
        // Returns null after close even if the map still held data.
        if (sessionClosed) return null
        // Removing and reinserting moves the entry to the most recent end; memBytes is unchanged
        // because the same array goes back.
        val v = memLru.remove(index) ?: return null
        memLru[index] = v
        return v
    }

    private fun memPut(index: Long, data: ByteArray) {
        synchronized(memLock) {
            // Drops writes after close so a load finishing late cannot refill a cleared cache.
            if (sessionClosed) return
            // Replacing an existing entry subtracts the old size first so memBytes never counts a
            // block twice.
            memLru.remove(index)?.let { memBytes -= it.size }
            memLru[index] = data
            memBytes += data.size
            trimMemLruLocked()
        }
    }

    /**
     * Caller must hold memLock.
     */
    private fun trimMemLruLocked() {
        val it = memLru.entries.iterator()
        // With 131072-byte blocks the 8 MiB cap holds 64 blocks; inserting a 65th evicts the least
        // recently used one. The newest entry is reached last, so it goes only when it alone
        // exceeds the cap.
        while (memBytes > MAX_MEM_CACHE_BYTES && it.hasNext()) {
            val e = it.next()
            memBytes -= e.value.size
            it.remove()
        }
    }

    private fun monitorFor(index: Long): Any = blockMonitors.computeIfAbsent(index) { Any() }

    private fun loadBlockFromInner(index: Long): ByteArray? {
        if (sessionClosed) return null
        val len = BlockPreadMath.blockLengthAtIndex(index, size, blockSizeLong)
        // A non-positive length is served as an empty array without touching the inner session.
        if (len <= 0) return ByteArray(0)
        val start = index * blockSizeLong
        val data = ByteArray(len)
        var filled = 0
        val t0 = System.currentTimeMillis()
        while (filled < len) {
            // Checked on every partial read so close stops a long multi-chunk load.
            if (sessionClosed) return null
            val n = inner.pread(data, start + filled, len - filled)
            // A zero or negative count ends the loop; the length check below then returns null, so
            // short data is never cached.
            if (n <= 0) break
            filled += n
        }
        val netMs = System.currentTimeMillis() - t0
        if (filled != len) return null
        statsInnerLoads.incrementAndGet()
        recordBlockOp(index, BlockSource.NET, netMs)
        // Extra debug log only for loads outside a pread trace, such as those made by prefetch.
        if (activePreadBlockOps.get() == null && shouldLogBlockCache()) {
            Log.d(TAG, "innerFetch (no pread trace) block=$index len=$len ${netMs}ms")
        }
        return data
    }

    private fun ensureBlockLoaded(index: Long): ByteArray? {
        if (sessionClosed) return null
        memGet(index)?.let {
            statsMemHits.incrementAndGet()
            recordBlockOp(index, BlockSource.MEM)
            return it
        }

        val len = BlockPreadMath.blockLengthAtIndex(index, size, blockSizeLong)
        // Same empty-block rule as loadBlockFromInner, applied before the disk or loading paths.
        if (len <= 0) return ByteArray(0)

        // L2 fast path — avoids taking the per-block monitor when disk already has it.
        diskStore?.let { ds ->
            ds.readBlock(index, len)?.let { bytes ->
                statsDiskHits.incrementAndGet()
                recordBlockOp(index, BlockSource.DISK)
                memPut(index, bytes)
                // memPut may have been skipped by close or evicted at once, so the disk bytes are
                // returned directly in that case.
                return memGet(index) ?: bytes
            }
        }

        val mon = monitorFor(index)
        val latch = loadingLatches.computeIfAbsent(index) { AtomicBoolean(false) }
        // Wait until no other thread is loading this block, then claim it.
        synchronized(mon) {
            while (true) {
                // Checked on every wake-up; close calls notifyAll so blocked waiters return null
                // instead of sleeping forever.
                if (sessionClosed) return null
                if (latch.get()) {
                    (mon as java.lang.Object).wait()
                    continue
                }
                // The compare-and-set claims the load; if another thread won the race, the loop
                // checks the flag again.
                if (latch.compareAndSet(false, true)) break
            }
        }
        // Another thread may have loaded the block while this one waited, so both tiers are
        // checked again before any network read.
        memGet(index)?.let {
            statsMemHits.incrementAndGet()
            recordBlockOp(index, BlockSource.MEM)
            synchronized(mon) {
                // Every early return after claiming clears the flag and wakes waiters first,
                // otherwise they would block until close.
                latch.set(false)
                (mon as java.lang.Object).notifyAll()
            }
            return it
        }
        diskStore?.readBlock(index, len)?.let { bytes ->
            statsDiskHits.incrementAndGet()
            recordBlockOp(index, BlockSource.DISK)
            synchronized(mon) {
                latch.set(false)
                (mon as java.lang.Object).notifyAll()
            }
            memPut(index, bytes)
            return memGet(index) ?: bytes
        }
        // The finally clears the claim even if the inner read throws, so waiters are never
        // stranded.
        val loaded = try {
            loadBlockFromInner(index)
        } finally {
            synchronized(mon) {
                latch.set(false)
                (mon as java.lang.Object).notifyAll()
            }
        }
        if (loaded == null) return null
        // A block that arrived in a tier during the load wins over the freshly loaded bytes, which
        // are then dropped.
        memGet(index)?.let {
            statsMemHits.incrementAndGet()
            recordBlockOp(index, BlockSource.MEM)
            return it
        }
        diskStore?.readBlock(index, len)?.let { bytes ->
            statsDiskHits.incrementAndGet()
            recordBlockOp(index, BlockSource.DISK)
            memPut(index, bytes)
            return memGet(index) ?: bytes
        }
        // Disk write errors are swallowed; the block is still served and cached in memory.
        runCatching { diskStore?.writeBlock(index, loaded) }
        memPut(index, loaded)
        return memGet(index) ?: loaded
    }

    private fun getBlock(index: Long): ByteArray? = ensureBlockLoaded(index)

    /**
     * Walk every block in [fromBlockIndex, ceil(size/blockSize)) and ensure it lives on disk,
     * skipping blocks the disk tier already holds.
     *
     * Runs on a background [Dispatchers.IO] coroutine and yields every 8 loaded blocks so other
     * work can proceed. Returns an empty job when [diskStore] is null (no L2 to fill).
     */
    fun startSequentialBlockPrefetch(scope: CoroutineScope, fromBlockIndex: Long = 0): Job {
        // Returns a launched no-op job so callers always get a Job back.
        val store = diskStore ?: return scope.launch { /* no disk store; nothing to do */ }
        // Stops any earlier prefetch before starting this one, so at most one is tracked.
        awaitPrefetchJobCancelled()
        val job = scope.launch(Dispatchers.IO.limitedParallelism(1)) {
            // Ceiling division: size 300000 with 131072-byte blocks gives 3 blocks, indices 0 to
            // 2.
            val total = (size + blockSizeLong - 1) / blockSizeLong
            var idx = fromBlockIndex.coerceAtLeast(0)
            while (isActive && idx < total) {
                if (sessionClosed) return@launch
                // Blocks already on disk are skipped without counting toward the yield interval.
                if (store.isBlockCached(idx)) {
                    idx++
                    continue
                }
                // A null result, from close or an incomplete read, ends the whole prefetch rather
                // than skipping ahead.
                ensureBlockLoaded(idx) ?: return@launch
                idx++
                if (idx % 8L == 0L) yield()
            }
        }
        prefetchJob = job
        // Clears the field only if it still points at this job, so an older job finishing cannot
        // erase a newer one.
        job.invokeOnCompletion { if (prefetchJob === job) prefetchJob = null }
        return job
    }

    override fun pread(buffer: ByteArray, fileOffset: Long, length: Int): Int {
        if (length <= 0) return 0
        // Out-of-range requests return 0, while -1 below is kept for block load failures.
        if (fileOffset < 0 || fileOffset >= size) return 0
        val readLen = BlockPreadMath.clampedReadLength(fileOffset, length, size)
        if (readLen <= 0) return 0

        statsPreadCalls.incrementAndGet()
        statsPreadBytes.addAndGet(readLen.toLong())

        val span = BlockPreadMath.blockSpan(fileOffset, readLen, blockSizeLong)
        val ops = ArrayList<BlockOp>()
        // Installs a per-thread list that getBlock's loads append to; the finally removes it so
        // later loads on this thread are not traced.
        activePreadBlockOps.set(ops)
        val t0 = System.currentTimeMillis()
        var failed = false
        var out = 0
        try {
            var pos = fileOffset
            var remaining = readLen
            for (bi in span) {
                val blockStart = bi * blockSizeLong
                val blockLen = BlockPreadMath.blockLengthAtIndex(bi, size, blockSizeLong)
                if (blockLen <= 0) {
                    failed = true
                    break
                }
                val block = getBlock(bi)
                if (block == null) {
                    failed = true
                    break
                }
                // With 131072-byte blocks, offset 131000 and length 200: block 0 gives srcOff
                // 131000, avail 72 and copies 72; block 1 gives srcOff 0 and copies the remaining
                // 128.
                val srcOff = (pos - blockStart).toInt()
                // Guards against a cached block shorter than the offset inside it.
                if (srcOff < 0 || srcOff >= block.size) {
                    failed = true
                    break
                }
                val avail = block.size - srcOff
                val copy = minOf(avail, remaining)
                System.arraycopy(block, srcOff, buffer, out, copy)
                out += copy
                pos += copy
                remaining -= copy
                if (remaining <= 0) break
            }
        } finally {
            activePreadBlockOps.remove()
        }
        logPreadBlockTrace(fileOffset, readLen, span, System.currentTimeMillis() - t0, ops, failed)

        // Partial progress is discarded: any failed block makes the whole call return -1.
        if (failed) return -1
        return out
    }

    private fun logPreadBlockTrace(
        fileOffset: Long,
        readLen: Int,
        span: LongRange,
        totalMs: Long,
        ops: List<BlockOp>,
        failed: Boolean,
    ) {
        val mem = ops.filter { it.source == BlockSource.MEM }.map { it.index }.distinct()
        val disk = ops.filter { it.source == BlockSource.DISK }.map { it.index }.distinct()
        val net = ops.filter { it.source == BlockSource.NET }.map { it.index }.distinct()
        val netSumMs = ops.filter { it.source == BlockSource.NET }.sumOf { it.netMs }
        val spanStr = "${span.first}-${span.last}"
        // Failures are always logged; successful reads are logged only when at least one block
        // came from the network.
        if (failed) {
            Log.w(
                TRACE_TAG,
                "pread FAIL off=$fileOffset len=$readLen blockSpan=$spanStr " +
                    "totalMs=${totalMs}ms | mem=${mergeBlockIndices(mem)} | disk=${mergeBlockIndices(disk)} | net=${mergeBlockIndices(net)} netSumMs=$netSumMs",
            )
            return
        }
        if (net.isEmpty()) return
        Log.i(
            TRACE_TAG,
            "pread off=$fileOffset len=$readLen blockSpan=$spanStr " +
                "totalMs=${totalMs}ms | mem=${mergeBlockIndices(mem)} | disk=${mergeBlockIndices(disk)} | net=${mergeBlockIndices(net)} netSumMs=$netSumMs",
        )
    }

    private fun shouldLogBlockCache(): Boolean =
        Log.isLoggable(TAG, Log.DEBUG)

    private fun awaitPrefetchJobCancelled() {
        val job = prefetchJob ?: return
        prefetchJob = null
        job.cancel()
        // Join when called from a worker thread. Skip on main — blocking the UI thread must never
        // occur; prefetch will still stop cooperatively on cancel.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            runCatching { runBlocking { job.cancelAndJoin() } }
        }
    }

    override fun close() {
        // Set before anything else so loaders and waiters stop before the structures they use are
        // cleared.
        sessionClosed = true
        awaitPrefetchJobCancelled()
        // Wakes every thread blocked in ensureBlockLoaded so it sees the closed flag and returns
        // null.
        for (mon in blockMonitors.values.toList()) {
            synchronized(mon) { (mon as java.lang.Object).notifyAll() }
        }
        synchronized(memLock) {
            memLru.clear()
            memBytes = 0
        }
        blockMonitors.clear()
        loadingLatches.clear()
        logCloseStats()
        // The disk store is closed with errors ignored, before the inner session is closed.
        runCatching { diskStore?.close() }
        inner.close()
    }

    private fun logCloseStats() {
        val loads = statsInnerLoads.get()
        val calls = statsPreadCalls.get()
        val bytes = statsPreadBytes.get()
        Log.i(
            TAG,
            "close size=$size blockSize=$blockSizeLong preadCalls=$calls preadBytes=$bytes " +
                "innerLoads=$loads",
        )
    }

    /**
     * Reads everything from the block containing [cdOffset] to the end of the file through [inner]
     * in one pass (at most 64 MiB) and stores it as cache blocks in memory and on the disk tier.
     *
     * Returns true when the whole tail was cached; safe to ignore the result.
     */
    fun ingestBlockAlignedTailAfterZipCdKnown(cdOffset: Long): Boolean {
        if (sessionClosed || cdOffset < 0 || cdOffset > size) return false
        // Rounds down to a block boundary: cdOffset 300000 with 131072-byte blocks gives
        // alignedStart 262144 (block 2).
        val alignedStart = (cdOffset / blockSizeLong) * blockSizeLong
        val tailLen = size - alignedStart
        if (tailLen <= 0) return false
        if (tailLen > MAX_ZIP_TAIL_SINGLE_HTTP_BYTES) {
            Log.i(TAG, "ingestZipTail skip tailBytes=$tailLen > max=$MAX_ZIP_TAIL_SINGLE_HTTP_BYTES")
            return false
        }
        // Keeps the Int conversion below from overflowing.
        if (tailLen > Int.MAX_VALUE - 16L) return false
        val tailInt = tailLen.toInt()
        val tail = ByteArray(tailInt)
        var got = 0
        val callsBefore = statsInnerLoads.get()
        val tHttp = System.currentTimeMillis()
        while (got < tailInt) {
            if (sessionClosed) {
                // Resetting got forces the length check to fail, so a partial tail is never split
                // into blocks.
                got = 0
                break
            }
            val n = inner.pread(tail, alignedStart + got, tailInt - got)
            if (n <= 0) {
                got = 0
                break
            }
            got += n
        }
        val httpMs = System.currentTimeMillis() - tHttp
        if (got != tailInt) {
            Log.w(TAG, "ingestZipTail incomplete aligned=$alignedStart got=$got expected=$tailInt ${httpMs}ms")
            return false
        }
        // The whole tail counts as one inner load in the statistics.
        statsInnerLoads.incrementAndGet()

        var off = 0
        var absStart = alignedStart
        while (off < tailInt) {
            val bi = absStart / blockSizeLong
            val blen = BlockPreadMath.blockLengthAtIndex(bi, size, blockSizeLong)
            // Stops if the block lengths do not tile the tail exactly; blocks stored before the
            // mismatch stay cached.
            if (blen <= 0 || off + blen > tailInt) {
                Log.w(TAG, "ingestZipTail block split mismatch bi=$bi bl=$blen p=$off tailLen=$tailInt")
                return false
            }
            val slice = tail.copyOfRange(off, off + blen)
            runCatching { diskStore?.writeBlock(bi, slice) }
            memPut(bi, slice)
            off += blen
            absStart += blen
        }
        // Includes this method's own increment plus any loads finished concurrently on other
        // threads.
        val loadDelta = statsInnerLoads.get() - callsBefore
        Log.i(
            TRACE_TAG,
            "ingestZipTail OK aligned=$alignedStart bytes=$tailInt blockRange=${alignedStart / blockSizeLong}..${(size - 1) / blockSizeLong} " +
                "blockCount=${(tailInt + blockSizeLong - 1) / blockSizeLong} httpWallMs=${httpMs}ms innerLoadsDelta=$loadDelta",
        )
        return true
    }

    /** Warms the cache with the first 64 KiB of the file (at most the whole file); read errors are ignored. */
    fun warmZipCatalogHints() {
        val sz = size
        // Files under 22 bytes are not warmed.
        if (sz < 22) return
        val callsBefore = statsInnerLoads.get()
        val t0 = System.currentTimeMillis()
        val winLen = minOf(65536L, sz).toInt()
        // Goes through pread, so the head blocks pass through the normal tiers and are cached;
        // exceptions are dropped and a -1 result is ignored.
        runCatching { pread(ByteArray(winLen), 0L, winLen) }
        val ms = System.currentTimeMillis() - t0
        val loadDelta = statsInnerLoads.get() - callsBefore
        Log.i(
            TAG,
            "warmZipCatalogHints head-only ${ms}ms size=$sz innerBlockLoads=$loadDelta blockSize=$blockSizeLong",
        )
    }

    companion object {
        private const val TAG = "BlockPreadCache"
        private const val TRACE_TAG = "BlockPreadTrace"
        /**
         * Byte cap on the memory tier enforced by trimMemLruLocked.
         */
        private const val MAX_MEM_CACHE_BYTES = 8 * 1024 * 1024
        /** Skip bulk CD copy when larger (memory / time). */
        private const val MAX_ZIP_TAIL_SINGLE_HTTP_BYTES = 64L * 1024 * 1024
    }
}
