/*
 * Extracts image entries from a zip stream with ZipEntryReader. Each entry name is matched to a
 * catalog ArchivePage by file name; the matched bytes go to that page's cache file, and a
 * CropOutput update is sent through the collector. extractWithFallback first runs extractEntries
 * decoding names as UTF-8 and reruns it with GB18030 only when nothing matched. It throws unless
 * the number of distinct pages equals the catalog size, and it turns password-related
 * AppExceptions into ArchivePasswordException. openInputStream is invoked once per pass, so it
 * must supply a fresh stream each time.
 */
package app.archive3;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.archive2.ArchivePasswordException;
import app.cover.ImageEntries;
import app.error.AppException;
import app.reader.model.BaseItem;
import app.text.StringUtils;
import app.widget.UiHelpers;
import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.BookPageStatus;
import producer.AppViewModelScope;
import producer.TileBitmap;
import ui.CropOutput;
import vi.ArrayUtil;
import zipstream.ZipEntryReader;

/**
 * Fallback extraction of zip archives with zip4j.
 *
 * It extracts only image entries, and uses the already-built SevenZip catalog to map each
 * archive file path back to an archive index.
 */
public abstract class Zip4jFallbackExtractor {

    /**
     * Skipped entries are drained into this sink by closeQuietly.
     */
    public static final NullOutputStream EMPTY_SINK = new NullOutputStream();
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;
    /**
     * Charset.forName throws if GB18030 is unavailable, which would fail initialization of this
     * class.
     */
    public static final Charset GB18030_CHARSET = Charset.forName("GB18030");

    /**
     * Extract all image pages from the archive, mapping each entry path to SevenZip catalog indices.
     *
     * Throws if not every catalog page was resolved.
     */
    public static void extractWithFallback(
        ij.a_2 openInputStream,
        String password,
        ArrayList pages,
        File bookHomeCacheDirectory,
        AppViewModelScope collector
    ) throws IOException {
        try {
              // A null password yields a reader constructed without password characters.
              char[] passwordChars = password != null ? password.toCharArray() : null;

              // Prefer UTF-8 for entry names, but retry with GB18030 when nothing matched.
            int c = extractEntries(openInputStream, passwordChars, pages, bookHomeCacheDirectory, collector, UTF8_CHARSET);
            // The retry happens only when zero pages matched and the catalog is not empty. With 40
            // pages, 0 matches trigger the GB18030 pass, while 12 matches skip it and fail below.
            // An empty catalog matches 0 of 0 and succeeds.
            if (c != pages.size() && c == 0) {
                String msg = "UTF-8 zip entry names matched 0/" + pages.size() + " catalog pages; retrying with GB18030";
                Log.w("Zip4jFallback", msg);
                c = extractEntries(openInputStream, passwordChars, pages, bookHomeCacheDirectory, collector, GB18030_CHARSET);
            }

            // If we didn't resolve every catalog page, warn, and then fail loudly.
            if (c != pages.size()) {
                String message = "Resolved " + c + " distinct pages but catalog has " + pages.size()
                    + " (unmatched zip entries or catalog/zip path mismatch).";
                Log.w("Zip4jFallback", message);
                throw new IllegalStateException("zip4j fallback: resolved " + c + " of " + pages.size() + " catalog pages (see Zip4jFallback log for unmatched entry names)");
            }
        } catch (AppException e) {
            // Only AppException is inspected here. Any lowercase message containing "password"
            // (which includes "wrong password") becomes ArchivePasswordException; a null message
            // or any other text is rethrown unchanged. IOException and the IllegalStateException
            // above propagate untouched.
            String lowerMessage = e.getMessage();
            boolean needsPasswordHint = false;
            if (lowerMessage != null) {
                String lower = lowerMessage.toLowerCase(Locale.ROOT);
                if (StringUtils.contains(lower, "wrong password", false)) {
                    needsPasswordHint = true;
                }
            }
            if (!needsPasswordHint) {
                String lowerMessage2 = e.getMessage();
                if (lowerMessage2 != null) {
                    String lower = lowerMessage2.toLowerCase(Locale.ROOT);
                    if (!StringUtils.contains(lower, "password", false)) {
                        throw e;
                    }
                } else {
                    throw e;
                }
            }
            throw new ArchivePasswordException("Archive password required in zip4j fallback", 0);
        }
    }

