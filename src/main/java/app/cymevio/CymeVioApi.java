/*
 * Sends requests to the Baidu pan REST service through client and turns the JSON replies into a
 * quota, a user profile, a download link or a true/false upload result. getQuota, getUserInfo,
 * getDownloadLink and appendAccessToken fetch the token from accessTokenProvider on every call,
 * while createFile and uploadChunks take it as an argument. md5Blocks and uploadChunks cut the
 * data at the same 4194304-byte size, so the n-th digest and partseq n cover the same bytes. Each
 * response r is passed to c_2.m, together with any exception, on every way out of the method.
 * Errors reported by the service are logged through AppLog and come back as null or false, not as
 * exceptions.
 */
package app.cymevio;

import app.drive.AppLog;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;
import logging.LogFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.bookmark2.d1;
import app.bookmark2.g1_2;
import app.database.query.DatabaseQueries;
import app.transfer.CanvasSeriesPainter;
import app.transfer.StringFlagCheck;
import upload.UploadSource;
import zm.a0_2;
import zm.b0_2;
import zm.h0_2;
import zm.k0_2;
import zm.u_2;
import zm.w_2;
import zm.y_2;

public final class CymeVioApi {

    /** 与 百度网盘 REST（pan.baidu.com / d.pcs.baidu.com）配套的 HTTP 请求封装。 */

    public final y_2 client;
    /**
     * The getters, getDownloadLink and appendAccessToken call this again each time. Its result is
     * cast to String and URL-encoded, so it has to yield a String.
     */
    public final ij.a_2 accessTokenProvider;

    public CymeVioApi(y_2 client, ij.a_2 accessTokenProvider) {
        this.client = client;
        this.accessTokenProvider = accessTokenProvider;
    }

    // region Quota / userinfo

    /**
     * 请求 {@code https://pan.baidu.com/api/quota?access_token=...}，读取 total / used / free（字节）；三者均为 0 时返回 null。
     */
    public final CymeVioQuota getQuota() throws UnsupportedEncodingException, JSONException {
        // The token is URL-encoded with UTF-8 so that characters such as + or / survive the query
        // string. checkexpire and checkfree are always sent as 1.
        String tok = (String) accessTokenProvider.invoke();
        String enc = URLEncoder.encode(tok, StandardCharsets.UTF_8.name());
        String url = "https://pan.baidu.com/api/quota?access_token=" + enc + "&checkexpire=1&checkfree=1";
        a0_2 builder = new a0_2();
        builder.e(url);
        builder.c("User-Agent", "pan.baidu.com");
        builder.b();
        b0_2 req = new b0_2(builder);
        // From here on every exit, including an early return, goes through the finally that hands
        // r and any caught error to c_2.m.
        h0_2 r = client.b(req).d();
        Throwable failure = null;
        try {
            k0_2 responseBody = r.g;
            // A missing body gives null rather than an exception. A body that is not JSON makes
            // the JSONObject constructor throw JSONException, which is recorded and rethrown.
            String body = responseBody != null ? responseBody.F() : null;
            if (body == null) {
                return null;
            }
            JSONObject j = new JSONObject(body);
            // When h_2.f rejects the reply, errno and errmsg are logged and null is returned.
            // Callers therefore get the same null for a service error as for an empty body.
            if (!com.bumptech.glide.h_2.f(j)) {
                Object errno = j.opt("errno");
                String msg = j.optString("errmsg");
                AppLog.d("[CymeVio] quota errno=" + errno + " msg=" + msg);
                return null;
            }
            long total = com.bumptech.glide.h_2.g(j, "total", 0L);
            long used = com.bumptech.glide.h_2.g(j, "used", 0L);
            long diff = total - used;
            // free falls back to total minus used, floored at 0. For example, total 100 and used
            // 30 with no free key give 70, while used 120 gives 0.
            long free = com.bumptech.glide.h_2.g(j, "free", diff < 0L ? 0L : diff);
            // All three at zero, which includes a reply carrying none of the keys, counts as no
            // usable quota and yields null.
            if (total == 0L && used == 0L && free == 0L) {
                return null;
            }
            return new CymeVioQuota(total, used, free);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            com.facebook.imagepipeline.nativecode.c_2.m(r, failure);
        }
    }

