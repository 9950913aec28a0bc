/*
 * Serves positional reads of a remote file through HTTP range requests against a resolved download
 * link. pread takes the session URL from cachedDlink. When that is null, it builds the URL from
 * the shared DlinkCache or a fresh dlink, adds the access token and resolves the CDN target
 * through BaiduUrls. A 401 or 403 clears the session URL and, from the second try on, the shared
 * cache entry, so later tries rebuild it. The lock serializes URL building across threads; close
 * marks the session closed and drops the URL.
 */
package app.cymevio;

import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fenriria.network.PreadSession;

import app.text.s;

import app.text.StringUtils;

import app.source.RangeResult;

import app.source.ResettableAction;

import app.source.SmbHelpers;

import app.drive.AppLog;

import app.ui.ComposerHelper;

import callbacks.LambdaGroup;

import http3.HttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class CymeVioPreadSession implements PreadSession {

    public final HttpClient client;

    public final ResettableAction tokenRefresher;

    /**
     * Invoked on a 401 or 403 before the session URL is cleared; its failures are caught.
     */
    public final ResettableAction dlinkFetcher;

    public final long fsid;

    public final long fileSize;

    /**
     * Resolved, token-bearing URL shared by every read of this session; null means the next read
     * rebuilds it under the lock.
     */
    public volatile String cachedDlink;

    public final Object lock;

    /**
     * Once set, pread returns 0 for every call.
     */
    public final AtomicBoolean closed;

    public final String fileName;

    public CymeVioPreadSession(HttpClient client, ResettableAction tokenRefresher, ResettableAction dlinkFetcher, long fsid, long fileSize, String fileName) {
        Intrinsics.checkNotNullParameter(client, "client");
        this.client = client;
        this.tokenRefresher = tokenRefresher;
        this.dlinkFetcher = dlinkFetcher;
        this.fsid = fsid;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.closed = new AtomicBoolean(false);
        this.lock = new Object();
    }

    @Override
    public long getSize() {
        return this.fileSize;
    }

    @Override
    public int pread(byte[] buffer, long filePosition, int maxBytes) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Returns 0, not -1, when the session is closed, when nothing is asked for, or when the
        // position lies outside [0, size).
        if (!this.closed.get() && maxBytes > 0 && filePosition >= 0L && filePosition < getSize()) {
            // Example: size 1000, position 900 and maxBytes 4096 give length 100 and lastByte 999,
            // so the request never runs past the end of the file.
            int length = (int) Math.min(maxBytes, getSize() - filePosition);
            long lastByte = filePosition + length - 1L;
            int attempt = 0;
            // Up to three tries; a 401/403 drops the cached URL before the next one.
            while (attempt < 3) {
                attempt++;
                String url;
                // Only one thread builds the URL at a time; the others wait, then reuse what was
                // stored.
                synchronized (this.lock) {
                    url = this.cachedDlink;
                    if (url == null) {
                        CymeVioClient api = new CymeVioClient(this.client, this.tokenRefresher);
                        long now = System.currentTimeMillis();
                        ConcurrentHashMap cache = DlinkCache.cache;
                        // Keys are boxed Long fsids, and the map is shared with every session for
                        // the same file.
                        DlinkCacheEntry entry = (DlinkCacheEntry) cache.get(this.fsid);
                        String dlink;
                        if (entry == null) {
                            dlink = null;
                        } else if (entry.expiryMs <= now) {
                            // The two-argument remove deletes only while the map still holds this
                            // same entry, so a fresh entry stored meanwhile by another thread
                            // survives.
                            cache.remove(Long.valueOf(this.fsid), entry);
                            dlink = null;
                        } else {
                            dlink = entry.rawDlink;
                        }
                        if (dlink == null) {
                            dlink = api.fetchDlink(this.fsid);
                            if (dlink == null) {
                                // This throw sits outside the try below, so it leaves pread
                                // instead of becoming -1.
                                throw new IllegalStateException(("CymeVio: empty dlink for fsid=" + this.fsid).toString());
                            }
                            // A fetched dlink is cached for seven hours.
                            cache.put(this.fsid, new DlinkCacheEntry(StringUtils.trim(dlink).toString(), System.currentTimeMillis() + 25200000L));
                        }
                        String tokenUrl = api.appendAccessToken(dlink);
                        url = BaiduUrls.resolveCdnUrl(this.client, tokenUrl);
                        // The session caches the resolved URL with the token, not the raw dlink
                        // kept in DlinkCache.
                        this.cachedDlink = url;
                    }
                }
                try {
                    long startMs = System.currentTimeMillis();
                    HttpClient httpClient = this.client;
                    long size = getSize();
                    LambdaGroup callback = new LambdaGroup(24);
                    RangeResult rangeResult = SmbHelpers.rangeGet(httpClient, url, filePosition, size, buffer, length, false, callback);
                    int code = rangeResult.code;
                    int readResult = rangeResult.bytesRead;
                    if (code != 401 && code != 403) {
                        // Other codes outside 2xx are logged and end the read without a retry.
                        if (200 > code || code >= 300) {
                            AppLog.warn("[CymeVio] Range GET code=" + code + " fsid=" + this.fsid + " off=" + filePosition);
                            readResult = -1;
                        }
                    } else {
                        AppLog.warn("[CymeVio] Range GET auth/forbidden code=" + code + " fsid=" + this.fsid + " off=" + filePosition
                                + " attempt=" + attempt + "/3 \u2014 refresh token URL" + (attempt >= 2 ? " + dlink" : ""));
                        try {
                            this.dlinkFetcher.invoke();
                        } catch (Throwable refreshFailure) {
                            com.bumptech.glide.e_2.k(refreshFailure);
                        }
                        synchronized (this.lock) {
                            this.cachedDlink = null;
                        }
                        // From the second auth failure on, the shared entry is removed too,
                        // forcing the next try to fetch a new dlink.
                        if (attempt >= 2) {
                            DlinkCache.cache.remove(Long.valueOf(this.fsid));
                        }
                        readResult = -1;
                    }
                    long wallMs = System.currentTimeMillis() - startMs;
                    String nameSuffix;
                    // The name is used only in the log line; it is trimmed and cut to 119
                    // characters when longer than 120.
                    if (!StringUtils.isBlank(this.fileName)) {
                        String cleanName = StringUtils.trim(s.X(s.X(this.fileName, '\n', ' '), '\r', ' ')).toString();
                        if (cleanName.length() > 120) {
                            cleanName = StringUtils.take(119, cleanName).concat("");
                        }
                        nameSuffix = " name=\"" + cleanName + "\"";
                    } else {
                        nameSuffix = "";
                    }
                    Log.i("CymeVioHttp",
                            "" + this.fsid + nameSuffix + " bytes=" + filePosition + "-" + lastByte + " len=" + length + " code=" + code
                            + " wallMs=" + wallMs + "ms readResult=" + readResult + " attempt=" + attempt);
                    // 2xx codes other than 200 and 206 also end with -1; only 401 and 403 loop
                    // back for another try.
                    if (code != 200 && code != 206) {
                        if (code != 401 && code != 403) {
                            return -1;
                        }
                        continue;
                    }
                    // A success status with no bytes read is still reported as -1.
                    if (readResult > 0) {
                        return readResult;
                    }
                    return -1;
                } catch (Throwable failure) {
                    AppLog.error(ComposerHelper.concat("[CymeVio] pread failed: ", failure.getMessage()));
                    return -1;
                }
            }
            // Reached after three auth failures in a row.
            return -1;
        }
        return 0;
    }

    @Override
    public void close() {
        // compareAndSet lets the body run once even when close is called from several threads; the
        // shared DlinkCache entry stays for other sessions.
        if (!this.closed.compareAndSet(false, true)) {
            return;
        }
        this.cachedDlink = null;
    }
}
