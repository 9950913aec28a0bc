/*
 * Serves the pages of an EPUB held in a ContentArchive, either as extracted image files or as
 * XHTML documents parsed into rendered blocks. Every readBytes and extractTo call made here runs
 * under lock, and the parsed blocks are cached per page index in pageCache. loadPage picks the
 * path for a page, writes the new page state into the imagePages list through replacePage, and
 * returns the index paired with that page. Failures become failed pages instead of exceptions.
 * getPages throws while imagePages is still null.
 */
package app.epub;

import android.util.Log;

import app.lambda.b1;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.BookPageStatus;

import app.archive2.ArchiveSource;

import app.biometric.AppUtils;

import app.cover.ArchiveCoverUtils;

import app.drive.AppLog;

import app.reader2.EpubRenderedBlock;
import app.reader2.ReaderAiHdUtils;

import app.ui.ComposerHelper;

import app.widget.UiHelpers;

import http.FloatAnimationHelper;

import jj.l_2;

import uj.b0_2;
import uj.m0_2;

import xj.l0_2;

public final class EpubComicContentReader implements ArchiveSource {
    public final EpubPackage metadata;
    public final String coverUrl;
    /**
     * Holds parsed block lists keyed by boxed page index. Only document pages fill it, and it is
     * cleared on close and, for one page, on a forced reload.
     */
    public final ConcurrentHashMap pageCache;
    public ArrayList imagePages;
    public long totalSize;
    /**
     * Serialises access to source, because every read and extraction in this class synchronises on
     * it.
     */
    public final Object lock;
    public final String displayFilename;
    public final ContentArchive source;

    public EpubComicContentReader(final String displayFilename, final ContentArchive source, final EpubPackage metadata, final String coverUrl) {
        super();
        l_2.e(displayFilename, "displayFilename");
        l_2.e(source, "source");
        this.displayFilename = displayFilename;
        this.source = source;
        this.metadata = metadata;
        this.coverUrl = coverUrl;
        this.pageCache = new ConcurrentHashMap<>();
        this.lock = new Object();
    }

    @Override public final File getCoverFile(final File file) {
        l_2.e(file, "coverCacheDirectory");
        // The cover path depends only on the given directory and coverUrl, through the cache key
        // and the file name built from it.
        return new File(file, ArchiveCoverUtils.coverFileName(ArchiveCoverUtils.cacheKeyFromString(this.coverUrl)));
    }

    /**
     * Reads the document entry, parses it into blocks, extracts any images it references into an
     * epub-doc subfolder of file, caches the blocks under index, and marks the page as downloaded
     * with its own url as the path. Any throwable, including a missing entry, becomes a failed
     * page instead, and both outcomes are written back through replacePage.
     */
    public final ArchivePage loadDocumentPage(final ArchivePage page, final int index, final File file) {
        try {
            final long nanoTime = System.nanoTime();
            byte[] readBytes;
            synchronized (lock) {
                readBytes = this.source.readBytes(page.getFileName());
            }
            if (readBytes == null) {
                throw new EpubException("Missing EPUB document " + page.getFileName(), null);
            }
            final Object extractor = ContentExtractor.INSTANCE;
            final ArrayList parseXhtml = ContentExtractor.parseXhtml(new String(readBytes, sj.a_2.a), page.getFileName());
            final File file2 = new File(file, "epub-doc");
            file2.mkdirs();
            final ArrayList initialCapacity = new ArrayList<>(vi.n_2.Q(parseXhtml, 10));
            final int size = parseXhtml.size();
            int position = 0;
            while (position < size) {
                final Object element = parseXhtml.get(position);
                position++;
                final TocNode o = (TocNode) element;
                EpubRenderedBlock readerBlock2;
                if (o instanceof ImageBlock) {
                    final ImageBlock imageBlock = (ImageBlock) o;
                    final String extension = sj.l_2.F0('.', imageBlock.href, "img");
                    // The cache name is the href hash masked to an unsigned 32-bit value plus an
                    // extension, so a hashCode of -1 becomes 4294967295.
                    File imageFile = new File(file2, String.valueOf(imageBlock.href.hashCode() & 0xffffffffL) + "." + extension);
                    // A non-empty file already on disk is reused across loads, while a missing or
                    // zero-length file is extracted again.
                    if (!imageFile.exists() || imageFile.length() == 0L) {
                        synchronized (lock) {
                            this.source.extractTo(imageFile, imageBlock.href);
                        }
                    }
                    // A failed or empty extraction gives the block a null path and does not fail
                    // the whole page.
                    if (!imageFile.isFile() || imageFile.length() <= 0L) {
                        imageFile = null;
                    }
                    readerBlock2 = ReaderAiHdUtils.toReaderBlock(o, imageFile != null ? imageFile.getAbsolutePath() : null);
                }
                else {
                    readerBlock2 = ReaderAiHdUtils.toReaderBlock(o, null);
                }
                initialCapacity.add(readerBlock2);
            }
            // The key is boxed to Integer here, which is why loadPage removes it with
            // Integer.valueOf.
            pageCache.put(index, initialCapacity);
            final ArchivePage page2 = ArchivePages.withDownloadedPath(page, page.getUrl());
            replacePage(index, page2);
            // Dividing the elapsed nanoseconds by 1,000,000 gives whole milliseconds, so 2,500,000
            // ns is logged as 2.
            final long n = (System.nanoTime() - nanoTime) / 1000000L;
            final StringBuilder sb = new StringBuilder();
            sb.append("[EPUB] document page index=");
            sb.append(index);
            sb.append(" href=");
            sb.append(page.getFileName());
            sb.append(" bytes=");
            sb.append(readBytes.length);
            sb.append(" blocks=");
            sb.append(initialCapacity.size());
            sb.append(" ");
            sb.append(n);
            sb.append("");
            AppLog.debug(sb.toString());
            return page2;
        }
        catch (Throwable failure) {
            // The log text falls back to a message that names the file when the throwable carries
            // no message.
            String message2 = failure.getMessage();
            if (message2 == null) {
                message2 = ComposerHelper.prefixed("Failed to parse EPUB document ", page.getFileName());
            }
            l_2.e(message2, "message");
            Log.e("EpubComicContentReader", message2, failure);
            String message = failure.getMessage();
            if (message == null) {
                message = "";
            }
            // A null message is first turned into an empty string. If sj.l_2.p0 holds for the
            // message, a "Failed to parse" text naming the file replaces it.
            final ArchivePage page3 = ArchivePages.withFailure(page,
                    sj.l_2.p0(message) ? ComposerHelper.prefixed("Failed to parse ", page.getFileName()) : message);
            replacePage(index, page3);
            return page3;
        }
    }

