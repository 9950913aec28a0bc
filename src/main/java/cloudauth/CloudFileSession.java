/*
 * Serves positional reads of a remote file of known size by issuing one HTTP range download per
 * pread call. Reads after close, or outside the file, return 0. HTTP or transfer failures are
 * logged and then return -1.
 */
package cloudauth;

import java.util.concurrent.atomic.AtomicBoolean;

import intrinsics.Intrinsics;

import net.fenriria.network.PreadSession;

import app.source.RangeResult;
import app.source.SmbHelpers;

import http3.HttpClient;

import app.drive.AppLog;

import app.function.Function1;

import app.text.StringUtils;

import app.ui.ComposerHelper;

public final class CloudFileSession implements PreadSession {
    public final Function1 cancelCheck;
    public final HttpClient client;
    public final AtomicBoolean closed;
    public final boolean flag;
    public final long size;
    public final String tag;
    public final String url;

    public CloudFileSession(HttpClient client, String url, long j, String str, boolean z, Function1 function1) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(url, "url");
        this.client = client;
        this.url = url;
        this.size = j;
        this.tag = str;
        this.flag = z;
        this.cancelCheck = function1;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        // Closing only sets the flag; later pread calls return 0 without touching the network.
        this.closed.set(true);
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public int pread(byte[] buffer, long offset, int count) {
        String tag = this.tag;
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        if (this.closed.get() || count <= 0 || offset < 0 || offset >= getSize()) {
            return 0;
        }
        // Clamps the read to the bytes left: size 1000, offset 900 and count 256 read 100. The int
        // cast holds because the result never exceeds count.
        int min = (int) Math.min(count, getSize() - offset);
        try {
            RangeResult downloadRange = SmbHelpers.downloadRange(this.client, this.url, offset, getSize(), buffer, min, this.flag, this.cancelCheck);
            int i = downloadRange.httpCode;
            // Only 200 and 206 count as success; any other status is logged with a truncated URL
            // and returns -1.
            if (i != 200 && i != 206) {
                AppLog.debug("[" + tag + "] Range GET code=" + downloadRange.httpCode + " url=" + StringUtils.truncate(80, this.url));
                return -1;
            }
            int i2 = downloadRange.bytesRead;
            // Zero bytes read is reported as -1, the same as an error.
            if (i2 > 0) {
                return i2;
            }
            return -1;
        } catch (Throwable th) {
            AppLog.error(ComposerHelper.concatFour("[", tag, "] pread failed: ", th.getMessage()));
            return -1;
        }
    }
}
