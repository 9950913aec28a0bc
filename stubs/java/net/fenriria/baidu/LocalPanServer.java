/*
 * Serves a local folder on a loopback port that the system picks. serve takes the first value of
 * each parameter and answers the token and download paths itself, with download checking its own
 * token. Every other call passes the access-token check before it is dispatched on path and
 * method. File ids come from listings and are read back by filemetas and download.
 */
package net.fenriria.baidu;

import fi.iki.elonen.NanoHTTPD;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A small working replacement for the Baidu Pan open platform (its OAuth token endpoint and the xpan REST calls
 * that {@link CymeVioOpenApi} makes), which can't be reached from here. It serves a folder of this machine on
 * 127.0.0.1: listing, file metadata with download links, ranged downloads, user info and quota, and issues,
 * rotates and checks tokens. Point {@link CymeVioEndpoints} at {@link #baseUrl()} to use it.
 */
public final class LocalPanServer extends NanoHTTPD {
    private final File root;
    private final long quotaTotal;
    private final String userName;
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> authCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> idsByPath = new ConcurrentHashMap<>();
    private final Map<Long, String> pathsById = new ConcurrentHashMap<>();

    public LocalPanServer(File root, long quotaTotal, String userName) {
        super("127.0.0.1", 0);
        this.root = root;
        this.quotaTotal = quotaTotal;
        this.userName = userName;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /** A refresh token for a new authorization of this account (what the consent screen would lead to). */
    public String newRefreshToken() {
        String token = "rt-" + UUID.randomUUID();
        refreshTokens.put(token, true);
        return token;
    }

    /** An authorization code that the token endpoint exchanges once. */
    public String newAuthorizationCode() {
        String code = "code-" + UUID.randomUUID();
        authCodes.put(code, true);
        return code;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Map<String, String> q = new ConcurrentHashMap<>();
            for (Map.Entry<String, java.util.List<String>> e : session.getParameters().entrySet()) {
                if (!e.getValue().isEmpty()) q.put(e.getKey(), e.getValue().get(0));
            }
            String uri = session.getUri();
            if (uri.equals("/oauth/2.0/token")) return token(q);
            if (uri.equals("/file/download")) return download(session, q);
            if (!accessTokens.containsKey(q.getOrDefault("access_token", ""))) {
                return json(new JSONObject().put("errno", -6).put("errmsg", "invalid access token"));
            }
            String method = q.getOrDefault("method", "");
            if (uri.equals("/rest/2.0/xpan/file") && method.equals("list")) return list(q);
            if (uri.equals("/rest/2.0/xpan/multimedia") && method.equals("filemetas")) return fileMetas(q);
            if (uri.equals("/rest/2.0/xpan/nas") && method.equals("uinfo")) {
                // uk comes from the length of the name, so a five-letter name gives 1005 and no
                // account stands behind it; the avatar link is empty.
                return json(new JSONObject().put("errno", 0).put("baidu_name", userName).put("uk", 1000L + userName.length())
                    .put("avatar_url", ""));
            }
            if (uri.equals("/api/quota")) {
                // Used space is summed over the folder on each call rather than kept as an account
                // quota.
                long used = sizeOf(root);
                return json(new JSONObject().put("errno", 0).put("total", quotaTotal).put("used", used)
                    .put("free", Math.max(0L, quotaTotal - used)));
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "application/json", "{\"errno\":31066}");
        } catch (JSONException | IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    private Response token(Map<String, String> q) throws JSONException {
        String grant = q.getOrDefault("grant_type", "");
        boolean granted;
        if (grant.equals("refresh_token")) {
            granted = refreshTokens.remove(q.getOrDefault("refresh_token", "")) != null;
        } else if (grant.equals("authorization_code")) {
            granted = authCodes.remove(q.getOrDefault("code", "")) != null;
        } else {
            granted = false;
        }
        // Any non-empty client id and secret pass, whereas Baidu checks them against a registered
        // app.
        if (q.getOrDefault("client_id", "").isEmpty() || q.getOrDefault("client_secret", "").isEmpty()) {
            return error(401, "invalid_client", "unknown client id");
        }
        if (!granted) return error(400, "invalid_grant", "refresh token or code is invalid or already used");
        String access = "at-" + UUID.randomUUID();
        accessTokens.put(access, true);
        // The expiry is reported but never enforced, so access tokens stay valid until the server
        // stops.
        return json(new JSONObject().put("access_token", access).put("refresh_token", newRefreshToken())
            .put("expires_in", 2592000).put("scope", "basic netdisk"));
    }

    private Response error(int status, String error, String description) throws JSONException {
        String body = new JSONObject().put("error", error).put("error_description", description).toString();
        return newFixedLengthResponse(status == 401 ? Response.Status.UNAUTHORIZED : Response.Status.BAD_REQUEST,
            "application/json", body);
    }

    private Response list(Map<String, String> q) throws JSONException {
        String dir = q.getOrDefault("dir", "/");
        File folder = fileFor(dir);
        if (folder == null || !folder.isDirectory()) {
            return json(new JSONObject().put("errno", -9).put("errmsg", "file does not exist"));
        }
        File[] children = folder.listFiles();
        java.util.Arrays.sort(children);
        int start = Integer.parseInt(q.getOrDefault("start", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "1000"));
        JSONArray list = new JSONArray();
        for (int i = start; i < children.length && i < start + limit; i++) {
            list.put(entry(CymeVioOpenApi.Companion.joinPath(dir, children[i].getName()), children[i]));
        }
        return json(new JSONObject().put("errno", 0).put("list", list).put("has_more", start + limit < children.length ? 1 : 0));
    }

    private Response fileMetas(Map<String, String> q) throws JSONException {
        JSONArray ids = new JSONArray(q.getOrDefault("fsids", "[]"));
        JSONArray list = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            String path = pathsById.get(ids.getLong(i));
            File f = path == null ? null : fileFor(path);
            if (f == null || !f.exists()) continue;
            JSONObject item = entry(path, f);
            if ("1".equals(q.get("dlink")) && f.isFile()) item.put("dlink", baseUrl() + "/file/download?fsid=" + ids.getLong(i));
            list.put(item);
        }
        if (list.length() == 0) return json(new JSONObject().put("errno", 42213).put("errmsg", "file not found"));
        return json(new JSONObject().put("errno", 0).put("list", list));
    }

    private Response download(IHTTPSession session, Map<String, String> q) throws IOException {
        if (!accessTokens.containsKey(q.getOrDefault("access_token", ""))) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, "text/plain", "invalid access token");
        }
        String path = pathsById.get(Long.parseLong(q.getOrDefault("fsid", "0")));
        File f = path == null ? null : fileFor(path);
        if (f == null || !f.isFile()) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no such file");
        long length = f.length();
        long from = 0;
        long to = length - 1;
        String range = session.getHeaders().get("range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", 2);
            from = Long.parseLong(parts[0]);
            if (parts.length > 1 && !parts[1].isEmpty()) to = Math.min(to, Long.parseLong(parts[1]));
        }
        if (from > to) return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, "text/plain", "");
        // A HEAD probe gets the headers only (this server would otherwise send the body along).
        if (session.getMethod() == Method.HEAD) return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", "");
        InputStream in = new FileInputStream(f);
        in.skip(from);
        Response r = newFixedLengthResponse(range != null ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
            "application/octet-stream", in, to - from + 1);
        if (range != null) r.addHeader("Content-Range", "bytes " + from + "-" + to + "/" + length);
        r.addHeader("Accept-Ranges", "bytes");
        return r;
    }

    private synchronized JSONObject entry(String path, File f) throws JSONException {
        // Ids are handed out in the order paths are first listed, from 1000 up. A file that no
        // listing has shown has no id, so filemetas and download can't reach it, unlike Baidu,
        // where every file has one.
        long id = idsByPath.computeIfAbsent(path, p -> {
            long next = 1000L + idsByPath.size();
            pathsById.put(next, p);
            return next;
        });
        return new JSONObject().put("server_filename", f.getName()).put("path", path).put("isdir", f.isDirectory() ? 1 : 0)
            .put("size", f.isFile() ? f.length() : 0).put("fs_id", id).put("server_mtime", f.lastModified() / 1000L);
    }

    private File fileFor(String panPath) {
        File f = new File(root, panPath);
        try {
            return f.getCanonicalPath().startsWith(root.getCanonicalPath()) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static long sizeOf(File f) {
        if (f.isFile()) return f.length();
        long sum = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) sum += sizeOf(c);
        return sum;
    }

    private static Response json(JSONObject o) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", o.toString());
    }
}
