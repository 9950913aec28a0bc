/*
 * Static helpers for network file access: normalizing login credentials, fetching one byte range
 * of a remote file over HTTP into a caller's buffer, and forming a host string with an optional
 * port. downloadRange sets up the request, lets the caller adjust it and runs it. It then copies
 * at most one chunk of the body and reports the count with the status code as a RangeResult.
 */
package app.source;

import java.io.IOException;
import java.io.InputStream;

import app.filebrowser.UiUtils;
import app.function.OneArgFunction;
import app.text.StringUtils;
import app.ui.ComposerHelper;
import checks.NullChecks;
import com.facebook.imagepipeline.nativecode.c_2;
import http.FloatAnimationHelper;
import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBodies;
import http3.RequestBody;
import http3.RequestBuilder;
import http3.ResponseBody;
import logging.LogFormatter;
import ui.CropOutput;

public final class SmbHelpers {

    /**
     * Trims the username and falls back to "guest" when it is null or blank; a null password
     * becomes an empty string.
     */
    public static final CropOutput createUser(String username, String password) {
        String strTrim = null;
        if (username != null) {
            strTrim = StringUtils.trim(username).toString();
        }
        if (strTrim == null) {
            strTrim = "";
        }
        return new CropOutput(StringUtils.isBlank(strTrim) ? "guest" : strTrim, password == null ? "" : password);
    }

    /**
     * range is the start offset; offsets outside 0 to fileSize - 1 return (0, 200) without any
     * request. toRead is chunkSize clamped to 0..buffer.length, then capped at the bytes left in
     * the file. For example, start 1000 in a 1500-byte file with chunk 1024 gives toRead 500 and
     * the header bytes=1000-1499.
     */
    public static RangeResult downloadRange(HttpClient client, String url, long range, long fileSize, byte[] buffer, int chunkSize, boolean usePost, OneArgFunction configureRequest) throws IOException {
        NullChecks.checkNotNullParameter(client, "client");
        NullChecks.checkNotNullParameter(url, "url");
        NullChecks.checkNotNullParameter(configureRequest, "configureRequest");
        int total = 0;
        if (range < 0L || range >= fileSize) {
            return new RangeResult(0, 200);
        }
        long remaining = fileSize - range;
        int length = buffer.length;
        if (chunkSize > length) {
            chunkSize = length;
        }
        int toRead = (int) Math.min(chunkSize < 0 ? 0 : chunkSize, remaining);
        if (toRead <= 0) {
            return new RangeResult(0, 200);
        }
        RequestBuilder builder = FloatAnimationHelper.newRequestBuilder(url);
        // The end of an HTTP byte range is inclusive
        builder.addHeader("Range", ComposerHelper.startBuilder(range, "bytes=", "-").append(toRead + range - 1L).toString());
        if (usePost) {
            int defaultValue = RequestBody.DEFAULT;
            builder.method("POST", RequestBodies.create(0, null, new byte[0]));
        } else {
            builder.get();
        }
        // Runs after the method is set, so the callback can add headers or change the method
        // before the call.
        configureRequest.invoke(builder);
        HttpResponse response = client.newCall(new HttpRequest(builder)).execute();
        RangeResult result;
        try {
            int code = response.code;
            // Both 200 and 206 are accepted. The code is returned so callers can tell a partial
            // reply from a full one, which under HTTP starts at offset 0.
            if (code != 200 && code != 206) {
                result = new RangeResult(-1, code);
            } else {
                ResponseBody responseBody = response.body;
                if (responseBody == null) {
                    result = new RangeResult(-1, code);
                } else {
                    InputStream stream = responseBody.byteStream();
                    try {
                        // Loops because a single read may return fewer bytes than asked. It stops
                        // at toRead or at end of stream, and zero bytes read is reported as -1.
                        while (total < toRead) {
                            int read = stream.read(buffer, total, toRead - total);
                            if (read < 0) {
                                break;
                            }
                            total += read;
                        }
                        result = total > 0 ? new RangeResult(total, code) : new RangeResult(-1, code);
                    } catch (Throwable th) {
                        c_2.m(stream, th);
                        throw th;
                    }
                    stream.close();
                }
            }
        } catch (Throwable th) {
            c_2.m(response, th);
            throw th;
        }
        response.close();
        return result;
    }

    /**
     * Examples: ("nas", "139") gives nas:139, ("nas", "445") gives nas, ("fe80::1", "139") stays
     * fe80::1, and ("[fe80::1]", " 139 ") gives [fe80::1]:139.
     */
    public static String buildHostPort(String host, String port) {
        String strTrim = LogFormatter.requireTrimmed(host, "host", host);
        String strTrim2 = null;
        if (port != null) {
            strTrim2 = StringUtils.trim(port).toString();
        }
        if (strTrim2 == null) {
            strTrim2 = "";
        }
        // 445 is the default SMB port; unbracketed IPv6 addresses get no port
        if (strTrim2.length() != 0 && !strTrim2.equals("445")) {
            if (!StringUtils.contains(strTrim, ':') || StringUtils.startsWith(strTrim, '[')) {
                strTrim = UiUtils.concat(strTrim, ":", strTrim2);
            }
        }
        return strTrim;
    }
}
