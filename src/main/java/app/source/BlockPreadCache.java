/*
 * Wraps a PreadSession in a block-granular read cache. pread splits a byte range into fixed-size
 * blocks, and getBlock serves each block from an in-memory LRU map, then from the optional disk
 * BlockCache, then from the wrapped source, storing freshly read blocks in both tiers. Threads
 * asking for the same block share a per-block monitor and AtomicBoolean, so one thread reads it
 * from the source while the others wait. preloadCriticalData warms the head, the tail and, for
 * archives it recognises, the ZIP central directory or a RAR5 quick-open region; ingestZipTail
 * bulk-loads a tail range with a single source read. A thread-local trace list records where each
 * block came from during a pread, and close sets the closed flag, wakes waiters, empties memory
 * and closes the disk cache and the source.
 */
package app.source;

import app.backdrop.ConvertFunction;
import app.bookmark2.SwitchLambda;
import app.collections.ArrayUtil;
import app.collections.CollectionSnapshots;
import app.collections.CollectionUtils;
import app.coroutines.CancellableJob;
import app.coroutines.CoroutineBuilders;
import app.coroutines.Job2;
import app.cover.ArchiveCoverUtils;
import app.cover.PrefetchAndShareTask;
import app.cover.ThresholdSelector;
import app.dispatch.IoScheduler;
import app.filebrowser.UiUtils;
import app.query.DocumentQueries;
import app.tasks.SuspendTask;
import app.text.FormatKt;
import app.ui.ComposerHelper;
import app.ui.ImageScaleMode;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.ResultKt;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineScope;

import logging.LogFormatter;

import net.fenriria.network.PreadSession;

public final class BlockPreadCache implements PreadSession {
    private static final String TAG = "BlockPreadCache";
    /**
     * 8 << 20 is 8 MiB, the cap on the summed lengths of all arrays held in lruMap; putInMemory
     * evicts least recently used entries until cacheBytes is back at or below it.
     */
    private static final int MAX_IN_MEMORY_BYTES = 8 << 20;
    /**
     * 64 << 20 is 64 MiB, the largest tail that ingestZipTail will read into a single buffer.
     */
    private static final long MAX_ZIP_TAIL_BYTES = 64L << 20;

    /**
     * Wrapped session; getSize delegates to it, and cache misses are read from it by
     * fetchFromSource and ingestZipTail.
     */
    public final PreadSession source;
    /**
     * May be null, in which case every disk lookup and write is skipped and the block size falls
     * back to a fixed default.
     */
    public final BlockCache diskCache;
    public final long blockSize;
    /**
     * Monitor guarding lruMap and cacheBytes, which must always change together.
     */
    public final Object lock;
    /**
     * Keys are Long block indexes and values are the block byte arrays; iteration runs from the
     * least to the most recently used entry, which is the eviction order.
     */
    public final LinkedHashMap lruMap;
    /**
     * One monitor object per block index, created on demand by getBlock; entries are only removed
     * when close clears the map.
     */
    public final ConcurrentHashMap loadingBlocks;
    /**
     * One AtomicBoolean per block index that is true while a thread is loading that block; waiters
     * block on the matching loadingBlocks monitor until it turns false.
     */
    public final ConcurrentHashMap loadingFlags;
    /**
     * Sum of the lengths of the values currently in lruMap, read and written only under lock.
     */
    public int cacheBytes;
    /**
     * Volatile so that read loops on other threads observe close and stop at their next check.
     */
    public volatile boolean closed;
    public final AtomicLong memHits;
    public final AtomicLong diskHits;
    /**
     * Counts complete block reads from the source, plus one per successful ingestZipTail.
     */
    public final AtomicLong innerLoads;
    public final AtomicLong preadCalls;
    public final AtomicLong preadBytes;
    /**
     * Holds a list only while pread runs on the current thread; getBlock and fetchFromSource
     * append BlockOps to it.
     */
    public final ThreadLocal traceList;
    /**
     * Background loader currently running, replaced by startBackgroundLoad and cleared by
     * cancelPreload.
     */
    public Job2 preloadJob;

    public BlockPreadCache(PreadSession source, BlockCache diskCache) {
        this.source = source;
        this.diskCache = diskCache;
        // Taking the disk cache's block size keeps block indexes the same in both tiers; without a
        // disk cache, blocks are 131072 bytes (128 KiB).
        this.blockSize = diskCache != null ? diskCache.blockSize : 131072;
        this.lock = new Object();
        // The true flag makes the map access-ordered, so its iterator starts at the least recently
        // used block.
        this.lruMap = new LinkedHashMap(32, 0.75f, true);

        this.loadingBlocks = new ConcurrentHashMap();
        this.loadingFlags = new ConcurrentHashMap();

        this.memHits = new AtomicLong(0);
        this.diskHits = new AtomicLong(0);
        this.innerLoads = new AtomicLong(0);
        this.preadCalls = new AtomicLong(0);
        this.preadBytes = new AtomicLong(0);
        this.traceList = new ThreadLocal<List<BlockOp>>();
    }

    /**
     * Assembles four bytes as an unsigned little-endian 32-bit value in a long, so values above
     * Integer.MAX_VALUE stay positive; for example, bytes 0x10 0x27 0x00 0x00 give 0x2710 = 10000.
     * The caller must make sure offset + 3 is inside data.
     */
    public static final long readUInt32LE(int offset, byte[] data) {
        long byte0 = data[offset] & 0xFF;
        long byte1 = data[offset + 1] & 0xFF;
        long combined = byte0 | (byte1 << 8);
        long byte2 = data[offset + 2] & 0xFF;
        long combined2 = combined | (byte2 << 16);
        long byte3 = data[offset + 3] & 0xFF;
        long result = combined2 | (byte3 << 24);
        return result;
    }