    /** Writes matched image entries to the cache and returns the number of distinct pages written. */
    public static int extractEntries(
        ij.a_2 openInputStream,
        char[] passwordChars,
        ArrayList pages,
        File bookHomeCacheDirectory,
        AppViewModelScope collector,
        Charset charset
    ) throws IOException {
        // Each catalog page is keyed under two variants of its trimmed name, with and without a
        // leading "./", both passed through i_2.w. byLowerPath holds the lowercase forms of the
        // same keys.
        Map<String, ArchivePage> byPath = new LinkedHashMap<>();
        Map<String, ArchivePage> byLowerPath = new HashMap<>();
        for (Object o : pages) {
            ArchivePage page = (ArchivePage) o;
            String p = StringUtils.trim(page.getFileName()).toString();
            for (String key : (List<String>) vi.m_2.a0(ArrayUtil.toList(new String[] {
                com.bumptech.glide.i_2.w(p),
                com.bumptech.glide.i_2.w(StringUtils.removePrefix(p, "./"))
            }))) {
                // On a key collision the later page replaces the earlier one. A warning is logged
                // only when the two pages are different objects; the lowercase map overwrites
                // silently.
                ArchivePage previous = byPath.put(key, page);
                if (previous != null && previous != page) {
                    String msg = "Duplicate catalog path key; last wins: key=" + key
                        + " was=" + previous.getFileName()
                        + " now=" + page.getFileName();
                    Log.w("Zip4jFallback", msg);
                }
                String lower = key.toLowerCase(Locale.ROOT);
                byLowerPath.put(lower, page);
            }
        }

        // This set holds page indices rather than entry names, so its size counts distinct pages
        // even when several entries match one page.
        HashSet processed = new HashSet();

        // A new stream is obtained on every call, and it reaches c_2.m on both the error and the
        // normal path.
        Closeable source = (Closeable) openInputStream.invoke();
        try {
            ZipEntryReader zis = passwordChars == null
                ? new ZipEntryReader((InputStream) source, null, charset)
                : new ZipEntryReader((InputStream) source, passwordChars, charset);
            try {
                while (true) {
                    BaseItem entry = zis.nextEntry(null, true);
                    if (entry == null) {
                        break;
                    }
                    // Entries flagged visible, unnamed entries and non-image entries are all
                    // drained and skipped without counting toward the result.
                    if (entry.visible) {
                        closeQuietly(zis);
                        continue;
                    }
                    String name = entry.name;
                    if (name == null) {
                        closeQuietly(zis);
                        continue;
                    }

                    String normalized = com.bumptech.glide.i_2.w(name);
                    if (!ImageEntries.isImagePath(normalized)) {
                        closeQuietly(zis);
                        continue;
                    }

                    // Match against the catalog's file names, trying a few normalized variants.
                    String p = StringUtils.trim(name).toString();
                    ArchivePage page = null;
                    // For each name variant, the exact key is tried first and then its lowercase
                    // form. An entry whose name differs from the catalog only in letter case
                    // therefore still finds its page.
                    for (String key : (List<String>) vi.m_2.a0(ArrayUtil.toList(new String[] {
                        com.bumptech.glide.i_2.w(p),
                        com.bumptech.glide.i_2.w(StringUtils.removePrefix(p, "./"))
                    }))) {
                        page = (ArchivePage) byPath.get(key);
                        if (page != null) {
                            break;
                        }
                        String lower = key.toLowerCase(Locale.ROOT);
                        page = (ArchivePage) byLowerPath.get(lower);
                        if (page != null) {
                            break;
                        }
                    }
                    // An unmatched image is logged and drained rather than failing the pass; it
                    // only lowers the returned count.
                    if (page == null) {
                        String msg = "Unmatched zip image entry (no SevenZip catalog match); skipping."
                            + " charset=" + charset.name()
                            + " entryName=" + name
                            + " normalized=" + normalized;
                        Log.w("Zip4jFallback", msg);
                        closeQuietly(zis);
                        continue;
                    }

                    // Prevent overwriting a page that has already been resolved.
                    if (processed.contains(page.getIndexInArray())) {
                        String msg = "Duplicate zip entry resolves to same page index=" + page.getIndexInArray()
                            + "; skipping: " + name;
                        Log.w("Zip4jFallback", msg);
                        closeQuietly(zis);
                        continue;
                    }

                    // The same getCacheFile call with the page's file name is used by the 7-Zip
                    // callbacks, so both paths write to the same cache file.
                    File output = UiHelpers.getCacheFile(bookHomeCacheDirectory, page.getFileName());
                    FileOutputStream os = new FileOutputStream(output);
                    try {
                        // This is the same b_2.l call that closeQuietly uses with the discarding
                        // sink; here it targets the page file. On error the stream is passed to
                        // c_2.m and the whole pass aborts, leaving any partial file in place.
                        com.facebook.imagepipeline.nativecode.b_2.l(zis, os);
                    } catch (Throwable th) {
                        com.facebook.imagepipeline.nativecode.c_2.m(os, th);
                        throw th;
                    }
                    os.close();

                    String absolutePath = output.getAbsolutePath();
                    page.setUrl(absolutePath);
                    // The page is marked fully fetched: Downloaded status, with the downloaded
                    // amount set to the page's own size.
                    page.setStatus(BookPageStatus.Downloaded.INSTANCE.getValue());
                    page.setDownloaded(page.getSize());
                    processed.add(page.getIndexInArray());

                    // The collector must be a TileBitmap; the update is handed over with trySend.
                    CropOutput update = new CropOutput(page.getIndexInArray(), page);
                    ((TileBitmap) collector).trySend(update);
                }
            } catch (Throwable th) {
                // A failure while reading entries passes the reader to c_2.m before the error
                // propagates to the outer handler, which does the same for the source stream.
                com.facebook.imagepipeline.nativecode.c_2.m(zis, th);
                throw th;
            }
            zis.close();
        } catch (Throwable th) {
            com.facebook.imagepipeline.nativecode.c_2.m(source, th);
            throw th;
        }
        com.facebook.imagepipeline.nativecode.c_2.m(source, null);
        // The count of distinct pages written is what extractWithFallback compares with the
        // catalog size.
        return processed.size();
    }

    /**
     * Drains the rest of the current entry into EMPTY_SINK through the same b_2.l call used for
     * real output. Any error is passed to e_2.k and swallowed, so one bad entry does not end the
     * pass.
     */
    public static void closeQuietly(ZipEntryReader zis) {
        try {
            com.facebook.imagepipeline.nativecode.b_2.l(zis, EMPTY_SINK);
        } catch (Throwable th) {
            com.bumptech.glide.e_2.k(th);
        }
    }
}
