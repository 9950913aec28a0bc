/*
 * Serves a browser-based file manager over HTTP. serve reduces each request URI to a route and, by
 * route and method code, renders the index page from bundled assets, lists, downloads, uploads,
 * moves, deletes or creates entries, or else streams a matching asset. Each file route calls
 * getDocumentRoot once and works on one of two backends: a document tree opened from treeUri,
 * where paths also get the basePath prefix through withBasePath, or plain files resolved under
 * rootDirectory. Client paths go through sanitizePath first, and entries whose name starts with a
 * dot are refused. serveUpload stores a progress snapshot in the shared progress field and passes
 * it to progressListener before it writes the parsed temp file into the target directory.
 */
package app.alnorex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import collections.ArrayUtil;
import collections.CollectionsKt;
import collections.EmptyList;
import collections.MapUtils;

import com.facebook.imagepipeline.nativecode.c_2;
import com.google.gson.Gson;

import app.ui.ComposerHelper;

import core.ServerCallback;

import documents.DocumentDir;
import documents.DocumentEntry;

import app.filebrowser.UiUtils;

import files.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import logging.LogFormatter;

import net.fenriria.app.R;

import server.ContentType;
import server.Easing;
import server.KeyValueStore;
import server.LruCache;
import server.TileDefaults;

import streams.AppLog;

import app.tasks.MultiActionLambda;

import app.text.StringUtils;
import app.text.StringsKt;

import ui.CropOutput;

/**
 * Request handler that the superclass, built with a port, reaches through the overridden serve
 * method. The volatile fields make writes from serveUpload visible to other threads without
 * locking, and the other public fields can be changed from outside after construction.
 */
public final class AlnoRexServer extends KeyValueStore {

    /**
     * Tag for every Log call in serveUpload.
     */
    public final String tag;
    public final Context context;
    /**
     * Prefix that withBasePath puts in front of every document-tree path. The File backend ignores
     * it, so it only matters while treeUri is set.
     */
    public String basePath;
    /**
     * Backend switch: when this is non-null, getDocumentRoot opens it and all file routes use the
     * document tree instead of rootDirectory.
     */
    public Uri treeUri;
    /**
     * Root of the File backend; each sanitized client path is resolved as new File(rootDirectory,
     * path).
     */
    public final File rootDirectory;
    /**
     * Asset folder that holds index.html and the static files that the fallback method-1 route
     * streams.
     */
    public final String assetDirectory;
    /**
     * Wall-clock milliseconds recorded when serveUpload starts; it becomes the start time of the
     * next progress snapshot.
     */
    public volatile Long uploadStartTime;
    /**
     * serveUpload carries totalBytes over from this snapshot when it is positive, so it holds
     * state across uploads.
     */
    public volatile BackEventData progress; // latest upload progress snapshot
    public volatile MultiActionLambda progressListener; // notified with each progress snapshot

    /**
     * The port goes to the superclass, and the callback is built with this server as its target.
     */
    public AlnoRexServer(Context context, File uploadDirectory, int port) {
        super(port);
        this.tag = "AlnoRexServer";
        this.basePath = "";
        this.context = context;
        rootDirectory = uploadDirectory;
        assetDirectory = "alnorex";
        serverCallback = new ServerCallback(14, this);
        // treeUri is still null at this point, so the check reduces to whether the upload
        // directory exists; mkdirs creates it and any missing parents.
        if (treeUri == null && !uploadDirectory.exists())
            uploadDirectory.mkdirs();
    }

