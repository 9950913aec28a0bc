/*
 * Implements the 7-Zip-JBinding extract callback: each requested item is written to a cache file
 * named after its ArchivePage, and page states are reported through coroutines launched on
 * collector. For each item, getStream records the index and ask mode, sets the page URL and opens
 * a PageOutStream on the cache file. The library then writes through that stream, and
 * setOperationResult looks the page up again by the stored index, launches a Failed or Downloaded
 * emitter and closes the file. Because archiveIndex and currentStream are shared between these
 * calls, one item's result must arrive before the next getStream. wrongPassword stays set once any
 * item reports it.
 */
package app.archive3;

import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.sf.sevenzipjbinding.ExtractAskMode;
import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IArchiveExtractCallback;
import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.SevenZipException;
import net.fenriria.app.model.ArchivePage;

import app.drive.AppLog;
import app.text.StringUtils;
import app.widget.UiHelpers;
import coroutines.CoroutineBuilders;
import extract.PageOutStream;
import producer.AppViewModelScope;
import producer.TileBitmap;

public final class PageExtractCallback implements IArchiveExtractCallback, IArchiveOpenCallback {

    public final AppViewModelScope collector;

    public final File bookHomeCacheDirectory;

    /**
     * Pages are keyed by archive index. Both getStream and setOperationResult use the looked-up
     * page without a null check, so every index the library requests must be present.
     */
    public final SparseArray imagePages;

    public PageOutStream currentStream;

    public int archiveIndex;

    /**
     * completed and total are only stored from the library's progress calls; they are not read in
     * this class.
     */
    public long completed;

    public long total;

    public ExtractAskMode askMode;

    public final boolean reportProgress;

    /** Set when a part returns WRONG_PASSWORD. */
    public volatile boolean wrongPassword;

    public PageExtractCallback(AppViewModelScope collector, File file, SparseArray sparseArray, boolean reportProgress) {
        this.collector = collector;
        this.bookHomeCacheDirectory = file;
        this.imagePages = sparseArray;
        this.reportProgress = reportProgress;
    }

    @Override
    public final ISequentialOutStream getStream(int index, ExtractAskMode extractAskMode) throws SevenZipException {
        // Throwing here aborts the whole extraction once the collector's channel is closed or its
        // coroutine scope is no longer active. The cast requires the collector to be a TileBitmap.
        if (((TileBitmap) this.collector).channel.isClosed() || !CoroutineBuilders.isActive(this.collector)) {
            throw new SevenZipException("Archive is closed");
        }
        this.askMode = extractAskMode;
        this.archiveIndex = index;

        ArchivePage p = (ArchivePage) this.imagePages.get(index);
        AppLog.info("ProgressArchiveExtractCallback， getStream SevenZip archiveIndex=" + index + " page=" + p);

        File cacheFile = UiHelpers.getCacheFile(this.bookHomeCacheDirectory, p.getFileName());
        // The page URL points at the cache file before any byte is written, so a Downloading
        // emission already carries the final path.
        p.setUrl(cacheFile.getAbsolutePath().toString());

        // Only the Downloading signal depends on reportProgress; Failed and Downloaded are
        // launched regardless.
        if (this.reportProgress) {
            CoroutineBuilders.launch(
                this.collector,
                null,
                new PageDownloadingEmitter(this, p),
                3
            );
        }

        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(cacheFile);
        } catch (IOException e) {
            // A cache file that cannot be opened escapes as an unchecked IOException, which also
            // ends the extraction.
            throw sneakyThrow(e);
        }
        PageOutStream stream = new PageOutStream(this, this.collector, p, fileOutputStream);
        // The byte counter starts at zero for each new item.
        stream.bytesWritten = 0L;
        this.currentStream = stream;
        return stream;
    }

    @Override
    public void prepareOperation(ExtractAskMode extractAskMode) {
    }

    @Override
    public void setCompleted(long completed) {
        this.completed = completed;
    }

    @Override
    public void setOperationResult(ExtractOperationResult extractOperationResult) {
        // This uses the index from the most recent getStream, which is how a result is paired with
        // its page.
        ArchivePage p = (ArchivePage) this.imagePages.get(this.archiveIndex);
        if (extractOperationResult != ExtractOperationResult.OK) {
            String resultName = extractOperationResult != null ? extractOperationResult.name() : null;
            // The flag is only ever set, never cleared, so one wrong-password item marks the whole
            // run.
            if (resultName != null && StringUtils.contains(resultName, "WRONG_PASSWORD", false)) {
                this.wrongPassword = true;
            }
            CoroutineBuilders.launch(
                this.collector,
                null,
                new PageFailedEmitter(this, p, extractOperationResult),
                3
            );
        } else {
            // The ask mode does not gate the Downloaded signal here.
            ExtractAskMode extractAskMode = this.askMode;
            if (extractAskMode != null) {
                ExtractAskMode extractMode = ExtractAskMode.EXTRACT;
            }
            CoroutineBuilders.launch(
                this.collector,
                null,
                new PageDownloadedEmitter(this, p),
                3
            );
        }

        // Closing the file after the status launch finishes the item. Clearing currentStream means
        // a stray result without a new getStream closes nothing twice.
        PageOutStream stream = this.currentStream;
        if (stream != null) {
            stream.bytesWritten = 0L;
            try {
                ((FileOutputStream) stream.output).close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        this.currentStream = null;
    }

    @Override
    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * Progress reported while the archive is opened is ignored.
     */
    @Override // net.sf.sevenzipjbinding.IArchiveOpenCallback
    public void setCompleted(Long files, Long bytes) {
    }

    @Override // net.sf.sevenzipjbinding.IArchiveOpenCallback
    public void setTotal(Long files, Long bytes) {
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