    public final CymeVioUserProfile getUserInfo() throws UnsupportedEncodingException, JSONException {
        String tok = (String) accessTokenProvider.invoke();
        String enc = URLEncoder.encode(tok, StandardCharsets.UTF_8.name());
        String url = "https://pan.baidu.com/rest/2.0/xpan/nas?method=uinfo&access_token=" + enc;
        a0_2 builder = new a0_2();
        builder.e(url);
        builder.c("User-Agent", "pan.baidu.com");
        builder.b();
        b0_2 req = new b0_2(builder);
        h0_2 r = client.b(req).d();
        Throwable failure = null;
        try {
            k0_2 responseBody = r.g;
            String body = responseBody != null ? responseBody.F() : null;
            if (body == null) {
                return null;
            }
            JSONObject j = new JSONObject(body);
            if (!com.bumptech.glide.h_2.f(j)) {
                Object errno = j.opt("errno");
                String msg = j.optString("errmsg");
                AppLog.d("[CymeVio] uinfo errno=" + errno + " msg=" + msg);
                return null;
            }
            // Names are tried in order: baidu_name, netdisk_name, username, uname, user_name,
            // baidu_account. The next key is tried only while sj.l_2.p0 holds for the value so
            // far, and optString gives empty text for an absent key.
            String name = j.optString("baidu_name");
            if (sj.l_2.p0(name)) {
                name = j.optString("netdisk_name");
            }
            if (sj.l_2.p0(name)) {
                name = j.optString("username");
            }
            if (sj.l_2.p0(name)) {
                name = j.optString("uname");
            }
            if (sj.l_2.p0(name)) {
                name = j.optString("user_name");
            }
            if (sj.l_2.p0(name)) {
                name = j.optString("baidu_account");
            }
            name = sj.l_2.L0(name).toString();
            String uk = "";
            // uk is read as a long first, so a numeric 123 becomes "123". If getLong throws, the
            // text form passed through L0 is used instead, and an absent or JSON-null uk stays
            // empty.
            if (j.has("uk") && !j.isNull("uk")) {
                try {
                    uk = String.valueOf(j.getLong("uk"));
                } catch (Exception ignored) {
                    uk = j.optString("uk");
                    uk = sj.l_2.L0(uk).toString();
                }
            }
            // The profile is dropped only when both name and uk meet the p0 check; either one
            // alone is enough to return a result.
            if (sj.l_2.p0(name) && sj.l_2.p0(uk)) {
                return null;
            }
            // Avatar keys are tried in order, avatar_url, portrait, photo_url, headimgurl, under
            // the same p0 rule as the name.
            String avatarId = j.optString("avatar_url");
            if (sj.l_2.p0(avatarId)) {
                avatarId = j.optString("portrait");
            }
            if (sj.l_2.p0(avatarId)) {
                avatarId = j.optString("photo_url");
            }
            if (sj.l_2.p0(avatarId)) {
                avatarId = j.optString("headimgurl");
            }
            avatarId = sj.l_2.L0(avatarId).toString();
            avatarId = LogFormatter.extractOrDefault(avatarId, "portrait", avatarId);
            // 非完整 URL 时补全协议或头像服务前缀
            if (avatarId.length() != 0
                && !sj.s.a0(avatarId, "http://", true)
                && !sj.s.a0(avatarId, "https://", true)) {
                // A value that passes the "//" check gets https: put in front. Any other non-empty
                // value without a scheme, such as a bare portrait id abc, gets the portrait host
                // path put in front of it. An empty value stays empty.
                if (sj.s.a0(avatarId, "//", false)) {
                    avatarId = "https:" + avatarId;
                } else {
                    avatarId = "https://himg.bdimg.com/sys/portrait/" + avatarId;
                }
            }
            return new CymeVioUserProfile(name, avatarId, uk);
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            com.facebook.imagepipeline.nativecode.c_2.m(r, failure);
        }
    }

    // region Upload (superfile2 / create)

