/*
 * Exposes a Dropbox account as a browsable, readable file source. Folder listings come from the
 * list_folder endpoints, and whole-file downloads and block reads come from files/download. Every
 * remote call takes its bearer token from getAccessToken, which caches the token in cachedToken
 * and, on a miss, refreshes it from savedCredential; when a new refresh token arrives it replaces
 * that credential and notifies onCredentialChanged. Files and folders become FileObjects whose
 * dropbox: URIs carry path, size and modification time, and fromUri, open and listEntries read
 * those URIs back. close clears the cached token so the next call refreshes again.
 */
package app.dropbox;

import android.content.Context;
import android.net.Uri;

import app.biometric.AppUtils;
import app.bookmark2.CommonUtils;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.RemoteRequestAction;
import app.drive.AppLog;
import app.filebrowser.UiUtils;
import app.inject.ReaderScreens;
import app.source.BlockCache;
import app.source.BlockPreadCache;
import app.source.FileSource;
import app.ui.ComposerHelper;

import callbacks.CredentialUpdateCallback;

import cloudauth.CloudFileSession;
import cloudauth.CloudOAuthTokens;
import cloudauth.CloudSource;

import encoding.ApiArgEncoder;

import fj.k;

import format.FormatKt;

import functions.AccessTokenFunction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import jj.l_2;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import org.json.JSONArray;
import org.json.JSONObject;

import app.text.s;

import upload.UploadExecutor;

import vi.n_2;
import vi.t_2;

import zm.a0_2;
import zm.b0_2;
import zm.b_2;
import zm.h0_2;
import zm.k0_2;
import zm.y_2;

/**
 * Dropbox backed remote file source.
 *
 * URIs use the "dropbox" scheme with the Dropbox path in the "path" query parameter,
 * the size in "sz" and the modification time in "mt".
 *
 * Token handling: the access token is obtained from the saved credential on first use
 * and cached. When a refresh returns a new refresh token, the saved credential is
 * replaced and passed to onCredentialChanged.
 */
public final class DropboxFileSource implements FileSource, CloudSource {

    /**
     * Stringified into every FileObject and into cache paths, and passed to onCredentialChanged so
     * the owner knows which source's credential changed.
     */
    public final int sourceId;

    /**
     * May be null; getAccessToken checks it before invoking it with the source id and the
     * replacement credential.
     */
    public final ij.e_2 onCredentialChanged;

    public final y_2 http;

    /** Saved credential used to obtain access tokens. */
    public final AtomicReference<String> savedCredential;

    /** Cached Dropbox access token for file I/O. */
    public final AtomicReference<String> cachedToken = new AtomicReference<>(null);

    /**
     * cachedToken starts null, so the first getAccessToken call always takes the refresh path with
     * the saved credential.
     */
    public DropboxFileSource(int sourceId, String initialCredential, CredentialUpdateCallback onCredentialChanged, y_2 client) {
        l_2.e(client, "http");
        this.sourceId = sourceId;
        this.onCredentialChanged = onCredentialChanged;
        this.http = client;
        this.savedCredential = new AtomicReference<>(sj.l_2.L0(initialCredential).toString());
    }


