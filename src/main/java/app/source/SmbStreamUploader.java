/*
 * Uploads size bytes from an input stream to an SMB path through the native client, run as a
 * no-argument function that returns a Boolean. invoke opens a session, then repeatedly reads up to
 * 256 KiB and writes it at the running offset, reporting the total after each write. Once a
 * session exists, both the stream and the session are closed on every exit path.
 */
package app.source;

import android.util.Log;

import java.io.InputStream;

import app.function.NoArgFunction;
import app.transfer.CanvasSeriesPainter;
import app.transfer.StringFlagCheck;
import com.bumptech.glide.e_2;
import net.fenriria.network.SmbNativeClient;
import ui.FailedResult;

public final class SmbStreamUploader implements NoArgFunction {
    public final String host;
    public final StringFlagCheck isCancelled;
    public final CanvasSeriesPainter progressListener;
    public final String share;
    public final long size;
    public final InputStream stream;
    public final String targetPath;
    public final String user;
    public final String password;

    public SmbStreamUploader(long size, StringFlagCheck isCancelled, InputStream stream, CanvasSeriesPainter progressListener, String host, String share, String user, String password, String targetPath) {
        this.size = size;
        this.isCancelled = isCancelled;
        this.stream = stream;
        this.progressListener = progressListener;
        this.host = host;
        this.share = share;
        this.user = user;
        this.password = password;
        this.targetPath = targetPath;
    }

    @Override
    public final Object invoke() {
        SmbNativeClient smbNativeClient = SmbNativeClient.INSTANCE;
        Object obj;
        try {
            obj = smbNativeClient.nativeOpenUploadSession(this.host, this.share, this.user, this.password, this.targetPath);
        } catch (Throwable th) {
            obj = e_2.k(th);
        }
        // A throwing open call and a FailedResult are both treated as session 0, so invoke returns
        // false and leaves the stream open.
        if (obj instanceof FailedResult) {
            obj = 0L;
        }
        long session = ((Number) obj).longValue();
        if (session == 0L) {
            return false;
        }
        boolean failed = false;
        boolean aborted = false;
        byte[] buffer = new byte[262144];
        long written = 0L;
        try {
            while (written < this.size) {
                try {
                    if ((Boolean) this.isCancelled.invoke()) {
                        // Wait while the flag is set, then check again
                        Thread.sleep(120L);
                        continue;
                    }
                    // Chunks never pass the bytes still expected: 600000 bytes go as 262144,
                    // 262144 and 75712.
                    int min = (int) Math.min(262144, this.size - written);
                    if (min <= 0) {
                        break;
                    }
                    int read = this.stream.read(buffer, 0, min);
                    // End of stream before size bytes counts as failure, not as completion.
                    if (read <= 0) {
                        failed = true;
                        break;
                    }
                    // Each write is at offset written, so a short write count marks the upload
                    // failed instead of being retried.
                    if (smbNativeClient.nativeUploadPwrite(session, buffer, read, written) != read) {
                        failed = true;
                        break;
                    }
                    written += (long) read;
                    this.progressListener.invoke(written);
                } catch (Exception e) {
                    // Any Exception, including an interrupt during the wait above, ends the loop;
                    // the session is then closed with true and false is returned.
                    Log.w("SmbNativeClient", "uploadFromStream: " + e.getMessage(), e);
                    aborted = true;
                    break;
                }
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions reach here: the stream and session (closed with
            // false) are released before the error is rethrown.
            try {
                this.stream.close();
            } catch (Throwable th2) {
                e_2.k(th2);
            }
            smbNativeClient.nativeCloseUploadSession(session, false);
            throw th;
        }
        if (aborted) {
            try {
                this.stream.close();
            } catch (Throwable th3) {
                e_2.k(th3);
            }
            smbNativeClient.nativeCloseUploadSession(session, true);
            return false;
        }
        if (written != this.size) {
            failed = true;
        }
        try {
            this.stream.close();
        } catch (Throwable th4) {
            e_2.k(th4);
        }
        // A size of zero skips the loop and returns true after closing the session with false.
        smbNativeClient.nativeCloseUploadSession(session, failed);
        return !failed;
    }
}
