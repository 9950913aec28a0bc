/*
 * Exposes a Storage Access Framework tree as a FileSource by querying the ContentResolver.
 * buildDocumentUri turns a document ID into a tree-scoped document URI under the root's authority.
 * queryChildren, fromUri and queryFile each run a query with the shared projection and map cursor
 * rows into FileObjects the same way. rename and createDirectory apply the same name check before
 * calling DocumentsContract, and createDirectory reads the new folder back through fromUri.
 */
package app.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.messaging.AppUtils;
import app.text.StringUtils;
import checks.NullChecks;
import collections.ArrayUtil;
import collections.EmptyItems;
import collections.ListUtils;
import com.bumptech.glide.e_2;
import com.facebook.imagepipeline.nativecode.c_2;
import documents.DocumentEntry;
import lists.CollectionUtils;
import logging.LogFormatter;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

public final class SafFileSource implements FileSource {
    public final Context context;
    /**
     * The entry whose URI is the tree root. Its path segments and authority seed every URI that
     * buildDocumentUri produces, and its host fills each FileObject's host field.
     */
    public final DocumentEntry rootProvider;
    /**
     * Column order is fixed because rows are read by position: 0 document ID, 1 MIME type, 2 name,
     * 3 last modified, 4 flags, 5 size. Reordering this array shifts every field.
     */
    public final String[] projection = {"document_id", "mime_type", "_display_name", "last_modified", "flags", "_size"};

