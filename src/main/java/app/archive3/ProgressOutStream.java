/*
 * Sequential out-stream that RetryExtractCallback.getStream hands to the library for one item.
 * Each write appends the chunk to the page's cache file and adds its length to bytesWritten. When
 * the callback reports progress, it also launches SetPageDownloadingInList on the callback's
 * scope, at most once per 120 ms. The callback closes outputStream in setOperationResult.
 */
package app.archive3;

import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;

import net.sf.sevenzipjbinding.ISequentialOutStream;
import net.fenriria.app.model.ArchivePage;

import coroutines.CoroutineBuilders;

public final class ProgressOutStream implements ISequentialOutStream {

    public final ArchivePage page;

    public final FileOutputStream outputStream;

    public long bytesWritten;

    public long lastReportTime;

    public ProgressOutStream(RetryExtractCallback retryExtractCallback, ArchivePage archivePage, FileOutputStream fileOutputStream) {
        this.callback = retryExtractCallback;
        this.page = archivePage;
        this.outputStream = fileOutputStream;
    }

    @Override
    public final int write(byte[] data) {
        if (data != null) {
            // The length is counted before the write, so a chunk whose write fails is still
            // included in bytesWritten.
            this.bytesWritten += (long) data.length;
            RetryExtractCallback retryExtractCallback = this.callback;
            if (retryExtractCallback.reportProgress) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Throttle example: after a report at 1000 ms, a write at 1100 ms sends nothing,
                // and a write at 1120 ms sends the next update.
                if (elapsedRealtime - this.lastReportTime >= 120) {
                    this.lastReportTime = elapsedRealtime;
                    CoroutineBuilders.launch(retryExtractCallback.scope, null, new SetPageDownloadingInList(retryExtractCallback, this, null), 3);
                }
            }
            try {
                this.outputStream.write(data);
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            // Returning the full length tells the library the whole chunk was consumed. A null
            // chunk writes nothing and returns 0.
            return data.length;
        }
        return 0;
    }

    public final RetryExtractCallback callback;

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
