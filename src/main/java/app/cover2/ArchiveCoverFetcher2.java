/*
 * Loads a local book's cover as an InputStream for Glide, keyed by a cache key derived from the
 * content URI. A cover file already in coverDir is streamed directly. PDF and EPUB files are
 * handed to background cover jobs together with the callback and key. Any other file is opened
 * through the ContentResolver and read as an archive, using a password saved in preferences under
 * that key, and the extracted cover is written into coverDir.
 */
package app.cover2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.biometric.AppUtils;
import app.bookmark2.LocalContentProtocol;
import app.cover.ArchiveCoverUtils;
import app.cover.CoverLoaderFactory;
import app.coverjobs.EpubCoverJob;
import app.drive.AppLog;
import app.pages.CoverArchiveReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import uj.b0_2;

/**
 * Glide fetcher for local book covers. Serves a cached cover when present,
 * hands PDF and EPUB files to cover jobs, and otherwise extracts the cover
 * from the archive stream.
 */
public final class ArchiveCoverFetcher2
        implements com.bumptech.glide.load.data.d_2 {
    public final Context context;
    public final String filename;
    /**
     * Serves two roles: it is where cached covers are looked up, and it is the directory the
     * archive reader extracts into.
     */
    public final File coverDir;
    /**
     * Set only on the cache-hit path, so that b() can close the file stream after the callback has
     * consumed it.
     */
    private InputStream cachedStream;

    public ArchiveCoverFetcher2(Context context, String filename, File coverDir) {
        this.context = context;
        this.filename = filename;
        this.coverDir = coverDir;
    }

    @Override public Class<InputStream> a() {
        return InputStream.class;
    }

    @Override public int getDataSource() {
        return 2;
    }

    /**
     * Releases the cached-file stream; a failure to close is ignored. Streams opened for archive
     * extraction are closed inside c() instead.
     */
    @Override public void b() {
        if (cachedStream != null) {
            try {
                cachedStream.close();
            } catch (IOException ignored) {
            }
        }
    }
    @Override
    public void cancel() {}

    @Override
    public void c(com.bumptech.glide.l_2 priority, com.bumptech.glide.load.data.c_2 callback) {
        try {
            Uri uri = Uri.parse(filename);
            if (uri == null) {
                callback.d(new Exception("uri is not valid: " + filename));
                return;
            }
            t5.b_2 doc = t5.a_2.f(context, uri);

            // Generate cache key for the URI
            String cacheKey = ArchiveCoverUtils.uriCacheKey(uri);
            ui.i_2 meta = ArchiveCoverUtils.getUriMetadata(context, uri);
            // Size and modification time are used only to build the PDF FileObject below.
            long fileSize = ((Number) meta.a).longValue();
            long lastModified = ((Number) meta.b).longValue();

            // Check if cover is already cached
            File cacheFile = new File(coverDir, ArchiveCoverUtils.coverFileName(ArchiveCoverUtils.uriCacheKey(uri)));
            AppLog.info("[ArchivePassword][Cover] Local cover start key=" + cacheKey + " cache=" + cacheFile);
            if (cacheFile.exists() && cacheFile.isFile()) {
                AppLog.info("[ArchivePassword][Cover] Local cover hit cache key=" + cacheKey);
                // The stream is kept open for the callback and closed later by b(), not here.
                cachedStream = new FileInputStream(cacheFile);
                callback.f(cachedStream);
                return;
            }

            // Take the extension from the URI path, falling back to the document's display name.
            String path = uri.getPath();
            // Lowercasing with Locale.ROOT lets "PDF" match "pdf" whatever the device locale is.
            String lowerName = (path != null ? AppUtils.getFileExtension(path).toLowerCase(Locale.ROOT) : null);
            if (lowerName == null) lowerName = "";
            if (sj.l_2.p0(lowerName)) {
                String displayName = doc.h();
                lowerName = displayName != null ? AppUtils.getFileExtension(displayName).toLowerCase(Locale.ROOT) : "";
            }

            // PDF: wrap the URI in a FileObject for the PDF cover job.
            if (lowerName.equals("pdf")) {
                String pdfFileName = doc.h();
                // The name falls back from the document name to the last URI segment and then to a
                // fixed "file.pdf".
                if (pdfFileName == null) pdfFileName = uri.getLastPathSegment();
                if (pdfFileName == null) pdfFileName = "file.pdf";
                FileObject pdfVf = new FileObject(null, pdfFileName, null, FileType.PdfFile.INSTANCE, 0L, lastModified, fileSize, LocalContentProtocol.LOCAL, null, uri.toString(), null, 1301, null);
                // Returns without calling the callback; the job receives the callback and the
                // cache key, so the result comes from it.
                b0_2.z(bk.d_2.c, new FolderCoverJob(this, pdfVf, cacheKey, callback, null));
                return;
            }

            // EPUB: handled by its own cover job.
            if (lowerName.equals("epub")) {
                String epubName = doc.h();
                if (epubName == null) epubName = uri.getLastPathSegment();
                if (epubName == null) epubName = "file.epub";
                EpubCoverJob folderJob = new EpubCoverJob(this, uri, epubName, cacheKey, callback, null, 5);
                b0_2.z(bk.d_2.c, folderJob);
                return;
            }

            // Everything else is read as an archive from the content stream.
            InputStream stream = context.getContentResolver().openInputStream(uri);
            // A null stream is reported as an error instead of failing later on a null
            // dereference.
            if (stream == null) {
                callback.d(new Exception("Cannot open stream for uri: " + uri));
                return;
            }
            try {
                String password = null;
                SharedPreferences prefs = CoverLoaderFactory.preferences;
                // Saved passwords are looked up under "archive_password_" plus the key; if the
                // preferences are not set, the lookup is skipped.
                String saved = prefs != null ? prefs.getString("archive_password_".concat(cacheKey), null) : null;
                if (saved != null) {
                    password = saved;
                } else {
                    // Fall back to a password saved under the URI's own cache key.
                    String compatKey = ArchiveCoverUtils.uriCacheKey(uri);
                    if (!jj.l_2.a(compatKey, cacheKey)) {
                        SharedPreferences compatPrefs = CoverLoaderFactory.preferences;
                        String compatSaved = compatPrefs != null
                                ? compatPrefs.getString("archive_password_".concat(compatKey), null) : null;
                        if (compatSaved != null) {
                            password = compatSaved;
                        }
                    }
                }
                // Only whether a non-empty password exists is logged, never the password itself.
                AppLog.info("[ArchivePassword][Cover] Local cover extract key=" + cacheKey +
                        " hasPassword=" + !(password == null || password.length() == 0));
                CoverArchiveReader reader = com.facebook.imagepipeline.nativecode.b_2.q(context, uri, stream, password);
                try {
                    // Extraction writes into coverDir, and CoverExtractCallback is given the key
                    // and the Glide callback for the result.
                    reader.extractCover(coverDir, new CoverExtractCallback(cacheKey, callback));
                } finally {
                    // The reader is closed even if extraction throws.
                    reader.close();
                }
            } catch (Throwable e) {
                // The stream is passed along with the failure, and then the same Throwable is
                // rethrown. Errors pass the outer catch, which handles only Exception.
                com.facebook.imagepipeline.nativecode.c_2.m(stream, e);
                throw e;
            }
            // Reached only when extraction succeeded; the failure path leaves the stream to the
            // call above.
            stream.close();
        } catch (Exception e) {
            // Every Exception, including one from opening the cache file, is logged and then
            // reported through callback.d.
            AppLog.error("[ArchivePassword][Cover] Local cover failed: " + e.getClass().getSimpleName() + " msg=" + e.getMessage());
            callback.d(e);
        }
    }

}