    /**
     * Return the current Dropbox access token, refreshing it if necessary.
     *
     * When the refresh returns a new refresh token, the saved credential is
     * replaced and passed to {@link #onCredentialChanged}.
     *
     * @throws IllegalStateException if the saved credential is blank.
     */
    public String getAccessToken() {
        String fastPath;
        String cachedToken = this.cachedToken.get();

        // A cached token is reused only when it passes the p0 check; otherwise the refresh path
        // below runs.
        if (cachedToken != null) {
            String str = !sj.l_2.p0(cachedToken) ? cachedToken : null;

            if (str != null) {
                return str;
            }
        }

        String saved = this.savedCredential.get();
        l_2.b(saved);

        // This IllegalStateException reaches callers of downloadToFile, open and reload, none of
        // which catch it.
        if (sj.l_2.p0(saved)) {
            throw new IllegalStateException("Dropbox credential empty");
        }

        CloudOAuthTokens fresh = CommonUtils.refreshAccessToken(this.http, saved);

        // When the refresh yields nothing, the saved credential itself is cached and returned as
        // the access token.
        if (fresh == null) {
            fastPath = saved;
            this.cachedToken.set(fastPath);
        } else {
            this.cachedToken.set(fresh.accessToken);
            String newRefresh = fresh.refreshToken;

            if (newRefresh != null) {
                String rawTokenToStore = newRefresh;
                // Only a new refresh token that passes the p0 check and differs from saved
                // replaces the stored credential, so an unchanged token fires no callback. For
                // example, saved R1 with a response refresh token R1 keeps R1 silently, while a
                // response carrying R2 is stored and reported.
                String composite = (sj.l_2.p0(rawTokenToStore) || rawTokenToStore.equals(saved)) ? null : rawTokenToStore;

                if (composite != null) {
                    String fastPath2 = composite;
                    this.savedCredential.set(fastPath2);

                    ij.e_2 cb = this.onCredentialChanged;

                    if (cb != null) {
                        cb.invoke(this.sourceId, fastPath2);
                    }
                }
            }
            // The returned token is the freshly refreshed one even when the credential did not
            // change.
            fastPath = fresh.accessToken;
        }

        return fastPath;
    }

    /**
     * Builds a FileObject for a dropbox: URI without any network call, taking path, size and mtime
     * from the URI through UploadExecutor; other schemes give null. The parent falls back to '/'
     * when the computed parent part fails the p0 check, and the file type comes from the
     * lower-cased extension of the name.
     */
    @Override
    public FileObject fromUri(Uri uri) {
        String firstOrNull = uri.getScheme();

        if (firstOrNull == null || !firstOrNull.equalsIgnoreCase("dropbox")) {
            return null;
        }

        String path = UploadExecutor.pathOf(uri);
        String name = sj.l_2.F0('/', path, path);
        String rawParent = sj.l_2.I0('/', path, path);
        String parentPath = sj.l_2.p0(rawParent) ? "/" : rawParent;

        long size = UploadExecutor.sizeOf(uri);
        long mtime = UploadExecutor.modifiedOf(uri);
        String lowerCase = AppUtils.getFileExtension(name).toLowerCase(Locale.ROOT);
        l_2.d(lowerCase, "toLowerCase(...)");
        FileType fileType = FileType.Companion.fromExtension(lowerCase);

        DropboxProtocol dropboxProtocol = DropboxProtocol.DROPBOX;

        return new FileObject(
            name, name, parentPath, fileType, mtime, mtime, size,
            dropboxProtocol,
            String.valueOf(this.sourceId),
            uri.toString(),
            null,
            1024,
            null
        );
    }

    /**
     * Forces a token lookup, which may refresh and report a new credential, then fetches the
     * account profile and discards it. Profile failures are only logged by getAccountProfile, but
     * an empty credential throws from getAccessToken.
     */
    @Override
    public void reload() {
        getAccessToken();
        new DropboxApiClient(this.http, new AccessTokenFunction(11, this)).getAccountProfile();
    }

    /**
     * Always reports false, whatever the object.
     */
    @Override
    public boolean exists(FileObject fileObject) {
        l_2.e(fileObject, "fileObject");
        return false;
    }

    /**
     * Always null for this source; open returns the block-based reader.
     */
    @Override
    public Object openFileDescriptor(Uri fileUri) {
        return null;
    }

