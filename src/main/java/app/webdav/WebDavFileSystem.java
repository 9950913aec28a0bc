/*
 * Lists and reads files on a WebDAV server for one mount, turning server URLs into FileObject
 * entries and back. A directory listing sends a Depth 1 PROPFIND to the URL from
 * buildCollectionUrl and walks the XML reply with a pull parser. Each response element goes to
 * addResponseEntry, which makes the href relative to getMountPath and keeps only direct children.
 * File content is reached through buildFileUrl, either as a ranged session inside a
 * BlockPreadCache with an optional per-file disk cache, or as a whole download by downloadTo.
 * Every request goes through the shared httpClient and carries the header from
 * authorizationHeader.
 */
package app.webdav;

import android.content.Context;
import android.net.Uri;

import appcontext.ApplicationContext;
import app.biometric.AppUtils;
import app.bookmark2.WebDavProtocol;
import compat.XmlHelper;
import app.ui.ComposerHelper;
import app.filebrowser.UiUtils;
import http.FloatAnimationHelper;
import app.drive.AppLog;
import app.source.BlockCache;
import app.source.BlockPreadCache;
import app.source.FileSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import jj.l_2;
import jj.x_2;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import app.text.s;

import uh.g_2;

import ui.k;

import vi.m_2;
import vi.t_2;

import zm.a0_2;
import zm.b0_2;
import zm.h0_2;
import zm.k0_2;
import zm.r_2;
import zm.u_2;
import zm.y_2;

/**
 * Implements FileSource over one WebDAV base URL; every instance field is final and set in the
 * constructor, so calls share no mutable per-instance state.
 */
public final class WebDavFileSystem implements FileSource {

    /**
     * Media type attached to both PROPFIND bodies below.
     */
    public static final u_2 XML_MEDIA_TYPE = qd.a_2.n("application/xml; charset=utf-8");

    /**
     * Shared parser for getlastmodified text in listEntries; a value it cannot parse gives the
     * entry a modified time of 0.
     */
    public static final SimpleDateFormat HTTP_DATE_FORMAT;

    /**
     * Body for the connection check and for directory listings; it asks for exactly the properties
     * the listEntries parser reads: resourcetype, whose collection child marks a directory,
     * getcontentlength and getlastmodified.
     */
    public static final String PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n"
            + "<D:propfind xmlns:D=\"DAV:\">\n"
            + "  <D:prop>\n"
            + "    <D:resourcetype/>\n"
            + "    <D:getcontentlength/>\n"
            + "    <D:getlastmodified/>\n"
            + "  </D:prop>\n"
            + "</D:propfind>";

    /**
     * Body for getQuota; only these two properties are parsed back, and both must be present for a
     * quota to be returned.
     */
    public static final String QUOTA_PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n"
            + "<D:propfind xmlns:D=\"DAV:\">\n"
            + "  <D:prop>\n"
            + "    <D:quota-used-bytes/>\n"
            + "    <D:quota-available-bytes/>\n"
            + "  </D:prop>\n"
            + "</D:propfind>";

    static {
        SimpleDateFormat format = new SimpleDateFormat("", Locale.US);
        // GMT is set so that parsed times do not depend on the device time zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        HTTP_DATE_FORMAT = format;
    }

    /**
     * Origin as given; the URL builders derive their base from it, and addResponseEntry matches
     * hrefs against a prefix derived from it.
     */
    public final String baseUrl;

    public final String username;

    public final String password;

    public final y_2 httpClient;

    /**
     * Written into every FileObject and every built URI through appendAuthorityQuery; getReadCache
     * later reads a mount id back from the URI host and builds a disk cache only when that id is
     * above 0.
     */
    public final int mountId;

    /**
     * Stores the values without checks; no request is sent until reload, a listing, a read or
     * getQuota is called.
     */
    public WebDavFileSystem(int mountId, String origin, String user, String password, y_2 httpClient) {
        this.mountId = mountId;
        baseUrl = origin;
        username = user;
        this.password = password;
        this.httpClient = httpClient;
    }

    /**
     * Returns the path part of baseUrl, which addResponseEntry strips from hrefs. It returns an
     * empty string when the path is null, equals '/', fails the p0 check, or when anything throws,
     * so a bad base URL never makes a listing fail.
     */
    public final String getMountPath() {
        try {
            Uri uri = Uri.parse(sj.l_2.L0(baseUrl).toString());
            String path = uri.getPath();
            if (path == null || sj.l_2.p0(path) || l_2.a(path, "/")) {
                return "";
            }
            String trimmed = sj.l_2.O0(new char[]{}, path);
            return sj.l_2.p0(trimmed) ? "" : trimmed;
        } catch (Throwable unused) {
            return "";
        }
    }

