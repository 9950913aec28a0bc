/*
 * Produces an InputStream of a cover image for a remote archive, PDF or EPUB named by a URI,
 * through the calls c(), cancel() and b(). c() first serves a cover file already in cacheDir.
 * Otherwise it picks a strategy by file extension: ranged BlockPreadCache sessions for PDF, EPUB,
 * ZIP central-directory and SevenZip reads, and as a last resort a full download of the archive,
 * up to 64 MiB, into a temporary file. A delivered stream goes to callback.f through keep(), and
 * failures go to callback.d. The fields cancelled and activeSource are shared with cancel(), which
 * may run while c() is working; b() later closes the kept stream and any pendingHandle.
 */
package app.cover2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.archive2.ArchiveSource;
import app.archive2.PdfArchiveOpener;
import app.archive2.PdfBookSource;
import app.biometric.AppUtils;
import app.cover.ArchiveCoverUtils;
import app.cover.BuiltZipCatalog;
import app.cover.CoverLoaderFactory;
import app.cover.ZipCatalogDisk;
import app.drive.AppLog;
import app.hub.TaskCoroutine;
import app.pages.CoverArchiveReader;
import cloudauth.SessionFactory;
import app.source.CymeVioFileSource;
import app.source.BlockPreadCache;
import app.source.FileSource;
import app.source.SmbFileProvider;
import app.tasks.MultiActionLambda;
import app.tasks.SuspendTask;
import app.util.SessionUtils;
import app.webdav.WebDavFileSystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.fenriria.app.model.FileObject;

public final class ArchiveCoverFetcher implements com.bumptech.glide.load.data.d_2 {
    /**
     * Used only when the full-copy path opens its archive reader.
     */
    public final Context context;
    public final FileSource archiveSource; // SmbFileProvider / CymeVioFileSource / WebDavFileSystem / SessionFactory
    public final Uri uri;
    /**
     * Holds the per-URI cover files, the ZIP catalog written by ZipCatalogDisk, and the temporary
     * archive copy.
     */
    public final File cacheDir;
    /**
     * Set by cancel() and reset at the start of c(). c() polls it between each slow step, and a
     * true value turns the next check into callback.d with "cancelled".
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * The PDF book source or full-copy reader that must outlive c(). b() closes it.
     */
    public ArchiveSource pendingHandle;
    /**
     * Set only on the full-copy path; the finally block of c() deletes the file and clears the
     * field.
     */
    public File tempFile;
    /**
     * Written by c() and read by cancel(), possibly from another thread. Volatile makes the
     * session currently in use visible there so it can be closed.
     */
    public volatile BlockPreadCache activeSource;
    /**
     * The last stream handed out by c(); b() closes it.
     */
    private InputStream dataStream;

    public ArchiveCoverFetcher(Context context, FileSource archiveSource, Uri uri, File cacheDir) {
        this.context = context;
        this.archiveSource = archiveSource;
        this.uri = uri;
        this.cacheDir = cacheDir;
    }

    @Override
    public Class a() {
        return InputStream.class;
    }

