/*
 * Exposes a user's OneDrive as a FileSource through the Microsoft Graph v1.0 REST API, where every
 * item is an onedrive: URI that carries a path query parameter and, for listed items, sz and mt
 * parameters taken from the item's size and last-modified time. Every network call gets its bearer
 * value from getAccessToken. That method returns a cached access token, or it exchanges the stored
 * refresh credential for a new one, keeps any rotated credential and reports it to the
 * onTokenChanged listener. listEntries pages through a folder's children and turns them into
 * FileObject values. queryFile and fromUri rebuild FileObjects from those URIs, while open and
 * readFileToLocal fetch file contents.
 */
package onedrive2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cloudauth.CloudFileSession;
import cloudauth.CloudOAuthTokens;
import cloudauth.SessionFactory;

import app.bookmark2.OneDriveProtocol;

import callback.TokenSaver;

import app.common.OneDriveClient;

import collections.CollectionSizes;
import collections.EmptyItems;

import app.drive.AppLog;

import app.filebrowser.UiUtils;

import app.biometric.AppUtils;

import format.FormatKt;

import function.Callback2;

import http.FloatAnimationHelper;

import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBuilder;
import http3.ResponseBody;

import app.inject.ReaderScreens;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import lists.CollectionUtils;

import logging.LogFormatter;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import providers.SourceSupplier;

import app.source.BlockCache;
import app.source.BlockPreadCache;
import app.source.FileSource;

import text.StringParsing;
import app.text.StringUtils;

import ui.Failure;

import upload.UploadExecutor;

import app.ui.ComposerHelper;
import app.ui.HubDatabaseQuery;