    /**
     * Feeds values from the app into index.html through four chained replacements, the last
     * turning each double quote into the &quot; entity. The ampersand step runs first, so it never
     * touches entities added by later steps.
     */
    public static String escapeHtml(String html) {
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(html, "&", ""), "<", ""), ">", ""), "\"", "&quot;");
    }

    /**
     * Picks the MIME type from the text after the last dot, lower-cased with Locale.ROOT so the
     * device locale cannot change the match. For example, "Photo.JPG" gives "jpg" and then
     * "image/jpeg", and an extension that is not listed falls back to "application/octet-stream".
     */
    public static String getMimeType(String filename) {
        String ext = StringUtils.substringAfterLast('.', filename, "");
        Locale UItoLowerCase_ROOT = Locale.ROOT;
        String extension = LogFormatter.lowercase(UItoLowerCase_ROOT, "ROOT", ext, UItoLowerCase_ROOT, "toLowerCase(...)");
        switch (extension) {
            case "html": return "text/html";
            case "htm": return "text/html";
            case "css": return "text/css";
            case "js": return "application/javascript";
            case "json": return "application/json";
            case "png": return "image/png";
            case "jpg": // intentional fallthrough
            case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "svg": return "image/svg+xml";
            case "woff": return "font/woff";
            case "woff2": return "font/woff2";
            case "ttf": return "";
            case "eot": return "application/vnd.ms-fontobject";
            default: return "application/octet-stream";
        }
    }

    /**
     * Builds a JSON body of the form {"error":"message"} and puts a backslash before each double
     * quote. For example, the message "a" does not exist (with its quotes) becomes {"error":"\"a\"
     * does not exist"}, which stays valid JSON.
     */
    public static LruCache newErrorResponse(TileDefaults status, String message) {
        return newTextResponse(status, "application/json", ("{\"error\":\"" + StringsKt.replace(message, "\"", "\\\"") + "\"}"));
    }

    /**
     * Every route that takes a client path calls this before it touches either backend.
     */
    public static String sanitizePath(String path) {
        // Backslashes become forward slashes first, so the later steps only need to handle one
        // separator.
        path = StringsKt.replace(path, "\\", "/");
        String string = StringUtils.trimStartChars(new char[]{}, path);
        // The loop repeats until no ".." substring is left, so a replacement that produces a new
        // ".." is handled on the next pass.
        while (StringUtils.contains(string, "..", false)) {
            Pattern compile = Pattern.compile("");
            string = compile.matcher(string).replaceAll("/");
        }
        if (string.length() == 0) {
            string = "";
        }
        return string;
    }

    /**
     * Used only for uploads into the document tree. It keeps the text after the last '/' and then
     * after the last '\', so "a/b\c.txt" becomes "c.txt". A name without a separator passes
     * through whole, and a blank result becomes "upload.bin".
     */
    public static String sanitizeFileName(String name) {
        name = StringsKt.replace(StringUtils.trim(name).toString(), "", "");
        name = StringUtils.substringAfterLast('/', name, name);
        name = StringUtils.substringAfterLast('\\', name, name);
        name = Pattern.compile("").matcher(name).replaceAll(" ");
        name = StringUtils.trim(name).toString();
        return StringUtils.isBlank(name) ? "upload.bin" : name;
    }

    /**
     * Returns desired unchanged when it does not exist or has no parent. Otherwise it puts " (n)"
     * before the extension, counting n up from 1 until no such name exists. For example, with
     * "report.pdf" and "report (1).pdf" both present it returns "report (2).pdf". Nothing is
     * created, so the name is only free at the moment of the check.
     */
    public static File uniqueFile(File desired) {
        File file = desired;
        if (file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                String name = file.getName();
                boolean isFile = file.isFile();
                String ext = "";
                // Only regular files get an extension split, so an existing directory "photos"
                // becomes "photos (1)".
                if (isFile) {
                    int idx = StringUtils.lastIndexOf(name, '.', 0, 6);
                    // idx > 0 leaves a leading dot in the basename, so ".env" becomes ".env (1)"
                    // rather than " (1).env".
                    if (idx > 0) {
                        ext = name.substring(idx);
                    }
                }
                String basename = name;
                if (ext.length() > 0) {
                    int extensionLength = (ext).length();
                    if (extensionLength < 0) {
                        String message = ComposerHelper.concatNumber(extensionLength, "Requested character count ", " is less than zero.");
                        throw new IllegalArgumentException(message.toString());
                    }
                    // Removes the extension from the end, clamping at zero. For "report.pdf" that
                    // is 10 - 4 = 6 characters, which gives "report".
                    basename = StringUtils.take(basename.length() - extensionLength >= 0 ? basename.length() - extensionLength : 0, basename);
                }
                int n = 1;
                while (true) {
                    File candidate = new File(parent, basename + " (" + n + ")" + ext);
                    if (!candidate.exists()) {
                        file = candidate;
                        break;
                    }
                    n++;
                }
            }
        }
        return file;
    }

    /**
     * parseBody fills session.parameters, and the map passed to it is then dropped. Each parameter
     * keeps only its first value, and a parameter with no value maps to an empty string. Any
     * exception gives null, which every caller turns into a 400 "Invalid form".
     */
    public static LinkedHashMap readFormFields(Easing session) {
        try {
            LinkedHashMap map = new LinkedHashMap();
            session.parseBody(map);
            HashMap parameters = session.parameters;
            // mapCapacity sizes the map for the parameter count up front.
            LinkedHashMap dest = new LinkedHashMap(MapUtils.mapCapacity(parameters.size()));
            for (Object element : parameters.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                Object key = entry.getKey();
                // A field sent twice, for example path=a&path=b, keeps only "a".
                String it = (String) CollectionsKt.firstOrNull((List) entry.getValue());
                if (it == null) {
                    it = "";
                }
                dest.put(key, it);
            }
            return dest;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns relativePath unchanged when the base is empty and the base alone when the relative
     * part is empty; otherwise it joins the two with one slash. For example, base "Music" and
     * relative "rock" give "Music/rock".
     */
    public final String withBasePath(String relativePath) {
        String base = StringUtils.trimChars(new char[]{}, this.basePath);
        if (base.length() == 0) {
            return relativePath;
        }
        String relative = StringUtils.trimChars(new char[]{}, relativePath);
        if (relative.length() == 0) {
            return base;
        }
        return UiUtils.concatThree(base, "/", relative);
    }

    /**
     * Trims whitespace, then leading and trailing '/', so "/docs/" is looked up as "docs", and an
     * empty result returns the root itself. It then calls findFile once for each non-blank piece
     * in order and returns null at the first piece that is missing.
     */
    public static DocumentEntry findDocumentFile(DocumentDir root, String relativePath) {
        String trimmedPath = StringUtils.trim(relativePath).toString();
        char[] cArr = new char[1];
        cArr[0] = '/';
        trimmedPath = StringUtils.trimChars(cArr, trimmedPath);
        if (trimmedPath.length() == 0) {
            return root;
        }
        DocumentEntry documentEntry = root;
        Iterable pieces = StringUtils.splitByChars(new char[]{}, trimmedPath);
        ArrayList segments = new ArrayList();
        for (Object piece : pieces) {
            if (!StringUtils.isBlank((String) piece)) {
                segments.add(piece);
            }
        }
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            String segment = (String) it.next();
            documentEntry = documentEntry.findFile(segment);
            if (documentEntry == null) {
                return null;
            }
        }
        return documentEntry;
    }

    /**
     * Walks the path like findDocumentFile but creates each missing piece with createDirectory, so
     * "a/b" builds both levels when neither exists. It returns the deepest directory, or null when
     * a creation fails or a piece exists as a non-directory. An empty path returns the root.
     */
    public static DocumentEntry ensureDocumentDirectory(DocumentDir documentDir, String relativePath) {
        DocumentEntry documentEntry;
        String trimmedPath = StringUtils.trim(relativePath).toString();
        char[] cArr = new char[1];
        cArr[0] = '/';
        trimmedPath = StringUtils.trimChars(cArr, trimmedPath);
        if (trimmedPath.length() == 0) {
            return documentDir;
        }
        DocumentEntry document = documentDir;
        Iterable pieces = StringUtils.splitByChars(new char[]{}, trimmedPath);
        ArrayList segments = new ArrayList();
        for (Object piece : pieces) {
            if (!StringUtils.isBlank((String) piece)) {
                segments.add(piece);
            }
        }
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            String segment = (String) it.next();
            if (document != null) {
                documentEntry = document.findFile(segment);
            } else {
                documentEntry = null;
            }
            // An existing entry with the same name that is not a directory stops the walk with
            // null, so a file is never descended into or shadowed by a new directory.
            if (documentEntry == null || !documentEntry.isDirectory()) {
                if (documentEntry != null && !documentEntry.isDirectory()) {
                    return null;
                }
                if (document != null) {
                    documentEntry = document.createDirectory(segment);
                } else {
                    documentEntry = null;
                }
                if (documentEntry == null) {
                    return null;
                }
                document = documentEntry;
            } else {
                document = documentEntry;
            }
        }
        return document;
    }

    /**
     * Builds a new DocumentDir from treeUri on every call and never caches it; null selects the
     * File backend.
     */
    public final DocumentDir getDocumentRoot() {
        Uri uri = treeUri;
        if (uri != null) {
            return DocumentEntry.fromTreeUri(context, uri);
        }
        return null;
    }

    /**
     * Each branch returns as soon as a check fails. IOExceptions from opening assets or files are
     * rethrown unchecked through sneakyThrow because serve declares none.
     */
    @Override
    public final LruCache serve(Easing session) {
        try {
            String uri = session.uri;
            // A request with no URI is treated as the root page.
            if (uri == null) {
                uri = "/";
            }
            int method = session.method;
            // Only the text before the first '?' chooses the route; query values are read from
            // session.parameters.
            String pathPart = (String) CollectionsKt.firstOrNull(StringUtils.split(uri, new String[]{"?"}, 6));
            if (pathPart == null) {
                pathPart = "/";
            }
            String route = StringUtils.trimEndChars(new char[]{}, pathPart);
            // A route that ends up empty is treated as "/" again.
            if (route.length() == 0) {
                route = "/";
            }

            // The root route fills placeholders in assets/<assetDirectory>/index.html with device,
            // app and string-resource values.
            if (route.equals("/") && method == 1) {
                String deviceName = Build.MODEL;
                // Falls back to "Android" when the device model string is empty.
                if (deviceName.length() == 0) {
                    deviceName = "Android";
                }
                PackageManager pm = context.getPackageManager();
                // packageName holds the application label, not the package id, and fills both
                // %title% and %header%.
                String packageName = context.getApplicationInfo().loadLabel(pm).toString();

                // The prologue and epilogue strings are inserted later without escapeHtml, unlike
                // the other values.
                String appName = context.getString(R.string.alnorex_prologue);
                String descMessage = context.getString(R.string.alnorex_epilogue);
                String resultAppName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
                String appVersion = "";
                // If the version lookup fails, appVersion stays empty and the blank filter below
                // leaves it out of the footer.
                try {
                    String versionStr = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (versionStr == null) {
                        versionStr = "";
                    }
                    appVersion = versionStr;
                } catch (Exception ignore) {
                }
                String footer = context.getString(R.string.alnorex_footer);
                // A blank footer resource is replaced by the label and version joined with one
                // space, skipping blank parts. For example, "Share" and "1.4" give "Share 1.4",
                // and "Share" alone gives "Share".
                if (StringUtils.isBlank(footer)) {
                    Iterable elements = ArrayUtil.asList(new String[]{resultAppName, appVersion});
                    ArrayList nonBlank = new ArrayList();
                    for (Object element : elements) {
                        if (!StringUtils.isBlank((String) element)) {
                            nonBlank.add(element);
                        }
                    }
                    footer = CollectionsKt.joinToString(nonBlank, " ", null, null, null, 62);
                }
                String uploadButtonName = context.getString(R.string.alnorex_upload_button_name);
                String refreshButtonName = context.getString(R.string.alnorex_refresh_button_name);
                String indexPath = ComposerHelper.concatTwo(assetDirectory, "/index.html");
                String indexText;
                try {
                    // Reads the template as UTF-8 through an 8192-character buffer.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(indexPath), StandardCharsets.UTF_8), 8192);
                    try {
                        indexText = AppLog.readText(bufferedReader);
                    } catch (Throwable e) {
                        c_2.m(bufferedReader, e);
                        throw e;
                    }
                    bufferedReader.close();
                } catch (Exception ignore) {
                    indexText = null;
                }
                if (indexText == null) {
                    return newTextResponse(TileDefaults.INTERNAL_ERROR, "text/html", "<h1>index.html not found</h1>");
                }
                // Each placeholder is replaced at every place it occurs, in the order listed.
                String contentStr = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(indexText,
                "%title%", escapeHtml(packageName)),
                "%device%", escapeHtml(deviceName)),
                "%header%", escapeHtml(packageName)),
                "%prologue%", appName),
                "%epilogue%", descMessage),
                "%footer%", escapeHtml(footer)),
                "%uploadButtonName%", escapeHtml(uploadButtonName)),
                "%refreshButtonName%", escapeHtml(refreshButtonName));

                return newTextResponse(TileDefaults.OK, "text/html; charset=utf-8", contentStr);

            } else if (route.equals("/list") && method == 1) {
                // /list takes the first "path" query value and defaults to "/" when it is missing.
                List list = (List) session.parameters.get("path");
                String pathString;
                if (list != null) {
                    pathString = (String) CollectionsKt.firstOrNull(list);
                } else {
                    pathString = null;
                }
                if (pathString == null) {
                    pathString = "/";
                }
                String dir = sanitizePath(pathString);

                LruCache response;
                DocumentDir documentRoot = getDocumentRoot();
                if (documentRoot != null) {
                    // On the tree side the base path is added after sanitizing, so clients never
                    // see or send it.
                    DocumentEntry documentEntry = findDocumentFile(documentRoot, withBasePath(dir));
                    if (documentEntry != null) {
                        // A path that names a file is treated as missing here and gets 404, while
                        // the File branch answers 400 for the same case.
                        if (!documentEntry.isDirectory()) {
                            documentEntry = null;
                        }
                    } else {
                        documentEntry = null;
                    }
                    if (documentEntry == null) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + dir + "\" does not exist");
                    }

                    String directoryName = documentEntry.getName();
                    if (directoryName == null) {
                        directoryName = "";
                    }
                    // Listing a directory whose own name starts with a dot is refused with 403.
                    if (StringsKt.startsWith(directoryName, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Listing directory \"" + directoryName + "\" is not allowed");
                    }

                    DocumentEntry[] listFiles = documentEntry.listFiles();
                    Iterable sorted = ArrayUtil.sortedWith(listFiles, new com.tencent.bugly.crashreport.crash.jni.b_2(22));

                    ArrayList entries = new ArrayList();
                    Iterator it = sorted.iterator();
                    while (it.hasNext()) {
                        DocumentEntry child = (DocumentEntry) it.next();
                        String path2 = child.getName();
                        Map map = null;
                        // Children with a null or dot-leading name are skipped, and so are entries
                        // that are neither file nor directory.
                        if (path2 != null && !StringsKt.startsWith(path2, ".", false)) {
                            if (child.isFile()) {
                                // A file entry carries path, name and size; a directory entry
                                // carries a path ending in "/" and no size. Gson writes the list
                                // of maps as a JSON array.
                                map = MapUtils.mapOf(new CropOutput[]{new CropOutput("path", UiUtils.concatThree(StringUtils.trimEndChars(new char[]{}, dir), "/", path2)), new CropOutput("name", path2), new CropOutput("size", child.length())});
                            } else if (child.isDirectory()) {
                                map = MapUtils.mapOf(new CropOutput[]{new CropOutput("path", StringUtils.trimEndChars(new char[]{}, dir) + "/" + path2 + "/"), new CropOutput("name", path2)});
                            }
                        }
                        if (map != null) {
                            entries.add(map);
                        }
                    }
                    response = newTextResponse(TileDefaults.OK, "application/json", new Gson().toJson(entries));

                } else {
                    // File backend: the same checks in the same order, except that a non-directory
                    // gets 400 and the listing comes from File.listFiles.
                    File file = new File(rootDirectory, dir);
                    if (!file.exists()) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + dir + "\" does not exist");
                    }
                    if (!file.isDirectory()) {
                        return newErrorResponse(TileDefaults.BAD_REQUEST, "\"" + dir + "\" is not a directory");
                    }

                    String directoryName = file.getName();
                    if (StringsKt.startsWith(directoryName, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Listing directory \"" + directoryName + "\" is not allowed");
                    }
                    File[] listFiles = file.listFiles();
                    // listFiles returns null on an I/O error, which becomes an empty list and so
                    // the JSON array "[]".
                    Iterable sorted = listFiles != null ? ArrayUtil.sortedWith(listFiles, new com.tencent.bugly.crashreport.crash.jni.b_2(23)) : EmptyList.INSTANCE;
                    ArrayList entries = new ArrayList();
                    for (Object element : sorted) {
                        File it = (File) element;
                        String name = it.getName();
                        boolean skipHiddenFile = StringsKt.startsWith(name, ".", false);
                        Map map = null;
                        if (!skipHiddenFile) {
                            if (it.isFile()) {
                                map = MapUtils.mapOf(new CropOutput[]{new CropOutput("path", UiUtils.concatThree(StringUtils.trimEndChars(new char[]{}, dir), "/", it.getName())), new CropOutput("name", it.getName()), new CropOutput("size", it.length())});
                            } else if (it.isDirectory()) {
                                map = MapUtils.mapOf(new CropOutput[]{new CropOutput("path", StringUtils.trimEndChars(new char[]{}, dir) + "/" + it.getName() + "/"), new CropOutput("name", it.getName())});
                            }
                        }
                        if (map != null) {
                            entries.add(map);
                        }
                    }
                    response = newTextResponse(TileDefaults.OK, "application/json", new Gson().toJson(entries));
                }
                return response;

            } else if (route.equals("/download") && method == 1) {
                // /download defaults the path to empty and refuses directories with 400 and
                // dot-named entries with 403.
                List list = (List) session.parameters.get("path");
                String pathString;
                if (list != null) {
                    pathString = (String) CollectionsKt.firstOrNull(list);
                } else {
                    pathString = null;
                }
                if (pathString == null) {
                    pathString = "";
                }
                String sanitizedPath = sanitizePath(pathString);

                LruCache response;
                DocumentDir documentRoot = getDocumentRoot();
                if (documentRoot != null) {
                    DocumentEntry documentEntry = findDocumentFile(documentRoot, withBasePath(sanitizedPath));
                    if (documentEntry == null) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + sanitizedPath + "\" does not exist");
                    }
                    if (documentEntry.isDirectory()) {
                        return newErrorResponse(TileDefaults.BAD_REQUEST, "\"" + sanitizedPath + "\" is a directory");
                    }

                    String name = documentEntry.getName();
                    if (name == null) {
                        // A tree entry without a name is served under "download".
                        name = "download";
                    }
                    if (StringsKt.startsWith(name, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Downloading \"" + name + "\" is not allowed");
                    }
                    String mimeType = getMimeType(name);
                    // The ContentResolver stream is handed to the response without a length.
                    InputStream openInputStream = context.getContentResolver().openInputStream(documentEntry.getUri());
                    if (openInputStream == null) {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed opening \"" + sanitizedPath + "\"");
                    }
                    LruCache lruCache = new LruCache(TileDefaults.OK, mimeType, openInputStream, -1L);
                    // Quotes in the name are escaped with a backslash inside the
                    // Content-Disposition filename. For example, a"b.txt gives attachment;
                    // filename="a\"b.txt".
                    String name2 = StringsKt.replace(name, "\"", "\\\"");
                    String disposition = ComposerHelper.concatThree("attachment; filename=\"", name2, "\"");
                    lruCache.headers.put("Content-Disposition", disposition);
                    response = lruCache;

                } else {
                    File file = new File(rootDirectory, sanitizedPath);
                    if (!file.exists()) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + sanitizedPath + "\" does not exist");
                    }
                    if (file.isDirectory()) {
                        return newErrorResponse(TileDefaults.BAD_REQUEST, "\"" + sanitizedPath + "\" is a directory");
                    }

                    String name = file.getName();
                    if (StringsKt.startsWith(name, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Downloading \"" + name + "\" is not allowed");
                    }

                    String mimeType = getMimeType(name);
                    // A FileNotFoundException here is an IOException and leaves serve through
                    // sneakyThrow.
                    FileInputStream fileData = new FileInputStream(file);
                    LruCache lruCache = new LruCache(TileDefaults.OK, mimeType, fileData, -1L);
                    String name2 = StringsKt.replace(name, "\"", "\\\"");
                    String disposition = ComposerHelper.concatThree("attachment; filename=\"", name2, "\"");
                    lruCache.headers.put("Content-Disposition", disposition);
                    response = lruCache;
                }
                return response;

            } else if (route.equals("/upload") && method == 3) {
                // Uploads need method code 3 and are handled in full by serveUpload.
                return serveUpload(session);

            } else if (route.equals("/move") && method == 3) {
                // /move needs both oldPath and newPath form fields; readFormFields returning null
                // gives 400.
                HashMap forms = readFormFields(session);
                if (forms == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Invalid form");
                }
                String oldPath = (String) forms.get("oldPath");
                if (oldPath == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Missing oldPath");
                }
                String newPath = (String) forms.get("newPath");
                if (newPath == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Missing newPath");
                }

                LruCache response;
                DocumentDir documentRoot = getDocumentRoot();
                if (documentRoot != null) {
                    String sanitizedoldPath = sanitizePath(oldPath);
                    String sanitizednewPath = sanitizePath(newPath);
                    // Both paths get the base prefix so they resolve inside the same tree.
                    String source = withBasePath(sanitizedoldPath);
                    String target = withBasePath(sanitizednewPath);
                    DocumentEntry documentEntry = findDocumentFile(documentRoot, source);
                    if (documentEntry == null) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + oldPath + "\" does not exist");
                    }
                    // The target is split at its last '/' into parent and name. For example,
                    // "a/b/c.txt" gives parent "a/b" and name "c.txt", and a target without a
                    // slash goes to the root under its whole name.
                    String parentPath = StringUtils.substringBeforeLast('/', target, "");
                    if (StringUtils.isBlank(parentPath)) {
                        parentPath = "";
                    }
                    String name = StringUtils.substringAfterLast('/', target, target);
                    // Missing parent directories of the target are created before anything is
                    // copied.
                    DocumentEntry targetdocumentEntry = ensureDocumentDirectory(documentRoot, parentPath);
                    if (targetdocumentEntry == null) {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed creating destination directory");
                    }
                    // The tree branch copies with moveDirectory or moveFile and deletes the source
                    // only after the copy returns true; otherwise it answers 500.
                    if (documentEntry.isDirectory()) {
                        if (moveDirectory(documentEntry, targetdocumentEntry, name)) {
                            if (documentEntry.delete()) {
                                return newTextResponse(TileDefaults.OK, "application/json", "{}");
                            }
                        }
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to move");
                    }
                    if (moveFile(documentEntry, targetdocumentEntry, name)) {
                        if (documentEntry.delete()) {
                            return newTextResponse(TileDefaults.OK, "application/json", "{}");
                        }
                    }
                    return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to move");

                } else {
                    // File branch: the target goes through uniqueFile, so an existing "b.txt"
                    // makes the move land on "b (1).txt" instead of replacing it.
                    File sourceFile = new File(rootDirectory, sanitizePath(oldPath));
                    File targetFile = uniqueFile(new File(rootDirectory, sanitizePath(newPath)));
                    if (!sourceFile.exists()) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + oldPath + "\" does not exist");
                    }

                    String oldName = sourceFile.getName();
                    if (StringsKt.startsWith(oldName, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Move not allowed");
                    }
                    // renameTo returns false instead of throwing, and that result is mapped to
                    // 500.
                    if (!sourceFile.renameTo(targetFile)) {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to move");
                    }
                    response = newTextResponse(TileDefaults.OK, "application/json", "{}");
                }
                return response;

            } else if (route.equals("/delete") && method == 3) {
                HashMap forms = readFormFields(session);
                if (forms == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Invalid form");
                }
                String path = (String) forms.get("path");
                if (path == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Missing path");
                }

                LruCache response;
                DocumentDir documentRoot = getDocumentRoot();
                if (documentRoot != null) {
                    // /delete resolves the path the same way as /list and refuses dot-named
                    // entries with 403.
                    DocumentEntry sourceentry = findDocumentFile(documentRoot, withBasePath(sanitizePath(path)));
                    if (sourceentry == null) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + path + "\" does not exist");
                    }
                    String name = sourceentry.getName();
                    if (name == null) {
                        name = "";
                    }
                    if (StringsKt.startsWith(name, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Delete not allowed");
                    }
                    if (sourceentry.delete()) {
                        response = newTextResponse(TileDefaults.OK, "application/json", "{}");
                    } else {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to delete");
                    }

                } else {
                    File file = new File(rootDirectory, sanitizePath(path));
                    if (!file.exists()) {
                        return newErrorResponse(TileDefaults.NOT_FOUND, "\"" + path + "\" does not exist");
                    }
                    String targetName = file.getName();
                    if (StringsKt.startsWith(targetName, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Delete not allowed");
                    }
                    // deleteRecursively removes directories with their contents; a false result
                    // gives 500.
                    if (FileUtils.deleteRecursively(file)) {
                        response = newTextResponse(TileDefaults.OK, "application/json", "{}");
                    } else {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to delete");
                    }
                }
                return response;

            } else if (route.equals("/create") && method == 3) {
                HashMap forms = readFormFields(session);
                if (forms == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Invalid form");
                }
                String path = (String) forms.get("path");
                if (path == null) {
                    return newErrorResponse(TileDefaults.BAD_REQUEST, "Missing path");
                }

                LruCache response;
                DocumentDir documentRoot = getDocumentRoot();
                if (documentRoot != null) {
                    // ensureDocumentDirectory returns an existing directory as it is, so creating
                    // a path that already exists reports success.
                    DocumentEntry documentEntry = ensureDocumentDirectory(documentRoot, withBasePath(sanitizePath(path)));
                    if (documentEntry == null) {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to create directory");
                    }
                    String name = documentEntry.getName();
                    if (name == null) {
                        name = "";
                    }
                    if (StringsKt.startsWith(name, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Create not allowed");
                    }
                    response = newTextResponse(TileDefaults.OK, "application/json", "{}");

                } else {
                    // File branch: an existing name gets a " (n)" suffix through uniqueFile, and
                    // mkdirs also creates missing parents.
                    File file = uniqueFile(new File(rootDirectory, sanitizePath(path)));
                    String name = file.getName();
                    if (StringsKt.startsWith(name, ".", false)) {
                        return newErrorResponse(TileDefaults.FORBIDDEN, "Create not allowed");
                    }
                    if (file.mkdirs()) {
                        response = newTextResponse(TileDefaults.OK, "application/json", "{}");
                    } else {
                        return newErrorResponse(TileDefaults.INTERNAL_ERROR, "Failed to create directory");
                    }
                }
                return response;

            } else if (method == 1) {
                String assetName = StringUtils.removePrefix(route, "/");
                if (assetName.length() == 0) {
                    assetName = "index.html";
                }
                String path = UiUtils.concatThree(assetDirectory, "/", assetName);
                InputStream rawStream = context.getAssets().open(path);
                String mimeType = getMimeType(assetName);
                // available() from the asset stream is used as the response length.
                long length = rawStream.available();
                return new LruCache(TileDefaults.OK, mimeType, rawStream, length);
            }
            // Combinations of route and method that match no branch, such as /upload with method
            // code 1, get a plain-text 404.
            return newTextResponse(TileDefaults.NOT_FOUND, "text/plain", "Not found");
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Despite its name it only copies: it creates targetName under targetParent, then copies each
     * child with a recursive call for directories and moveFile for files. Children without a name
     * are skipped, the first failed child ends the walk with false, and the caller deletes the
     * source.
     */
    public final boolean moveDirectory(DocumentEntry source, DocumentEntry targetParent, String targetName) throws FileNotFoundException {
        DocumentEntry answer = targetParent.createDirectory(targetName);
        if (answer == null) {
            return false;
        }
        // A child that fails leaves the children already copied in the new directory.
        for (DocumentEntry child : source.listFiles()) {
            String name = child.getName();
            if (name == null) {
                continue;
            }
            boolean moved = child.isDirectory() ? moveDirectory(child, answer, name) : moveFile(child, answer, name);
            if (!moved) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the source for reading, creates targetName in targetParent with a MIME type from the
     * name, opens it for writing, and passes both streams to b_2.l. It returns true only after
     * both streams are closed, and the caller deletes the source.
     */
    public final boolean moveFile(DocumentEntry source, DocumentEntry targetParent, String targetName) throws FileNotFoundException {
        InputStream inputStream = context.getContentResolver().openInputStream(source.getUri());
        if (inputStream == null) {
            return false;
        }

        // The type comes from the target name, so renaming "a.txt" to "a.png" creates an image/png
        // entry.
        DocumentEntry targetFile = targetParent.createFile(getMimeType(targetName), targetName);
        if (targetFile == null) {
            return false;
        }
        OutputStream it = context.getContentResolver().openOutputStream(targetFile.getUri(), "");
        if (it == null) {
            return false;
        }

        OutputStream outputStream = it;
        // any failure while copying or closing reports the move as failed
        try {
            try {
                try {
                    com.facebook.imagepipeline.nativecode.b_2.l(inputStream, outputStream);
                } catch (Throwable e) {
                    c_2.m(outputStream, e);
                    throw e;
                }
                // The output stream is closed before the input, reverse to the order they were
                // opened.
                outputStream.close();
            } catch (Throwable e) {
                c_2.m(inputStream, e);
                throw e;
            }
            inputStream.close();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Checks the headers, parses the multipart body, publishes a progress snapshot, then writes
     * the temp file into the target directory on the active backend. A successful response always
     * has the body "{}" with the negotiated type, and an existing target file is replaced.
     */
    public final LruCache serveUpload(Easing session) {
        File tempFile;
        String targetPath;
        String fileNamestr;
        String saneFileName;

        TileDefaults status = TileDefaults.OK;
        final TileDefaults STATUS_FORBIDDEN = TileDefaults.FORBIDDEN;
        final TileDefaults STATUS_BAD_REQUEST = TileDefaults.BAD_REQUEST;
        final TileDefaults STATUS_INTERNAL_ERROR = TileDefaults.INTERNAL_ERROR;

        String contentTyperaw = (String) session.headers.get("content-type");
        if (contentTyperaw == null) {
            return newErrorResponse(STATUS_BAD_REQUEST, "Missing Content-Type");
        }
        Locale ROOT = Locale.ROOT;
        // The Content-Type is lower-cased before the search, so "Multipart/Form-Data" passes too.
        if (!StringUtils.contains(LogFormatter.lowercase(ROOT, "ROOT", contentTyperaw, ROOT, "toLowerCase(...)"), "multipart/form-data", false)) {
            return newErrorResponse(STATUS_BAD_REQUEST, "Expected multipart/form-data");
        }

        String acceptHeaderLower = (String) session.headers.get("accept");
        if (acceptHeaderLower == null) {
            acceptHeaderLower = "";
        }
        String responseMime = "application/json";
        // Only an Accept header that mentions application/json gets JSON as the type; every other
        // client gets text/plain, while the body stays the same.
        if (!StringUtils.contains(acceptHeaderLower, "application/json", true)) {
            responseMime = "text/plain; charset=utf-8";
        }

        try {
            Log.i(tag, "serveUpload: contentType=" + contentTyperaw + " accept=" + acceptHeaderLower);
            // mark upload start for progress/timing
            uploadStartTime = System.currentTimeMillis();
            // Make sure multipart filenames are decoded as UTF-8 by adding a charset if none is given.
            try {
                ContentType ct = new ContentType(contentTyperaw);
                if (ct.charset == null) {
                    ct = new ContentType(contentTyperaw + "; charset=UTF-8");
                }
                HashMap headers = session.headers;
                headers.put("content-type", ct.header);
                Log.i(tag, "serveUpload: adjusted content-type for UTF-8 filenames -> " + ct.header);
            } catch (Exception ex) {
                Log.w(tag, "serveUpload: failed to adjust ContentType to UTF-8, continue with original", ex);
            }

            LinkedHashMap files = new LinkedHashMap();
            try {
                // parseBody fills files with a field name mapped to a temp file path, which is
                // later opened as new File(fileNamestr).
                session.parseBody(files);
            } catch (Exception e) {
                Log.e(tag, "serveUpload: parseBody failed", e);
                String simpleName = e.getClass().getSimpleName();
                String message = e.getMessage();
                return newErrorResponse(STATUS_INTERNAL_ERROR, simpleName + ": " + (message == null ? e.toString() : message));
            }

            String pathstr;
            List entry = (List) session.parameters.get("path");
            pathstr = (entry != null) ? (String) CollectionsKt.firstOrNull(entry) : null;

            // The "files[]" field is preferred; otherwise the first value in the map is used.
            fileNamestr = (String) files.get("files[]");
            if (fileNamestr == null) {
                fileNamestr = (String) CollectionsKt.first(files.values());
            }

            // The original file name is looked up first under "files[]", then under the first
            // parameter whose key starts with "files", and last taken from the temp file's own
            // name.
            List nameEntry = (List) session.parameters.get("files[]");
            String fileNamestrest = (nameEntry != null) ? (String) CollectionsKt.firstOrNull(nameEntry) : null;
            if (fileNamestrest == null || StringUtils.isBlank(fileNamestrest)) {
                // Fall back to the first parameter whose key starts with "files"
                Iterator it = session.parameters.entrySet().iterator();
                Map.Entry found = null;
                while (it.hasNext()) {
                    Map.Entry candidate = (Map.Entry) it.next();
                    if (StringsKt.startsWith((String) candidate.getKey(), "files", false)) {
                        found = candidate;
                        break;
                    }
                }
                List value;
                if (found != null && (value = (List) found.getValue()) != null) {
                    fileNamestrest = (String) CollectionsKt.firstOrNull(value);
                } else {
                    fileNamestrest = null;
                }
            }
            if ((fileNamestrest == null || StringUtils.isBlank(fileNamestrest)) && fileNamestr != null) {
                fileNamestrest = new File(fileNamestr).getName();
            }
            Log.i(tag, "serveUpload: parsedBody path=" + pathstr + " temp=" + fileNamestr + " origName=" + fileNamestrest + " filesKeys=" + files.keySet());

            // Both a target path and a temp file are required; a missing one gives 400 before
            // anything is written.
            if (pathstr == null || fileNamestr == null) {
                Log.e(tag, "serveUpload: missing field. path=" + pathstr + " temp=" + fileNamestr + " origName=" + fileNamestrest);
                return newErrorResponse(STATUS_BAD_REQUEST, "Missing path or file in upload");
            }

            tempFile = new File(fileNamestr);
            long tempLength = tempFile.length();
            Log.i(tag, "serveUpload: temp file ready path=" + pathstr + " name=" + fileNamestrest + " bytes=" + tempLength + " temp=" + tempFile.getAbsolutePath());

            // publish progress for the received temp file, keeping a known total from an earlier snapshot
            Long startTime = uploadStartTime;
            // If uploadStartTime was never set, the snapshot uses the current time as its start.
            long startMs = (startTime != null) ? startTime.longValue() : System.currentTimeMillis();
            BackEventData snapshot;
            if (progress != null) {
                String absolutePath = tempFile.getAbsolutePath();
                BackEventData previous = progress;
                long total;
                // A positive total from an earlier snapshot is kept. For example, a previous total
                // of 5000 and a 1200-byte temp file give a snapshot with 1200 done out of 5000;
                // without an earlier total it is 1200 out of 1200.
                if ((previous != null ? previous.totalBytes : 0L) > 0L) {
                    total = progress.totalBytes;
                } else {
                    total = tempLength;
                }
                snapshot = new BackEventData(startMs, tempLength, total, fileNamestrest, absolutePath);
            } else {
                snapshot = new BackEventData(startMs, tempLength, tempLength, fileNamestrest, tempFile.getAbsolutePath());
            }
            progress = snapshot;
            MultiActionLambda pl = progressListener;
            // The listener runs on the request thread before the file is written, so a slow
            // listener delays the response.
            if (pl != null) pl.invoke(snapshot);

            targetPath = sanitizePath(pathstr);

            DocumentEntry documentEntry;
            DocumentDir documentDir = getDocumentRoot();
            // File backend: the target directory is created when missing and must end up a
            // directory, otherwise 400.
            if (documentDir == null) {
                File targetdir = new File(rootDirectory, targetPath);
                if (!targetdir.exists()) {
                    targetdir.mkdirs();
                }
                if (!targetdir.isDirectory()) {
                    return newErrorResponse(STATUS_BAD_REQUEST, "Upload path is not a directory");
                }
                saneFileName = (fileNamestrest != null) ? fileNamestrest : tempFile.getName();
                // keep only the last path segment so the file stays inside the target directory
                saneFileName = new File(saneFileName).getName();
                if (StringsKt.startsWith(saneFileName, ".", false)) {
                    return newErrorResponse(STATUS_FORBIDDEN, "Uploaded file name \"" + saneFileName + "\" is not allowed");
                }
                File targetFile = new File(targetdir, saneFileName);
                // Any existing file with the same name is deleted first; if that fails the upload
                // stops with 500.
                if (targetFile.exists() && !targetFile.delete()) {
                    return newErrorResponse(STATUS_INTERNAL_ERROR, "Failed deleting existing file \"" + saneFileName + "\"");
                }

                // The temp file and target streams are passed to b_2.l and closed output first; a
                // Throwable goes up to the outer catch.
                FileInputStream in = new FileInputStream(tempFile);
                try {
                    FileOutputStream out = new FileOutputStream(targetFile);
                    try {
                        com.facebook.imagepipeline.nativecode.b_2.l(in, out);
                    } catch (Throwable e) {
                        c_2.m(out, e);
                        throw e;
                    }
                    out.close();
                } catch (Throwable e) {
                    c_2.m(in, e);
                    throw e;
                }
                in.close();
                return newTextResponse(status, responseMime, "{}");

            } else {
                // Tree backend: every missing level of the target path is created under the base
                // path.
                documentEntry = ensureDocumentDirectory(documentDir, withBasePath(targetPath));
                if (documentEntry == null) {
                    return newErrorResponse(STATUS_INTERNAL_ERROR, "Failed creating directory \"" + targetPath + "\"");
                }
                if (!documentEntry.isDirectory()) {
                    return newErrorResponse(STATUS_BAD_REQUEST, "Upload path is not a directory");
                }

                saneFileName = (fileNamestrest != null) ? fileNamestrest : tempFile.getName();
                // sanitizeFileName also turns a blank name into "upload.bin".
                saneFileName = sanitizeFileName(saneFileName);
                if (StringsKt.startsWith(saneFileName, ".", false)) {
                    return newErrorResponse(STATUS_FORBIDDEN, "Uploaded file name \"" + saneFileName + "\" is not allowed");
                }

                try {
                    // An existing entry with the same name is deleted before createFile, so the
                    // new entry keeps the exact name.
                    DocumentEntry targetEntry = documentEntry.findFile(saneFileName);
                    if (targetEntry != null && !targetEntry.delete()) {
                        return newErrorResponse(STATUS_INTERNAL_ERROR, "Failed deleting existing file \"" + saneFileName + "\"");
                    }
                    targetEntry = documentEntry.createFile(getMimeType(saneFileName), saneFileName);
                    if (targetEntry == null) {
                        return newErrorResponse(STATUS_INTERNAL_ERROR, "Failed creating file \"" + saneFileName + "\"");
                    }
                    OutputStream out = context.getContentResolver().openOutputStream(targetEntry.getUri(), "");
                    if (out == null) {
                        return newErrorResponse(STATUS_INTERNAL_ERROR, "Failed opening output stream for \"" + saneFileName + "\"");
                    }

                    // In this branch the input is closed before the output, the reverse of the
                    // File branch.
                    try {
                        FileInputStream in = new FileInputStream(tempFile);
                        try {
                            com.facebook.imagepipeline.nativecode.b_2.l(in, out);
                        } catch (Throwable e) {
                            c_2.m(in, e);
                            throw e;
                        }
                        in.close();
                    } catch (Throwable e) {
                        c_2.m(out, e);
                        throw e;
                    }
                    out.close();
                    return newTextResponse(status, responseMime, "{}");

                } catch (Throwable e) {
                    Log.e(tag, "Upload failed (SAF). path=" + targetPath + " name=" + saneFileName + " temp=" + tempFile.getAbsolutePath(), e);
                    String simpleName = e.getClass().getSimpleName();
                    String message = e.getMessage();
                    if (message == null) {
                        message = e.toString();
                    }
                    return newErrorResponse(STATUS_INTERNAL_ERROR, new StringBuilder().append(simpleName).append(": ").append(message).toString());
                }
            }
        } catch (Exception e) {
            // Errors from elsewhere in the upload come back with the negotiated responseMime
            // rather than the fixed JSON type of newErrorResponse.
            Log.e(tag, "Upload failed", e);
            String simpleName = e.getClass().getSimpleName();
            String message = e.getMessage();
            return newTextResponse(STATUS_INTERNAL_ERROR, responseMime, LogFormatter.concatFive("{\"error\":\"", simpleName, ": ", message == null ? e.toString() : message, "\"}"));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a branch.
        throw (T) thrown;
    }

}