    /**
     * Appends an entry with a network time of 0 when the current thread is inside pread, and does
     * nothing otherwise.
     */
    public static void recordTrace(BlockPreadCache cache, long index, FetchSource source) {
        List<BlockOp> currentTraceList = (List) cache.traceList.get();
        if (currentTraceList != null) {
            BlockOp newBlockOp = new BlockOp(index, source, 0);
            currentTraceList.add(newBlockOp);
        }
    }

    /**
     * The critical preload runs synchronously on the calling thread, and only afterwards, if
     * requested, is the background loader launched from block 0.
     */
    public static void startPrefetch(BlockPreadCache preread, CoroutineScope scope,
                                     boolean preloadTail) {
        preread.preloadCriticalData();
        if (preloadTail) {
            preread.startBackgroundLoad(scope, 0);
        }
    }

    @Override
    public long getSize() {
        return this.source.getSize();
    }

    /**
     * Removing the entry and putting it back moves the block to the most recent end of the map;
     * the stored array itself is returned, so callers share it with the cache.
     */
    public final byte[] getFromMemory(long blockIndex) {
        synchronized (this.lock) {
            if (this.closed) {
                return null;
            }

            Long key = Long.valueOf(blockIndex);
            byte[] bArr = (byte[]) this.lruMap.remove(key);
            if (bArr == null) {
                return null;
            }
            this.lruMap.put(key, bArr);
            return bArr;
        }
    }

    /**
     * Replacing an existing index first subtracts the old array's length, so cacheBytes is not
     * counted twice.
     */
    public final void putInMemory(long blockIndex, byte[] data) {
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }

            Long key = Long.valueOf(blockIndex);
            byte[] old = (byte[]) this.lruMap.remove(key);

            if (old != null) {
                this.cacheBytes -= old.length;
            }
            this.lruMap.put(key, data);
            int i = this.cacheBytes;
            this.cacheBytes = data.length + i;

