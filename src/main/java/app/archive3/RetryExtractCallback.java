/*
 * Runs the same per-item lifecycle as PageExtractCallback for retried extractions, but emits list
 * updates on scope and writes through ProgressOutStream. getStream stores the index and ask mode,
 * points the page URL at its cache file, optionally resets the Downloading state and opens the
 * file. setOperationResult then marks the page Failed and deletes its partial file, or marks it
 * Downloaded when the item was extracted, and in both cases closes the file and clears
 * currentStream. The closed flag makes later getStream calls abort the extraction.
 */
package app.archive3;

import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.reader2.ReaderStateAction;
import queue.Animation;

import net.sf.sevenzipjbinding.ExtractAskMode;
import net.sf.sevenzipjbinding.ExtractOperationResult;
import net.sf.sevenzipjbinding.IArchiveExtractCallback;
import net.sf.sevenzipjbinding.IArchiveOpenCallback;
import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.sf.sevenzipjbinding.SevenZipException;
import net.fenriria.app.model.ArchivePage;

import app.text.StringUtils;
import app.widget.UiHelpers;
import coroutines.CoroutineBuilders;

/**
 * Extract callback used for retries; emits page status signals (Downloading/Downloaded/Failed).
 */
public final class RetryExtractCallback implements IArchiveExtractCallback, IArchiveOpenCallback {

    public final SparseArray imagePages;

    public final File bookHomeCacheDirectory;

    /**
     * The collector is stored but not read in this class.
     */
    public final ReaderStateAction collector;

    public final Animation scope;

    public final boolean reportProgress;

    public ExtractAskMode askMode;

    public int archiveIndex;

    public ProgressOutStream currentStream;

    /**
     * While true, every getStream call throws, which stops the library from extracting further
     * items.
     */
    public boolean closed;

    public RetryExtractCallback(File file, SparseArray sparseArray, Animation animation, ReaderStateAction stateImpl, boolean reportProgress) {
        this.bookHomeCacheDirectory = file;
        this.imagePages = sparseArray;
        this.scope = animation;
        this.collector = stateImpl;
        this.reportProgress = reportProgress;
    }

    @Override
    public final void prepareOperation(ExtractAskMode extractAskMode) {
    }

    /**
     * Library progress totals and counts are ignored for retries.
     */
    @Override // net.sf.sevenzipjbinding.IArchiveExtractCallback
    public void setCompleted(long completed) {
    }

    @Override // net.sf.sevenzipjbinding.IArchiveOpenCallback
    public void setTotal(Long files, Long bytes) {
    }

    @Override
    public void setTotal(long total) {
    }

    @Override
    public final ISequentialOutStream getStream(int index, ExtractAskMode extractAskMode) throws SevenZipException {
        if (this.closed) {
            throw new SevenZipException("Retry extract callback is closed");
        }
        this.askMode = extractAskMode;
        this.archiveIndex = index;

        // The page must exist for the requested index; it is dereferenced without a check.
        ArchivePage page = (ArchivePage) this.imagePages.get(index);

        File cacheFile = UiHelpers.getCacheFile(this.bookHomeCacheDirectory, page.getFileName());
        String path = cacheFile.getAbsolutePath();
        page.setUrl(path);

        // Each new item first launches a reset of its Downloading state, before any bytes arrive
        // through ProgressOutStream.
        if (this.reportProgress) {
            CoroutineBuilders.launch(
                this.scope,
                null,
                new ResetPageDownloadingInList(this, page, null),
                3
            );
        }

        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(cacheFile);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        ProgressOutStream progressOutStream = new ProgressOutStream(this, page, fileOutputStream);
        this.currentStream = progressOutStream;
        return progressOutStream;
    }

    @Override
    public void setOperationResult(ExtractOperationResult extractOperationResult) {
        ArchivePage page = (ArchivePage) this.imagePages.get(this.archiveIndex);
        if (extractOperationResult != ExtractOperationResult.OK) {
            String resultName = extractOperationResult != null ? extractOperationResult.name() : null;
            if (resultName != null) {
                StringUtils.contains(resultName, "WRONG_PASSWORD", false);
            }

            // The URL was set to the cache path in getStream, so this removes the partially
            // written file. An empty URL skips the delete, and delete errors are passed to e_2.k
            // and swallowed, so the Failed signal is still sent.
            String url = page.getUrl();
            if (url.length() > 0) {
                try {
                    new File(url).delete();
                } catch (Throwable error) {
                    com.bumptech.glide.e_2.k(error);
                }
            }
            CoroutineBuilders.launch(
                this.scope,
                null,
                new SetPageFailedInList(this, page, extractOperationResult, null),
                3
            );
        } else {
            ExtractAskMode extractAskMode = this.askMode;
            // Downloaded is sent only for EXTRACT. Items run in TEST or SKIP mode finish with no
            // signal at all.
            if (extractAskMode != null && extractAskMode == ExtractAskMode.EXTRACT) {
                CoroutineBuilders.launch(
                    this.scope,
                    null,
                    new SetPageDownloadedInList(this, page, null),
                    3
                );
            }
        }

        // The file is closed on both the failure and success paths. Clearing currentStream keeps a
        // later result from closing it again.
        ProgressOutStream progressOutStream = this.currentStream;
        if (progressOutStream != null) {
            progressOutStream.bytesWritten = 0L;
            try {
                progressOutStream.outputStream.close();
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
        this.currentStream = null;
    }

    @Override // net.sf.sevenzipjbinding.IArchiveOpenCallback
    public void setCompleted(Long files, Long bytes) {
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