    /**
     * Downloads the Dropbox file named by the URI's path into localFile through a ".part" file.
     * Returns whether the download succeeded; request failures are logged.
     */
    public static boolean downloadToFile(DropboxFileSource source, Uri uri, File localFile) {
        String firstOrNull = uri.getScheme();

        // Any other scheme returns false without a request.
        if (firstOrNull != null && firstOrNull.equalsIgnoreCase("dropbox")) {
            String dropboxPath = uri.getQueryParameter("path");
            String d = dropboxPath != null ? sj.l_2.L0(dropboxPath).toString() : null;

            String path = d == null ? "" : d;

            // The query path, or '/' when it fails the p0 check, is JSON-encoded by ApiArgEncoder
            // into the Dropbox-API-Arg header, because files/download takes its argument there and
            // not in the body.
            String pathForApi = sj.l_2.p0(path) ? "/" : path;

            String encode = ApiArgEncoder.encode(pathForApi);

            String url = "https://content.dropboxapi.com/2/files/download";
            a0_2 request = p8.a_2.p(url);

            // The token is fetched before the try, so a blank credential or a refresh failure
            // propagates instead of returning false.
            request.c("Authorization", "Bearer " + source.getAccessToken());
            request.c("Dropbox-API-Arg", encode);

            // The body is an empty byte array with no media type, since the argument travels in
            // the header.
            request.d("POST", b_2.e(null, new byte[0]));

            b0_2 okRequest = new b0_2(request);

            try {
                h0_2 response = source.http.b(okRequest).d();
                boolean downloaded = false;

                try {
                    // A non-success status is logged and leaves downloaded false.
                    if (!response.q) {
                        AppLog.log("[Dropbox] readFileToLocal HTTP " + response.d);
                    } else {
                        k0_2 body = response.g;

                        if (body != null) {
                            long length = body.t();

                            if (length > 0) {
                                body.t();
                            }

                            File parentDir = localFile.getParentFile();

                            if (parentDir != null && !parentDir.exists()) {
                                parentDir.mkdirs();
                            }

                            // Data is streamed to a sibling '.part' file first, so localFile is
                            // only replaced after the whole body was read.
                            File tmp = new File(localFile.getAbsolutePath() + ".part");

                            InputStream stream = body.g();

                            try {
                                FileOutputStream foss = new FileOutputStream(tmp);

                                try {
                                    // A 64 KiB buffer; the loop ends when read returns a negative
                                    // count at end of stream.
                                    byte[] buffer = new byte[65536];

                                    while (true) {
                                        int read = stream.read(buffer);

                                        if (read < 0) {
                                            break;
                                        }

                                        foss.write(buffer, 0, read);
                                    }
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable ignored) {
                                        com.facebook.imagepipeline.nativecode.c_2.m(foss, th);

                                        throw ignored;
                                    }
                                }


                                foss.close();
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } catch (Throwable th) {
                                    com.facebook.imagepipeline.nativecode.c_2.m(stream, th2);

                                    throw th;
                                }
                            }

                            com.facebook.imagepipeline.nativecode.c_2.m(stream, null);

                            // The old target is deleted first because renameTo may fail while the
                            // destination exists.
                            if (localFile.exists()) {
                                localFile.delete();
                            }

                            // If the rename fails, k.M is called with tmp and localFile before tmp
                            // is deleted.
                            if (!tmp.renameTo(localFile)) {
                                k.M(tmp, localFile);
                                tmp.delete();
                            }

                            // Only reached when the body was fully written and moved into place; a
                            // null body leaves false.
                            downloaded = true;
                        }
                    }
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } catch (Throwable th) {
                        com.facebook.imagepipeline.nativecode.c_2.m(response, th2);

                        throw th;
                    }
                }

