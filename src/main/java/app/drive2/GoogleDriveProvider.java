/*
 * Exposes Google Drive as a FileSource. Folder listings and parent lookups are HTTPS calls to the
 * Drive v3 files endpoint, and file contents are read through a block-cached session on the
 * alt=media download URL. Every request carries a bearer token from getAccessToken, which either
 * returns the cached access token or exchanges the stored credential for a new one. When that
 * exchange returns a different refresh token, it replaces the credential and is reported to the
 * listener. Entries are addressed by googledrive URIs whose path query parameter holds a Drive id,
 * possibly wrapped in slashes; blank or "root" means the drive root.
 */
package app.drive2;

import app.backdrop.ConvertFunction;
import app.bookmark2.GoogleDriveProtocol;
import app.biometric.AppUtils;
import app.filebrowser.ButtonComparator;
import app.filebrowser.UiUtils;
import app.drive.AppLog;
import app.drive.DriveHelper;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.inject.ReaderScreens;
import app.source.BlockCache;
import app.source.BlockPreadCache;
import app.source.FileSource;
import app.text.StringUtils;
import app.text.StringsKt;
import cloudauth.CloudFileSession;
import cloudauth.CloudOAuthTokens;
import cloudauth.SessionFactory;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import builder.ListAccumulator;
import callback.CredentialListener;
import collect.CollectionUtils;
import collections.CollectionsKt;
import collections.EmptyList;
import format.FormatKt;
import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBuilder;
import http3.ResponseBody;
import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import lang.Intrinsics;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;
import org.json.JSONArray;
import org.json.JSONObject;
import support.StringJoin;
import support.TokenSupplier;
import ui.Failure;
import upload.UploadExecutor;
import util.RequestUtils;

/**
 * GoogleDrive 文件提供者，通过 Google Drive v3 的 HTTPS 接口访问其上的文件。
 */
public final class GoogleDriveProvider implements FileSource, SessionFactory {
    /**
     * Id of this configured source. It is copied as a string into each FileObject built here,
     * passed to withSourceParam for URIs, used in the block cache directory name and handed to
     * tokenListener with a new refresh token.
     */
    public final int sourceId;
    /**
     * Receives (sourceId, newRefreshToken) whenever getAccessToken stores a refresh token that
     * differs from the current credential. It may be null, in which case the new value is kept
     * only in credential.
     */
    public final Function2 tokenListener;
    /**
     * Shared client for every Drive call: handed to DriveHelper, CloudFileSession and the token
     * exchange.
     */
    public final HttpClient httpClient;
    
    // 凭据与 access token 缓存
    public final AtomicReference<String> credential  = new AtomicReference<>(null);
    /**
     * A null or blank value means no usable token. getAccessToken fills it, and only close resets
     * it to null.
     */
    public final AtomicReference<String> accessToken = new AtomicReference<>(null);

    public GoogleDriveProvider(int sourceId, String initialCredential, CredentialListener tokenListener, HttpClient httpClient) {
        this.sourceId = sourceId;
        this.tokenListener = tokenListener;
        this.httpClient = httpClient;
        // Trimmed so surrounding whitespace never reaches the token exchange; getAccessToken later
        // treats a blank credential as missing.
        this.credential.set(StringUtils.trim(initialCredential).toString());
    }
    
    @Override
    public List listRoots() {
        // A single root, the drive root object, whose SharedName type makes queryFile return null
        // for it.
        return CollectionUtils.listOf(getRootFileObject());
    }
    
    @Override
    public void close() {
        // Only the access token is dropped; the credential survives, so the next request exchanges
        // it again.
        accessToken.set(null);
    }
    
