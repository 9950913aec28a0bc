/*
 * Saves a built zip catalog as JSON in a cache directory and loads it back. writeCatalog converts
 * each ArchivePage to a PageDto, wraps them in a Payload and writes UTF-8 text. readCatalog parses
 * that Payload, checks it against the caller's file size and entry count, and rebuilds ArchivePage
 * objects plus an index-keyed lookup. Both methods locate the file through cacheFile, so a write
 * and a later read must pass the same zipPath string. Failures are caught and logged: reading then
 * yields null, and writing returns normally.
 */
package app.cover;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.biometric.AppUtils;
import app.drive.AppLog;
import app.ui.ComposerHelper;
import collections.CollectionUtils;
import com.bumptech.glide.AppHelpers;
import files.FileUtils;
import net.fenriria.app.model.ArchivePage;
import ui.Result;
import ui.Unit;

public abstract class ZipCatalogDisk {
    /**
     * One shared Gson instance with default settings, which serializes the non-transient fields of
     * Payload and PageDto by their names.
     */
    public static final Gson gson;

    static {
        Gson created = new GsonBuilder().create();
        gson = created;
    }

    /**
     * The name depends only on zipPath and the fixed prefix and suffix, so a changed archive at
     * the same path maps to the same file, and readCatalog relies on its size and entry checks to
     * tell the two apart.
     */
    public static File cacheFile(File cacheDir, String zipPath) {
        return new File(cacheDir, ComposerHelper.wrap("zipcat_", zipPath, ".json"));
    }

    public static BuiltZipCatalog readCatalog(File cacheDir, String zipPath, long fileSize, int totalEntries) {
        File cache = cacheFile(cacheDir, zipPath);
        // A missing or empty cache file means there is no catalog, and null is returned without
        // any logging.
        if (cache.isFile() && cache.length() > 0L) {
            Object result;
            try {
                String json = FileUtils.readText(cache);
                Payload payload = gson.fromJson(json, Payload.class);
                if (payload == null) {
                    return null;
                }
                ArrayList<PageDto> pages = payload.pages;
                // The cached catalog is only valid for the same archive size and entry count
                long cachedSize = payload.fileSize;
                // For example, a cache written for a 1000-byte archive that is now 1024 bytes logs
                // a skip and returns null.
                if (cachedSize != fileSize) {
                    AppLog.info("[ZipCatalogDisk] skip size cache=" + cachedSize + " actual=" + fileSize);
                    return null;
                }
                int cachedEntries = payload.totalCentralEntries;
                if (cachedEntries != totalEntries) {
                    AppLog.info("[ZipCatalogDisk] skip entries cache=" + cachedEntries + " actual=" + totalEntries);
                    return null;
                }
                // Each DTO becomes an ArchivePage filled only from the cached fields, with the
                // other constructor slots given null, zero or fixed values. If the JSON has no
                // pages array, pages is null, and the size call throws into the catch below.
                ArrayList<ArchivePage> list = new ArrayList<>(pages.size());
                SparseArray<ArchivePage> byIndex = new SparseArray<>();
                int count = pages.size();
                int i = 0;
                while (i < count) {
                    PageDto dto = pages.get(i);
                    i++;
                    int index = dto.index;
                    String simpleName = dto.simpleName;
                    String fileName = dto.fileName;
                    long pageSize = dto.size;
                    long compressedSize = dto.compressedSize;
                    int indexInArray = dto.indexInArray;
                    ArchivePage page = new ArchivePage(index, simpleName, fileName, null, pageSize, compressedSize, pageSize, 0L, null, null, indexInArray, 0L, 0L, 0L, null,
                            31496, null);
                    // SparseArray.put replaces an existing key, so with duplicate indexes byIndex
                    // keeps the last page while list keeps all of them.
                    byIndex.put(dto.index, page);
                    list.add(page);
                }
                AppUtils.indexPages(list);
                result = new BuiltZipCatalog(payload.totalCentralEntries, list, byIndex, payload.totalImageSize);
            } catch (Throwable e) {
                result = AppHelpers.createFailure(e);
            }
            // result is either the catalog or the failure object from createFailure. When
            // exceptionOrNull reports a throwable, its message is logged and null is returned
            // instead of the failure.
            Throwable error = Result.exceptionOrNull(result);
            if (error != null) {
                AppLog.error(ComposerHelper.concat("[ZipCatalogDisk] read failed: ", error.getMessage()));
                result = null;
            }
            return (BuiltZipCatalog) result;
        } else {
            return null;
        }
    }

    public static void writeCatalog(File cacheDir, String zipPath, BuiltZipCatalog catalog, long fileSize) {
        ArrayList<ArchivePage> imagePages = catalog.imagePages;
        int totalEntries = catalog.totalCentralEntries;
        // A catalog with zero or negative totalCentralEntries is never cached, so for it
        // readCatalog finds no file, or only an older one.
        if (totalEntries <= 0) {
            return;
        }

        Object result;
        try {
            // The mkdirs result is ignored. If the directory still cannot be made, writeText fails
            // and the catch logs it.
            cacheDir.mkdirs();
            int entries = catalog.totalCentralEntries;
            long totalImageSize = catalog.totalImageSize;
            ArrayList<PageDto> dtos = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(imagePages, 10));
            int count = imagePages.size();
            int i = 0;
            while (i < count) {
                ArchivePage page = imagePages.get(i);
                i++;
                dtos.add(new PageDto(page.getIndex(), page.getSimpleName(), page.getFileName(), page.getSize(),
                        page.getCompressedSize(), page.getIndexInArray()));
            }
            Payload payload = new Payload(fileSize, entries, totalImageSize, dtos);
            File cache = cacheFile(cacheDir, zipPath);
            String json = gson.toJson(payload);
            Charset charset = StandardCharsets.UTF_8;
            FileUtils.writeText(cache, json, charset);
            AppLog.info("[ZipCatalogDisk] wrote entries=" + totalEntries + " images=" + imagePages.size() + " file=" + cache.getName());
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = AppHelpers.createFailure(e);
        }

        // Write errors are only logged here and never rethrown, so the caller cannot tell whether
        // the cache was saved.
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            AppLog.error(ComposerHelper.concat("[ZipCatalogDisk] write failed: ", error.getMessage()));
        }
    }
}