    public final boolean createFile(
        String remotePath,
        String uploadId,
        String blockListJson,
        String accessToken,
        long fileSize
    ) throws UnsupportedEncodingException {
        // The form sends path, size, isdir 0, uploadid, block_list and rtype 3 as POST fields.
        // blockListJson goes in exactly as given.
        String enc = URLEncoder.encode(accessToken, StandardCharsets.UTF_8.name());
        String url = "https://pan.baidu.com/rest/2.0/xpan/file?method=create&access_token=" + enc;
        g1_2 form = new g1_2(0);
        form.a("path", remotePath);
        form.a("size", String.valueOf(fileSize));
        form.a("isdir", "0");
        form.a("uploadid", uploadId);
        form.a("block_list", blockListJson);
        form.a("rtype", "3");
        zm.o_2 body = form.b();
        a0_2 builder = new a0_2();
        builder.e(url);
        builder.c("User-Agent", "pan.baidu.com");
        builder.d("POST", body);
        b0_2 req = new b0_2(builder);
        h0_2 r = client.b(req).d();
        Throwable failure = null;
        try {
            k0_2 responseBody = r.g;
            String resp = responseBody != null ? responseBody.F() : null;
            if (resp == null) {
                resp = "";
            }
            // When r.q rejects the response, the method logs status r.d and the body passed
            // through K0 with 400, then returns false instead of throwing.
            if (!r.q) {
                AppLog.d("[CymeVio] create HTTP " + r.d + " body=" + sj.l_2.K0(400, resp));
                return false;
            }
            // 解析失败时视为 null
            Object parseResult;
            try {
                parseResult = new JSONObject(resp);
            } catch (Throwable e) {
                parseResult = com.bumptech.glide.e_2.k(e);
            }
            // A parse outcome of type ui.k is mapped to null, which ends in false.
            JSONObject j = (JSONObject) (parseResult instanceof ui.k ? null : parseResult);
            if (j == null) {
                return false;
            }
            if (!com.bumptech.glide.h_2.f(j)) {
                Object errno = j.opt("errno");
                String msg = j.optString("errmsg");
                AppLog.d("[CymeVio] create errno=" + errno + " msg=" + msg);
                return false;
            }
            // Returns true only after the HTTP check, the JSON parse and the h_2.f check have all
            // passed.
            return true;
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            com.facebook.imagepipeline.nativecode.c_2.m(r, failure);
        }
    }