    @Override public final xj.i_2 createPageImage(final File bookCacheDirectory, final int n, final int n2) {
        l_2.e(bookCacheDirectory, "bookCacheDirectory");
        // EpubPageLoader receives n2 before n, the reverse of the order of this method's
        // parameters. The flow is then moved onto the bk.d_2.c dispatcher.
        final xj.e_2 collection = l0_2.h(new EpubPageLoader(this, bookCacheDirectory, n2, n, null));
        final bk.e_2 defaultDispatcher = m0_2.a;
        return l0_2.p(collection, bk.d_2.c);
    }

    @Override public final void close() {
        // The cache is cleared before the archive is closed, and a failure while closing goes to
        // e_2.k.
        pageCache.clear();
        try {
            FloatAnimationHelper.closeResource(this.source);
        }
        catch (Throwable failure) {
            com.bumptech.glide.e_2.k(failure);
        }
    }

    @Override public final File getCacheFile(final File file) {
        l_2.e(file, "bookCacheDirectory");
        // The per-book folder is named by AppUtils.getBaseName of displayFilename and is created
        // on demand.
        final File bookCacheDir = new File(file, AppUtils.getBaseName(displayFilename, "/"));
        if (!bookCacheDir.exists()) {
            bookCacheDir.mkdirs();
        }
        return bookCacheDir;
    }

    @Override public final long getTotalSize() {
        return totalSize;
    }

    /**
     * Uses the package's coverHref, or failing that the first spine item whose imageHref is
     * non-null and not matched by p0. That entry is extracted under lock into a temp file,
     * compressed into the cover file, and the temp file is deleted either way. onCoverReady is
     * called with coverFile even when no href was found or the extraction failed, and it must be a
     * b1 or the cast throws.
     */
    public final void downloadCover(final File file, final ij.c_2 onCoverReady) throws IOException {
        final File coverFile = getCoverFile(file);
        final EpubPackage metadata = this.metadata;
        String coverHref2 = metadata.coverHref;
        if (coverHref2 == null) {
            final ArrayList spineItems = metadata.spineItems;
            final int size = spineItems.size();
            int position = 0;
            Object next;
            String imageHref;
            do {
                if (position >= size) {
                    next = null;
                    break;
                }
                next = spineItems.get(position);
                position++;
                imageHref = ((EpubSpineItem) next).imageHref;
            } while (imageHref == null || sj.l_2.p0(imageHref));
            final EpubSpineItem epubSpineItem2 = (EpubSpineItem) next;
            if (epubSpineItem2 != null) {
                coverHref2 = epubSpineItem2.imageHref;
            }
            else {
                coverHref2 = null;
            }
        }
        if (coverHref2 != null) {
            // The temp file is created in the cover directory itself, next to coverFile.
            final File file2 = File.createTempFile("cover", ".tmp", file);
            try {
                boolean extracted;
                synchronized (lock) {
                    final ContentArchive source = this.source;
                    l_2.b(file2);
                    extracted = source.extractTo(file2, coverHref2);
                }
                if (extracted) {
                    ArchiveCoverUtils.compressAndMove(file2, coverFile);
                }
            }
            finally {
                try {
                    file2.delete();
                }
                catch (Throwable failure) {
                    com.bumptech.glide.e_2.k(failure);
                }
            }
        }
        ((b1) onCoverReady).invoke(coverFile);
    }