    @Override
    public FileObject fromUri(Uri fileUri) {
        String scheme = fileUri.getScheme();
        // The scheme is compared case-insensitively, and any other scheme returns null.
        if (!((scheme != null && scheme.equalsIgnoreCase("googledrive")))) {
            return null;
        }
        String pathFromQuery = UploadExecutor.pathOf(fileUri);
        // 路径为空白或为 root 时视为根目录
        String path = StringUtils.trim(pathFromQuery).toString();
        // Leading and trailing slashes are stripped, so "/abc/" becomes id "abc"; "", "/" and
        // "root" all end up as "root".
        String id = StringUtils.trimChars(new char[]{'/'}, path);
        if (StringUtils.isBlank(id) || id.equals("root")) {
            id = "root";
        }
        long size  = UploadExecutor.sizeOf(fileUri);
        long modifiedTime = UploadExecutor.modifiedOf(fileUri);
        FileType.Companion companion = FileType.Companion;
        // The type is taken from the lowercased extension of the id, since this URI carries no
        // name or mime type.
        String lowerCase = AppUtils.getFileExtension(id).toLowerCase(Locale.ROOT);
        FileType fileType = companion.fromExtension(lowerCase);
        
        // The id doubles as the display name and the path is always "/", because only the id, size
        // and time are read from the URI.
        return new FileObject(
                id,
                id,
                "/",
                fileType,
                modifiedTime,
                modifiedTime,
                size,
                GoogleDriveProtocol.GOOGLE_DRIVE,
                String.valueOf(sourceId),
                fileUri.toString(),
                null,
                1024,
                null
        );
    }
    
    // --- FileSource 接口实现 ---
    
    @Override
    public void reload() {
        // 先确保 access token 可用
        getAccessToken();
        // The preceding getAccessToken call throws if the credential is blank or cannot be
        // exchanged, so reload fails before the helper is built.
        createTokenProvider().refresh();
    }
    
    @Override
    public boolean exists(FileObject fileObject) {
        return false;
    }
    
    @Override
    public BlockPreadCache open(Uri fileUri) {
        String scheme = fileUri.getScheme();
        // Same scheme check as fromUri, but the rejection is logged before returning null.
        if (scheme == null || !scheme.equalsIgnoreCase("googledrive")) {
            AppLog.warn(RequestUtils.concat("[GoogleDrive] openHttpArchiveSession bad scheme uri=", fileUri));
            return null;
        }
        // Size comes from the query parameter with an empty name, the same one listEntries and
        // getRootFileObject append. A missing or non-numeric value becomes 0.
        String sizeParam = fileUri.getQueryParameter("");
        Long sizeValue;
        long size;
        if (sizeParam != null && (sizeValue = StringsKt.toLongOrNull(sizeParam)) != null) {
            size = sizeValue;
        } else {
            size = 0L;
        }
        // The session needs a positive total length, so zero or unknown sizes are rejected. This
        // includes the root and parent objects from queryFile, which are built with size 0.
        if (size <= 0L) {
            AppLog.warn(RequestUtils.concat("[GoogleDrive] openHttpArchiveSession size<=0 uri=", fileUri));
            return null;
        }
        String pathRaw = fileUri.getQueryParameter("path");
        String pathTrimmed = pathRaw != null ? StringUtils.trim(pathRaw).toString() : null;
        if (pathTrimmed == null) {
            pathTrimmed = "";
        }
        // A blank path becomes "/", which the trim below reduces to an empty id and so to "root".
        // For example, path "/abc" gives id "abc".
        String path = StringUtils.trim(StringUtils.isBlank(pathTrimmed) ? "/" : pathTrimmed).toString();
        String id = StringUtils.trimChars(new char[]{'/'}, path);
        if (StringUtils.isBlank(id) || id.equals("root")) {
            id = "root";
        }
        // The root is a folder and has no content to download.
        if (id.equals("root")) {
            return null;
        }
        // 通过 alt=media 下载文件内容，需要当前 access token
        String url = StringJoin.join("https://www.googleapis.com/drive/v3/files/", id, "?alt=media&supportsAllDrives=true");
        // Fetched before the session is built, so opening throws IllegalStateException at once
        // when no token can be obtained.
        String token = getAccessToken();
        AppLog.info("[GoogleDrive] openHttpArchiveSession id=" + id + " size=" + size);
        TokenSupplier tokenSupplier = new TokenSupplier(token, 25);
        CloudFileSession http = new CloudFileSession(httpClient, url, size, "GoogleDrive", false, tokenSupplier);
        Object contextResult;
        try {
            contextResult = ReaderScreens.appContext();
        } catch (Throwable e) {
            contextResult = com.bumptech.glide.e_2.k(e);
        }
        // A Failure result or a missing context leaves ctx null, which disables the on-disk block
        // cache below.
        Context ctx = (Context) (contextResult instanceof Failure ? null : contextResult);
        File cacheDir;
        if (ctx == null) {
            cacheDir = null;
        } else {
            // The directory name combines sourceId, a fixed folder name and the hex hashCode of
            // the whole URI string. A URI that differs only in its size or time parameters
            // therefore gets its own cache directory.
            String hash = Integer.toHexString(fileUri.toString().hashCode());
            cacheDir = new File(ctx.getCacheDir(), FormatKt.join(sourceId, "googledrive_pread_blocks/", "/", hash));
            cacheDir.mkdirs();
        }
        BlockCache cache = cacheDir != null ? com.bumptech.glide.f_2.u(cacheDir, size) : null;
        
        // cache is null when no context was available.
        return new BlockPreadCache(http, cache);
    }
    