    /**
     * Builds a URL by passing each piece of path to the builder parsed from baseUrl. It returns
     * null when the base cannot be parsed, which tells buildFileUrl and buildCollectionUrl to fall
     * back to joining strings.
     */
    public final String resolveUrl(String path, boolean addTrailingSlash) {
        String base = sj.l_2.O0(new char[]{'/'}, baseUrl);
        r_2 parse = null;
        try {
            te.a0_2 urlBuilder = new te.a0_2(1);
            urlBuilder.h(null, base);
            parse = urlBuilder.d();
        } catch (IllegalArgumentException e) {
            // Not a valid base URL; callers fall back to plain string joining.
        }
        // Reached only when the base URL threw IllegalArgumentException while being parsed.
        if (parse == null) {
            return null;
        }
        ArrayList<String> parts = splitPathSegments(path);
        te.a0_2 resolved = parse.f();
        // When there are no pieces and a trailing slash is requested, the parsed base is rebuilt
        // and given one extra call with an empty string before its URL is returned.
        if (parts.isEmpty() && addTrailingSlash) {
            te.a0_2 resolvedAndroidx = resolved.d().f();
            resolvedAndroidx.i("", 0, 0, false, false);
            return resolvedAndroidx.d().i;
        }
        // With no pieces and no slash requested, the parsed base URL is returned unchanged.
        if (parts.isEmpty()) {
            return parse.i;
        }
        // Each non-empty piece from splitPathSegments goes in its own call, so the builder never
        // receives an empty piece from here.
        for (String part : parts) {
            resolved.i(part, 0, part.length(), false, false);
        }
        // The same empty-string step as above runs after the pieces when the caller asked for a
        // trailing slash.
        if (addTrailingSlash) {
            te.a0_2 resolvedAndroidx = resolved.d().f();
            resolvedAndroidx.i("", 0, 0, false, false);
            return resolvedAndroidx.d().i;
        }
        return resolved.d().i;
    }

    /**
     * Splits path with B0 after v0 removes a leading '/', and keeps only pieces of non-zero
     * length, so empty pieces never reach resolveUrl.
     */
    public static ArrayList<String> splitPathSegments(String path) {
        String trimmed = sj.l_2.v0(sj.l_2.L0(path).toString(), "/");
        Iterable splits = sj.l_2.B0(new char[]{}, trimmed);
        ArrayList<String> list = new ArrayList<>();
        for (Object segment : splits) {
            String part = (String) segment;
            if (part.length() > 0) {
                list.add(part);
            }
        }
        return list;
    }

    /**
     * URL for a single file, built without the trailing-slash step; getReadCache and downloadTo
     * use it.
     */
    public final String buildFileUrl(String path) {
        String resolvedUrl = resolveUrl(path, false);
        // Fallback when the base does not parse: the path is run through XmlHelper.normalizePath
        // and appended to the base string.
        if (resolvedUrl == null) {
            String trimmed = sj.l_2.v0(sj.l_2.L0(path).toString(), "/");
            String base = sj.l_2.O0(new char[]{}, baseUrl);
            String normalized = XmlHelper.normalizePath(trimmed);
            return ComposerHelper.concat(base, normalized);
        }
        return resolvedUrl;
    }

    /**
     * URL for a directory, always requested with the trailing-slash step. The path gets a leading
     * '/', and an empty path becomes '/', so getQuota's empty string resolves to the base
     * collection itself.
     */
    public final String buildCollectionUrl(String path) {
        String trimmed = sj.l_2.L0(path).toString();
        String cleanedPath = sj.l_2.M0(new char[]{}, trimmed);
        String collectionUrl = resolveUrl(cleanedPath.length() == 0 ? "/" : "/".concat(cleanedPath), true);
        // String fallback: an empty normalized path gives base plus '/', and any other gives base,
        // path and '/'.
        if (collectionUrl == null) {
            String normalized = XmlHelper.normalizePath(path);
            String base = sj.l_2.O0(new char[]{}, baseUrl);
            return normalized.length() == 0
                    ? ComposerHelper.concat(base, "/")
                    : UiUtils.concatThree(base, normalized, "/");
        }
        return collectionUrl;
    }

    /**
     * Reads the path query parameter and gives '/' when it is missing or fails p0.
     */
    public final String getPathParam(Uri uri) {
        String path = uri.getQueryParameter("path");
        String trimmed = path != null ? sj.l_2.L0(path).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        return "".concat(sj.l_2.p0(trimmed) ? "/" : trimmed);
    }

