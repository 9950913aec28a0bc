/*
 * Builds FileObject instances from path or URI strings and picks the construction route by URI
 * scheme. Content URIs go through DocumentEntry, file URIs through java.io.File, and the SMB
 * scheme through its own path splitting. The cymevio scheme and the cloud-protocol schemes go
 * through newFileObject, with path, time and size read from the URI by helper calls. Unsupported
 * schemes and unusable paths yield null, and a built object gets the given Book attached before it
 * is returned. isCloudProtocol reports whether a FileObject uses one of the remote protocol
 * constants handled here.
 */
package app.workdetail;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.ProtocolOption;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.cloud.UploadExecutor;
import app.collections.CollectionsKt;
import app.core.Failure;
import app.documents.DocumentDir;
import app.documents.DocumentEntry;
import app.files.FileNames;
import app.internal.Intrinsics;
import app.protocols.DocumentQueries;
import app.text.StringUtils;
import app.text.StringsKt;
import app.ui.ComposerHelper;
import net.fenriria.app.database.Book;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public abstract class FileObjectFactory {
    /**
     * Turns a raw remote path into a FileObject named by the text after the last slash, with the
     * text before it as the parent folder. For example, " /books/A.EPUB " gives name A.EPUB,
     * parent /books, and a file type looked up from the lowercased extension epub. A blank path
     * becomes "/" and, like "/books/", has an empty name, so null is returned.
     */
    public static final FileObject newFileObject(String url, ProtocolOption protocolType, String portStr, String rawPath, long timestampMs, long sizeBytes) {
        String path = StringUtils.trim(rawPath).toString();
        String newUrl = StringUtils.isBlank(path) ? "/" : path;
        String fileName = StringUtils.trim(StringUtils.substringAfterLast('/', newUrl, newUrl)).toString();
        if (fileName.length() == 0 || fileName.equals("/")) {
            return null;
        }
        // A path with no slash, such as a.txt, keeps the whole text as the name, and the parent
        // falls back to the "/" given here.
        String parentFolder = StringUtils.substringBeforeLast('/', newUrl, "/");
        FileType.Companion companion = FileType.Companion;
        String extension = FileNames.getExtension(fileName).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
        FileType fileType = companion.fromExtension(extension);
        // sizeBytes is passed before timestampMs here, the reverse of this method's own parameter
        // order; url is the untouched original string.
        FileObject fileObject = new FileObject(fileName, fileName, parentFolder, fileType, 0L, sizeBytes, timestampMs, protocolType, portStr, url, null, 1040, null);
        return fileObject;
    }

    /**
     * Returns null for a blank string, an unparsable URI, an unhandled scheme, or a file or SMB
     * path that cannot name a file. Otherwise it returns the object built for the scheme, with
     * book set on it.
     */
    public static final FileObject fromUri(Context context, String str, Book book) {
        Intrinsics.checkNotNullParameter(context, "context");
        String trimmed = StringUtils.trim(str).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        Object uriOrNull;
        // Parsing runs inside try so that a thrown error becomes a Failure value, which the next
        // step maps to null.
        try {
            uriOrNull = Uri.parse(trimmed);
        } catch (Throwable e) {
            uriOrNull = com.bumptech.glide.e_2.k(e);
        }
        Uri uri = (Uri) (uriOrNull instanceof Failure ? null : uriOrNull);
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String schemeLowercase;
        // Lowercasing with Locale.ROOT makes scheme matching case-insensitive and independent of
        // the device language, so FILE and file take the same branch.
        if (scheme != null) {
            schemeLowercase = scheme.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(schemeLowercase, "toLowerCase(...)");
        } else {
            schemeLowercase = null;
        }
        if (schemeLowercase == null) {
            schemeLowercase = "";
        }
        FileObject localFileObject;
        if (schemeLowercase.equals("content")) {
            DocumentDir dirDocument = DocumentEntry.fromUri(context, uri);
            localFileObject = new FileObject(dirDocument);
        } else if (schemeLowercase.equals("file")) {
            // Only an existing local file gives an object; a missing, blank or nonexistent path
            // returns null. The trimmed input is kept as the object's URI string.
            String localPath = uri.getPath();
            if (localPath == null) {
                return null;
            }
            if (StringUtils.isBlank(localPath)) {
                localPath = null;
            }
            if (localPath == null) {
                return null;
            }
            File file = new File(localPath);
            if (!file.exists()) {
                return null;
            }
            localFileObject = new FileObject(file);
            localFileObject.setUriString(trimmed);
        } else {
            // For SMB the trimmed host becomes the port-string argument, and the path is split
            // into non-empty segments. If the segments are share, dir and a.pdf, the name is a.pdf
            // and the parent /share/dir; size and times are 0.
            boolean isSmb = schemeLowercase.equals(SmbProtocol.SMB.getValue());
            // numeric host value, 0 when missing or not a number
            int hostNumber = 0;
            if (isSmb) {
                String host = uri.getHost();
                String hostName;
                if (host != null) {
                    hostName = StringUtils.trim(host).toString();
                } else {
                    hostName = null;
                }
                if (hostName == null) {
                    hostName = "";
                }
                String path = uri.getPath();
                String remotePath;
                if (path != null) {
                    remotePath = StringUtils.trim(path).toString();
                } else {
                    remotePath = null;
                }
                if (remotePath == null) {
                    remotePath = "";
                }
                // A blank host, an empty path or a bare "/" path gives no object.
                if (hostName.length() != 0 && remotePath.length() != 0 && !remotePath.equals("/")) {
                    String trimmedPath = StringUtils.trimChars(new char[]{}, remotePath);
                    Iterable pathParts = StringUtils.split(new char[]{}, trimmedPath);
                    ArrayList nonEmptyPathParts = new ArrayList<>();
                    for (Object part : pathParts) {
                        if (((String) part).length() > 0) {
                            nonEmptyPathParts.add(part);
                        }
                    }
                    String firstSegment = (String) CollectionsKt.firstOrNull(nonEmptyPathParts);
                    if (firstSegment == null) {
                        firstSegment = "";
                    }
                    String name = (String) CollectionsKt.lastOrNull(nonEmptyPathParts);
                    if (name == null) {
                        name = "";
                    }
                    if (firstSegment.length() != 0 && name.length() != 0) {
                        List parentParts = CollectionsKt.dropLast(nonEmptyPathParts);
                        // With a single segment the parent is built from that segment itself, so
                        // share alone yields name share and parent /share.
                        String parentPath = parentParts.isEmpty() ? "/".concat(firstSegment)
                                : ComposerHelper.concat("/", CollectionsKt.joinToString(parentParts, "/", null, null, null, 62));
                        FileType.Companion companion = FileType.Companion;
                        String extension = FileNames.getExtension(name).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                        FileType fileType = companion.fromExtension(extension);
                        SmbProtocol smbProtocol = SmbProtocol.SMB;
                        localFileObject = new FileObject(name, name, parentPath, fileType, 0L, 0L, 0L, smbProtocol, hostName, null, null, 1648, null);
                    } else {
                        localFileObject = null;
                    }
                } else {
                    localFileObject = null;
                }
            } else if (schemeLowercase.equals("cymevio")) {
                // The cymevio scheme maps to a fixed CymeVioProtocol constant. The host's number
                // becomes the port string, and path and timestamp come from helper calls on the
                // URI.
                CymeVioProtocol cymeVioProtocol = CymeVioProtocol.BAIDU_PAN;
                String host = uri.getHost();
                if (host != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(host);
                    if (intOrNull != null) {
                        hostNumber = intOrNull;
                    }
                }
                String hostNumberStr = String.valueOf(hostNumber);
                String remotePath = com.bumptech.glide.i_2.y(uri);
                long uriValue = com.bumptech.glide.i_2.z(uri);
                String queryParameter = uri.getQueryParameter("");
                Long longOrNull;
                long queryValue;
                // A query value that is missing or not a long counts as 0, so the size argument is
                // then 0 as well.
                if (queryParameter != null && (longOrNull = StringsKt.toLongOrNull(queryParameter)) != null) {
                    queryValue = longOrNull;
                } else {
                    queryValue = 0L;
                }
                localFileObject = newFileObject(trimmed, cymeVioProtocol, hostNumberStr, remotePath, uriValue, queryValue * 1000L);
            } else if (schemeLowercase.equals("")) {
                WebDavProtocol webDavProtocol = WebDavProtocol.WEBDAV;
                String host = uri.getHost();
                if (host != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(host);
                    if (intOrNull != null) {
                        hostNumber = intOrNull;
                    }
                }
                localFileObject = newFileObject(trimmed, webDavProtocol, String.valueOf(hostNumber), com.facebook.imagepipeline.nativecode.c_2.J(uri),
                        com.facebook.imagepipeline.nativecode.c_2.L(uri),
                        com.facebook.imagepipeline.nativecode.c_2.K(uri));
            } else if (schemeLowercase.equals(DropboxProtocol.DROPBOX.getValue()) || schemeLowercase.equals(OneDriveProtocol.ONEDRIVE.getValue())
                    || schemeLowercase.equals(GoogleDriveProtocol.GOOGLE_DRIVE.getValue()) || schemeLowercase.equals(Protocol115.PROTOCOL_115.getValue())) {
                Object protocolOrFailure;
                try {
                    // parseProtocol runs in try, so a scheme it rejects by throwing ends in a null
                    // return instead of an exception.
                    protocolOrFailure = DocumentQueries.parseProtocol(schemeLowercase);
                } catch (Throwable e) {
                    protocolOrFailure = com.bumptech.glide.e_2.k(e);
                }
                ProtocolOption protocol = (ProtocolOption) (protocolOrFailure instanceof Failure ? null : protocolOrFailure);
                if (protocol == null) {
                    return null;
                }
                String host = uri.getHost();
                if (host != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(host);
                    if (intOrNull != null) {
                        hostNumber = intOrNull;
                    }
                }
                // Path, modified time and size are read from the URI by UploadExecutor helpers.
                // newFileObject can still return null here for a path with no file name.
                localFileObject = newFileObject(trimmed, protocol, String.valueOf(hostNumber), UploadExecutor.getPath(uri), UploadExecutor.getModifiedTime(uri), UploadExecutor.getSize(uri));
            } else {
                localFileObject = null;
            }
        }
        if (localFileObject != null) {
            localFileObject.setBook(book);
            return localFileObject;
        }
        return null;
    }

    /**
     * Returns true for SMB, the CymeVioProtocol constant and WebDAV through the first check, and
     * for the four cloud constants through the second; any other protocol type gives false.
     */
    public static final boolean isCloudProtocol(FileObject receiver) {
        if (!Intrinsics.areEqual(receiver.getProtocolType(), SmbProtocol.SMB) && !Intrinsics.areEqual(receiver.getProtocolType(), CymeVioProtocol.BAIDU_PAN) && !Intrinsics.areEqual(receiver.getProtocolType(), WebDavProtocol.WEBDAV)) {
            ProtocolOption protocolType = receiver.getProtocolType();
            Intrinsics.checkNotNullParameter(protocolType, "type");
            if (protocolType.equals(DropboxProtocol.DROPBOX) || protocolType.equals(OneDriveProtocol.ONEDRIVE) || protocolType.equals(GoogleDriveProtocol.GOOGLE_DRIVE) || protocolType.equals(Protocol115.PROTOCOL_115)) {
                return true;
            }
            return false;
        }
        return true;
    }
}