                response.close();
                return downloaded;
            } catch (Throwable error) {
                AppLog.log(ComposerHelper.concat("[Dropbox] readFileToLocal failed: ", error.getMessage()));
            }
        }

        return false;
    }

    /**
     * Drops only the cached token; the next getAccessToken refreshes from savedCredential, which
     * is kept.
     */
    @Override
    public void close() {
        this.cachedToken.set(null);
    }

    /**
     * Resolves a FileObject to a Directory object for parentPath, computed from its URI path with
     * no network call. The root object (SharedName) and a path equal to '/' or failing p0 give
     * null. When parentPath is '/', the root object is returned, and listChildren then lists it.
     */
    @Override
    public FileObject queryFile(FileObject fileObject) {
        l_2.e(fileObject, "fileObject");

        if (l_2.a(fileObject.getType(), FileType.SharedName.INSTANCE)) {
            return null;
        }

        Uri parse = Uri.parse(fileObject.uri());
        l_2.b(parse);

        String path1 = UploadExecutor.pathOf(parse);

        boolean ifBlank1 = path1.equals("/");

        if (ifBlank1 || sj.l_2.p0(path1)) {
            return null;
        }

        String rawParent = sj.l_2.I0('/', path1, path1);
        String parentPath = sj.l_2.p0(rawParent) ? "/" : rawParent;

        boolean ifBlank = parentPath.equals("/");

        if (ifBlank || sj.l_2.p0(parentPath)) {
            return rootObject();
        }

        // The directory's name and its own containing folder are derived from parentPath in the
        // same way, with '/' when nothing remains.
        String name = sj.l_2.F0('/', parentPath, parentPath);
        String rawGrandparent = sj.l_2.I0('/', parentPath, parentPath);
        String grandparent = sj.l_2.p0(rawGrandparent) ? "/" : rawGrandparent;
        String folderPath = grandparent.equals("/") ? "/" : grandparent;

        FileType fileType = FileType.Directory.INSTANCE;

        return new FileObject(name, name, folderPath, fileType,
            0L, 0L, 0L,
            DropboxProtocol.DROPBOX,
            String.valueOf(this.sourceId),
            UploadExecutor.buildUri(this.sourceId, "dropbox", parentPath),
            null,
            1136,
            null);
    }

    /**
     * Returns a BlockPreadCache that reads the file through a CloudFileSession on files/download,
     * backed by an on-disk block cache when an app context is available.
     */
    @Override
    public BlockPreadCache open(Uri fileUri) {
        l_2.e(fileUri, "fileUri");
        String firstOrNull = fileUri.getScheme();

        if (firstOrNull == null || !firstOrNull.equalsIgnoreCase("dropbox")) {
            return null;
        }

        String sz = fileUri.getQueryParameter("sz");
        Long parsedSize;
        long sz2 = (sz == null || (parsedSize = s.d0(sz)) == null) ? 0L : parsedSize;

        // A missing or non-positive size gives null, because the session is created with the size
        // taken from sz.
        if (sz2 <= 0) {
            return null;
        }

        String dropboxPath = fileUri.getQueryParameter("path");
        String d = dropboxPath != null ? sj.l_2.L0(dropboxPath).toString() : null;

        if (d == null) {
            d = "";
        }

        String path = sj.l_2.p0(d) ? "/" : d;

        String encode = ApiArgEncoder.encode(path);

        // The token and encoded path are bound into the RemoteRequestAction once, when the reader
        // is opened.
        String accessToken = getAccessToken();

        RemoteRequestAction remoteRequestAction = new RemoteRequestAction(accessToken, encode, 2);
        String httpUrl = "https://content.dropboxapi.com/2/files/download";

        String protoName = "Dropbox";

        CloudFileSession cloudFileSession = new CloudFileSession(this.http, httpUrl, sz2, protoName, true, remoteRequestAction);

        BlockCache blockCache = null;
        Object appContext;
        try {
            appContext = ReaderScreens.appContext();
        } catch (Throwable th) {
            appContext = com.bumptech.glide.e_2.k(th);
        }

        // If obtaining the app context throws or yields a ui.k result, context is null and the
        // reader runs without a disk cache.
        Context context = (Context) (appContext instanceof ui.k ? null : appContext);
        File file;
        if (context != null) {
            // The cache directory name is the hex of the whole URI string's hashCode, so a
            // different sz or mt gives a different directory; a hashCode of -1 gives 'ffffffff'.
            // The directory sits under the app cache dir, with the path built by
            // FormatKt.buildPath from sourceId.
            String hex = Integer.toHexString(fileUri.toString().hashCode());
            File cacheDir = context.getCacheDir();

            file = new File(cacheDir, FormatKt.buildPath(this.sourceId, "dropbox_pread_blocks/", "/", hex));
            file.mkdirs();
        } else {
            file = null;
        }

        if (file != null) {
            blockCache = com.bumptech.glide.f_2.u(file, sz2);
        }

        return new BlockPreadCache(cloudFileSession, blockCache);
    }

    /**
     * Builds the fixed root entry: URI path '/', sz and mt 0, display name 'Dropbox' and type
     * SharedName, which queryFile uses to recognise the root and return null.
     */
    public FileObject rootObject() {
        Uri.Builder builder = new Uri.Builder().scheme("dropbox");

        builder = UiUtils.appendAuthorityQuery(this.sourceId, builder, "path", "/");
        builder.appendQueryParameter("sz", String.valueOf(0L));
        String uri = UiUtils.buildUriWithLong(0L, builder, "mt", "toString(...)");

        FileType shared = FileType.SharedName.INSTANCE;

        return new FileObject("root", "Dropbox",
            "/", shared, 0L, 0L, 0L,
            DropboxProtocol.DROPBOX, String.valueOf(this.sourceId), uri,
            null, 1136, null);
    }

    /**
     * Lists the entries of the folder queryFile returns for fileObject, or the root list when
     * queryFile returns null, as it does for the root object or the path '/'.
     */
    @Override
    public List listChildren(FileObject fileObject) {
        l_2.e(fileObject, "fileObject");

        FileObject resolvedRoot = queryFile(fileObject);

        if (resolvedRoot == null) {
            return listRoots();
        }

        return listEntries(resolvedRoot);
    }

    /**
     * The root list is built from rootObject alone.
     */
    @Override
    public List listRoots() {
        return uh.g_2.y(rootObject());
    }

    /**
     * Pages through list_folder and list_folder/continue for the folder's path and collects
     * DropboxEntry values. Each entry then becomes a FileObject whose dropbox: URI carries
     * path_display, size and server time. Non-dropbox URIs give t_2.a. Any failure, including a
     * non-success HTTP status, is rethrown unchecked through rethrow.
     */
    @Override
    public List listEntries(FileObject folder) {
        try {
            l_2.e(folder, "fileObject");
            Uri parse = Uri.parse(folder.uri());
            l_2.d(parse, "parse(...)");

            String firstOrNull = parse.getScheme();

            if (firstOrNull == null || !firstOrNull.equalsIgnoreCase("dropbox")) {
                return t_2.a;
            }

            String dropboxPath = parse.getQueryParameter("path");
            String d = dropboxPath != null ? sj.l_2.L0(dropboxPath).toString() : null;

            String dropboxPath2 = d;

            String str = dropboxPath2 == null ? "" : dropboxPath2;

            String currentDir = sj.l_2.p0(str) ? "/" : str;

            DropboxApiClient client = new DropboxApiClient(this.http, new AccessTokenFunction(11, this));

            boolean isRoot = sj.l_2.p0(currentDir);
            boolean entries = currentDir.equals("/");

            // The root is sent as an empty path, which is how the list_folder endpoint names the
            // root folder.
            String args = (isRoot || entries) ? "" : currentDir;

            List<DropboxEntry> entries3 = new ArrayList<>();

            boolean blank;
            JSONObject json;
            String cursor = null;
            boolean hasMore = true;

            while (hasMore) {
                // The first request sends path, recursive false and a 500-entry limit; later ones
                // send only the cursor returned by the previous page.
                if (cursor == null) {
                    json = new JSONObject();
                    json.put("path", args);
                    json = json.put("recursive", false).put("limit", 500);
                } else {
                    json = new JSONObject().put("cursor", cursor);
                }

                String url = cursor == null
                    ? "https://api.dropboxapi.com/2/files/list_folder"
                    : "https://api.dropboxapi.com/2/files/list_folder/continue";

                a0_2 request = p8.a_2.p(url);
                // Each page asks client.tokenProvider for the token again.
                request.c("Authorization", "Bearer " + client.tokenProvider.invoke());

                String content = json.toString();
                request.d("POST", b_2.d(content, DropboxApiClient.JSON_MEDIA_TYPE));

                b0_2 httpRequest = new b0_2(request);

                h0_2 response = client.http.b(httpRequest).d();

                try {
                    k0_2 responseBody = response.g;
                    String bodyStr = responseBody != null ? responseBody.F() : null;

                    String dropboxPath3 = bodyStr;
                    if (dropboxPath3 == null) {
                        dropboxPath3 = "";
                    }

                    // A non-success page aborts the whole listing, with the status and body in the
                    // message; entries from earlier pages are discarded.
                    if (!response.q) {
                        throw new IllegalStateException("Dropbox list_folder HTTP " + response.d + ": " + dropboxPath3);
                    }

                    JSONObject jSONObject = new JSONObject(dropboxPath3);
                    JSONArray optJSONArray = jSONObject.optJSONArray("entries");
                    JSONArray jSONArray = optJSONArray == null ? new JSONArray() : optJSONArray;

                    int i3 = 0;
                    int length = jSONArray.length();
                    while (i3 < length) {
                        int i4 = i3 + 1;
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                        String optString = jSONObject2.optString(".tag");
                        String optString2 = jSONObject2.optString("id");
                        l_2.d(optString2, "optString(...)");
                        String optString3 = jSONObject2.optString("name");
                        l_2.d(optString3, "optString(...)");
                        String optString4 = jSONObject2.optString("path_display");
                        // path_lower is used when path_display fails the p0 check, so each entry
                        // still has a path to build its URI and parent from.
                        if (sj.l_2.p0(optString4)) {
                            optString4 = jSONObject2.optString("path_lower");
                        }

                        String pathDisplay = optString4;

                        l_2.d(pathDisplay, "ifBlank(...)");
                        // Only the 'folder' tag marks a directory; every other tag is treated as a
                        // file.
                        boolean isFolder = l_2.a(optString, "folder");

                        long optLong = jSONObject2.optLong("size", 0L);

                        String optString6 = jSONObject2.optString("server_modified");
                        long serverModifiedMillis = 0;

                        // server_modified is parsed as an ISO-8601 instant into epoch
                        // milliseconds; when parsing throws, the value becomes 0 instead of
                        // failing the page.
                        if (optString6 != null && !sj.l_2.p0(optString6)) {
                            Object obj;
                            try {
                                obj = Instant.parse(optString6).toEpochMilli();
                            } catch (Throwable th) {
                                obj = com.bumptech.glide.e_2.k(th);
                            }

                            Long l = 0L;
                            if (obj instanceof ui.k) {
                                obj = l;
                            }

                            Number number = (Number) obj;
                            serverModifiedMillis = number.longValue();
                        }

                        DropboxEntry entry = new DropboxEntry(optLong, serverModifiedMillis, optString2, optString3, pathDisplay, isFolder);

                        entries3.add(entry);

                        i3 = i4;
                    }

                    // has_more decides whether another page is requested. A cursor failing p0 is
                    // reset to null, so a further round would start over with list_folder instead
                    // of continue.
                    hasMore = jSONObject.optBoolean("has_more", false);
                    cursor = jSONObject.optString("cursor");
                    l_2.b(cursor);
                    blank = sj.l_2.p0(cursor);
                } catch (Throwable th) {
                    com.facebook.imagepipeline.nativecode.c_2.m(response, th);
                    throw th;
                }

                if (blank) {
                    cursor = null;
                }

                // Each page's response is closed before the next request.
                response.close();
            }

            // Entries are mapped only after all pages are fetched, so a failing page produces no
            // partial list.
            List<FileObject> fileList = new ArrayList<>(n_2.Q(entries3, 10));

            for (DropboxEntry entry2 : entries3) {
                String pathDisplay2 = entry2.pathDisplay;
                String name = entry2.name;
                String parentPath = sj.l_2.I0('/', pathDisplay2, pathDisplay2);
                if (sj.l_2.p0(parentPath)) {
                    parentPath = "/";
                }

                // Folders get Directory, while files get a type from their lower-cased extension.
                FileType fileType = entry2.isFolder
                    ? FileType.Directory.INSTANCE
                    : FileType.Companion.fromExtension(AppUtils.getFileExtension(name).toLowerCase(Locale.ROOT));

                boolean ifBlank2 = parentPath.equals("");

                String ifBlank3 = ifBlank2 ? "/" : parentPath;

                // Each listed entry's URI carries its path_display, size and server time as path,
                // sz and mt, which fromUri and open later read back.
                fileList.add(new FileObject(name, name, ifBlank3, fileType,
                    entry2.serverModifiedMillis,
                    entry2.serverModifiedMillis,
                    entry2.size,
                    DropboxProtocol.DROPBOX,
                    String.valueOf(this.sourceId),
                    UiUtils.buildUriWithLong(entry2.serverModifiedMillis,
                        UiUtils.appendAuthorityQuery(this.sourceId, new Uri.Builder().scheme("dropbox"), "path", entry2.pathDisplay)
                            .appendQueryParameter("sz", String.valueOf(entry2.size)),
                        "mt", "toString(...)"),
                    null,
                    1024,
                    null));
            }

            return fileList;
        } catch (Throwable error) {
            // rethrow always throws, so this throw never runs and only satisfies the compiler.
            throw rethrow(error);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause, because the
        // generic type is erased.
        throw (T) thrown;
    }
}