    @Override
    public Object openFileDescriptor(Uri uri) {
        return null;
    }
    
    @Override
    public List listChildren(FileObject fileObject) {
        // queryFile yields the parent folder of fileObject, so this lists the entries beside
        // fileObject rather than inside it. When queryFile returns null (the root object, or a URI
        // whose path is the root), the single-root list is returned instead.
        FileObject qf = queryFile(fileObject);
        if (qf == null) {
            return listRoots();
        }
        return listEntries(qf);
    }
    
    @Override
    public List listEntries(FileObject folder) {
        try {
            Uri uri = Uri.parse(folder.uri());
            String scheme = uri.getScheme();
            if (!((scheme != null && scheme.equalsIgnoreCase("googledrive")))) {
                // A foreign scheme gives an empty list rather than an error.
                return EmptyList.INSTANCE;
            }
            String parentPathRaw = uri.getQueryParameter("path");
            String parentPath = parentPathRaw != null ? StringUtils.trim(parentPathRaw).toString() : null;
            if (parentPath == null) {
                parentPath = "";
            }
            String path = StringUtils.isBlank(parentPath) ? "/" : parentPath;
            String parentId = StringUtils.trim(path).toString();
            String id = StringUtils.trimChars(new char[]{'/'}, parentId);
            boolean blankId = StringUtils.isBlank(id);
            if (blankId || id.equals("root")) {
                id = "root";
            }
            
            DriveHelper dic = createTokenProvider();
            String parentId2 = StringUtils.trim(id).toString();
            String id2 = StringUtils.trimChars(new char[]{'/'}, parentId2);
            boolean blankId2 = StringUtils.isBlank(id2);
            if (blankId2 || id2.equals("root")) {
                id2 = "root";
            }
            
            ArrayList<GoogleDriveEntry> out = new ArrayList<>();
            String pageToken = null;
            do {
                // The query keeps only direct, non-trashed children of id2, and fields limits the
                // response to what the loop reads. Each page holds at most 200 entries, and the
                // two all-drives flags include shared-drive items.
                Uri.Builder b = Uri.parse("https://www.googleapis.com/drive/v3/files").buildUpon().appendQueryParameter("q", "'" + id2 + "' in parents and trashed=false").appendQueryParameter("fields", "nextPageToken,files(id,name,mimeType,size,modifiedTime,parents)").appendQueryParameter("pageSize", "200").appendQueryParameter("supportsAllDrives", "true").appendQueryParameter("includeItemsFromAllDrives", "true");
                // Absent on the first request; on later requests it is set from the previous
                // response's nextPageToken.
                if (pageToken != null) {b.appendQueryParameter("pageToken", pageToken);}
                String url = b.build().toString();
                RequestBuilder req = RequestUtils.newRequest(url);
                // The token comes through the helper's provider, which is getAccessToken, and it
                // is evaluated for every page.
                req.header("Authorization", "Bearer " + ((Function0) dic.tokenProvider).invoke());
                req.get();
                HttpResponse resp = ((HttpClient) dic.httpClient).newCall(new HttpRequest(req)).execute();
                try {
                    int code = resp.code;
                    ResponseBody body = resp.body;
                    // The body is read in full before the status check, so the error text can be
                    // logged and placed in the exception message.
                    String string = body != null ? body.string() : null;
                    String resText = string != null ? string : "";
                    if (!resp.isSuccessful) {
                        Log.e("GoogleDriveOpenApi", "listChildren HTTP " + code + " parent=" + id2 + " body=" + resText);
                        // Thrown inside the try, so the catch below passes resp and the error to
                        // its finally step before the exception leaves listEntries through
                        // sneakyThrow.
                        throw new IllegalStateException("Google Drive list HTTP " + code + ": " + resText);
                    }
                    JSONObject json = new JSONObject(resText);
                    JSONArray files = json.optJSONArray("files");
                    if (files != null) {
                        int length = files.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject file = files.getJSONObject(i);
                            String mime = file.optString("mimeType");
                            String fileId = file.optString("id");
                            String name = file.optString("name");
                            boolean isFolder = Intrinsics.areEqual(mime, "application/vnd.google-apps.folder");
                            // When size is absent, optString yields "", toLongOrNull gives null
                            // and the size becomes 0.
                            Long sizeText = StringsKt.toLongOrNull(file.optString("size"));
                            long size = sizeText != null ? sizeText.longValue() : 0L;
                            String mt = file.optString("modifiedTime");
                            long modified = 0;
                            if (!StringUtils.isBlank(mt)) {
                                // 无法解析的时间按 0 处理
                                try {
                                    // Instant.parse accepts the ISO-8601 instant form ending in Z,
                                    // and toEpochMilli converts it to milliseconds for FileObject.
                                    Instant instant = Instant.parse(mt);
                                    modified = instant.toEpochMilli();
                                } catch (Throwable ignored) {
                                }
                            }
                            // Every entry records id2, the folder being listed, as its parent
                            // instead of the parents field returned by the API.
                            out.add(new GoogleDriveEntry(size, modified, fileId, name, id2, isFolder));
                        }
                        // A blank or missing nextPageToken sets pageToken to null, which ends the
                        // loop after this page.
                        String optString3 = json.optString("nextPageToken");
                        pageToken = StringUtils.isBlank(optString3) ? null : optString3;
                    }
                } catch (Throwable e1) {
                    try {
                        throw e1;
                    } finally {
                        com.facebook.imagepipeline.nativecode.c_2.m(resp, e1);
                    }
                }
                resp.close();
            } while (pageToken != null);
            // 排序
            List<GoogleDriveEntry> outWithRoots = CollectionsKt.sortedWith(out, new ButtonComparator(16, new Function1[]{new ConvertFunction(3), new ConvertFunction(4)}));
            // 格式化数据
            ArrayList<FileObject> folderFileObject = new ArrayList<>();
            for (GoogleDriveEntry obj : outWithRoots) {
                // Directories get the Directory type; files get a type from the lowercased
                // extension of their name.
                FileType fileType = obj.isDirectory ? FileType.Directory.INSTANCE : FileType.Companion.fromExtension(AppUtils.getFileExtension(obj.fileName).toLowerCase(Locale.ROOT));
                String title = obj.fileName;
                String pathRoot = com.bumptech.glide.h_2.z(obj.parentId);
                long lastModified = obj.modified;
                long fileSize = obj.size;
                String id4 = obj.fileId;
                // Each child URI carries sourceId, a path built from the child's own id, its size
                // under the empty-named parameter and its modified time. open and listEntries
                // later read the size and path back from it.
                Uri.Builder uri2 = new Uri.Builder().scheme("googledrive");
                String pathNew   = com.bumptech.glide.h_2.z(id4);
                long   sizeNew   = obj.size;
                long   timeNew   = obj.modified;
                folderFileObject.add(
                        new FileObject(id4,
                                       title,
                                       pathRoot,
                                       fileType,
                                       lastModified,
                                       lastModified,
                                       fileSize,
                                       GoogleDriveProtocol.GOOGLE_DRIVE,
                                       String.valueOf(sourceId),
                                       UiUtils.buildWithTime(timeNew, UiUtils.withSourceParam(sourceId, uri2, "path", pathNew).appendQueryParameter("", String.valueOf(sizeNew)), "", "toString(...)"),
                                       null,
                                       1024,
                                       null)
                );
            }
            return folderFileObject;
        } catch (Throwable undeclared) {
            // Checked exceptions from the JSON and HTTP calls propagate unchanged and undeclared
            // instead of being wrapped.
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public FileObject queryFile(FileObject fileObject) {
        try {
            // The root object is recognised by its SharedName type before its URI is parsed.
            if (Intrinsics.areEqual(fileObject.getType(), FileType.SharedName.INSTANCE)) {return null;}
            
            Uri uri = Uri.parse(fileObject.uri());
            String parentPathRaw = uri.getQueryParameter("path");
            
            String parentPath = parentPathRaw != null ? StringUtils.trim(parentPathRaw).toString() : null;
            String resText = "";
            if (parentPath == null) {parentPath = "";}
            String path = StringUtils.isBlank(parentPath) ? "/" : parentPath;
            String parentId = StringUtils.trim(path).toString();
            String id = StringUtils.trimChars(new char[]{'/'}, parentId);
            boolean b = StringUtils.isBlank(id);
            if (b || id.equals("root")) {id = "root";}
            
            String id2 = id;
            if (!id.equals("root")) {
                
                // 查询当前目录的父目录
                DriveHelper dic = createTokenProvider();
                boolean blankId = StringUtils.isBlank(id2);
                List parents = EmptyList.INSTANCE;
                if ((!blankId && !id2.equals("root")) && !id2.equals("/")) {
                    // Only the parents field is requested, so the parent's name is not known here.
                    String url = Uri.parse("https://www.googleapis.com/drive/v3/files/".concat(id2))
                            .buildUpon().appendQueryParameter("fields", "parents").appendQueryParameter("supportsAllDrives", "true").build().toString();
                    RequestBuilder req = RequestUtils.newRequest(url);
                    req.header("Authorization", "Bearer " + ((Function0) dic.tokenProvider).invoke());
                    req.get();
                    HttpResponse resp = ((HttpClient) dic.httpClient).newCall(new HttpRequest(req)).execute();
                    try {
                        ResponseBody body = resp.body;
                        String string = body != null ? body.string() : null;
                        if (string != null) {
                            resText = string;
                        }
                        // A failed lookup is logged but not thrown; parents stays empty, and the
                        // root object is returned below.
                        if (!resp.isSuccessful) {
                            Log.e("GoogleDriveOpenApi", "getParents HTTP " + resp.code + "" + id2 + " body=" + resText);
                        } else {
                            JSONObject json = new JSONObject(resText);
                            JSONArray parentsJson = json.optJSONArray("parents");
                            if (parentsJson != null) {
                                ListAccumulator out = CollectionUtils.newListBuilder();
                                int length = parentsJson.length();
                                for (int i = 0; i < length; i++) {
                                    String string2 = parentsJson.getString(i);
                                    out.add(string2);
                                }
                                parents = CollectionUtils.build(out);
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            com.facebook.imagepipeline.nativecode.c_2.m(resp, e);
                        }
                    }
                    resp.close();
                }
                
                String parentFolderId = (String) CollectionsKt.firstOrNull(parents);
                // Only the first parent is used; none at all falls back to the root.
                if (parentFolderId == null) {
                    return getRootFileObject();
                }
                if (parentFolderId.equals("root")) {
                    return getRootFileObject();
                }
                String trimmedParent = StringUtils.trim(parentFolderId).toString();
                String folderId = StringUtils.trimChars(new char[]{'/'}, trimmedParent);
                if (StringUtils.isBlank(folderId) || folderId.equals("root")) {
                    folderId = "root";
                }
                String folderPath = "/";
                // The path gets one leading slash, so parent "abc" gives "/abc", which listEntries
                // trims back to "abc".
                if (!folderId.equals("root")) {
                    folderPath = "/".concat(folderId);
                }
                
                // The name equals the id because the parents call returns no name; size and times
                // are 0.
                return new FileObject(
                        parentFolderId,
                        parentFolderId,
                        "/",
                        FileType.Directory.INSTANCE,
                        0L,
                        0L,
                        0L,
                        GoogleDriveProtocol.GOOGLE_DRIVE,
                        String.valueOf(sourceId),
                        UiUtils.buildWithTime(0L, UiUtils.withSourceParam(sourceId, new Uri.Builder().scheme("googledrive"), "path", folderPath).appendQueryParameter("", String.valueOf(0L)), "", "toString(...)"),
                        null,
                        1136,
                        null
                );
                
            }
            // Only reached when the id is "root".
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * 构造携带 HTTP 客户端与 access token 来源的 Drive 请求助手
     */
    public DriveHelper createTokenProvider() {return new DriveHelper(httpClient, this::getAccessToken);}
    
    /**
     * 获取有效 access token：如果 accessToken 为空/为空白，则用 refreshToken(credential) 刷新。
     */
    public String getAccessToken() {
        // Fast path: a non-blank cached token is returned without any network call.
        String existing = accessToken.get();
        if (existing != null) {
            String existingStr = StringUtils.isBlank(existing) ? null : existing;
            if (existingStr != null) {
                return existingStr;
            }
        }
        
        String cred = credential.get();
        // A blank credential cannot be exchanged, so this throws before any request is made.
        if (StringUtils.isBlank(cred)) {throw new IllegalStateException("Google Drive credential empty");}
        CloudOAuthTokens tk = com.bumptech.glide.h_2.I(httpClient, cred);
        // The new access token is cached before the refresh-token bookkeeping, so it is already
        // stored if the listener throws.
        if (tk != null) {
            String at = tk.accessToken;
            accessToken.set(at);
            String rt = tk.refreshToken;
            if (rt != null) {
                // A refresh token is stored only when it is non-blank and differs from the current
                // credential. For example, cred "A" returning "A" changes nothing, while returning
                // "B" stores "B" and calls the listener with (sourceId, "B").
                String refreshTokenValue = StringUtils.isBlank(rt) || rt.equals(cred) ? null : rt;
                if (refreshTokenValue != null) {
                    credential.set(refreshTokenValue);
                    if (tokenListener != null) {
                        tokenListener.invoke(sourceId, refreshTokenValue);
                    }
                }
            }
            return at;
        } else {
            // Could not refresh. If credential still looks like an access token, use it.
            int j = 0;
            // Counts '.' characters in the credential. Two or more, as in "x.y.z", lets it be used
            // directly as the access token; fewer means the refresh failed.
            for (int i = 0; i < cred.length(); i++) {
                if ((cred).charAt(i) == '.') {j++;}
            }
            if (j < 2) {
                throw new IllegalStateException("Google Drive token refresh failed");
            } else {
                // Cached, so later calls return it without another exchange attempt until close.
                accessToken.set(cred);
                return cred;
            }
        }
    }
    
    public FileObject getRootFileObject() {
        // Root object: id "root", an empty name, SharedName type, and a URI with path "/", size 0
        // and time 0. open rejects that URI for its zero size, and listEntries maps it back to the
        // root id.
        return new FileObject("root",
                              "",
                              "/",
                              FileType.SharedName.INSTANCE,
                              0L,
                              0L,
                              0L,
                              GoogleDriveProtocol.GOOGLE_DRIVE,
                              String.valueOf(sourceId),
                              UiUtils.buildWithTime(0L, UiUtils.withSourceParam(sourceId, new Uri.Builder().scheme("googledrive"), "path", "/").appendQueryParameter("", String.valueOf(0L)), "", "toString(...)"),
                              null,
                              1136,
                              null
        );
    }
    
    // 不声明即可重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