    /**
     * 分片上传；{@code isPaused} 为真时每 120ms 重新检查一次，期间不发送分片。结束时总会关闭输入流。
     *
     * @param path superfile2 的 path 参数
     * @param totalSize 要上传的总字节数
     */
    public final boolean uploadChunks(
        String path,
        String uploadId,
        String accessToken,
        UploadSource source,
        long totalSize,
        StringFlagCheck isPaused,
        CanvasSeriesPainter onProgress
    ) throws IOException, InterruptedException {
        // source.stream is cast to InputStream, so it has to hold one, or a ClassCastException
        // ends the call before any request is made.
        InputStream raw = (InputStream) source.stream;
        try {
            long sent = 0L;
            int partSeq = 0;
            // One 4194304-byte (4 MiB) buffer is reused for every part; each part fills only its
            // first len bytes.
            byte[] buf = new byte[4194304];
            while (sent < totalSize) {
                // A pause advances neither sent nor partSeq and reads nothing, so the same part is
                // sent once the flag clears. An interrupt during the sleep ends the upload with
                // InterruptedException.
                if ((Boolean) isPaused.invoke()) {
                    Thread.sleep(120L);
                    continue;
                }
                // len is the full block size except for the tail. For example, totalSize 10485760
                // gives parts 0, 1 and 2 of 4194304, 4194304 and 2097152 bytes.
                int len = (int) Math.min(4194304L, totalSize - sent);
                // If the stream ends before len bytes, readFully throws IOException, so a source
                // shorter than totalSize aborts the upload instead of sending a short part.
                readFully(raw, buf, len);
                // Token, path and uploadId are URL-encoded with UTF-8 for each part, and partseq
                // carries the zero-based part number.
                String enc = URLEncoder.encode(accessToken, StandardCharsets.UTF_8.name());
                String pathEnc = URLEncoder.encode(path, StandardCharsets.UTF_8.name());
                String url =
                    "https://d.pcs.baidu.com/rest/2.0/pcs/superfile2?method=upload&access_token="
                        + enc
                        + "&type=tmpfile&path="
                        + pathEnc
                        + "&uploadid="
                        + URLEncoder.encode(uploadId, StandardCharsets.UTF_8.name())
                        + "&partseq="
                        + partSeq;
                // A new random UUID string is made for each part and passed through xb.j.h to the
                // w_2 constructor.
                String boundary = UUID.randomUUID().toString();
                pn.h_2 boundaryBytes = xb.j.h(boundary);
                ArrayList parts = new ArrayList<>();
                u_2 formType = w_2.g;
                if (!formType.b.equals("multipart")) {
                    throw new IllegalArgumentException("multipart != " + formType);
                }
                // Copying only len bytes matters for the last part, because the tail of buf still
                // holds bytes from the previous part that sending buf directly would include.
                byte[] chunk = Arrays.copyOf(buf, len);
                u_2 octetStream = qd.a_2.n("application/octet-stream");
                // The form field is named file, and its filename is part followed by the sequence
                // number, for example part2 for the third part.
                parts.add(d1.n("file", "part" + partSeq, zm.b_2.c(chunk.length, octetStream, chunk)));
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                w_2 multipart = new w_2(boundaryBytes, formType, an.g_2.j(parts));
                a0_2 builder = new a0_2();
                builder.e(url);
                builder.c("User-Agent", "pan.baidu.com");
                builder.d("POST", multipart);
                b0_2 req = new b0_2(builder);
                h0_2 r = client.b(req).d();
                Throwable failure = null;
                try {
                    k0_2 responseBody = r.g;
                    String err = responseBody != null ? responseBody.F() : null;
                    if (err == null) {
                        err = "";
                    }
                    // An HTTP failure on any part stops the whole upload with false. Parts already
                    // sent are not retried or undone here.
                    if (!r.q) {
                        AppLog.d("[CymeVio] superfile2 part=" + partSeq + " HTTP " + r.d + " body=" + sj.l_2.K0(300, err));
                        return false;
                    }
                    Object parseResult;
                    try {
                        parseResult = new JSONObject(err);
                    } catch (Throwable e) {
                        parseResult = com.bumptech.glide.e_2.k(e);
                    }
                    JSONObject j = (JSONObject) (parseResult instanceof ui.k ? null : parseResult);
                    // Unlike createFile, a reply that does not parse or has no errno key counts as
                    // success; only an errno that h_2.f rejects fails the part.
                    if (j != null && j.has("errno") && !com.bumptech.glide.h_2.f(j)) {
                        AppLog.d("[CymeVio] superfile2 part=" + partSeq + " errno=" + j.opt("errno"));
                        return false;
                    }
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    com.facebook.imagepipeline.nativecode.c_2.m(r, failure);
                }
                // sent and partSeq advance, and onProgress receives the running byte count, only
                // after the part's response has been accepted.
                sent += (long) len;
                partSeq++;
                onProgress.invoke(sent);
            }
            // The loop exits with sent equal to totalSize whenever totalSize is at least 0,
            // because no part exceeds what remains. A totalSize of 0 sends nothing and returns
            // true; a negative one returns false.
            return sent == totalSize;
        } finally {
            try {
                raw.close();
            } catch (Throwable closeErr) {
                // An error while closing is handed to e_2.k and its result is dropped; it is not
                // rethrown here.
                com.bumptech.glide.e_2.k(closeErr);
            }
        }
    }

    // endregion

