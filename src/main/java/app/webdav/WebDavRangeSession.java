/*
 * Provides random-access reads over a remote file by sending one HTTP range GET per pread, with a
 * Basic credentials header built from the stored user and password on each call. The size is fixed
 * at construction. close only sets a flag, after which reads return 0.
 */
package app.webdav;

import app.drive.AppLog;
import app.source.RangeResult;
import app.source.SmbHelpers;
import app.text.StringUtils;

import auth.CredentialsHelper;

import http3.HttpClient;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import net.fenriria.network.PreadSession;

import app.ui.ComposerHelper;
import text.WorkSummary;

public final class WebDavRangeSession implements PreadSession {
    public final HttpClient client;
    public final String fileUrl;
    public final long size;
    public final String user;
    public final String password;
    /**
     * close and pread share this flag; AtomicBoolean makes a close on one thread visible to reads
     * on others.
     */
    public final AtomicBoolean closed;

    public WebDavRangeSession(HttpClient client, String fileUrl, long size, String user, String password) {
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(password, "password");
        this.client = client;
        this.fileUrl = fileUrl;
        this.size = size;
        this.user = user;
        this.password = password;
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public final void close() {
        this.closed.set(true);
    }

    @Override
    public long getSize() {
        return this.size;
    }

    @Override
    public int pread(byte[] buffer, long offset, int length) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Returns 0 without any request when the session is closed, when length is zero or
        // negative, or when offset is negative or at or past the end.
        if (!this.closed.get() && length > 0 && offset >= 0 && offset < getSize()) {
            // Clamps the request to the bytes left: size 1000, offset 900 and length 4096 request
            // 100 bytes.
            int count = (int) Math.min(length, getSize() - offset);
            int bytesRead;
            try {
                String user = this.user;
                String password = this.password;
                Intrinsics.checkNotNullExpressionValue(StandardCharsets.UTF_8, "UTF_8");
                String credentials = CredentialsHelper.basicHeader(user, password);
                RangeResult result = SmbHelpers.rangeGet(this.client, this.fileUrl, offset, getSize(), buffer, count, false, new WorkSummary(credentials, 28));
                int statusCode = result.statusCode;
                // Only 200 and 206 count as success. Any other status is logged with the URL cut
                // to 80 characters and returned as -1.
                if (statusCode != 200 && statusCode != 206) {
                    AppLog.warn("[WebDAV] Range GET code=" + statusCode + " url=" + StringUtils.take(80, this.fileUrl));
                    return -1;
                }
                bytesRead = result.bytesRead;
            } catch (Throwable th) {
                AppLog.error(ComposerHelper.concat("[WebDAV] pread failed: ", th.getMessage()));
                return -1;
            }
            // A successful response that delivered no bytes also yields -1.
            if (bytesRead > 0) {
                return bytesRead;
            }
            return -1;
        }
        return 0;
    }
}