            // The iterator is created after the put, so the new block comes last; it is evicted
            // only if everything older is already gone and a single block still exceeds the cap.
            Iterator iterator = this.lruMap.entrySet().iterator();
            // Example: with cacheBytes at 8 MiB minus 64 KiB, adding a 128 KiB block puts the
            // total 64 KiB over the cap, and the oldest entries are dropped until it is at or
            // under the cap.
            while (this.cacheBytes > MAX_IN_MEMORY_BYTES) {
                boolean _hasNext = iterator.hasNext();
                if (!_hasNext)
                    break;
                Map.Entry entry = (Map.Entry) iterator.next();
                byte[] value = (byte[]) ((Map.Entry<?, ?>) entry).getValue();
                this.cacheBytes -= value.length;
                iterator.remove();
            }
        }
    }

    /**
     * Every prefetch here goes through getBlock, so the warmed blocks end up in memory and, when
     * present, on disk.
     */
    public final void preloadCriticalData() {
        long size = this.getSize();
        if (size <= 0)
            return;
        long t0 = System.currentTimeMillis();
        // The head is the first 1 MiB, or the whole file if it is smaller.
        long headLen = Math.min(1024 * 1024, size);
        this.prefetch(0, headLen, null);
        // The tail is fetched only when the file extends past the head; for files under 2 MiB the
        // tail overlaps the head, and the overlapping blocks are served from memory.
        if (size > headLen) {
            long tailLen = Math.min(1024 * 1024, size);
            long tailStart = size - tailLen;
            this.prefetch(tailStart, tailLen, null);
        }

        // ZIP EOCD preload (scan tail for End Of Central Directory)
        long currentSize = this.getSize();
        // 22 bytes is the smallest possible ZIP end-of-central-directory record, so shorter files
        // cannot hold one.
        if (currentSize >= 22) {
            byte[] sig = new byte[4];
            // This read goes through the cache and is satisfied by the head blocks loaded just
            // above.
            int readSig = this.pread(sig, 0L, 4);
            if (readSig >= 4) {
                byte[][] zipSigs = {
                        new byte[] {},
                        new byte[] {},
                        new byte[] {}
                };
                // The tail scan below runs only when the leading bytes exactly equal one of the
                // arrays in zipSigs under Arrays.equals.
                boolean isZip = false;
                for (byte[] expected : zipSigs) {
                    if (Arrays.equals(sig, expected)) {
                        isZip = true;
                        break;
                    }
                }
                if (isZip) {
                    // Searches up to 22 + 65535 bytes from the end: the fixed record size plus the
                    // largest archive comment the ZIP format allows.
                    int minSearch = (int) Math.min(65557L, currentSize);
                    byte[] tail = new byte[minSearch];
                    long tailStart = currentSize - minSearch;
                    int readTail = this.pread(tail, tailStart, minSearch);
                    if (readTail >= minSearch) {
                        // Scans backwards from the last position where a full 22-byte record fits,
                        // so the match nearest the end of the file wins, and the scan stops at the
                        // first match.
                        for (int i = minSearch - 22; i >= 0; i--) {
                            // 0x50 0x4B 0x05 0x06 is the ZIP end-of-central-directory signature.
                            if (tail[i] == 0x50 && tail[i + 1] == 0x4b && tail[i + 2] == 5 && tail[i + 3] == 6) {
                                if (i + 20 <= minSearch) {
                                    // In that record, offset 12 holds the central directory size
                                    // and offset 16 holds its start offset.
                                    long cdSize = readUInt32LE(i + 12, tail);
                                    long cdOff = readUInt32LE(i + 16, tail);
                                    // The directory is skipped when it is empty or starts past the
                                    // file end, and its length is clamped to the file; for
                                    // example, cdOff 900000, cdSize 200000 and size 1000000 give
                                    // cdLen 100000.
                                    if (cdSize != 0 && cdOff < currentSize) {
                                        long cdLen = Math.min(cdSize, currentSize - cdOff);
                                        // Directories longer than 64 MiB are not preloaded.
                                        if (cdLen <= 64 * 1024 * 1024) {
                                            this.prefetch(cdOff, cdLen, null);
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        // RAR5 QO preload
        long size2 = this.getSize();
        if (size2 >= 16) {
            // Scans at most the first 1 MiB, which was already prefetched as the head, so this
            // read hits the cache.
            int scanStart = (int) Math.min(1024 * 1024, size2);
            byte[] scan = new byte[scanStart];
            int readScan = this.pread(scan, 0L, scanStart);
            // The signature search runs only on a complete read; its Integer result is the index
            // of the signature in scan.
            if (readScan >= scanStart && ArchiveCoverUtils.findRarSignature(scan) != null) {
                Integer sigIdx = ArchiveCoverUtils.findRarSignature(scan);
                Long qoStart = null;
                if (sigIdx != null) {
                    // Parsing starts just past the 8-byte RAR5 signature.
                    int off = sigIdx + 8;
                    // The selector serves as a read cursor, and its thresholdSeconds field holds
                    // the current position in scan.
                    ThresholdSelector parser = new ThresholdSelector(off);
                    PrefetchAndShareTask status = ArchiveCoverUtils.readArchiveHeader(scan, parser);
                    if (status != null) {
                        // A type 4 header is skipped over by moving the cursor past its header and
                        // data; the following header is read only if that end still lies inside
                        // scan.
                        if (status.type == 4) {
                            int mainEnd = status.start + (int) status.headerSize + (int) status.dataSize;
                            parser.thresholdSeconds = mainEnd;

                            if (mainEnd <= scanStart) {
                                status = ArchiveCoverUtils.readArchiveHeader(scan, parser);
                            } else {
                                status = null;
                            }
                        }
                        // Only a type 1 header is walked for extra records. Its flags varint is
                        // read, and when flag bit 2 is set one more varint must also parse; the
                        // header must declare a non-zero extra area.
                        if (status != null && status.type == 1) {
                            long headerStart = status.position;
                            Long flags = ArchiveCoverUtils.readVarint(scan, parser);
                            if (flags != null
                                    && ((flags & 2) == 0 || ArchiveCoverUtils.readVarint(scan, parser) != null)
                                    && status.extraSize != 0) {
                                // Walk the extra records of the main archive header.
                                int index = status.start + (int) status.headerSize;
                                // Each extra record starts with its size varint, and nextRecord is
                                // the cursor after that varint plus the size.
                                while (parser.thresholdSeconds < index && parser.thresholdSeconds < scanStart) {
                                    Long size3 = ArchiveCoverUtils.readVarint(scan, parser);
                                    if (size3 == null)
                                        break;
                                    int nextRecord = parser.thresholdSeconds + (int) size3.longValue();
                                    // Stops rather than run past the header end or the scanned
                                    // buffer.
                                    if (nextRecord > index || nextRecord > scanStart)
                                        break;

                                    Long type = ArchiveCoverUtils.readVarint(scan, parser);
                                    if (type == null)
                                        break;
                                    // A record of type 1 with flag bit 1 carries a start position
                                    // relative to the header; for example, headerStart 8 and
                                    // startPos 500000 give qoStart 500008. A position of 0 is
                                    // ignored and the walk continues.
                                    if (type == 1) {
                                        Long entryFlags = ArchiveCoverUtils.readVarint(scan, parser);
                                        if (entryFlags == null)
                                            break;
                                        if ((entryFlags & 1) != 0) {
                                            Long startPos = ArchiveCoverUtils.readVarint(scan, parser);
                                            if (startPos == null)
                                                break;
                                            if (startPos != 0) {
                                                qoStart = headerStart + startPos;
                                                break;
                                            }
                                        }
                                    }
                                    // Jumps to the next record no matter how many of this record's
                                    // fields were parsed.
                                    parser.thresholdSeconds = nextRecord;
                                }
                            }
                        }
                    }
                }

                if (qoStart != null) {
                    long qoOffset = qoStart;
                    if (qoOffset < size2) {
                        Log.i("BlockPreadCache", "preload_rar5_qo off=" + qoOffset);
                        // Reads at most 4096 bytes of the header found at qoStart, or fewer near
                        // the file end.
                        long qoLen = Math.min(4096, size2 - qoOffset);
                        byte[] qoHeader = new byte[(int) qoLen];
                        int read = this.pread(qoHeader, qoOffset, (int) qoLen);
                        // Fewer than 8 bytes read is treated as too short to parse a header.
                        if (read >= 8) {
                            PrefetchAndShareTask qoStatus =
                                    ArchiveCoverUtils.readArchiveHeader(qoHeader, new ThresholdSelector(0));
                            Long serviceStart = null;
                            // Only a type 3 header whose data size is between 1 byte and 16 MiB is
                            // accepted; serviceStart then holds a byte count from qoOffset through
                            // the end of its data. For example, start 0, headerSize 40 and
                            // dataSize 300000 give 300040.
                            if (qoStatus != null && qoStatus.type == 3) {
                                long serviceStartPos1 = qoStatus.start + qoStatus.headerSize;
                                long serviceSize = qoStatus.dataSize;
                                if (serviceSize != 0 && serviceSize <= 16 * 1024 * 1024) {
                                    serviceStart = Long.valueOf(serviceStartPos1 + serviceSize);
                                }
                            }
                            if (serviceStart != null) {
                                // The count is clamped so the prefetch stops at the file end.
                                long qoDataLen = Math.min(serviceStart, size2 - qoOffset);
                                this.prefetch(qoOffset, qoDataLen, null);
                                Log.i("BlockPreadCache", "preload_rar5_qo_done off=" + qoOffset + " len=" + qoDataLen);
                            } else {
                                Log.i("BlockPreadCache", "preload_rar5_qo_not_service");
                            }
                        }
                    }
                } else {
                    Log.i("BlockPreadCache", "preload_rar5_qo_miss");
                }
            }
        }

        long ms = System.currentTimeMillis() - t0;
        Log.i("BlockPreadCache", "preloadCriticalData " + ms + "ms size=" + size + " blockSize=" + this.blockSize);
    }

    /**
     * Cancels any earlier loader first, so only one runs at a time; the loader runs on an IO
     * dispatcher limited to parallelism 1, and a completion handler built from this cache and the
     * job is attached.
     */
    public final void startBackgroundLoad(CoroutineScope scope, long startBlock) {
        cancelPreload();
        Job2 preloadJob = CoroutineBuilders.launch(scope, IoScheduler.instance.limitParallelism(1),
                new PagePrefetchJob(this, startBlock, null), 2);
        this.preloadJob = preloadJob;
        SwitchLambda completionHandler = new SwitchLambda(this, preloadJob, 13);
        preloadJob.onCompletion(completionHandler);
    }

    @Override
    public final void close() throws IOException {
        // Setting the flag first makes getBlock, fetchFromSource, prefetch and ingestZipTail bail
        // out at their next check, including threads woken below.
        this.closed = true;
        cancelPreload();

        // A snapshot is iterated so that concurrent computeIfAbsent calls cannot disturb the loop;
        // notifyAll wakes threads waiting in getBlock, which then see closed and return null.
        Collection collection = loadingBlocks.values();
        Iterable iterable = CollectionSnapshots.snapshot((Iterable) collection);
        for (Object next : iterable) {
            Object obj = next;
            synchronized (obj) {
                ((Object) next).notifyAll();
            }
        }

        // putInMemory checks closed under the same lock, so no block can be added back after this
        // clear.
        synchronized (this.lock) {
            this.lruMap.clear();

            this.cacheBytes = 0;
        }

        this.loadingBlocks.clear();
        this.loadingFlags.clear();

        long innerLoads = this.innerLoads.get();
        long preadCalls = this.preadCalls.get();
        long preadBytes = this.preadBytes.get();
        long size = this.getSize();
        long blockSize = this.blockSize;
        StringBuilder sb2 = ComposerHelper.labeledBuilder(size, "close size=", " blockSize=");
        sb2.append(blockSize);
        FormatKt.appendLabeledLong(sb2, " preadCalls=", preadCalls, " preadBytes=");
        sb2.append(preadBytes);
        sb2.append(" innerLoads=");
        sb2.append(innerLoads);
        String msg = sb2.toString();
        Log.i("BlockPreadCache", msg);

        // A failure while closing the disk cache is wrapped and discarded, so the source is still
        // closed.
        try {
            BlockCache blockCache = this.diskCache;
            if (blockCache != null) {
                blockCache.close();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        // The source is closed according to its runtime type: AutoCloseable failures are rethrown
        // unwrapped through sneakyThrow, executors are shut down and awaited, and a source of any
        // other type causes IllegalArgumentException.
        PreadSession preadSession = this.source;
        if (preadSession instanceof AutoCloseable) {
            try {
                preadSession.close();
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        } else if (preadSession instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) preadSession;
            // The shared common pool is never shut down.
            boolean isCommonPool = (executorService == ForkJoinPool.commonPool());
            if (isCommonPool) {
                return;
            }
            boolean terminated = executorService.isTerminated();
            if (terminated) {
                return;
            }
            executorService.shutdown();
            boolean interrupted = false;
            // Waits in one-day slices until the executor terminates; the first interrupt escalates
            // to shutdownNow, and the thread's interrupt status is set again once waiting ends.
            while (!terminated) {
                try {
                    TimeUnit timeUnit = TimeUnit.DAYS;
                    terminated = executorService.awaitTermination(1, timeUnit);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        executorService.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                Thread currentThread = Thread.currentThread();
                currentThread.interrupt();
            }
        } else if (preadSession instanceof TypedArray) {
            ((TypedArray) preadSession).recycle();
        } else if (preadSession instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) preadSession).release();
        } else {
            if (preadSession instanceof MediaDrm) {
                ((MediaDrm) this.source).release();
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * The field is cleared before cancelling, so a second call finds nothing to do. Off the main
     * thread, a SuspendTask for the job is also dispatched, and a failure to dispatch is
     * discarded.
     */
    public final void cancelPreload() {
        CancellableJob job = this.preloadJob;
        if (job != null) {
            this.preloadJob = null;
            job.cancelWith(null);
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == null || !mainLooper.equals(Looper.myLooper())) {
                SuspendTask akClosureTaskResume = new SuspendTask(job, null, 18);
                try {
                    CoroutineBuilders.dispatchTask(akClosureTaskResume);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        }
    }

    /**
     * Lookup order is memory, disk, then a single-flight source read; the result is an empty array
     * for an index past the file end, or null when closed or when the source read fails.
     */
    public final byte[] getBlock(long blockIndex) {
        byte[] diskData;
        if (this.closed)
            return null;

        byte[] memData = getFromMemory(blockIndex);
        if (memData != null) {
            this.memHits.incrementAndGet();
            recordTrace(this, blockIndex, FetchSource.MEM);
            return memData;
        }

        long size = this.getSize();
        // Example with blockSize 131072 and size 300000: index 2 starts at 262144 and is 37856
        // bytes long, while index 3 starts at 393216, past the end, and yields an empty array.
        long offset = blockIndex * this.blockSize;
        int actualLen = 0;
        if (0 <= offset && offset < size) {
            long remaining = size - offset;
            actualLen = (int) Math.min(this.blockSize, remaining);
        }
        if (actualLen <= 0) {
            return new byte[0];
        }
        if (this.diskCache != null) {
            // This first disk lookup takes no per-block lock; after storing the block in memory,
            // the array that is actually held in the map is returned when it is still there.
            diskData = this.diskCache.readBlock(actualLen, blockIndex);
            if (diskData != null) {
                this.diskHits.incrementAndGet();
                recordTrace(this, blockIndex, FetchSource.DISK);
                putInMemory(blockIndex, diskData);
                byte[] memAfter = getFromMemory(blockIndex);
                if (memAfter != null)
                    return memAfter;
                return diskData;
            }
        }

        ConvertFunction function = new ConvertFunction(6);
        MappingFunction mappingFunction = new MappingFunction(1, function);
        // computeIfAbsent makes every thread asking for this index share a single monitor object.
        Object fetchLock = this.loadingBlocks.computeIfAbsent(Long.valueOf(blockIndex), mappingFunction);
        Object obj = fetchLock;

        ConvertFunction function2 = new ConvertFunction(5);
        MappingFunction mappingFunction2 = new MappingFunction(0, function2);
        // Every thread for this index likewise shares a single flag, which is cast to
        // AtomicBoolean.
        Object loadingFlag = this.loadingFlags.computeIfAbsent(Long.valueOf(blockIndex), mappingFunction2);
        AtomicBoolean atomicBool = (AtomicBoolean) loadingFlag;
        // Waits while another thread holds the flag, then claims it with compareAndSet; if another
        // thread wins the race, the loop repeats. closed is checked after every wake so that close
        // releases waiters, and an interrupt is rethrown unchecked.
        while (true) {
            synchronized (obj) {
                if (this.closed)
                    return null;
                if (atomicBool.get()) {
                    try {
                        obj.wait();
                    } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                    }
                } else if (atomicBool.compareAndSet(false, true))
                    break;
            }
        }

        // The thread that held the flag before may have just stored this block, so memory is
        // checked again; the flag must be released and waiters notified before returning, or they
        // would wait forever.
        byte[] result2 = this.getFromMemory(blockIndex);
        if (result2 != null) {
            this.memHits.incrementAndGet();
            recordTrace(this, blockIndex, FetchSource.MEM);
            synchronized (obj) {
                atomicBool.set(false);
                obj.notifyAll();
            }
            return result2;
        }

        // Disk is checked again for the same reason, and the flag is released before the block is
        // put into memory.
        BlockCache diskCache = this.diskCache;
        if (diskCache != null) {
            diskData = diskCache.readBlock(actualLen, blockIndex);
            if (diskData != null) {
                this.diskHits.incrementAndGet();
                recordTrace(this, blockIndex, FetchSource.DISK);
                synchronized (obj) {
                    atomicBool.set(false);
                    obj.notifyAll();
                }
                putInMemory(blockIndex, diskData);
                byte[] memDisk = this.getFromMemory(blockIndex);
                return memDisk == null ? diskData : memDisk;
            }
        }

        byte[] netData;
        // The finally block releases the flag and wakes waiters even when fetchFromSource throws.
        try {
            netData = fetchFromSource(blockIndex);
        } finally {
            synchronized (obj) {
                atomicBool.set(false);
                obj.notifyAll();
            }
        }
        if (netData != null) {
            // Once the flag is released, another thread may already have stored the block, so
            // memory and then disk are checked and preferred over the freshly fetched copy.
            byte[] freshMem = this.getFromMemory(blockIndex);
            if (freshMem != null) {
                this.memHits.incrementAndGet();
                recordTrace(this, blockIndex, FetchSource.MEM);
                return freshMem;
            }
            if (this.diskCache != null) {
                BlockCache diskCache2 = this.diskCache;
                byte[] diskDataAfter = diskCache2.readBlock(actualLen, blockIndex);
                if (diskDataAfter != null) {
                    this.diskHits.incrementAndGet();
                    recordTrace(this, blockIndex, FetchSource.DISK);
                    putInMemory(blockIndex, diskDataAfter);
                    byte[] memDisk = this.getFromMemory(blockIndex);
                    return memDisk == null ? diskDataAfter : memDisk;
                }
            }

            // A failed disk write is discarded, and the block is still kept in memory.
            if (this.diskCache != null) {
                try {
                    this.diskCache.writeBlock(blockIndex, netData);
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }
            }
            this.putInMemory(blockIndex, netData);
            byte[] freshMem2 = this.getFromMemory(blockIndex);
            return freshMem2 != null ? freshMem2 : netData;
        }

        // Reached only when the source read came back incomplete.
        return null;
    }

    /**
     * Reads exactly one block from the source, looping over short reads; it returns null if the
     * cache closes mid-read or the source returns 0 or less before the block is full, and
     * innerLoads counts only complete reads.
     */
    public final byte[] fetchFromSource(long blockIndex) {
        if (this.closed)
            return null;
        long size = this.getSize();
        long offset = blockIndex * this.blockSize;
        int actualLen = 0;
        if (0 <= offset && offset < size) {
            long remaining = size - offset;
            actualLen = (int) Math.min(this.blockSize, remaining);
        }
        if (actualLen <= 0) {
            return new byte[0];
        }
        long offset2 = blockIndex * this.blockSize;
        byte[] buffer = new byte[actualLen];
        long t0 = System.currentTimeMillis();
        boolean success = false;
        int total = 0;
        while (total < actualLen) {
            if (this.closed)
                break;
            int read = this.source.pread(buffer, offset2 + total, actualLen - total);
            if (read <= 0)
                break;
            total = total + read;
        }
        success = (total == actualLen);
        long elapsed = System.currentTimeMillis() - t0;
        if (!success) {
            return null;
        }
        this.innerLoads.incrementAndGet();

        // pread() 부모가 있으면 부모 trace에 합치고, 없으면 단독 경로 로그를 남긴다.
        FetchSource sourceFilter = FetchSource.NET;
        // The source read is recorded with its elapsed time so that pread can add up time spent on
        // the network.
        List<BlockOp> currentTraceList = (List) this.traceList.get();
        if (currentTraceList != null) {
            currentTraceList.add(new BlockOp(blockIndex, sourceFilter, elapsed));
        }
        // Outside pread there is no trace to join, so the read is logged separately, at debug
        // level only.
        if (this.traceList.get() == null) {
            if (Log.isLoggable("BlockPreadCache", 3)) {
                Log.d("BlockPreadCache",
                        ComposerHelper.labeledMessage(
                                new StringBuilder("innerFetch (no pread trace) block=").append(blockIndex).append(" len=").append(actualLen),
                                " ",
                                elapsed,
                                ""));
            }
        }

        return buffer;
    }

    /**
     * Returns the number of bytes copied, 0 for an empty or out-of-range request, or -1 when a
     * block could not be supplied; the length is clamped to the file, so size 1000, offset 900 and
     * len 500 give actualLen 100.
     */
    @Override
    public int pread(byte[] dst, long offset, int len) {
        if (len <= 0 || offset < 0 || offset >= this.getSize())
            return 0;
        long size = this.getSize();
        int actualLen = 0;
        if (len > 0 && offset >= 0 && offset < size) {
            long remaining = size - offset;
            actualLen = (int) Math.min(len, remaining);
        }
        if (actualLen <= 0)
            return 0;
        this.preadCalls.incrementAndGet();
        this.preadBytes.addAndGet(actualLen);
        if (actualLen <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Example with blockSize 131072, offset 100000 and actualLen 100000: the last byte is
        // 199999, so the span covers blocks 0 to 1.
        long startBlock = offset / this.blockSize;
        long endBlock = (offset + actualLen - 1) / this.blockSize;
        // Any long modulo 1 is 0, so nSteps comes out as 0 and endBlock keeps its value.
        if (startBlock < endBlock) {
            long endMod = endBlock % 1L;
            long endModPos = endMod < 0 ? endMod + 1L : endMod;
            long startMod = startBlock % 1L;
            long nSteps = (endModPos - (startMod < 0 ? startMod + 1L : startMod)) % 1L;
            endBlock -= nSteps < 0 ? nSteps + 1L : nSteps;
        }
        List<BlockOp> traceCopy = new ArrayList();
        // Set for this thread to receive traces from getBlock.
        this.traceList.set(traceCopy);
        boolean returnResult;
        int bufPos;
        long t1;
        long t0;

        try {
            t0 = System.currentTimeMillis();
        exitWithReturn:
            {
                // Copies from each block in turn; only the first block starts at a non-zero
                // offset, since after each copy offsetRemaining lands on the next block's start.
                if (startBlock <= endBlock) {
                    bufPos = 0;
                    long blockNum = startBlock;
                    int bytesToRead = actualLen;
                    long offsetRemaining = offset;
                    while (true) {
                        long blockStart = blockNum * this.blockSize;
                        long size2 = this.getSize();
                        int blockLen = 0;
                        if (blockStart >= 0 && blockStart < size2) {
                            long remaining = size2 - blockStart;
                            blockLen = (int) Math.min(this.blockSize, remaining);
                        }
                        boolean isValidBlock = blockLen > 0;
                        if (isValidBlock) {
                            byte[] data = getBlock(blockNum);
                            if (data != null) {
                                int offsetInBlock = (int) (offsetRemaining - blockStart);
                                int dataLen = data.length;
                                if (offsetInBlock >= 0 && offsetInBlock < dataLen) {
                                    int copyLen = Math.min(dataLen - offsetInBlock, bytesToRead);
                                    System.arraycopy(data, offsetInBlock, dst, bufPos, copyLen);
                                    bufPos += copyLen;
                                    bytesToRead -= copyLen;
                                    offsetRemaining += copyLen;

                                    boolean shouldContinue = bytesToRead > 0;
                                    if (shouldContinue && blockNum != endBlock) {
                                        blockNum = blockNum + 1;
                                        continue;
                                    }
                                    break;
                                }
                            }
                        }
                        // Reached when a block has no length, getBlock returns null, or the offset
                        // falls outside the returned data; the call is then marked as failed and
                        // returns -1.
                        returnResult = true;
                        break exitWithReturn;
                    }
                } else {
                    bufPos = 0;
                }
                // Normal completion: every requested byte was copied, or the end block was
                // reached.
                returnResult = false;
            }
            t1 = System.currentTimeMillis();

        } catch (Throwable th) {
            this.traceList.remove();
            throw th;
        }

        long elapsed = t1 - t0;
        traceList.remove();

        // Filter ops by source
        List<BlockOp> memOps = new ArrayList<>();
        for (Object _dummy : traceCopy) {
            BlockOp op = (BlockOp) _dummy;
            if (op.source == FetchSource.MEM) memOps.add(op);
        }
        List<BlockOp> memOpsFinal = memOps;

        List<Long> memList = new ArrayList<Long>(CollectionUtils.capacityOf(memOpsFinal, 10));
        for (BlockOp op : memOpsFinal) memList.add(op.index);
        List memSnapshot = CollectionSnapshots.snapshotList((List) memList);

        List<BlockOp> diskOps = new ArrayList<>();
        for (Object _dummy : traceCopy) {
            BlockOp op = (BlockOp) _dummy;
            if (op.source == FetchSource.DISK) diskOps.add(op);
        }
        List<BlockOp> diskOpsFinal = diskOps;

        List<Long> diskList = new ArrayList<Long>(CollectionUtils.capacityOf(diskOpsFinal, 10));
        for (BlockOp op : diskOpsFinal) diskList.add(op.index);
        List diskSnapshot = CollectionSnapshots.snapshotList((List) diskList);

        List<BlockOp> netOps = new ArrayList<>();
        for (Object _dummy : traceCopy) {
            BlockOp op = (BlockOp) _dummy;
            if (op.source == FetchSource.NET) netOps.add(op);
        }
        List<BlockOp> netOpsFinal = netOps;

        List<Long> netList = new ArrayList<Long>(CollectionUtils.capacityOf(netOpsFinal, 10));
        for (BlockOp op : netOpsFinal) netList.add(op.index);
        List netSnapshot = CollectionSnapshots.snapshotList((List) netList);

        // NET time sum
        long netSumMs = 0;
        List<BlockOp> netOpsSum = new ArrayList();
        for (Object netOpObj : traceCopy) {
            if (((BlockOp) netOpObj).source == FetchSource.NET) {
                netOpsSum.add((BlockOp) netOpObj);
            }
        }
        for (BlockOp netOp : netOpsSum) {
            long netMs = netOp.netMs;
            netSumMs += netMs;
        }

        // Block span string
        String blockSpan = String.valueOf(startBlock) + "-" + String.valueOf(endBlock);

        // Failures are always logged as warnings; successful calls are logged only when at least
        // one block came from the source.
        if (returnResult) {
            String memListStr = DocumentQueries.formatList(memSnapshot);
            String finalDiskStr = DocumentQueries.formatList(diskSnapshot);
            String finalNetStr = DocumentQueries.formatList(netSnapshot);
            StringBuilder sb = new StringBuilder();
            sb.append("pread FAIL off=").append(offset).append(" len=").append(actualLen);
            UiUtils.appendLabeledString(sb, " blockSpan=", blockSpan, " totalMs=");
            sb.append(elapsed).append("");
            sb.append(memListStr);
            LogFormatter.appendFields(sb, " | disk=", finalDiskStr, " | net=", finalNetStr);
            sb.append(" netSumMs=").append(netSumMs);
            String finalLog = sb.toString();
            Log.w("BlockPreadTrace", finalLog);
        }
        else {
            boolean shouldLog = !netSnapshot.isEmpty();
            if (shouldLog) {
                String memListStr = DocumentQueries.formatList(memSnapshot);
                String diskListNorm = DocumentQueries.formatList(diskSnapshot);
                String netListNorm = DocumentQueries.formatList(netSnapshot);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("pread off=").append(offset).append(" len=").append(actualLen);
                UiUtils.appendLabeledString(sb2, " blockSpan=", blockSpan, " totalMs=");
                sb2.append(elapsed).append("");
                sb2.append(memListStr);
                LogFormatter.appendFields(sb2, " | disk=", diskListNorm, " | net=", netListNorm);
                sb2.append(" netSumMs=").append(netSumMs);
                String msg = sb2.toString();
                Log.i("BlockPreadTrace", msg);
            }
        }

        // On success bufPos equals actualLen, since the loop copied until bytesToRead reached 0.
        return returnResult ? -1 : bufPos;
    }

    /**
     * Loads every block in the range through getBlock and stops at close or at the first null
     * block. After each block, the optional callback receives the number of bytes of the whole
     * file that are now cached.
     */
    public final void prefetch(long offset, long len, ImageScaleMode cb) {
        if (this.closed)
            return;
        if (len <= 0)
            return;
        if (0 > offset || offset >= this.getSize())
            return;
        // The length is clamped to the file end; because offset is below size at this point,
        // readLen is at least 1.
        int readLen = (int) (Math.min(offset + len, this.getSize()) - offset);
        int actualLen = Math.max(1, readLen);

        boolean valid = actualLen > 0;
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        long startBlock = offset / this.blockSize;
        long endBlock = (offset + actualLen - 1) / this.blockSize;
        if (startBlock < endBlock) {
            long endMod = endBlock % 1L;
            long endModPos = endMod < 0 ? endMod + 1L : endMod;
            long startMod = startBlock % 1L;
            long nSteps = (endModPos - (startMod < 0 ? startMod + 1L : startMod)) % 1L;
            endBlock -= nSteps < 0 ? nSteps + 1L : nSteps;
        }
        if (startBlock <= endBlock) {
            long bi = startBlock;
            do {
                if (this.closed)
                    break;

                byte[] result = this.getBlock(bi);
                if (result == null)
                    break;

                if (cb != null) {
                    // Report how many bytes are now cached on disk or in memory.
                    long prefetched;
                    if (!this.closed && this.getSize() > 0) {
                        long size = this.getSize();
                        // Rounds up, so a size of 300000 with blockSize 131072 gives 3 blocks.
                        long blockCount = (size + this.blockSize - 1) / this.blockSize;
                        long i = 0;
                        long sum = 0;
                        while (i < blockCount) {
                            int hit = 0;
                            BlockCache diskCache = this.diskCache;
                            // The disk map is checked under its own lock, then memory under this
                            // cache's lock; a block in either counts once, and the last block
                            // counts only its real length, such as 37856 for index 2 in the
                            // example above.
                            if (diskCache != null && i >= 0 && i < diskCache.blockCount) {
                                boolean isCached = false;
                                synchronized (diskCache.lock) {
                                    isCached = diskCache.isBlockCached((int) i);
                                }
                                hit = isCached ? 1 : 0;
                            }
                            if (hit == 0) {
                                synchronized (this.lock) {
                                    hit = this.lruMap.containsKey(Long.valueOf(i)) ? 1 : 0;
                                }
                            }
                            if (hit != 0) {
                                long blockSize = this.blockSize;
                                long addDelta = Math.min(blockSize, this.getSize() - i * blockSize);
                                long clamped = addDelta < 0 ? 0 : addDelta;
                                sum += clamped;
                            }
                            i++;
                        }
                        // Clamps the total to the range from 0 to the file size.
                        prefetched = RangesKt.coerceIn(sum, 0L, this.getSize());
                    } else {
                        prefetched = 0;
                    }
                    cb.invoke(prefetched);
                }
                if (bi != endBlock) {
                    bi += 1;
                } else {
                    break;
                }
            } while (true);
        }
    }

    /**
     * Rounds the start down to a block boundary and reads everything from there to the end of the
     * file straight from the source in one buffer, bypassing getBlock and its per-block flags. The
     * buffer is then cut into blocks that are written to disk and memory.
     */
    public final void ingestZipTail(long startOffset) {
        if (this.closed)
            return;
        if (startOffset < 0)
            return;

        long totalSize = this.getSize();
        if (startOffset > totalSize)
            return;

        // 블록 경계로 내림
        long startBlock = (startOffset / this.blockSize) * this.blockSize;
        long tailBytes = totalSize - startBlock;

        if (tailBytes <= 0)
            return;
        if (tailBytes > MAX_ZIP_TAIL_BYTES) {
            Log.i(TAG, "ingestZipTail skip tailBytes=" + tailBytes
                    + " > max=" + MAX_ZIP_TAIL_BYTES);
            return;
        }

        // int 캐스트 안전선
        if (tailBytes > Integer.MAX_VALUE - 16)
            return;

        int tailLen = (int) tailBytes;
        byte[] tailBuf = new byte[tailLen];

        // 원본 소스에서 직접 읽기
        long beforeLoads = this.innerLoads.get();
        long t0 = System.currentTimeMillis();

        int bytesRead = 0;
        // If the cache closes or the source returns 0 or less, bytesRead is reset to 0 so the
        // completeness check below rejects the read.
        while (bytesRead < tailLen) {
            if (!this.closed) {
                int n = this.source.pread(tailBuf, startBlock + bytesRead, tailLen - bytesRead);
                if (n > 0) {
                    bytesRead += n;
                    continue;
                }
            }
            bytesRead = 0;
            break;
        }

        long ms = System.currentTimeMillis() - t0;

        if (bytesRead != tailLen) {
            // 부분 읽기면 일관성 깨지므로 저장 안 함
            Log.w(TAG, "ingestZipTail incomplete aligned=" + startBlock
                    + " got=" + bytesRead + " expected=" + tailLen
                    + " " + ms + "");
            return;
        }
        // One bulk read counts as a single inner load, however many blocks it covers.
        this.innerLoads.incrementAndGet();

        // 블록으로 쪼개서 disk + lruMap 양쪽에 저장
        long currentOffset = startBlock;
        int endOff = 0;

        // Every chunk is a full blockSize except the last, which is totalSize minus that block's
        // start and so ends exactly at tailLen.
        while (endOff < tailLen) {
            long currentBlock = currentOffset / this.blockSize;
            long inBlock = currentBlock * this.blockSize;
            int len = 0;
            if (inBlock >= 0 && inBlock < totalSize) {
                len = (int) Math.min(this.blockSize, totalSize - inBlock);
            }
            if (len > 0) {
                int chunkEnd = endOff + len;
                if (chunkEnd <= tailLen) {
                    byte[] chunk = ArrayUtil.copyRange(endOff, tailBuf, chunkEnd);
                    try {
                        if (this.diskCache != null)
                            this.diskCache.writeBlock(currentBlock, chunk);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    // For tails larger than MAX_IN_MEMORY_BYTES, later chunks evict earlier ones
                    // from lruMap, while the disk copies remain where their writes succeeded.
                    this.putInMemory(currentBlock, chunk);

                    currentOffset += len;
                    endOff = chunkEnd;
                    continue;
                }
            }
            // Reached when a block length comes out as 0 or a chunk would pass the buffer end;
            // blocks stored so far are kept, and no success line is logged.
            Log.w(TAG, "ingestZipTail block split mismatch bi=" + currentBlock + "" + len + "" + endOff
                    + " tailLen=" + tailLen);
            return;
        }

        long firstBlock = startBlock / this.blockSize;
        // This is the index of the file's last block, not a count.
        long totalBlocks = (totalSize - 1) / this.blockSize;
        long blockCount = (tailLen + this.blockSize - 1) / this.blockSize;
        // The delta also includes loads by other threads that ran during this call.
        long delta = innerLoads.get() - beforeLoads;

        StringBuilder sb = new StringBuilder();
        sb.append("ingestZipTail OK aligned=").append(startBlock);
        sb.append(" bytes=").append(tailLen);
        FormatKt.appendLabeledLong(sb, " blockRange=", firstBlock, "..");
        sb.append(totalBlocks);
        FormatKt.appendLabeledLong(sb, " blockCount=", blockCount, " httpWallMs=");
        sb.append(ms);
        sb.append("ms innerLoadsDelta=").append(delta);
        Log.i("BlockPreadTrace", sb.toString());
    }

    /**
     * Rethrows any Throwable, including checked ones, without declaring it, by relying on generic
     * erasure; callers write throw sneakyThrow(e) so the compiler sees the branch end, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
