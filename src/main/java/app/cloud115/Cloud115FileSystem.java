/*
 * Presents a 115 cloud drive as a file source. Each object it builds carries a URI with scheme
 * "115" whose "path" query holds either a folder id or "parentId/fileId", plus the size under an
 * empty-named query key and the modification time; fromUri, queryFile, open and downloadToFile
 * read those values back. Listing and download-URL lookups go through a CallbackHolder that
 * createApi builds anew for each call around the shared HTTP client and this instance.
 * getAccessToken caches a token in an AtomicReference that close clears, while the refresh token
 * lives in a second reference and is replaced when a refresh rotates it.
 */
package app.cloud115;

import android.content.Context;
import android.net.Uri;

import app.backdrop.ConvertFunction;

import app.bookmark2.CallbackHolder;
import app.bookmark2.FormBuilder;
import app.bookmark2.Protocol115;

import app.drive.AppLog;

import app.filebrowser.UiUtils;

import app.biometric.AppUtils;

import app.function.Function2;

import app.inject.ReaderScreens;

import app.source.BlockCache;
import app.source.BlockPreadCache;
import app.source.FileSource;

import app.text.StringUtils;
import app.text.StringsKt;

import app.ui.ComposerHelper;

import callback.RefreshTokenCallback;

import cloudauth.CloudFileSession;
import cloudauth.CloudOAuthTokens;
import cloudauth.SessionFactory;

import collect.CollectionSizes;
import collect.EmptyList;

import format.FormatKt;

import http3.HttpClient;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.RequestBody3;
import http3.RequestBuilder;
import http3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import net.fenriria.app.FenriRiaApplication;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import providers.IndexedProvider;

import results.Failure;

import runtime.Intrinsics;

import uploads.UploadExecutor;

import util.CollectionUtils;

public final class Cloud115FileSystem implements FileSource, SessionFactory {
    /**
     * Written as a string into each FileObject and into child URIs, and used to separate disk
     * block caches and to tell the token listener which source rotated its token.
     */
    public final int sourceId;
    /**
     * Optional; invoked with sourceId and the new refresh token only when a refresh returns a
     * different non-blank refresh token.
     */
    public final Function2 tokenListener;
    public final HttpClient http;
    /**
     * Holds the refresh token trimmed at construction; getAccessToken throws when it is blank and
     * replaces it when a refresh rotates it.
     */
    public final AtomicReference refreshToken;
    /**
     * Cached access token, null until getAccessToken first runs and again after close; a blank
     * value is treated as absent.
     */
    public final AtomicReference accessToken;

    public Cloud115FileSystem(int sourceId, String initialRefreshToken, RefreshTokenCallback tokenListener, HttpClient http) {
        Intrinsics.checkNotNullParameter(http, "http");
        this.sourceId = sourceId;
        this.tokenListener = tokenListener;
        this.http = http;
        this.refreshToken=new AtomicReference(StringUtils.trim(initialRefreshToken).toString());
        this.accessToken=new AtomicReference(null);
    }

    /**
     * Extracts the file id from a "path" query of the form "folderId/fileId": for "789/555" it
     * returns "555". A path without '/' gives null, so a bare folder id is never treated as a file
     * by open or downloadToFile.
     */
    public static String parsePathParam(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String queryParameter = uri.getQueryParameter("path");
        String strL0 = queryParameter != null ? StringUtils.trim(queryParameter).toString() : null;
        String str = strL0 == null ? "" : strL0;
        if (StringUtils.isBlank(str)) {
            str = "/";
        }
        String strM0 = StringUtils.trimChars(new char[]{}, str);
        return (StringUtils.isBlank(strM0) || !StringUtils.containsChar(strM0, '/')) ? null : StringUtils.substringAfterLast('/', strM0, strM0);
    }

    /**
     * Looks up the object's parent through queryFile and lists that parent's entries; when
     * queryFile reports no parent (the shared root, or a path of "/", "0" or blank) the single
     * root object is returned instead.
     */
    @Override
    public final List listChildren(FileObject fileObject) {
        Intrinsics.checkNotNullParameter(fileObject, "fileObject");
        FileObject fileObjectQueryFile = queryFile(fileObject);
        return fileObjectQueryFile == null ? listRoots() : listEntries(fileObjectQueryFile);
    }