    public SafFileSource(Context context, DocumentEntry documentEntry) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
        this.rootProvider = documentEntry;
    }

    /**
     * Builds a URI with the root's authority and the path tree/…/document/<documentId>, where the
     * middle segments come from the root URI's path. Throws IllegalArgumentException when the root
     * URI has no authority.
     */
    public final Uri buildDocumentUri(String documentId) {
        Uri rootUri = getRootUri();
        List<String> pathSegments = rootUri.getPathSegments();
        NullChecks.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        List treePath = e_2.D(pathSegments);
        String authority = rootUri.getAuthority();
        if (authority == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return e_2.g(ListUtils.plus(ListUtils.plus(CollectionUtils.singletonList("tree"), treePath), ArrayUtil.asList(new String[]{"document", documentId})), authority);
    }

    public final Uri getRootUri() {
        Uri uri = this.rootProvider.getUri();
        NullChecks.checkNotNullExpressionValue(uri, "getUri(...)");
        return uri;
    }

    /**
     * Queries the tree-scoped children URI built from parentUri's document ID. A null cursor
     * yields the shared empty list. Otherwise each row becomes a FileObject whose parent path is
     * parentUri with its last segment removed.
     */
    public final List queryChildren(Uri parentUri) {
        ContentResolver contentResolver = this.context.getContentResolver();
        // Only the document ID is kept from parentUri; the tree part of the children URI always
        // comes from the root URI.
        String documentId = DocumentsContract.getDocumentId(parentUri);
        Uri rootUri = getRootUri();
        NullChecks.checkNotNull(documentId);
        List<String> pathSegments = rootUri.getPathSegments();
        NullChecks.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        List treePath = e_2.D(pathSegments);
        String authority = rootUri.getAuthority();
        if (authority == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Uri childrenUri = e_2.g(ListUtils.plus(ListUtils.plus(CollectionUtils.singletonList("tree"), treePath), ArrayUtil.asList(new String[]{"document", documentId, "children"})), authority);
        Cursor cursor = contentResolver.query(childrenUri, this.projection, null, null, null);
        if (cursor == null) {
            return EmptyItems.INSTANCE;
        }
        ArrayList arrayList;
        try {
            arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                String childId = cursor.getString(0);
                String mimeType = cursor.getString(1);
                String displayName = cursor.getString(2);
                long lastModified = cursor.getLong(3);
                cursor.getInt(4);
                long size = cursor.getLong(5);
                NullChecks.checkNotNull(childId);
                Uri childUri = buildDocumentUri(childId);
                NullChecks.checkNotNull(displayName);
                String parentPath = AppUtils.removeLastPathSegment(parentUri);
                FileType.Companion companion = FileType.Companion;
                NullChecks.checkNotNull(mimeType);
                FileType type = companion.fromMimeType(mimeType, displayName);
                String host = getRootUri().getHost();
                if (host == null) {
                    host = "";
                }
                // The last-modified value fills both time fields, and the host is the root URI's
                // host or an empty string.
                FileObject fileObject = new FileObject(childId, displayName, parentPath, type, lastModified, lastModified, size, null, host, childUri.toString(), null, 1152, null);
                // Directories are listed first
                if (NullChecks.areEqual(fileObject.getType(), FileType.Directory.INSTANCE)) {
                    // Each directory is inserted at index 0, so directories end up in reverse
                    // cursor order while files keep theirs: rows D1, F1, D2 give D2, D1, F1.
                    arrayList.add(0, fileObject);
                } else {
                    arrayList.add(fileObject);
                }
            }
        } catch (Throwable th) {
            c_2.m(cursor, th);
            throw th;
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Trims the new name and returns null without calling the provider if it is empty, contains
     * '/', '\\' or NUL, or is "." or "..". A valid name goes to DocumentsContract.renameDocument
     * on the object's stable storage URI. The returned string is the URI the provider gives back,
     * or null when it gives none.
     */
    @Override
    public final String rename(FileObject fileObject, String newName) throws FileNotFoundException {
        String string = StringUtils.trim(newName).toString();
        if (string.length() == 0 || StringUtils.contains(string, '/') || StringUtils.contains(string, '\\') || StringUtils.contains(string, '\0') || string.equals(".") || string.equals("..")) {
            string = null;
        }
        if (string != null) {
            Uri uri = Uri.parse(fileObject.stableStorageUri());
            Uri uriRenameDocument = DocumentsContract.renameDocument(this.context.getContentResolver(), uri, string);
            if (uriRenameDocument != null) {
                return uriRenameDocument.toString();
            }
        }
        return null;
    }

    @Override
    public final List listRoots() {
        Uri uri = this.rootProvider.getUri();
        NullChecks.checkNotNullExpressionValue(uri, "getUri(...)");
        return queryChildren(uri);
    }

    @Override
    public final void close() {
    }

    /**
     * Reads one FileObject for uri, using only the first cursor row. A URI that is not a document
     * URI is first rebuilt from its document ID into a tree-scoped document URI. A null cursor or
     * no rows yields null.
     */
    @Override
    public final FileObject fromUri(Uri uri) throws IOException {
        Context context = this.context;
        Uri documentUri = uri;
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            NullChecks.checkNotNullExpressionValue(documentId, "getDocumentId(...)");
            documentUri = buildDocumentUri(documentId);
        }
        Cursor cursor = context.getContentResolver().query(documentUri, this.projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        FileObject fileObject = null;
        try {
            if (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                String mimeType = cursor.getString(1);
                String displayName = cursor.getString(2);
                long lastModified = cursor.getLong(3);
                cursor.getInt(4);
                long size = cursor.getLong(5);
                NullChecks.checkNotNull(documentId);
                Uri fileUri = buildDocumentUri(documentId);
                NullChecks.checkNotNull(displayName);
                // Here the parent path comes from the rebuilt document URI, not from the queried
                // URI as in queryChildren.
                String parentPath = AppUtils.removeLastPathSegment(fileUri);
                FileType.Companion companion = FileType.Companion;
                NullChecks.checkNotNull(mimeType);
                FileType type = companion.fromMimeType(mimeType, displayName);
                String host = getRootUri().getHost();
                String hostName = host == null ? "" : host;
                fileObject = new FileObject(documentId, displayName, parentPath, type, lastModified, lastModified, size, null, hostName, fileUri.toString(), null, 1152, null);
            }
        } catch (Throwable th) {
            c_2.m(cursor, th);
            throw th;
        }
        cursor.close();
        return fileObject;
    }

    @Override
    public final void reload() {
    }

    /**
     * Queries the document whose ID is fileObject's ID cut before its last '/', or the whole ID
     * when it has no '/'; for ID "primary:Music/a.mp3" it queries "primary:Music". The first row,
     * if any, becomes the result, built the same way as in fromUri.
     */
    @Override
    public final FileObject queryFile(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        String parentDocumentId = fileObject.getDocumentId();
        Uri parentUri = buildDocumentUri(StringUtils.substringBeforeLast(parentDocumentId, "/", parentDocumentId));
        Cursor cursor = this.context.getContentResolver().query(parentUri, this.projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        FileObject fileObject2 = null;
        try {
            if (cursor.moveToNext()) {
                String documentId = cursor.getString(0);
                String mimeType = cursor.getString(1);
                String displayName = cursor.getString(2);
                long lastModified = cursor.getLong(3);
                cursor.getInt(4);
                long size = cursor.getLong(5);
                NullChecks.checkNotNull(documentId);
                Uri fileUri = buildDocumentUri(documentId);
                NullChecks.checkNotNull(displayName);
                String parentPath = AppUtils.removeLastPathSegment(fileUri);
                FileType.Companion companion = FileType.Companion;
                NullChecks.checkNotNull(mimeType);
                FileType type = companion.fromMimeType(mimeType, displayName);
                String host = getRootUri().getHost();
                String hostName = host == null ? "" : host;
                fileObject2 = new FileObject(documentId, displayName, parentPath, type, lastModified, lastModified, size, null, hostName, fileUri.toString(), null, 1152, null);
            }
        } catch (Throwable th) {
            c_2.m(cursor, th);
            throw th;
        }
        cursor.close();
        return fileObject2;
    }

    /**
     * Lists the children of the document at fileObject's ID cut before its last '/', so ID
     * "primary:Music/a.mp3" lists "primary:Music". An ID with no '/' lists its own children.
     */
    @Override
    public final List listChildren(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        String documentId = fileObject.getDocumentId();
        return queryChildren(buildDocumentUri(StringUtils.substringBeforeLast(documentId, "/", documentId)));
    }

    /**
     * Checks the stored URI through a DocumentEntry built from it, rather than by querying with
     * the projection.
     */
    @Override
    public final boolean exists(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        Uri uri = Uri.parse(fileObject.stableStorageUri());
        return DocumentEntry.fromUri(this.context, uri).exists();
    }

    /**
     * Unlike listChildren, this lists the children of the object's own stored URI unchanged.
     */
    @Override
    public final List listEntries(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        Uri uri = Uri.parse(fileObject.stableStorageUri());
        NullChecks.checkNotNull(uri);
        return queryChildren(uri);
    }

    /**
     * Trims the name and applies the same checks as rename. Only a valid name under an object
     * whose type is FileType.Directory reaches DocumentsContract.createDocument with the directory
     * MIME type. The created URI is read back through fromUri, so the result carries the name the
     * provider reports. Null is returned when any step produces nothing.
     */
    @Override
    public final FileObject createDirectory(FileObject fileObject, String name) {
        try {
            String string = LogFormatter.requireTrimmed(name, "name", name);
            if (string.length() == 0 || StringUtils.contains(string, '/') || StringUtils.contains(string, '\\') || StringUtils.contains(string, '\0') || string.equals(".") || string.equals("..")) {
                string = null;
            }
            if (string != null && NullChecks.areEqual(fileObject.getType(), FileType.Directory.INSTANCE)) {
                Uri uri = Uri.parse(fileObject.stableStorageUri());
                Uri uriCreateDocument = DocumentsContract.createDocument(this.context.getContentResolver(), uri, "vnd.android.document/directory", string);
                if (uriCreateDocument != null) {
                    return fromUri(uriCreateDocument);
                }
            }
            return null;
        } catch (IOException e) {
            // The interface method declares no checked exceptions; pass the I/O error on unchanged
            throw sneakyThrow(e);
        }
    }

    /**
     * Opens the URI read-only; the caller owns the returned ParcelFileDescriptor and must close
     * it.
     */
    @Override
    public final Object openFileDescriptor(Uri uri) throws FileNotFoundException {
        return this.context.getContentResolver().openFileDescriptor(uri, "r");
    }

    /**
     * Throws any Throwable unchanged. The type parameter is inferred as an unchecked type at the
     * call site, so a checked IOException passes without being declared. The RuntimeException
     * return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