    /** 按 fs_id 查询文件的 dlink；失败或为空时返回 null。 */
    public final String getDownloadLink(long fsId) {
        // Any Throwable from the body is rethrown through sneakyThrow, so checked exceptions such
        // as JSONException or UnsupportedEncodingException leave the method unchanged even though
        // none is declared.
        try {
            String tok = (String) accessTokenProvider.invoke();
            String enc = URLEncoder.encode(tok, StandardCharsets.UTF_8.name());
            // fsids is a bracketed list holding one id, so fsId 42 is sent as [42]. Unlike the
            // other requests, no User-Agent value is passed.
            String url = "https://pan.baidu.com/rest/2.0/xpan/multimedia?method=filemetas&access_token="
                + enc
                + "&fsids=["
                + fsId
                + "]&dlink=1";
            a0_2 builder = new a0_2();
            builder.e(url);
            builder.b();
            b0_2 req = new b0_2(builder);
            h0_2 r = client.b(req).d();
            Throwable failure = null;
            try {
                k0_2 responseBody = r.g;
                String body = responseBody != null ? responseBody.F() : null;
                if (body == null) {
                    return null;
                }
                JSONObject j = new JSONObject(body);
                if (!com.bumptech.glide.h_2.f(j)) {
                    Object errno = j.opt("errno");
                    String msg = j.optString("errmsg");
                    AppLog.d("[CymeVio] filemetas errno=" + errno + " msg=" + msg);
                    return null;
                }
                JSONArray list = j.optJSONArray("list");
                // Only the first list entry is read. An absent or empty list, a first entry that
                // is not an object, or a dlink that p0 accepts all yield null.
                if (list == null || list.length() == 0) {
                    return null;
                }
                JSONObject item = list.optJSONObject(0);
                if (item == null) {
                    return null;
                }
                String link = item.optString("dlink");
                String str = sj.l_2.p0(link) ? null : link;
                return str;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                com.facebook.imagepipeline.nativecode.c_2.m(r, failure);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Holds the error strings slow_down, temporarily_unavailable and server_error as a Set.
     */
    public static final Set<String> retryableErrors = vi.l_2.t0(new String[]{"slow_down", "temporarily_unavailable", "server_error"});

    /**
     * The loop is needed because one read may return fewer bytes than asked: asking for 10 bytes
     * from a stream that returns 6 and then 4 ends with off at 10. A read of 0 or -1 before length
     * is reached throws with the position reached, for example unexpected EOF at 6/10. A length of
     * 0 returns without reading.
     */
    public static void readFully(InputStream inputStream, byte[] bArr, int length) throws IOException {
        int off = 0;
        while (off < length) {
            int n = inputStream.read(bArr, off, length - off);
            if (n <= 0) {
                throw new IOException("unexpected EOF at " + off + "/" + length);
            }
            off += n;
        }
    }

    /**
     * Returns one digest string per block of up to 4194304 bytes, in stream order, so a size of
     * 9437184 gives three entries covering 4, 4 and 1 MiB. Each block gets a fresh MessageDigest,
     * and only the first len bytes of the reused buffer are hashed. A size of 0 or less yields an
     * empty list without reading, and a stream shorter than size throws from readFully.
     */
    public static ArrayList md5Blocks(long size, InputStream inputStream) throws IOException, NoSuchAlgorithmException {
        ArrayList blocks = new ArrayList();
        byte[] buffer = new byte[4194304];
        long remaining = size;
        while (remaining > 0) {
            int len = (int) Math.min(4194304L, remaining);
            readFully(inputStream, buffer, len);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] slice = Arrays.copyOf(buffer, len);
            byte[] digest = md.digest(slice);
            String hex = vi.l_2.n0(digest, "", new DatabaseQueries(25), 30);
            blocks.add(hex);
            remaining -= (long) len;
        }
        return blocks;
    }

    /**
     * The token is fetched before the check, so the provider runs even when url comes back
     * unchanged. A url for which sj.l_2.e0 holds with access_token= is returned as is. Otherwise
     * the joiner is & when sj.l_2.f0 holds for '?', and ? when it does not.
     */
    public final String appendAccessToken(String url) {
        try {
            String tok = (String) accessTokenProvider.invoke();
            if (sj.l_2.e0(url, "access_token=", false)) {
                return url;
            }
            String joiner = sj.l_2.f0(url, '?') ? "&" : "?";
            String enc = URLEncoder.encode(tok, StandardCharsets.UTF_8.name());
            return url + joiner + "access_token=" + enc;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never actually returns.
        throw (T) thrown;
    }
}