    @Override
    public final void reload() {
        a0_2 requestBuilder = new a0_2();
        String base = sj.l_2.O0(new char[]{'/'}, baseUrl);
        requestBuilder.e(base + "/");
        requestBuilder.d("PROPFIND", zm.b_2.d(PROPFIND_BODY, XML_MEDIA_TYPE));
        // Depth 0 asks the server only about the collection itself, not its members.
        requestBuilder.c("Depth", "0");
        requestBuilder.c("Authorization", authorizationHeader());
        b0_2 request = new b0_2(requestBuilder);
        h0_2 response = httpClient.b(request).d();
        try {
            if (!response.q) {
                AppLog.error("[WebDAV] connect PROPFIND code=" + response.d + " origin=" + baseUrl);
            }
        } catch (Throwable throwable) {
            // On an error the response and throwable go to c_2.m before rethrowing, so the close
            // below is skipped on that path.
            com.facebook.imagepipeline.nativecode.c_2.m(response, throwable);
            throw throwable;
        }
        response.close();
    }

    @Override
    public final boolean exists(FileObject fileObject) {
        return false;
    }

    @Override
    public final FileObject fromUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null && scheme.equalsIgnoreCase("")) {
            String path = com.facebook.imagepipeline.nativecode.c_2.J(uri);
            String name = sj.l_2.F0('/', path, path);
            String parent = sj.l_2.I0('/', path, path);
            // A parent part that fails p0 becomes '/', so top-level entries sit under the root.
            if (sj.l_2.p0(parent)) {
                parent = "/";
            }
            long size = com.facebook.imagepipeline.nativecode.c_2.L(uri);
            long dateModified = com.facebook.imagepipeline.nativecode.c_2.K(uri);
            FileType.Companion companion = FileType.Companion;
            // Locale.ROOT keeps the lowercasing of the extension the same on every device locale
            // before the type lookup.
            String extension = AppUtils.getFileExtension(name).toLowerCase(Locale.ROOT);
            FileType type = companion.fromExtension(extension);
            WebDavProtocol webDav = WebDavProtocol.WEBDAV;
            String mountId = String.valueOf(this.mountId);
            String uriString = uri.toString();
            return new FileObject(name, name, parent, type, dateModified, dateModified, size, webDav, mountId, uriString, null, 1024, null);
        }
        return null;
    }

    @Override
    public final FileObject queryFile(FileObject fileObject) {
        Uri uri = Uri.parse(fileObject.uri());
        String path = com.facebook.imagepipeline.nativecode.c_2.J(uri);
        // SharedName is the type listRoots gives the root entry, so the root never gets a parent
        // here.
        if (l_2.a(fileObject.getType(), FileType.SharedName.INSTANCE) || path.equals("/") || sj.l_2.p0(path)) {
            return null;
        }
        String parentPath = sj.l_2.I0('/', path, path);
        if (sj.l_2.p0(parentPath)) {
            parentPath = "/";
        }
        // Items directly under the root take their parent from listRoots via m_2.g0 instead of a
        // built entry.
        if (parentPath.equals("/") || sj.l_2.p0(parentPath)) {
            return (FileObject) m_2.g0(listRoots());
        }
        String name = sj.l_2.F0('/', parentPath, parentPath);
        String parent = sj.l_2.I0('/', parentPath, parentPath);
        if (sj.l_2.p0(parent)) {
            parent = "/";
        }
        if (parent.equals("/")) {
            parent = "/";
        }
        String parentUriPath = parentPath;
        // Only the path is known for this directory, so its dates, size and the size value in its
        // URI are all 0.
        return new FileObject(name, name, parent, FileType.Directory.INSTANCE, 0L, 0L, 0L, WebDavProtocol.WEBDAV, String.valueOf(this.mountId), UiUtils.buildUriWithLong(0L, UiUtils.appendAuthorityQuery(this.mountId, new Uri.Builder().scheme(""), "path", parentUriPath).appendQueryParameter("", String.valueOf(0L)), "", "toString(...)"), null, 1136, null);
    }

    @Override
    public final List<FileObject> listChildren(FileObject fileObject) {
        FileObject parentFile = queryFile(fileObject);
        return parentFile == null ? listRoots() : listEntries(parentFile);
    }

    @Override
    public final List<FileObject> listRoots() {
        String mountId = String.valueOf(this.mountId);
        return g_2.y(new FileObject("root", "", "/", FileType.SharedName.INSTANCE, 0L, 0L, 0L, WebDavProtocol.WEBDAV, mountId, UiUtils.buildUriWithLong(0L, UiUtils.appendAuthorityQuery(this.mountId, new Uri.Builder().scheme(""), "path", "/").appendQueryParameter("", String.valueOf(0L)), "", "toString(...)"), null, 1136, null));
    }

    @Override
    public final void close() {
    }

    @Override
    public final List listEntries(FileObject directoryObject) {
        Uri uri = Uri.parse(directoryObject.uri());
        String uriScheme = uri.getScheme();
        String directoryPath = "/";
        // The directory path comes from the path query parameter only when the scheme check
        // passes; otherwise the listing starts at '/'.
        if (uriScheme != null && uriScheme.equalsIgnoreCase("")) {
            String path = uri.getQueryParameter("path");
            String cleanedInput = path != null ? sj.l_2.L0(path).toString() : null;
            if (cleanedInput == null) {
                cleanedInput = "";
            }
            directoryPath = sj.l_2.p0(cleanedInput) ? "/" : cleanedInput;
        }
        String cleanedPath = sj.l_2.O0(new char[]{}, directoryPath);
        if (sj.l_2.p0(cleanedPath)) {
            cleanedPath = "";
        }
        String collectionUrl = buildCollectionUrl(cleanedPath);
        a0_2 requestBuilder = FloatAnimationHelper.requestBuilderFor(collectionUrl);
        requestBuilder.d("PROPFIND", zm.b_2.d(PROPFIND_BODY, XML_MEDIA_TYPE));
        // Depth 1 makes the server return the collection itself and its direct members;
        // addResponseEntry drops the self entry.
        requestBuilder.c("Depth", "1");
        requestBuilder.c("Authorization", authorizationHeader());
        b0_2 request = new b0_2(requestBuilder);
        h0_2 response = httpClient.b(request).d();
        String xml;
        try {
            if (!response.q) {
                AppLog.warn("[WebDAV] PROPFIND failed code=" + response.d + " url=" + collectionUrl);
                response.close();
                // The response is closed here because the close after the try is not reached on
                // this early return.
                return t_2.a;
            }
            k0_2 responseBody = response.g;
            xml = responseBody != null ? responseBody.F() : null;
            if (xml == null) {
                xml = "";
            }
        } catch (Throwable throwable) {
            com.facebook.imagepipeline.nativecode.c_2.m(response, throwable);
            throw throwable;
        }
        response.close();
        // requestPath is '/' plus the M0 result; a value of exactly '//' collapses to '/', and any
        // other goes through O0. addResponseEntry compares each relative href against it.
        String requestPath = ComposerHelper.concatStrings("/", sj.l_2.M0(new char[]{}, sj.l_2.L0(cleanedPath).toString()));
        String normalizedRequestPath = l_2.a(requestPath, "//") ? "/" : sj.l_2.O0(new char[]{}, requestPath);
        ArrayList<FileObject> children = new ArrayList<>();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // Holders for the current response element: href text, collection flag, size with -1
            // meaning unknown, and modified time with 0 meaning absent. addResponseEntry reads all
            // of them through field a.
            jj.y_2 href = new jj.y_2(0);
            jj.u_2 collection = new jj.u_2();
            x_2 size = new x_2();
            size.a = -1L;
            x_2 modified = new x_2();
            String currentTag = null;
            // Event codes are the XmlPullParser ones: 1 end of document, 2 start tag, 3 end tag, 4
            // text.
            while (eventType != 1) {
                switch (eventType) {
                    case 2:
                        String start = XmlHelper.currentTagName(parser);
                        switch (start) {
                            // A new response element resets every holder so that values never
                            // carry over from the previous entry.
                            case "response":
                                href.a = null;
                                collection.a = false;
                                size.a = -1L;
                                modified.a = 0L;
                                currentTag = null;
                                break;
                            case "href":
                                currentTag = "href";
                                break;
                            // collection has no text; its start tag alone marks the entry a
                            // directory.
                            case "collection":
                                collection.a = true;
                                break;
                            case "getcontentlength":
                                currentTag = "getcontentlength";
                                break;
                            case "getlastmodified":
                                currentTag = "getlastmodified";
                                break;
                        }
                        break;
                    case 3:
                        String end = XmlHelper.currentTagName(parser);
                        switch (end) {
                            case "response":
                                // Entries are emitted at the end tag, once every property of that
                                // response has been seen, and then reset again.
                                addResponseEntry(href, this, normalizedRequestPath, collection, size, modified, children);
                                href.a = null;
                                collection.a = false;
                                size.a = -1L;
                                modified.a = 0L;
                                currentTag = null;
                                break;
                            case "href":
                            case "getcontentlength":
                            case "getlastmodified":
                                // Clearing the tag keeps whitespace between elements from being
                                // read as a value.
                                currentTag = null;
                                break;
                        }
                        break;
                    case 4:
                        // Text outside href, getcontentlength and getlastmodified is ignored.
                        if (currentTag == null) {
                            break;
                        }
                        String text = parser.getText();
                        String value = text != null ? sj.l_2.L0(text).toString() : null;
                        if (value == null) {
                            value = "";
                        }
                        switch (currentTag) {
                            case "href":
                                href.a = value;
                                break;
                            case "getcontentlength":
                                // When s.d0 yields null the size becomes -1, which
                                // addResponseEntry records as 0.
                                Long longOrNull = s.d0(value);
                                size.a = longOrNull != null ? longOrNull : -1L;
                                break;
                            case "getlastmodified":
                                Object httpDateTimeOrFailure;
                                try {
                                    // Parse errors are caught so that one bad date does not end
                                    // the listing; the failure object is a k, which becomes null
                                    // and then 0.
                                    httpDateTimeOrFailure = HTTP_DATE_FORMAT.parse(sj.l_2.L0(value).toString()).getTime();
                                } catch (Throwable parseDateThrowable) {
                                    httpDateTimeOrFailure = com.bumptech.glide.e_2.k(parseDateThrowable);
                                }
                                Object httpDateOrNull = httpDateTimeOrFailure instanceof k ? null : httpDateTimeOrFailure;
                                Long httpDate = (Long) httpDateOrNull;
                                modified.a = httpDate != null ? httpDate : 0L;
                                break;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Throwable parseThrowable) {
            // Logged only; the children added before the error are still returned.
            AppLog.warn(ComposerHelper.concatStrings("[WebDAV] parse PROPFIND failed: ", parseThrowable.getMessage()));
        }
        // A listing that finds no entries in a non-empty body is logged with the URL, the mount
        // path and a sample of the XML, to help trace href mismatches.
        if (children.isEmpty() && !sj.l_2.p0(xml)) {
            String mountPath = getMountPath();
            String sample = sj.l_2.K0(600, xml);
            String flatSample = s.X(sample, '\n', ' ');
            StringBuilder logMessage = new StringBuilder("[WebDAV] PROPFIND returned 0 items url=");
            logMessage.append(collectionUrl).append(" mount=").append(mountPath).append(" xmlSample=");
            logMessage.append(flatSample);
            AppLog.error(logMessage.toString());
        }
        return children;
    }

    /**
     * Turns one PROPFIND response entry into a direct child of the listed directory,
     * skipping the directory itself and anything deeper.
     */
    public static final void addResponseEntry(jj.y_2 href, WebDavFileSystem fileSystem, String requestPath, jj.u_2 collection, x_2 size, x_2 modified, ArrayList list) {
        // parentPath starts as requestPath and changes only in the root case below.
        String parentPath = requestPath;
        String rawHref = (String) href.a;
        // A response without an href cannot be placed and is skipped.
        if (rawHref == null) {
            return;
        }
        int mountId = fileSystem.mountId;
        String trimmedHref = sj.l_2.L0(rawHref).toString();
        String basePrefix = sj.l_2.O0(new char[]{}, fileSystem.baseUrl);
        boolean isDirectory = true;
        String hrefPath;
        if (s.a0(trimmedHref, basePrefix, false)) {
            hrefPath = sj.l_2.v0(trimmedHref, basePrefix);
        } else if (!s.a0(trimmedHref, "http://", false) && !s.a0(trimmedHref, "https://", false)) {
            hrefPath = Uri.decode(s.a0(trimmedHref, "/", false) ? trimmedHref : "/".concat(trimmedHref));
        } else {
            String path = Uri.parse(trimmedHref).getPath();
            hrefPath = Uri.decode(path == null ? "/" : path);
        }
        // A path that fails p0 becomes '/', the root.
        if (sj.l_2.p0(hrefPath)) {
            hrefPath = "/";
        }
        // Make the path relative to the mount point of the base URL.
        String decodedPath = sj.l_2.L0(hrefPath).toString();
        String relativePath;
        if (sj.l_2.p0(decodedPath)) {
            relativePath = "/";
        } else {
            String decoded = Uri.decode(decodedPath);
            relativePath = sj.l_2.O0(new char[]{}, sj.l_2.p0(decoded) ? "/" : decoded);
            if (sj.l_2.p0(relativePath)) {
                relativePath = "/";
            } else {
                String mountPath = fileSystem.getMountPath();
                // With no mount path the href path only needs a leading '/'.
                if (mountPath.length() == 0) {
                    if (!s.a0(relativePath, "/", false)) {
                        relativePath = "/".concat(relativePath);
                    }
                } else {
                    String trimmedMount = sj.l_2.O0(new char[]{}, mountPath);
                    relativePath = sj.l_2.O0(new char[]{}, relativePath);
                    // An href equal to the mount itself is the root. One that s.a0 matches against
                    // the mount plus '/' has that prefix removed and '/' put in front, or becomes
                    // '/' when nothing remains. Others only get a leading '/'.
                    if (l_2.a(relativePath, trimmedMount)) {
                        relativePath = "/";
                    } else {
                        String mountPrefix = ComposerHelper.concat(trimmedMount, "/");
                        if (s.a0(relativePath, mountPrefix, false)) {
                            String rest = sj.l_2.v0(relativePath, mountPrefix);
                            relativePath = rest.length() != 0 ? "/".concat(rest) : "/";
                        } else if (!s.a0(relativePath, "/", false)) {
                            relativePath = "/".concat(relativePath);
                        }
                    }
                }
            }
        }
        // The listed directory itself, with or without a trailing slash, is not one of its
        // children.
        if (l_2.a(relativePath, requestPath) || l_2.a(relativePath, requestPath + "/")) {
            return;
        }
        String name;
        // At the root the name is the relative path after '/'. Elsewhere the path must match
        // requestPath plus '/', which rejects entries outside the listed directory.
        if (l_2.a(requestPath, "/")) {
            name = sj.l_2.v0(relativePath, "/");
        } else {
            if (!s.a0(relativePath, requestPath + "/", false)) {
                return;
            }
            name = sj.l_2.v0(sj.l_2.v0(relativePath, requestPath + "/"), "/");
        }
        // Empty names and names in which f0 finds '/' are skipped, keeping only direct children.
        if (sj.l_2.p0(name) || sj.l_2.f0(name, '/')) {
            return;
        }
        // An entry becomes a file only when no collection element was seen and the trimmed href
        // also fails the i0 check with '/'; either signal alone keeps it a directory.
        if (!collection.a && !sj.l_2.i0(sj.l_2.L0(rawHref).toString(), '/')) {
            isDirectory = false;
        }
        if (l_2.a(requestPath, "/")) {
            parentPath = "/";
        }
        // When s.T holds, name is appended directly; otherwise a '/' goes between, so parent
        // '/docs' and name 'a.txt' give '/docs/a.txt'.
        String fullPath = s.T(parentPath, "/", false) ? parentPath.concat(name) : UiUtils.concatThree(parentPath, "/", name);
        FileType type;
        if (isDirectory) {
            type = FileType.Directory.INSTANCE;
        } else {
            String extension = AppUtils.getFileExtension(name).toLowerCase(Locale.ROOT);
            type = FileType.Companion.fromExtension(extension);
        }
        long fileSize = 0L;
        // Directories and unknown sizes of -1 are stored as 0.
        if (!isDirectory && size.a >= 0L) {
            fileSize = size.a;
        }
        // The URI carries the mount id, path, size and modified time that fromUri and getReadCache
        // read back later.
        String uriString = UiUtils.buildUriWithLong(modified.a, UiUtils.appendAuthorityQuery(mountId, new Uri.Builder().scheme(""), "path", fullPath).appendQueryParameter("", String.valueOf(fileSize)), "", "toString(...)");
        String parent = sj.l_2.p0(parentPath) ? "/" : parentPath;
        long lastModified = modified.a;
        list.add(new FileObject(name, name, parent, type, lastModified, lastModified, fileSize, WebDavProtocol.WEBDAV, String.valueOf(mountId), uriString, null, 1024, null));
    }

    @Override
    public final Object openFileDescriptor(Uri uri) {
        return null;
    }

    /**
     * Builds a ranged reader for a file URI: a WebDavRangeSession on the file URL with the length
     * from the URI, plus a disk BlockCache under the app cache directory when one can be placed.
     * It returns null when the scheme check fails or the size is not above 0, since the session
     * needs a known length.
     */
    public final BlockPreadCache getReadCache(Uri fileUri) {
        String scheme = fileUri.getScheme();
        if (scheme == null || !scheme.equalsIgnoreCase("")) {
            return null;
        }
        String sizeRaw = fileUri.getQueryParameter("");
        Long totalSize = sizeRaw != null ? s.d0(sizeRaw) : null;
        long contentLength = totalSize != null ? totalSize.longValue() : 0L;
        // Zero, negative or unparsable sizes all return null here.
        if (contentLength <= 0L) {
            return null;
        }
        String pathParam = fileUri.getQueryParameter("path");
        String path = pathParam != null ? sj.l_2.L0(pathParam).toString() : null;
        if (path == null) {
            path = "";
        }
        String rangeUrl = buildFileUrl(sj.l_2.p0(path) ? "/" : path);
        WebDavRangeSession rangeBasedSession = new WebDavRangeSession(httpClient, rangeUrl, contentLength, username, password);
        Object appContextOrFailure;
        // A failure of ApplicationContext.get is caught, so the reader is still built, only
        // without a disk cache.
        try {
            appContextOrFailure = ApplicationContext.get();
        } catch (Throwable contextThrowable) {
            appContextOrFailure = com.bumptech.glide.e_2.k(contextThrowable);
        }
        Context applicationSafe = (Context) (appContextOrFailure instanceof k ? null : appContextOrFailure);
        File diskCacheDirectory = null;
        if (applicationSafe != null) {
            String namespace = fileUri.getHost();
            Integer mountIdParsed = namespace != null ? s.c0(namespace) : null;
            int mountId = mountIdParsed != null ? mountIdParsed.intValue() : 0;
            long uriSize = com.facebook.imagepipeline.nativecode.c_2.L(fileUri);
            long uriModified = com.facebook.imagepipeline.nativecode.c_2.K(fileUri);
            String playbackPath = com.facebook.imagepipeline.nativecode.c_2.J(fileUri);
            // No disk cache when the host gives no mount id above 0 or the URI size is not above
            // 0.
            if (mountId > 0 && uriSize > 0) {
                // The key is built from the mount id and the path hash, then size and modified
                // time are appended, so a file changed on the server maps to a new directory
                // instead of old blocks.
                StringBuilder cacheKeyBuilder = FloatAnimationHelper.formatCacheKey(mountId, playbackPath.hashCode(), "", "_", "_");
                cacheKeyBuilder.append(uriSize).append("_").append(uriModified);
                String rawCacheKey = cacheKeyBuilder.toString();
                Pattern unsafeChars = Pattern.compile("");
                // Characters matched by unsafeChars become '_' before the key is used as a
                // directory name.
                String safeCacheKey = unsafeChars.matcher(rawCacheKey).replaceAll("_");
                diskCacheDirectory = new File(applicationSafe.getCacheDir(), "pread_blocks/".concat(safeCacheKey));
            }
        }
        // With no directory the BlockPreadCache gets null in place of a disk cache and works
        // through the session alone.
        BlockCache singleFileReadCache = diskCacheDirectory != null ? com.bumptech.glide.f_2.u(diskCacheDirectory, contentLength) : null;
        return new BlockPreadCache(rangeBasedSession, singleFileReadCache);
    }

    /**
     * Downloads the whole file named by the URI's path into destination. It returns true only
     * after the body has been copied and output, stream and response are closed; a failed scheme
     * check, a response without q, a missing body or any thrown error gives false.
     */
    public final boolean downloadTo(Uri uri, File destination) {
        String scheme = uri.getScheme();
        if (scheme == null || !scheme.equalsIgnoreCase("")) {
            return false;
        }
        String pathParam = uri.getQueryParameter("path");
        String path = pathParam != null ? sj.l_2.L0(pathParam).toString() : null;
        if (path == null) {
            path = "";
        }
        String downloadUrl = buildFileUrl(sj.l_2.p0(path) ? "/" : path);
        a0_2 builder = FloatAnimationHelper.requestBuilderFor(downloadUrl);
        builder.c("Authorization", authorizationHeader());
        builder.b();
        b0_2 request = new b0_2(builder);
        try {
            h0_2 response = httpClient.b(request).d();
            try {
                if (!response.q) {
                    // Each early return closes the response itself because the close after the
                    // copy is not reached.
                    response.close();
                    return false;
                }
                k0_2 responseBody = response.g;
                if (responseBody == null) {
                    response.close();
                    return false;
                }
                InputStream stream = responseBody.g();
                try {
                    FileOutputStream output = new FileOutputStream(destination);
                    try {
                        // Closing runs in reverse order of opening: output, then stream, then
                        // response; on an error each one goes to c_2.m with the throwable before
                        // rethrowing.
                        com.facebook.imagepipeline.nativecode.b_2.l(stream, output);
                    } catch (Throwable throwable) {
                        com.facebook.imagepipeline.nativecode.c_2.m(output, throwable);
                        throw throwable;
                    }
                    output.close();
                } catch (Throwable throwable) {
                    com.facebook.imagepipeline.nativecode.c_2.m(stream, throwable);
                    throw throwable;
                }
                stream.close();
                response.close();
                return true;
            } catch (Throwable throwable) {
                com.facebook.imagepipeline.nativecode.c_2.m(response, throwable);
                throw throwable;
            }
        } catch (Throwable e) {
            // Every exception rethrown by the inner blocks ends here as false, so callers never
            // see one.
            return false;
        }
    }

    /**
     * Built by kn.h_2.q from the stored credentials and recomputed for every request.
     */
    public final String authorizationHeader() {
        return kn.h_2.q(username, password);
    }

    /**
     * Reads server quota with a Depth 0 PROPFIND on the base collection. It returns null instead
     * of throwing on a response without q, a request or parse error, missing or negative values,
     * or when used plus available is not above 0.
     */
    public final WebDavQuota getQuota() {
        // An empty path maps to the base collection URL through the trailing-slash step.
        String collectionUrl = buildCollectionUrl("");
        a0_2 requestBuilder = FloatAnimationHelper.requestBuilderFor(collectionUrl);
        String quotaPropfindBody = QUOTA_PROPFIND_BODY;
        requestBuilder.d("PROPFIND", zm.b_2.d(quotaPropfindBody, XML_MEDIA_TYPE));
        requestBuilder.c("Depth", "0");
        requestBuilder.c("Authorization", authorizationHeader());
        b0_2 request = new b0_2(requestBuilder);
        String xml;
        try {
            h0_2 response = httpClient.b(request).d();
            try {
                if (!response.q) {
                    AppLog.debug("[WebDAV] quota PROPFIND HTTP " + response.d + " (ignored)");
                    response.close();
                    return null;
                }
                k0_2 body2 = response.g;
                xml = body2 != null ? body2.F() : null;
                if (xml == null) {
                    xml = "";
                }
            } catch (Throwable responseThrowable) {
                com.facebook.imagepipeline.nativecode.c_2.m(response, responseThrowable);
                throw responseThrowable;
            }
            response.close();
        } catch (Throwable e) {
            AppLog.error(ComposerHelper.concatStrings("[WebDAV] quota PROPFIND failed: ", e.getMessage()));
            return null;
        }
        WebDavQuota quotaFromResponse = null;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            Long usedBytes = null;
            String currentTag = null;
            Long availableBytes = null;
            while (eventType != 1) {
                // Only text inside the two quota elements is read; currentTag holds the short keys
                // used and avail.
                if (eventType == 2) {
                    String start = XmlHelper.currentTagName(parser);
                    if (start.equals("quota-used-bytes")) {
                        currentTag = "used";
                    } else if (start.equals("quota-available-bytes")) {
                        currentTag = "avail";
                    }
                } else if (eventType == 3) {
                    String end = XmlHelper.currentTagName(parser);
                    if (end.equals("quota-used-bytes") || end.equals("quota-available-bytes")) {
                        currentTag = null;
                    }
                } else if (eventType == 4 && currentTag != null) {
                    String text = parser.getText();
                    String value = text != null ? sj.l_2.L0(text).toString() : null;
                    if (value == null) {
                        value = "";
                    }
                    // Empty or unparsable text keeps any earlier value instead of replacing it
                    // with null.
                    if (value.length() > 0) {
                        Long number = s.d0(value);
                        if (currentTag.equals("used")) {
                            if (number != null) {
                                usedBytes = number;
                            }
                        } else if (currentTag.equals("avail") && number != null) {
                            availableBytes = number;
                        }
                    }
                }
                eventType = parser.next();
            }
            // Both values must be present and non-negative; for example, used 500 with no
            // available element gives no quota.
            if (usedBytes != null && availableBytes != null && usedBytes >= 0L && availableBytes >= 0L) {
                quotaFromResponse = new WebDavQuota(usedBytes, availableBytes);
            }
        } catch (Throwable parseThrowable) {
            AppLog.error(ComposerHelper.concatStrings("[WebDAV] parse quota XML failed: ", parseThrowable.getMessage()));
        }
        if (quotaFromResponse == null) {
            AppLog.debug("[WebDAV] quota properties not present in PROPFIND (ignored)");
            return null;
        }
        // A server reporting 0 used and 0 available is treated as having no quota, so null is
        // returned.
        long usedPlusAvailable = quotaFromResponse.usedBytes + quotaFromResponse.availableBytes;
        if (usedPlusAvailable > 0) {
            return quotaFromResponse;
        }
        AppLog.debug("[WebDAV] quota used+available <= 0 (ignored)");
        return null;
    }
}