public final class OneDriveFileSource
        implements FileSource,
        SessionFactory {

    public final int accountId;
    public final Callback2 onTokenChanged;
    public final HttpClient http;
    /**
     * Holds the refresh credential, trimmed in the constructor; getAccessToken replaces it only
     * when a refresh returns a different, non-blank refresh token.
     */
    public final AtomicReference credential;
    /**
     * Cached access token, null until the first getAccessToken call and again after close; a blank
     * value is treated as absent.
     */
    public final AtomicReference accessToken;

    public OneDriveFileSource(int accountId, String initialCredential, TokenSaver onTokenChanged, HttpClient http) {
        this.accountId = accountId;
        this.onTokenChanged = onTokenChanged;
        this.http = http;
        this.credential = new AtomicReference<>(StringUtils.trim(initialCredential).toString());
        this.accessToken = new AtomicReference<>(null);
    }

    @Override
    public final List listChildren(FileObject fileObject) {
        FileObject parent = queryFile(fileObject);
        return parent == null ? this.listRoots() : this.listEntries(parent);
    }

    @Override
    public final List listRoots() {
        return CollectionUtils.listOf(this.rootFileObject());
    }

    @Override
    public final void close() {
        // Only the cached access token is dropped; the refresh credential stays, so the next call
        // refreshes silently instead of failing.
        this.accessToken.set(null);
    }

    @Override
    public final FileObject fromUri(Uri uri) {
        // Any scheme other than onedrive (compared case-insensitively) yields null, so callers
        // must handle URIs from other sources.
        String scheme = uri.getScheme();
        if(scheme != null && scheme.equalsIgnoreCase("onedrive")) {
            String fullPath = UploadExecutor.pathOf(uri);
            // For the path "/Books/a.cbz" the name is "a.cbz" and the parent "/Books"; "/a.cbz"
            // gives an empty parent, which the check below turns into "/".
            String name = StringUtils.substringAfterLast('/', fullPath, fullPath);
            String parentPath = StringUtils.substringBeforeLast('/', fullPath, fullPath);
            if(StringUtils.isBlank(parentPath)) {
                parentPath = "/";
            }

            long size = UploadExecutor.sizeOf(uri);
            long modified = UploadExecutor.modifiedOf(uri);
            FileType.Companion companion = FileType.Companion;
            // Files are typed only by lower-cased extension, so "A.CBZ" and "a.cbz" map to the
            // same FileType.
            String extension = AppUtils.extensionOf(name).toLowerCase(Locale.ROOT);
            return new FileObject(name, name, parentPath, companion.fromExtension(extension), modified, modified, size, OneDriveProtocol.ONEDRIVE, String.valueOf(this.accountId), uri.toString(), null, 1024, null);
        }

        return null;
    }

    @Override
    public final void ensureDriveAccessible() throws JSONException {
        // Called first so that a missing or unrefreshable credential fails with its own message
        // before any drive request is made.
        this.getAccessToken();
        OneDriveApi api = this.newApiClient();
        RequestBuilder builder = FloatAnimationHelper.newRequest("https://graph.microsoft.com/v1.0/me/drive?$select=id,driveType,name,quota");
        builder.header("Authorization", "Bearer " + api.credential.invoke());
        builder.get();
        HttpRequest request = new HttpRequest(builder);
        HttpResponse response = api.http.newCall(request).execute();
        int code = response.code;
        try {
            String body = null;
            ResponseBody responseBody = response.body;
            if(responseBody != null) {
                body = responseBody.string();
            }

            if(body == null) {
                body = "";
            }

            if(!response.isSuccessful) {
                Log.e("OneDriveOpenApi", "ensureDriveAccessible HTTP " + code + " body=" + body);
                // A 404 status or an itemNotFound body is reported with a hint to open OneDrive
                // once and re-authorize; any other failure gets a generic probe message followed
                // by the body.
                String prefix = code == 404 || StringUtils.contains(body, "itemNotFound", true) ? "OneDrive not available (HTTP " :  "OneDrive drive probe HTTP ";
                String suffix = code == 404 || StringUtils.contains(body, "itemNotFound", true) ? "). Open https://onedrive.live.com once, then re-authorize in the app. body=" :  ": ";
                throw new IllegalStateException(FormatKt.joinCode(code, prefix, suffix, body));
            }

            // A successful reply still counts as unusable when it has no id, so a drive without an
            // id is rejected here and not later while listing.
            String driveId = new JSONObject(body).optString("id");
            if(StringUtils.isBlank(driveId)) {
                throw new IllegalStateException("OneDrive drive id empty. Open https://onedrive.live.com once, then re-authorize.");
            }

            Log.d("OneDriveOpenApi", "ensureDriveAccessible ok id=" + driveId + " driveType=" + new JSONObject(body).optString("driveType"));
        }
        catch(Throwable e) {
            // This path is reached only on an exception, which is rethrown unchanged after the
            // call; response.close below runs only on success.
            com.facebook.imagepipeline.nativecode.c_2.m(response, e);
            throw e;
        }

        response.close();
        // Runs only after the probe has passed, on a fresh OneDriveApi.
        this.newApiClient().cacheDriveId(null);
    }

    @Override
    public final boolean exists(FileObject fileObject) {
        return false;
    }

    @Override
    public final List listEntries(FileObject fileObject) {
        // Any exception, checked JSONException included, leaves through sneakyThrow unchanged,
        // because this override declares no checked exceptions.
        try {
            Uri uri = Uri.parse(fileObject.uri());
            String scheme = uri.getScheme();
            if(scheme != null && scheme.equalsIgnoreCase("onedrive")) {
                // A missing, blank or whitespace-only path parameter falls back to "/", the drive
                // root.
                String queryPath = uri.getQueryParameter("path");
                String path;
                if(queryPath != null) {
                    path = StringUtils.trim(queryPath).toString();
                }
                else {
                    path = null;
                }

                if(path == null) {
                    path = "";
                }

                if(StringUtils.isBlank(path)) {
                    path = "/";
                }

                OneDriveApi api = this.newApiClient();
                String encodedPath = OneDriveClient.encodePath(path);
                // An empty encoded path uses the items/root/children endpoint; otherwise the path
                // is put between root: and :/children. Both ask for up to 200 items per page.
                String firstUrl = encodedPath.length() == 0 ? "https://graph.microsoft.com/v1.0/me/drive/items/root/children?$top=200" :  ComposerHelper.surround("https://graph.microsoft.com/v1.0/me/drive/root:", encodedPath, ":/children?$top=200");
                ArrayList entries = new ArrayList();
                String nextUrl = firstUrl;
                // Follow @odata.nextLink until all pages are read.
                while(nextUrl != null) {
                    RequestBuilder builder = FloatAnimationHelper.newRequest(nextUrl);
                    builder.header("Authorization", "Bearer " + api.credential.invoke());
                    builder.get();
                    HttpRequest request = new HttpRequest(builder);
                    HttpResponse response = api.http.newCall(request).execute();
                    int code = response.code;
                    try {
                        String body = null;
                        ResponseBody responseBody = response.body;
                        if(responseBody != null) {
                            body = responseBody.string();
                        }

                        if(body == null) {
                            body = "";
                        }

                        if(!response.isSuccessful) {
                            // The failure message names firstUrl and the requested path, so it
                            // shows which folder failed.
                            Log.e("OneDriveOpenApi", "listChildren HTTP " + code + " path=" + path + " url=" + firstUrl + " body=" + body);
                            String message = LogFormatter.codeMessage(code, "OneDrive list HTTP ", ":", ComposerHelper.concat(StringUtils.contains(body, "itemNotFound", true) ? " Hint: open https://onedrive.live.com once to provision OneDrive, confirm Files.Read consent, then re-authorize. path=" : " path=", path, " url=", firstUrl), " body=").append(body).toString();
                            throw new IllegalStateException(message);
                        }

                        JSONObject page = new JSONObject(body);
                        JSONArray items = page.optJSONArray("value");
                        if(items != null) {
                            int length = items.length();
                            for(int i = 0; i < length; i++) {
                                JSONObject item = items.getJSONObject(i);
                                String name = item.optString("name");
                                String id = item.optString("id");
                                // Graph marks folders by the presence of a folder facet, not by a
                                // flag value, so has() is the test.
                                boolean isFolder = item.has("folder");
                                JSONObject parentReference = item.optJSONObject("parentReference");
                                String referencePath;
                                String parentPath;
                                if(parentReference != null && (referencePath = parentReference.optString("path")) != null) {
                                    // parentReference.path looks like "/drive/root:/Books".
                                    // Removing the prefix leaves "/Books", and for items at the
                                    // root it leaves an empty string.
                                    parentPath = StringUtils.removePrefix(referencePath, "/drive/root:");
                                    if(StringUtils.isBlank(parentPath)) {
                                        parentPath = "";
                                    }
                                }
                                else {
                                    parentPath = null;
                                }

                                if(parentPath == null) {
                                    parentPath = "";
                                }

                                // With parent "/Books" and name "a.cbz" this gives "/Books/a.cbz";
                                // an empty or "/" parent gives "/a.cbz", and trailing slashes on
                                // the parent are trimmed first so none are doubled.
                                String itemPath = !StringUtils.isBlank(parentPath) && !parentPath.equals("/") ? StringUtils.trimEnd(new char[]{'/'}, parentPath) + "/" + name : "/" + name;
                                long modified = 0L;
                                long size = item.optLong("size", 0L);
                                String modifiedText = item.optString("lastModifiedDateTime");
                                if(modifiedText != null && !StringUtils.isBlank(modifiedText)) {
                                    Object parsed;
                                    try {
                                        // lastModifiedDateTime is an ISO-8601 instant; a value
                                        // that Instant.parse rejects is caught, mapped to a
                                        // Failure and replaced by 0 below.
                                        parsed = Instant.parse(modifiedText).toEpochMilli();
                                    }
                                    catch(Throwable e) {
                                        parsed = com.bumptech.glide.e_2.k(e);
                                    }

                                    Long fallback = 0L;
                                    if(parsed instanceof Failure) {
                                        parsed = fallback;
                                    }

                                    modified = ((Number) parsed).longValue();
                                }

                                String downloadUrl = item.optString("@microsoft.graph.downloadUrl");
                                // A blank download URL is stored as null.
                                String downloadLink = !StringUtils.isBlank(downloadUrl) ? downloadUrl : null;
                                entries.add(new OneDriveEntry(id, name, size, isFolder, modified, itemPath, downloadLink));
                            }
                        }

                        // optString returns an empty string when @odata.nextLink is absent; that
                        // is turned into null, which ends the paging loop after the last page.
                        nextUrl = page.optString("@odata.nextLink");
                        if(StringUtils.isBlank(nextUrl)) {
                            nextUrl = null;
                        }
                    }
                    catch(Throwable e) {
                        com.facebook.imagepipeline.nativecode.c_2.m(response, e);
                        throw e;
                    }

                    // Each page's response is closed before the next page is requested, so only
                    // one is open at a time.
                    response.close();
                }

                // The FileObject list is sized from the collected entries so the conversion pass
                // does not need to grow it.
                int capacity = CollectionSizes.sizeOrDefault(entries, 10);
                ArrayList files = new ArrayList(capacity);
                Iterator iterator = entries.iterator();
                while(iterator.hasNext()) {
                    OneDriveEntry entry = (OneDriveEntry) iterator.next();
                    String fullPath = entry.fullPath;
                    String name = entry.name;
                    // The parent is recomputed from fullPath: "/Books/a.cbz" gives "/Books", and
                    // "/a.cbz" gives "", which becomes "/".
                    String parent = StringUtils.substringBeforeLast('/', fullPath, fullPath);
                    if(StringUtils.isBlank(parent)) {
                        parent = "/";
                    }

                    FileType type;
                    if(entry.isFolder) {
                        type = FileType.Directory.INSTANCE;
                    }
                    else {
                        FileType.Companion companion = FileType.Companion;
                        String extension = AppUtils.extensionOf(name).toLowerCase(Locale.ROOT);
                        type = companion.fromExtension(extension);
                    }

                    String parentPath = parent.equals("") ? "/" : parent;
                    long modified = entry.lastModified;
                    long size = entry.size;
                    String accountKey = String.valueOf(this.accountId);
                    // The child URI repeats the account, the full path, the size as sz and the
                    // modification time as mt, so that fromUri, queryFile and open can later work
                    // without another listing call.
                    String fileUri = UiUtils.appendParamString(entry.lastModified, UiUtils.appendAccountParam(this.accountId, new Uri.Builder().scheme("onedrive"), "path", entry.fullPath).appendQueryParameter("sz", String.valueOf(entry.size)), "mt", "toString(...)");
                    files.add(new FileObject(name, name, parentPath, type, modified, modified, size, OneDriveProtocol.ONEDRIVE, accountKey, fileUri, null, 1024, null));
                }

                return files;
            }

            return EmptyItems.INSTANCE;
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object openFileDescriptor(Uri uri) {
        return null;
    }

    @Override
    public final BlockPreadCache open(Uri fileUri) {
        String scheme = fileUri.getScheme();
        BlockCache noCache = null;
        if(scheme != null && scheme.equalsIgnoreCase("onedrive")) {
            // The size must come from the sz parameter; a missing, non-numeric, zero or negative
            // value makes open log a warning and return null, because the session needs a known
            // length.
            String sizeParam = fileUri.getQueryParameter("sz");
            Long parsedSize;
            long size;
            if(sizeParam != null && (parsedSize = StringParsing.toLongOrNull(sizeParam)) != null) {
                size = parsedSize;
            }
            else {
                size = 0L;
            }

            if(size <= 0L) {
                AppLog.warn(FloatAnimationHelper.withUri("[OneDrive] openHttpArchiveSession size<=0 uri=", fileUri));
                return null;
            }

            String queryPath = fileUri.getQueryParameter("path");
            String path;
            if(queryPath != null) {
                path = StringUtils.trim(queryPath).toString();
            }
            else {
                path = null;
            }

            if(path == null) {
                path = "";
            }

            if(StringUtils.isBlank(path)) {
                path = "/";
            }

            // A null content URL for the path ends the call with a warning and null.
            String contentUrl = OneDriveClient.contentUrl(path);
            if(contentUrl == null) {
                AppLog.warn("[OneDrive] openHttpArchiveSession no contentUrl path=".concat(path));
                return null;
            }

            // The token is fetched once here and placed in the session's headers.
            String token = this.getAccessToken();
            AppLog.info("[OneDrive] openHttpArchiveSession path=" + path + " size=" + size);
            HubDatabaseQuery headers = new HubDatabaseQuery(token, 26);
            CloudFileSession session = new CloudFileSession(this.http, contentUrl, size, "OneDrive", false, headers);
            Object contextResult;
            try {
                // Getting the application context may throw; the failure is turned into a Failure
                // value and then null, which means the session runs with no block cache at all and
                // does not fail.
                contextResult = ReaderScreens.appContext();
            }
            catch(Throwable e) {
                contextResult = com.bumptech.glide.e_2.k(e);
            }

            Context context = (Context) (contextResult instanceof Failure ? null : contextResult);
            File blockDir;
            if(context == null) {
                blockDir = null;
            }
            else {
                // The block directory is keyed by the account id and a hex hash of the whole URI
                // string, including sz and mt, so each listed version of a file gets its own
                // directory under the app cache.
                String uriKey = Integer.toHexString(fileUri.toString().hashCode());
                File cacheDir = context.getCacheDir();
                String relativeDir = FormatKt.joinCode(this.accountId, "onedrive_pread_blocks/", "/", uriKey);
                blockDir = new File(cacheDir, relativeDir);
                // mkdirs returns false if the directory already exists; the result is ignored, so
                // an existing cache directory is reused.
                blockDir.mkdirs();
            }

            BlockCache cache = blockDir != null ? com.bumptech.glide.f_2.u(blockDir, size) : noCache;
            return new BlockPreadCache(session, cache);
        }

        AppLog.warn(FloatAnimationHelper.withUri("[OneDrive] openHttpArchiveSession bad scheme uri=", fileUri));
        return null;
    }

    @Override
    public final FileObject queryFile(FileObject fileObject) {
        // The root (SharedName) has no containing folder.
        if(Objects.equals(fileObject.getType(), FileType.SharedName.INSTANCE)) {
            return null;
        }

        Uri uri = Uri.parse(fileObject.uri());
        String path = UploadExecutor.pathOf(uri);
        if(!path.equals("/") && !StringUtils.isBlank(path)) {
            // Worked cases: "/Books/Comics/a.cbz" gives the folder "Comics" whose parent is
            // "/Books". "/Books/a.cbz" gives "Books" under "/". "/a.cbz" resolves to the parent
            // "/", which is returned as rootFileObject.
            String parentPath = StringUtils.substringBeforeLast('/', path, path);
            if(StringUtils.isBlank(parentPath)) {
                parentPath = "/";
            }

            if(!parentPath.equals("/") && !StringUtils.isBlank(parentPath)) {
                String name = StringUtils.substringAfterLast('/', parentPath, parentPath);
                String grandParentPath = StringUtils.substringBeforeLast('/', parentPath, parentPath);
                if(StringUtils.isBlank(grandParentPath)) {
                    grandParentPath = "/";
                }

                int id = this.accountId;
                // The rebuilt folder has zero size and times, because only the path is known here;
                // its URI comes from UploadExecutor.buildUri and not from the sz and mt builder
                // used for listed items.
                return new FileObject(name, name, grandParentPath.equals("/") ? "/" : grandParentPath, FileType.Directory.INSTANCE, 0L, 0L, 0L, OneDriveProtocol.ONEDRIVE, String.valueOf(id), UploadExecutor.buildUri(id, "onedrive", parentPath), null, 1136, null);
            }

            return this.rootFileObject();
        }

        return null;
    }

    public final OneDriveApi newApiClient() {
        // The OneDriveApi reads its bearer value through api.credential.invoke(), which this
        // supplier bound to the source provides. Each call builds a new client with no state
        // carried over.
        SourceSupplier tokenSource = new SourceSupplier(27, this);
        return new OneDriveApi(this.http, tokenSource);
    }

    public final String getAccessToken() {
        String cached = (String) this.accessToken.get();
        if(cached != null) {
            // A blank cached token counts as missing, so the refresh path runs.
            if(StringUtils.isBlank(cached)) {
                cached = null;
            }

            if(cached != null) {
                return cached;
            }
        }

        String refreshToken = (String) this.credential.get();
        if(StringUtils.isBlank(refreshToken)) {
            // With no credential there is nothing to refresh, so the call fails before any network
            // request.
            throw new IllegalStateException("OneDrive credential empty");
        }

        CloudOAuthTokens tokens = OneDriveClient.refreshTokens(this.http, refreshToken);
        if(tokens != null) {
            String newAccessToken = tokens.accessToken;
            this.accessToken.set(newAccessToken);
            String newRefreshToken = tokens.refreshToken;
            if(newRefreshToken != null) {
                String changedRefreshToken = null;
                // The listener is told only when the refresh token really changed; an unchanged,
                // blank or null refresh token leaves the credential and the listener untouched.
                if(!StringUtils.isBlank(newRefreshToken) && !newRefreshToken.equals(refreshToken)) {
                    changedRefreshToken = newRefreshToken;
                }

                if(changedRefreshToken != null) {
                    this.credential.set(changedRefreshToken);
                    Callback2 listener = this.onTokenChanged;
                    if(listener != null) {
                        // The listener gets the account id and the new refresh token so it can
                        // store the rotated credential for this account.
                        listener.invoke(this.accountId, changedRefreshToken);
                    }
                }
            }

            return newAccessToken;
        }

        // Without a refresh result, a credential with at least two dots is used directly as the access token.
        int dots = 0;
        for(int i = 0; i < refreshToken.length(); i++) {
            if(refreshToken.charAt(i) == '.') {
                ++dots;
            }
        }

        // For example "aaa.bbb.ccc" counts 2 dots and is accepted, while "aaa.bbb" counts 1 and
        // ends in this exception.
        if(dots < 2) {
            throw new IllegalStateException("OneDrive token refresh failed");
        }

        this.accessToken.set(refreshToken);
        return refreshToken;
    }

    public final boolean readFileToLocal(Uri uri, File file) {
        String queryPath = uri.getQueryParameter("path");
        String path;
        if(queryPath != null) {
            path = StringUtils.trim(queryPath).toString();
        }
        else {
            path = null;
        }

        if(path == null) {
            path = "";
        }

        if(StringUtils.isBlank(path)) {
            path = "/";
        }

        String contentUrl = OneDriveClient.contentUrl(path);
        if(contentUrl == null) {
            return false;
        }

        // This call sits outside the try blocks below, so a failing refresh throws to the caller,
        // while network and copy errors only return false.
        String token = this.getAccessToken();
        RequestBuilder builder = FloatAnimationHelper.newRequest(contentUrl);
        builder.header("Authorization", "Bearer " + token);
        builder.get();
        HttpRequest request = new HttpRequest(builder);
        HttpResponse response;
        try {
            response = this.http.newCall(request).execute();
        }
        catch(Throwable e) {
            AppLog.warn(ComposerHelper.prefixed("[OneDrive] readFileToLocal failed: ", e.getMessage()));
            return false;
        }

        try {
            // The result stays false for a non-success status or a response with no body; it
            // becomes true only after the whole stream has been copied and both streams are
            // closed.
            boolean copied = false;
            try {
                if(!response.isSuccessful) {
                    AppLog.warn("[OneDrive] readFileToLocal HTTP " + response.code + " path=" + path);
                }
                else {
                    ResponseBody body = response.body;
                    if(body != null) {
                        InputStream input = body.byteStream();
                        try {
                            // The target file is opened only after a successful status, so a
                            // failed request leaves any existing file untouched; a copy that fails
                            // part way can leave it partly written.
                            FileOutputStream output = new FileOutputStream(file);
                            try {
                                com.facebook.imagepipeline.nativecode.b_2.l(input, output);
                            }
                            catch(Throwable e) {
                                com.facebook.imagepipeline.nativecode.c_2.m(output, e);
                                throw e;
                            }

                            output.close();
                        }
                        catch(Throwable e) {
                            com.facebook.imagepipeline.nativecode.c_2.m(input, e);
                            throw e;
                        }

                        input.close();
                        copied = true;
                    }
                }
            }
            catch(Throwable e) {
                com.facebook.imagepipeline.nativecode.c_2.m(response, e);
                throw e;
            }

            response.close();
            return copied;
        }
        catch(Throwable e) {
            // Errors raised while copying or closing are logged and turned into false instead of
            // being thrown.
            AppLog.warn(ComposerHelper.prefixed("[OneDrive] readFileToLocal failed: ", e.getMessage()));
            return false;
        }
    }

    public final FileObject rootFileObject() {
        int id = this.accountId;
        // The root has the id "root", the display name "OneDrive", the path "/" and sz and mt of
        // 0. Its SharedName type makes queryFile return null for it, so listChildren on the root
        // gives the root list again.
        return new FileObject("root", "OneDrive", "/", FileType.SharedName.INSTANCE, 0L, 0L, 0L, OneDriveProtocol.ONEDRIVE, String.valueOf(id), UiUtils.appendParamString(0L, UiUtils.appendAccountParam(id, new Uri.Builder().scheme("onedrive"), "path", "/").appendQueryParameter("sz", String.valueOf(0L)), "mt", "toString(...)"), null, 1136, null);
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked or not, is rethrown as is.
     * The RuntimeException return type only lets the caller write throw sneakyThrow(...) so the
     * compiler sees that the method ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