    @Override public final boolean isReady() {
        // Always false for this reader.
        return false;
    }

    @Override public final InputStream openPageStream(final int n) {
        // No stream is offered for any index, so callers always get null.
        return null;
    }

    @Override public final Object prepare(final int n, final File file, final yi.c_2 continuation) {
        final bk.e_2 defaultDispatcher = m0_2.a;
        // b0_2.G runs CoroutineStateMachine on the bk.d_2.c dispatcher. The suspension marker is
        // passed up if it suspends, and otherwise ui.q.a is returned once it completes.
        final Object g = b0_2.G(bk.d_2.c, new CoroutineStateMachine(this, n, file, null), continuation);
        if (g == zi.a_2.COROUTINE_SUSPENDED) {
            return g;
        }
        return ui.q.a;
    }

    @Override public final ArrayList getPages() {
        final ArrayList imagePages = this.imagePages;
        if (imagePages != null) {
            return imagePages;
        }
        // l_2.j is called with the property name when imagePages is unset. The throw null after it
        // is reached only if that call returns.
        l_2.j("imagePages");
        throw null;
    }

    public final void replacePage(final int n, final ArchivePage archivePage) {
        // Indexes out of range are ignored, so n=-1 or n equal to the size changes nothing.
        if (n >= 0) {
            if (n < this.getPages().size()) {
                this.getPages().set(n, archivePage);
            }
        }
    }

    /**
     * Setting b forces a reload that skips both the block cache and any image file already on
     * disk. The result pairs n with the page state that was reached.
     */
    public final ui.i_2 loadPage(final File file, final int n, final boolean b) {
        l_2.e(file, "bookCacheDirectory");
        final File cacheFile = this.getCacheFile(file);
        final ArchivePage archivePage2 = (ArchivePage) vi.m_2.h0(n, this.getPages());
        // An index with no page builds a standalone failed page, logs it, and leaves the list
        // untouched.
        if (archivePage2 == null) {
            final ArchivePage invalidPage = new ArchivePage(n, null, null, null, 0L, 0L, 0L, 0L, null, null, 0, 0L, 0L, 0L, null, 32574, null);
            invalidPage.setStatus(BookPageStatus.Failed.INSTANCE.getValue());
            invalidPage.setMessage("Invalid EPUB page index " + n);
            final String message = invalidPage.getMessage();
            l_2.e(message, "message");
            Log.w("EpubComicContentReader", message);
            return new ui.i_2(n, invalidPage);
        }
        if (archivePage2.isEpubDocument()) {
            final List value = (List) pageCache.get(n);
            // Cached blocks are reused unless a reload is forced. A forced reload drops them first
            // so that loadDocumentPage parses the document again.
            if (!b && value != null) {
                final ArchivePage cachedPage = ArchivePages.withDownloadedPath(archivePage2, archivePage2.getUrl());
                this.replacePage(n, cachedPage);
                return new ui.i_2(n, cachedPage);
            }
            if (b) {
                pageCache.remove(Integer.valueOf(n));
            }
            return new ui.i_2(n, this.loadDocumentPage(archivePage2, n, cacheFile));
        }
        final File imgFile = UiHelpers.getCacheFile(cacheFile, archivePage2.getFileName());
        // A non-empty cached image is reused unless a reload is forced. Otherwise any existing
        // file is deleted and the image is extracted again.
        if (!b && imgFile.exists() && imgFile.length() > 0L) {
            final String absolutePath = imgFile.getAbsolutePath();
            l_2.d(absolutePath, "getAbsolutePath(...)");
            final ArchivePage cachedPage = ArchivePages.withDownloadedPath(archivePage2, absolutePath);
            this.replacePage(n, cachedPage);
            return new ui.i_2(n, cachedPage);
        }
        if (imgFile.exists()) {
            imgFile.delete();
        }
        boolean extractTo;
        synchronized (lock) {
            extractTo = this.source.extractTo(imgFile, archivePage2.getFileName());
        }
        // A false result from extractTo is stored and returned as a failed page, and a warning is
        // logged.
        if (!extractTo) {
            final ArchivePage failedPage = ArchivePages.withFailure(archivePage2, "Failed to extract " + archivePage2.getFileName());
            this.replacePage(n, failedPage);
            final String message = failedPage.getMessage();
            l_2.e(message, "message");
            Log.w("EpubComicContentReader", message);
            return new ui.i_2(n, failedPage);
        }
        final String absolutePath = imgFile.getAbsolutePath();
        l_2.d(absolutePath, "getAbsolutePath(...)");
        final ArchivePage extractedPage = ArchivePages.withDownloadedPath(archivePage2, absolutePath);
        this.replacePage(n, extractedPage);
        return new ui.i_2(n, extractedPage);
    }
}
