/*
 * Two-level cache for work details and lookup responses. Each kind has an in-memory BoundedCache,
 * backed by one JSON file per key under the work_catalog directory of the app cache. Reads try
 * memory, then disk, and copy a disk hit back into memory; writes update memory under its lock and
 * then write the file outside it. Entries older than 604800000 ms, which is seven days, are
 * skipped in memory and deleted on disk. Keys are a prefix plus a SHA-256 digest of the inputs, so
 * the same inputs always map to the same file.
 */
package app.work;

import android.content.Context;
import android.util.Log;

import app.ui.ComposerHelper;
import app.workdetail.WorkDetailDto;
import cache.BoundedCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import transform.ByteTransform;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class WorkCatalogLocalCache {

    public final File cacheDir;
    public final Gson gson;
    public final BoundedCache detailCache;
    public final BoundedCache searchCache;

    public WorkCatalogLocalCache(Context context) {
        Gson gson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        this.gson = gson;
        File file = new File(context.getCacheDir(), "work_catalog");
        file.mkdirs();
        this.cacheDir = file;
        this.searchCache = new BoundedCache(true, 32, 0.75f, 2);
        this.detailCache = new BoundedCache(true, 64, 0.75f, 1);
    }

    /**
     * Keys come from detailKey or lookupKey, so a file name is the prefix, the digest string and
     * ".json".
     */
    public final File fileFor(String key) {
        return new File(this.cacheDir, ComposerHelper.join(key, ".json"));
    }

    /**
     * A memory entry past the age limit, or one with a null payload, is not returned and the
     * lookup falls through to disk. A disk hit goes back into memory stamped with the current
     * time, so its memory age restarts even when the file is older. Returns null when neither
     * level has the entry.
     */
    public final WorkDetailDto getDetail(String workId) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        String detailKey = detailKey(workId);
        synchronized (detailCache) {
            CacheEntry cacheEntry = (CacheEntry) detailCache.get(detailKey);
            if (cacheEntry != null && System.currentTimeMillis() - cacheEntry.cachedAtEpochMs <= 604800000) {
                WorkDetailDto workDetailDto = (WorkDetailDto) cacheEntry.payload;
                if (workDetailDto != null) {
                    return workDetailDto;
                }
            }
        }
        WorkDetailDto workDetailDto2 = (WorkDetailDto) readDisk(WorkDetailDto.class, detailKey);
        if (workDetailDto2 != null) {
            synchronized (detailCache) {
                detailCache.put(detailKey, new CacheEntry(workDetailDto2, System.currentTimeMillis()));
            }
            return workDetailDto2;
        }
        return null;
    }

    /**
     * Takes the same memory-then-disk path as getDetail, keyed by lookupKey over keyword, author
     * and isbn13.
     */
    public final WorkLookupResponseDto getSearch(String keyword, String author, String isbn13) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        String lookupKey = lookupKey(keyword, author, isbn13);
        synchronized (searchCache) {
            CacheEntry cacheEntry = (CacheEntry) searchCache.get(lookupKey);
            if (cacheEntry != null && System.currentTimeMillis() - cacheEntry.cachedAtEpochMs <= 604800000) {
                WorkLookupResponseDto workLookupResponseDto = (WorkLookupResponseDto) cacheEntry.payload;
                if (workLookupResponseDto != null) {
                    return workLookupResponseDto;
                }
            }
        }
        WorkLookupResponseDto workLookupResponseDto2 = (WorkLookupResponseDto) readDisk(WorkLookupResponseDto.class, lookupKey);
        if (workLookupResponseDto2 != null) {
            synchronized (searchCache) {
                searchCache.put(lookupKey, new CacheEntry(workLookupResponseDto2, System.currentTimeMillis()));
            }
            return workLookupResponseDto2;
        }
        return null;
    }

    /**
     * Memory and disk get the same timestamp; the file write runs after the lock is released, and
     * its failures are only logged.
     */
    public final void putDetail(String workId, WorkDetailDto detail) {
        Intrinsics.checkNotNullParameter(workId, "workId");
        Intrinsics.checkNotNullParameter(detail, "detail");
        String detailKey = detailKey(workId);
        CacheEntry cacheEntry = new CacheEntry(detail, System.currentTimeMillis());
        synchronized (detailCache) {
            detailCache.put(detailKey, cacheEntry);
        }
        writeDisk(detailKey, cacheEntry);
    }

    public final void putSearch(String keyword, String author, WorkLookupResponseDto response, String isbn13) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(response, "response");
        String lookupKey = lookupKey(keyword, author, isbn13);
        CacheEntry cacheEntry = new CacheEntry(response, System.currentTimeMillis());
        synchronized (searchCache) {
            searchCache.put(lookupKey, cacheEntry);
        }
        writeDisk(lookupKey, cacheEntry);
    }

    /**
     * Returns null for a missing or empty file, a null envelope, an expired envelope (whose file
     * is deleted), or a failed read or parse, which is logged with the key.
     */
    public final Object readDisk(Class type, String key) {
        Gson gson = this.gson;
        File file = fileFor(key);
        Object result = null;
        if (file.isFile() && file.length() > 0) {
            Object outcome;
            try {
                // The envelope keeps the payload as a JSON string, so the payload is decoded a
                // second time with the requested type.
                DiskEnvelope envelope = gson.fromJson(fj.k.Q(file), DiskEnvelope.class);
                if (envelope == null) {
                    return result;
                }
                // Age comes from the stored cachedAtEpochMs, not the file time; an envelope
                // stamped eight days ago is deleted here.
                if (System.currentTimeMillis() - envelope.cachedAtEpochMs > 604800000L) {
                    file.delete();
                    return null;
                }
                outcome = gson.fromJson(envelope.json, type);
            } catch (Throwable th) {
                outcome = com.bumptech.glide.e_2.k(th);
            }
            Throwable error = ui.l_2.a(outcome);
            if (error == null) {
                result = outcome;
            } else {
                Log.w("WorkCatalogLocalCache", "readDisk failed key=" + key + ": " + error.getMessage());
            }
        }
        return result;
    }

    /**
     * The payload is serialized to a JSON string and wrapped with its timestamp in a DiskEnvelope,
     * and that envelope is written as UTF-8. Any failure is logged and not rethrown, which leaves
     * the memory entry in place.
     */
    public final void writeDisk(String key, CacheEntry envelope) {
        Gson gson = this.gson;
        Object outcome;
        try {
            long cachedAt = envelope.cachedAtEpochMs;
            String payloadJson = gson.toJson(envelope.payload);
            DiskEnvelope diskEnvelope = new DiskEnvelope(cachedAt, payloadJson);
            File file = fileFor(key);
            String json = gson.toJson(diskEnvelope);
            Charset charset = StandardCharsets.UTF_8;
            fj.k.T(file, json, charset);
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            outcome = com.bumptech.glide.e_2.k(th);
        }
        Throwable error = ui.l_2.a(outcome);
        if (error != null) {
            Log.w("WorkCatalogLocalCache", "writeDisk failed key=" + key + ": " + error.getMessage());
        }
    }

    /**
     * The work id passes through sj.l_2.L0 before hashing, and the "detail_" prefix keeps detail
     * files apart from lookup files.
     */
    public static String detailKey(String workId) {
        return ComposerHelper.concat("detail_", sha256Hex(sj.l_2.L0(workId).toString()));
    }

    /**
     * An author or isbn13 that is null or empty after sj.l_2.L0 becomes an empty field. For
     * keyword "sea" with no author and an empty isbn13, the hashed text is "sea||10|". Changing
     * this text or the lookup_v3_ prefix gives every lookup a new file name, so existing files are
     * no longer found.
     */
    public static String lookupKey(String keyword, String author, String isbn13) {
        String strL0;
        String str = null;
        if (author != null && (strL0 = sj.l_2.L0(author).toString()) != null && strL0.length() > 0) {
            str = strL0;
        }
        if (str == null) {
            str = "";
        }
        String strL02 = sj.l_2.L0(isbn13).toString();
        if (strL02.length() <= 0) {
            strL02 = null;
        }
        String strL03 = strL02 != null ? strL02 : "";
        return ComposerHelper.concat("lookup_v3_", sha256Hex(sj.l_2.L0(keyword).toString() + "|" + str + "|10|" + strL03));
    }

    /**
     * Any Throwable from MessageDigest is rethrown unchanged through sneakyThrow, so callers see
     * no checked exception.
     */
    public static String sha256Hex(String input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input.getBytes(StandardCharsets.UTF_8));
            Intrinsics.checkNotNull(digest);
            return vi.l_2.n0(digest, "", new ByteTransform(9), 30);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