    /**
     * A one-element list holding the root object, whose "/" path listEntries maps to folder id
     * "0".
     */
    @Override
    public final List listRoots() {
        return CollectionUtils.listOf(rootObject());
    }

    @Override
    public final void close() {
        // Only the cached access token is dropped; the refresh token stays, so a later call
        // derives a new access token from it.
        this.accessToken.set(null);
    }

    /**
     * Rebuilds a FileObject from a "115" URI; other schemes give null. For path "789/555" the name
     * is "555" and the parent "789"; a blank parent becomes root folder "0". The file type comes
     * from the lowercased extension of the name, and the URI's mtime fills both time fields.
     */
    @Override
    public final FileObject fromUri(Uri uri) {
        if (uri.getScheme() == null || !uri.getScheme().equalsIgnoreCase("115")) {
            return null;
        }
        String str = UploadExecutor.pathParam(uri);
        String str2 = StringUtils.substringAfterLast('/', str, str);
        String strI0 = StringUtils.substringBeforeLast('/', str, str);
        if (StringUtils.isBlank(strI0)) {
            strI0 = "0";
        }
        long jW = UploadExecutor.sizeParam(uri);
        long jV = UploadExecutor.mtimeParam(uri);
        FileType.Companion companion = FileType.Companion;
        String strAsLowercase = AppUtils.extensionOf(str2);
        String lowerCase = strAsLowercase.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        FileType type = companion.fromExtension(lowerCase);
        Protocol115 protocol115 = Protocol115.PROTOCOL_115;
        int i = this.sourceId;
        return new FileObject(str2, str2, strI0, type, jV, jV, jW, protocol115, String.valueOf(i), uri.toString(), null, 1024, null);
    }

    /**
     * Obtains a token and then lists root folder "0", discarding the listing, so any exception
     * from either step reaches the caller.
     */
    @Override
    public final void reload() {
        getAccessToken();
        createApi().listFiles("0");
    }

    @Override
    public final boolean exists(FileObject fileObject) {
        Intrinsics.checkNotNullParameter(fileObject, "fileObject");
        return false;
    }