    /**
     * Releases what c() left open. Both fields end up null, so a repeated call finds nothing to
     * close.
     */
    @Override
    public void b() {
        InputStream stream = this.dataStream;
        this.dataStream = null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // closing the delivered stream is best effort
            }
        }
        ArchiveSource handle = this.pendingHandle;
        if (handle != null) handle.close();
        this.pendingHandle = null;
    }

    /**
     * Records the stream before it is passed on, so b() can close it even if the receiver does
     * not.
     */
    private InputStream keep(InputStream stream) {
        this.dataStream = stream;
        return stream;
    }

    /**
     * Sets the flag first so c() stops at its next check, then passes the current session to
     * SessionUtils.closeSession. Any error from closing is swallowed, and the field is cleared in
     * both cases.
     */
    @Override
    public void cancel() {
        this.cancelled.set(true);
        try {
            BlockPreadCache source = this.activeSource;
            if (source != null) {
                SessionUtils.closeSession(source);
            }
        } catch (Throwable ignored) {
            // closing a cancelled session is best effort
        }
        this.activeSource = null;
    }

    @Override
    public int getDataSource() {
        return 2;
    }

    @Override
    public void c(com.bumptech.glide.l_2 priority, com.bumptech.glide.load.data.c_2 callback) {
        // Reset so that the same fetcher can be used again after an earlier cancel().
        this.cancelled.set(false);
        try {
            // Only these four provider types are accepted. Each variable is null unless the source
            // matches, and all four are passed on to h_2.e, which receives the nulls as well.
            SmbFileProvider smbFileProvider = archiveSource instanceof SmbFileProvider ? (SmbFileProvider) archiveSource : null;
            CymeVioFileSource cymeVioFileSource = archiveSource instanceof CymeVioFileSource ? (CymeVioFileSource) archiveSource : null;
            WebDavFileSystem webDavFileSystem = archiveSource instanceof WebDavFileSystem ? (WebDavFileSystem) archiveSource : null;
            SessionFactory sessionFactory = archiveSource instanceof SessionFactory ? (SessionFactory) archiveSource : null;
            if (smbFileProvider == null && cymeVioFileSource == null && webDavFileSystem == null && sessionFactory == null) {
                callback.d(new IllegalStateException("Remote archive provider required"));
                return;
            }
            // Size is 0 when fromUri returns null. Zero is treated as unknown by the PDF branch
            // and passes the 64 MiB check below.
            FileObject fileObject = archiveSource.fromUri(this.uri);
            final long size = fileObject != null ? fileObject.getSize() : 0L;
            String cacheKey = CoverManager.uriToKey(this.uri);
            // The file name comes from the URI's cache key, so the same URI maps to the same file
            // on every call and the cache check below can hit.
            File coverFile = new File(this.cacheDir, ArchiveCoverUtils.coverFileName(ArchiveCoverUtils.uriCacheKey(this.uri)));
            SharedPreferences sharedPreferences = CoverLoaderFactory.sharedPrefs;
            // The password is stored per cacheKey. It is null when the preferences are not set up
            // or have no entry, and an empty string is treated like null further down.
            String password = sharedPreferences != null ? sharedPreferences.getString("archive_password_" + cacheKey, null) : null;
            String path;
            Uri uri = this.uri;
            if ("webdav".equalsIgnoreCase(uri.getScheme()) || "cymevio".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getQueryParameter("path");
            } else {
                path = uri.getPath();
            }
            if (path == null) {
                Uri uri2 = this.uri;
                if ("cymevio".equalsIgnoreCase(uri2.getScheme())) {
                    path = uri2.getQueryParameter("path");
                } else {
                    path = uri2.getPath();
                }
                if (path == null) {
                    Uri uri3 = this.uri;
                    if (uri3.getQueryParameter("path") != null) {
                        path = uri3.getQueryParameter("path");
                    } else {
                        path = uri3.getPath();
                    }
                    if (path == null) {
                        path = this.uri.getPath();
                        if (path == null) {
                            path = "";
                        }
                    }
                }
            }
            // Lowercased with Locale.ROOT so that "PDF" matches "pdf" whatever the device locale
            // is.
            String extension = AppUtils.getFileExtension(path).toLowerCase(Locale.ROOT);
            // A cached cover short-circuits every network step.
            if (coverFile.exists() && coverFile.isFile()) {
                AppLog.info("[ArchivePassword][Cover] SMB cover hit cache key=" + cacheKey);
                if (this.cancelled.get()) {
                    callback.d(new IllegalStateException("cancelled"));
                    return;
                }
                callback.f(keep(new FileInputStream(coverFile)));
                return;
            }
            // The PDF and EPUB branches return on every outcome, so they never fall through to the
            // archive strategies.
            if ("pdf".equals(extension)) {
                BlockPreadCache pdfSession = com.bumptech.glide.h_2.e(this.uri, smbFileProvider, cymeVioFileSource, webDavFileSystem, sessionFactory);
                if (pdfSession == null) {
                    AppLog.error("[ArchivePassword][Cover] remote PDF Range session failed key=" + cacheKey);
                    callback.d(new Exception("remote PDF Range session failed"));
                    return;
                }
                // Published so that cancel() can close the session. The try-with-resources block
                // also closes it on every exit, early returns included.
                this.activeSource = pdfSession;
                try (BlockPreadCache session = pdfSession) {
                    if (this.cancelled.get()) {
                        callback.d(new IllegalStateException("cancelled"));
                        return;
                    }
                    // Preloading can be slow, so a cancel check sits on each side of it.
                    session.preloadCriticalData();
                    if (this.cancelled.get()) {
                        callback.d(new IllegalStateException("cancelled"));
                        return;
                    }
                    try {
                        String name = fileObject != null ? fileObject.getName() : null;
                        if (name == null) {
                            name = "file.pdf";
                        }
                        // size and update time are read but their values are not used
                        if (size <= 0L) {
                            session.getSize();
                        }
                        if (fileObject != null) {
                            fileObject.getUpdateTime();
                        }
                        // Stored as pendingHandle before the blocking task, so b() still closes it
                        // if a later step throws.
                        PdfBookSource pdfBookSource = PdfArchiveOpener.openArchive(name, session, this.uri, 32);
                        this.pendingHandle = pdfBookSource;
                        // runBlocking on the IO dispatcher holds this thread until the SuspendTask
                        // over pdfBookSource finishes, and only then is page 0 rendered.
                        BuildersKt.runBlocking(Dispatchers.getIO(), new SuspendTask(pdfBookSource, null, 25));
                        if (this.cancelled.get()) {
                            callback.d(new IllegalStateException("cancelled"));
                        } else {
                            File pdfCover = pdfBookSource.getCoverFile(this.cacheDir);
                            // Page index 0 is rendered into the file chosen by getCoverFile, and
                            // that file is then streamed.
                            pdfBookSource.renderPageToFile(pdfCover, 0);
                            AppLog.info("[ArchivePassword][Cover] remote PDF Range cover success key=" + cacheKey);
                            callback.f(keep(new FileInputStream(pdfCover)));
                        }
                    } catch (Exception e) {
                        AppLog.error("[ArchivePassword][Cover] remote PDF cover failed: " + e.getMessage());
                        callback.d(e);
                    }
                }
                return;
            }
            if ("epub".equals(extension)) {
                BlockPreadCache epubSession = com.bumptech.glide.h_2.e(this.uri, smbFileProvider, cymeVioFileSource, webDavFileSystem, sessionFactory);
                if (epubSession == null) {
                    AppLog.error("[ArchivePassword][Cover] remote EPUB Range session failed key=" + cacheKey);
                    callback.d(new Exception("remote EPUB Range session failed"));
                    return;
                }
                this.activeSource = epubSession;
                try (BlockPreadCache session = epubSession) {
                    if (this.cancelled.get()) {
                        callback.d(new IllegalStateException("cancelled"));
                        return;
                    }
                    session.preloadCriticalData();
                    if (this.cancelled.get()) {
                        callback.d(new IllegalStateException("cancelled"));
                        return;
                    }
                    try {
                        String uriString = this.uri.toString();
                        String name = fileObject != null ? fileObject.getName() : null;
                        if (name == null) {
                            name = "file.epub";
                        }
                        // Blocks until the TaskCoroutine returns a File or null. A null result is
                        // reported as an extraction failure that includes the URI.
                        File epubCover = (File) BuildersKt.runBlocking(Dispatchers.getIO(), new TaskCoroutine(session, uriString, name, this.cacheDir, null, 12));
                        if (this.cancelled.get()) {
                            callback.d(new IllegalStateException("cancelled"));
                        } else if (epubCover != null) {
                            AppLog.info("[ArchivePassword][Cover] remote EPUB Range cover success key=" + cacheKey);
                            callback.f(keep(new FileInputStream(epubCover)));
                        } else {
                            callback.d(new Exception("EPUB cover extract failed: " + this.uri));
                        }
                    } catch (Exception e) {
                        AppLog.error("[ArchivePassword][Cover] remote EPUB cover failed: " + e.getMessage());
                        callback.d(e);
                    }
                }
                return;
            }
            // ZIP-like archives: try reading the cover through the central directory first
            if (com.bumptech.glide.g_2.v(extension)) {
                BlockPreadCache zipSession = com.bumptech.glide.h_2.e(this.uri, smbFileProvider, cymeVioFileSource, webDavFileSystem, sessionFactory);
                if (zipSession != null) {
                    this.activeSource = zipSession;
                    try (BlockPreadCache session = zipSession) {
                        if (this.cancelled.get()) {
                            callback.d(new IllegalStateException("cancelled"));
                            return;
                        }
                        // The catalog is built and written only when there is no password, and it
                        // is stored with the size read earlier. A failure here is only logged and
                        // does not stop cover extraction.
                        if (password == null || password.length() == 0) {
                            try {
                                BuiltZipCatalog catalog = ArchiveCoverUtils.buildZipCatalog(session, password);
                                if (catalog != null) {
                                    ZipCatalogDisk.writeCatalog(this.cacheDir, cacheKey, catalog, size);
                                }
                            } catch (Throwable t) {
                                AppLog.warn("[ArchivePassword][Cover] zip catalog cache write: " + t.getMessage());
                            }
                        }
                        if (this.cancelled.get()) {
                            callback.d(new IllegalStateException("cancelled"));
                            return;
                        }
                        // A true result means the cover was written into coverFile, which is then
                        // streamed.
                        if (ArchiveCoverUtils.extractZipCover(session, password, coverFile, this.cacheDir)) {
                            AppLog.info("[ArchivePassword][Cover] remote ZIP central-directory cover key=" + cacheKey + " size=" + size);
                            if (this.cancelled.get()) {
                                callback.d(new IllegalStateException("cancelled"));
                                return;
                            }
                            callback.f(keep(new FileInputStream(coverFile)));
                            return;
                        }
                    }
                }
                AppLog.info("[ArchivePassword][Cover] central-directory cover failed, will try SevenZip pread or full copy size=" + size);
            }
            // SevenZip random-access read
            BlockPreadCache sevenZipSession = com.bumptech.glide.h_2.e(this.uri, smbFileProvider, cymeVioFileSource, webDavFileSystem, sessionFactory);
            if (sevenZipSession != null) {
                this.activeSource = sevenZipSession;
                try (BlockPreadCache session = sevenZipSession) {
                    if (this.cancelled.get()) {
                        callback.d(new IllegalStateException("cancelled"));
                        return;
                    }
                    if (password == null || password.length() == 0) {
                        try {
                            BuiltZipCatalog catalog = ArchiveCoverUtils.buildZipCatalog(session, password);
                            if (catalog != null) {
                                ZipCatalogDisk.writeCatalog(this.cacheDir, cacheKey, catalog, size);
                            }
                        } catch (Throwable t) {
                            AppLog.warn("[ArchivePassword][Cover] zip catalog cache write (7z path): " + t.getMessage());
                        }
                    }
                    if (this.cancelled.get()) {
                        callback.d(new IllegalStateException("cancelled"));
                        return;
                    }
                    // A true result means the cover was written into coverFile.
                    if (ArchiveCoverUtils.isSevenZ(session, password, coverFile, this.cacheDir)) {
                        AppLog.info("[ArchivePassword][Cover] remote SevenZip pread cover key=" + cacheKey + " size=" + size);
                        if (this.cancelled.get()) {
                            callback.d(new IllegalStateException("cancelled"));
                            return;
                        }
                        callback.f(keep(new FileInputStream(coverFile)));
                        return;
                    }
                }
            }
            // last resort: copy the whole archive locally
            if (size > 67108864L) {
                AppLog.warn("[ArchivePassword][Cover] abort remote cover (oversize; ZIP central + SevenZip pread failed) size=" + size + " uri=" + this.uri);
                callback.d(new IllegalStateException("Remote archive too large for cover copy"));
                return;
            }
            AppLog.info("[ArchivePassword][Cover] remote cover start key=" + cacheKey + " size=" + size + " cache=" + coverFile + " (full file download for thumbnail)");
            // The name is derived from the key's hash, so the same URI reuses the same temporary
            // name. The finally block deletes the file.
            File tempArchive = new File(this.cacheDir, ".smb_arc_" + cacheKey.hashCode() + ".tmp");
            this.tempFile = tempArchive;
            // Providers are tried in the order SMB, cymevio, WebDAV. A source that is only a
            // SessionFactory reaches the last branch with webDavFileSystem null and is reported as
            // a read failure.
            if (smbFileProvider != null) {
                if (!smbFileProvider.downloadFile(this.uri, tempArchive)) {
                    AppLog.error("[ArchivePassword][Cover] remote read failed key=" + cacheKey);
                    callback.d(new Exception("remote read failed"));
                    return;
                }
            } else if (cymeVioFileSource != null) {
                if (!cymeVioFileSource.downloadToFile(this.uri, tempArchive)) {
                    AppLog.error("[ArchivePassword][Cover] remote read failed key=" + cacheKey);
                    callback.d(new Exception("remote read failed"));
                    return;
                }
            } else {
                if (webDavFileSystem == null || !webDavFileSystem.downloadTo(this.uri, tempArchive)) {
                    AppLog.error("[ArchivePassword][Cover] remote read failed key=" + cacheKey);
                    callback.d(new Exception("remote read failed"));
                    return;
                }
            }
            Uri archiveUri = Uri.fromFile(tempArchive);
            AppLog.info("[ArchivePassword][Cover] SMB cover extract (libsmb2->local) key=" + cacheKey + " hasPassword=" + (password != null && password.length() != 0));
            // The stream is closed as soon as b_2.q returns, while the reader is kept as
            // pendingHandle so that b() closes it.
            FileInputStream stream = new FileInputStream(tempArchive);
            CoverArchiveReader reader = com.facebook.imagepipeline.nativecode.b_2.q(this.context, archiveUri, stream, password);
            this.pendingHandle = reader;
            stream.close();
            // c() makes no further callback call on this path. The callback, key and temporary
            // file are handed to the MultiActionLambda given to extractCover.
            reader.extractCover(this.cacheDir, new MultiActionLambda(this, cacheKey, callback, tempArchive, 26));
        } catch (Exception e) {
            AppLog.error("[ArchivePassword][Cover] SMB cover failed: " + e.getClass().getSimpleName() + " msg=" + e.getMessage());
            callback.d(e);
        } finally {
            // Runs on every exit, early returns included. It clears activeSource so a later
            // cancel() finds no session, and it deletes the temporary archive copy if one was
            // made.
            this.activeSource = null;
            File file = this.tempFile;
            if (file != null) {
                try {
                    file.delete();
                } catch (Throwable ignored) {
                    // failure to delete the temporary copy is ignored
                }
            }
            this.tempFile = null;
        }
    }
}