    /**
     * Maps a folder object to its children. The folder id is "0" for a path of "/" or blank, the
     * last segment when the path contains '/', and the whole path otherwise; non-"115" URIs give
     * an empty list.
     */
    @Override
    public final List listEntries(FileObject fileObject) {
        Intrinsics.checkNotNullParameter(fileObject, "fileObject");
        Uri uri = Uri.parse(fileObject.uri());
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        if (uri.getScheme() == null || !uri.getScheme().equalsIgnoreCase("115")) {
            return EmptyList.INSTANCE;
        }
        String queryParameter = uri.getQueryParameter("path");
        String strL0 = queryParameter != null ? StringUtils.trim(queryParameter).toString() : null;
        if (strL0 == null) {
            strL0 = "";
        }
        if (StringUtils.isBlank(strL0)) {
            strL0 = "/";
        }
        String strH0 = "0";
        if (!strL0.equals("/") && !StringUtils.isBlank(strL0)) {
            if (StringUtils.containsChar(strL0, '/')) {

                strH0 = StringUtils.lastSegment(StringUtils.trimChars(new char[]{}, strL0), '/');
            } else {
                strH0 = StringUtils.trimChars(new char[]{}, strL0);
            }
        }
        String str = StringUtils.isBlank(strH0) ? "0" : strH0;
        Iterable<Cloud115Entry> iterableListFiles = createApi().listFiles(str);
        // Presizes the result from the listing's size when known, else 10.
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterableListFiles, 10));
        for (Cloud115Entry cloud115Entry : iterableListFiles) {
            FileType type = cloud115Entry.isFolder ? FileType.Directory.INSTANCE : FileType.Companion.fromExtension(AppUtils.extensionOf(cloud115Entry.name).toLowerCase(Locale.ROOT));
            // Folders get a path of their own id, so listing them goes straight to that id, while
            // files get "folderId/fileId", which parsePathParam and queryFile split: file "555" in
            // folder "789" becomes "789/555".
            String strConcatThree = cloud115Entry.isFolder ? cloud115Entry.fileId : UiUtils.concatThree(str, "/", cloud115Entry.fileId);
            long j = cloud115Entry.mtimeMillis;
            long j2 = cloud115Entry.size;
            Protocol115 protocol115 = Protocol115.PROTOCOL_115;
            int i = this.sourceId;
            // Each child records the listed folder id as its parent and carries its size and mtime
            // in the URI; open reads that size back to set up the read session.
            arrayList.add(new FileObject(cloud115Entry.name, cloud115Entry.name, str, type, j, j, j2, protocol115, String.valueOf(i), UiUtils.buildUriWithLong(cloud115Entry.mtimeMillis, UiUtils.appendAuthorityQuery(i, new Uri.Builder().scheme("115"), "path", strConcatThree).appendQueryParameter("", String.valueOf(cloud115Entry.size)), "", "toString(...)"), null, 1024, null));
        }
        return arrayList;
    }

    @Override
    public final Object openFileDescriptor(Uri uri) {
        return null;
    }

    /**
     * Opens a random-access reader for a file URI. It returns null for a non-"115" scheme, a size
     * that is missing, unparsable or not positive, a path with no file id, or a missing download
     * URL; a returned reader wraps a CloudFileSession over the download URL with the URI's size.
     */
    @Override
    public final BlockPreadCache open(Uri fileUri) {
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        if (fileUri.getScheme() == null || !fileUri.getScheme().equalsIgnoreCase("115")) {
            return null;
        }
        String queryParameter = fileUri.getQueryParameter("");
        Long parsedSize;
        long jLongValue = (queryParameter == null || (parsedSize = StringsKt.toLongOrNull(queryParameter)) == null) ? 0L : parsedSize.longValue();
        if (jLongValue <= 0) {
            return null;
        }
        String strParsePathParam = parsePathParam(fileUri);
        if (strParsePathParam == null) {
            return null;
        }
        String downloadUrl = createApi().fetchDownloadUrl(strParsePathParam);
        if (downloadUrl == null) {
            return null;
        }
        ConvertFunction convertFunction = new ConvertFunction(27);
        HttpClient httpClient = this.http;
        CloudFileSession cloudFileSession = new CloudFileSession(httpClient, downloadUrl, jLongValue, "115", false, convertFunction);
        Object objAppContext;
        // A failure to obtain the application context is caught rather than thrown; the result is
        // then a Failure, context stays null and the reader is built without a disk cache.
        try {
            // Reading the static field makes sure the application class is initialised.
            Context appContext = FenriRiaApplication.appContext;
            objAppContext = ReaderScreens.appContext();
        } catch (Throwable th) {
            objAppContext = com.bumptech.glide.e_2.k(th);
        }
        Context context = objAppContext instanceof Failure ? null : (Context) objAppContext;
        BlockCache blockCache = null;
        if (context != null) {
            // The cache directory sits under the app cache dir, keyed by sourceId and the hex hash
            // of the whole URI; because the URI includes size and mtime, a changed file maps to a
            // different directory.
            String hexString = Integer.toHexString(fileUri.toString().hashCode());
            File cacheDir = context.getCacheDir();
            String cachePath = FormatKt.concatWithInt(this.sourceId, "one115_pread_blocks/", "/", hexString);
            File file = new File(cacheDir, cachePath);
            // The result of mkdirs is not checked, so an existing directory is simply reused.
            file.mkdirs();
            blockCache = com.bumptech.glide.f_2.u(file, jLongValue);
        }
        return new BlockPreadCache(cloudFileSession, blockCache);
    }

    /**
     * Returns the parent of an object. The shared root and paths of "/", "0" or blank have none
     * (null); a bare folder id has the root. For "789/555" it returns directory "789" whose own
     * parent is recorded as "0", so asking again for that directory's parent yields the root.
     */
    @Override
    public final FileObject queryFile(FileObject fileObject) {
        Intrinsics.checkNotNullParameter(fileObject, "fileObject");
        if (Intrinsics.areEqual(fileObject.getType(), FileType.SharedName.INSTANCE)) {
            return null;
        }
        Uri uri = Uri.parse(fileObject.uri());
        Intrinsics.checkNotNull(uri);
        String str = UploadExecutor.pathParam(uri);
        if (str.equals("/") || str.equals("0") || StringUtils.isBlank(str)) {
            return null;
        }
        if (!StringUtils.containsChar(str, '/')) {
            return rootObject();
        }
        String strI0 = StringUtils.substringBeforeLast('/', str, str);
        if (strI0.equals("0") || StringUtils.isBlank(strI0)) {
            return rootObject();
        }
        return new FileObject(strI0, strI0, "0", FileType.Directory.INSTANCE, 0L, 0L, 0L, Protocol115.PROTOCOL_115, String.valueOf(this.sourceId), UploadExecutor.folderUri(this.sourceId, "115", strI0), null, 1136, null);
    }

    /**
     * Builds a new API client on every call; nothing is cached here, and all clients share the one
     * HTTP client.
     */
    public final CallbackHolder createApi() {
        IndexedProvider accessTokenProvider = new IndexedProvider(20, this);
        HttpClient httpClient = this.http;
        return new CallbackHolder(httpClient, accessTokenProvider);
    }

    /**
     * Returns the cached access token when it is non-blank. Otherwise it needs a non-blank refresh
     * token, throwing IllegalStateException if it is blank, and uses tokens from a refresh
     * response when there are any.
     */
    public final String getAccessToken() {
        AtomicReference accessToken = this.accessToken;
        String cached = (String) accessToken.get();
        String rotatedRefreshToken = null;
        if (cached != null) {
            if (StringUtils.isBlank(cached)) {
                cached = null;
            }
            if (cached != null) {
                return cached;
            }
        }
        AtomicReference refreshToken = this.refreshToken;
        String currentRefreshToken = (String) refreshToken.get();
        Intrinsics.checkNotNull(currentRefreshToken);
        if (StringUtils.isBlank(currentRefreshToken)) {
            throw new IllegalStateException("115 credential empty");
        }
        HttpClient httpClient = this.http;
        String responseText = "";
        CloudOAuthTokens tokens = null;
        // The refresh request only runs when client credentials are configured.
        if (!StringUtils.isBlank("") && !StringUtils.isBlank("") && !StringUtils.isBlank(currentRefreshToken)) {
            FormBuilder formBuilder = new FormBuilder(0);
            formBuilder.add("client_id", "");
            formBuilder.add("client_secret", "");
            formBuilder.add("refresh_token", currentRefreshToken);
            formBuilder.add("grant_type", "refresh_token");
            RequestBody3 requestBody = formBuilder.build();
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url("https://passportapi.115.com/open/refreshToken");
            requestBuilder.method("POST", requestBody);
            HttpResponse response = httpClient.newCall(new HttpRequest(requestBuilder)).execute();
            try {
                ResponseBody responseBody = response.body;
                String text;
                if (responseBody != null) {
                    text = responseBody.string();
                } else {
                    text = null;
                }
                if (text != null) {
                    responseText = text;
                }
                // Only a successful response is parsed; a failed or unparsable one leaves tokens
                // null, so the method falls back to the stored credential.
                if (response.successful) {
                    CloudOAuthTokens parsed = CollectionUtils.parseTokens(responseText);
                    if (parsed != null) {
                        tokens = CloudOAuthTokens.copy(parsed, currentRefreshToken, null, null, 13);
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    com.facebook.imagepipeline.nativecode.c_2.m(response, th);
                }
            }
            response.close();
        }
        if (tokens != null) {
            String newAccessToken = tokens.accessToken;
            // The new access token is cached before rotation is handled, so later calls reuse it.
            accessToken.set(newAccessToken);
            String returnedRefreshToken = tokens.refreshToken;
            if (returnedRefreshToken != null) {
                // Rotation counts only when the returned refresh token is non-blank and differs
                // from the current one, so an echoed token neither overwrites the stored one nor
                // notifies the listener.
                if (!StringUtils.isBlank(returnedRefreshToken) && !returnedRefreshToken.equals(currentRefreshToken)) {
                    rotatedRefreshToken = returnedRefreshToken;
                }
                if (rotatedRefreshToken != null) {
                    refreshToken.set(rotatedRefreshToken);
                    Function2 listener = this.tokenListener;
                    if (listener != null) {
                        listener.invoke(this.sourceId, rotatedRefreshToken);
                    }
                }
            }
            return newAccessToken;
        }
        // Without a refreshed token the stored credential is used directly.
        accessToken.set(currentRefreshToken);
        return currentRefreshToken;
    }

    /**
     * Copies a whole file to a local File and reports success. It returns false for a path with no
     * file id, a missing download URL, a failed request, an unsuccessful response or an absent
     * body; thrown errors are logged under the readFileToLocal message and also give false.
     */
    public final boolean downloadToFile(Uri uri, File file) {
        Throwable th;
        HttpResponse httpResponseD;
        String strParsePathParam = parsePathParam(uri);
        if (strParsePathParam != null) {
            String downloadUrl = createApi().fetchDownloadUrl(strParsePathParam);
            if (downloadUrl != null) {
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url(downloadUrl);
                requestBuilder.get();
                HttpRequest httpRequest = new HttpRequest(requestBuilder);
                try {
                    httpResponseD = this.http.newCall(httpRequest).execute();
                } catch (Throwable th2) {
                    AppLog.d(ComposerHelper.concat("[115] readFileToLocal failed: ", th2.getMessage()));
                    return false;
                }
                try {
                    try {
                        if (httpResponseD.successful) {
                            ResponseBody responseBody = httpResponseD.body;
                            if (responseBody != null) {
                                InputStream inputStreamG = responseBody.byteStream();
                                try {
                                    // FileOutputStream creates or truncates the target, so the
                                    // file is replaced rather than appended to.
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    try {
                                        com.facebook.imagepipeline.nativecode.b_2.l(inputStreamG, fileOutputStream);
                                    } catch (Throwable th3) {
                                        try {
                                            throw th3;
                                        } catch (Throwable th4) {
                                            com.facebook.imagepipeline.nativecode.c_2.m(fileOutputStream, th3);
                                            throw th4;
                                        }
                                    }
                                    // On success the output stream, input stream and response are
                                    // closed in that order before returning true.
                                    fileOutputStream.close();
                                } catch (Throwable th5) {
                                    try {
                                        throw th5;
                                    } catch (Throwable th6) {
                                        com.facebook.imagepipeline.nativecode.c_2.m(inputStreamG, th5);
                                        throw th6;
                                    }
                                }
                                inputStreamG.close();
                                httpResponseD.close();
                                return true;
                            }
                        }
                        httpResponseD.close();
                        return false;
                    } catch (Throwable th7) {
                        th = th7;
                        try {
                            throw th;
                        } catch (Throwable th8) {
                            com.facebook.imagepipeline.nativecode.c_2.m(httpResponseD, th);
                            throw th8;
                        }
                    }
                } catch (Throwable th9) {
                    AppLog.d(ComposerHelper.concat("[115] readFileToLocal failed: ", th9.getMessage()));
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The root is a SharedName object named "root", shown as "115", with path "/" and size 0;
     * queryFile gives it no parent, and listEntries maps its "/" path to folder "0".
     */
    public final FileObject rootObject() {
        Protocol115 protocol115 = Protocol115.PROTOCOL_115;
        int i = this.sourceId;
        return new FileObject("root", "115", "/", FileType.SharedName.INSTANCE, 0L, 0L, 0L, protocol115, String.valueOf(i), UiUtils.buildUriWithLong(0L, UiUtils.appendAuthorityQuery(i, new Uri.Builder().scheme("115"), "path", "/").appendQueryParameter("", String.valueOf(0L)), "", "toString(...)"), null, 1136, null);
    }
}
