/*
 * Lists the image files directly inside the document tree that uri resolves to, as FileObjects
 * sorted by a comparator built from DispatchFunction(29). listEntries delegates to listChildren,
 * which reads the root DocumentFile from documentRoot. openFileDescriptor opens a read-only
 * descriptor through the ContentResolver. The remaining FileSource operations do nothing and
 * return an empty list, false or null.
 */
package app.source;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import app.cover.ImageEntries;
import app.dispatch.DispatchFunction;
import app.filebrowser.ButtonComparator;
import app.lambda.InitializerLambda;
import app.messaging.AppUtils;
import app.text.StringUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.model.FileObject;
import net.fenriria.app.model.FileType;

/**
 * Lists the image files in the folder that a content {@link Uri} points at.
 */
public final class ContentFileSource implements FileSource {

    public final Context context;
    public final Uri uri;

    public ContentFileSource(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
        this.documentRoot = AppUtils.wrapInitializer(new InitializerLambda(17, this));
    }

    /**
     * Holds a Lazy around InitializerLambda(17, this). listChildren casts its value to
     * DocumentFile, and a null value makes the listing empty.
     */
    public final Lazy documentRoot;


    @Override
    public List<FileObject> listRoots() {
        return Collections.emptyList();
    }

    @Override
    public List<FileObject> listEntries(FileObject folder) {
        Intrinsics.checkNotNullParameter(folder, "fileObject");
        return listChildren(folder);
    }

    @Override
    public boolean exists(FileObject entry) {
        Intrinsics.checkNotNullParameter(entry, "fileObject");
        // Reports false whatever the entry is.
        return false;
    }

    @Override
    public FileObject createDirectory(FileObject parent, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public String rename(FileObject entry, String newName) {
        return null;
    }

    @Override
    public FileObject queryFile(FileObject file) {
        Intrinsics.checkNotNullParameter(file, "fileObject");
        return null;
    }

    @Override
    public void reload() {
    }

    @Override
    public Object openFileDescriptor(Uri uri) throws FileNotFoundException {
        // Opens in read-only mode "r"; a URI the resolver cannot open throws
        // FileNotFoundException.
        return context.getContentResolver().openFileDescriptor(uri, "r");
    }

    @Override
    public void close() {
    }

    @Override
    public FileObject fromUri(Uri target) {
        return null;
    }

    @Override
    public List<FileObject> listChildren(FileObject folder) {
        // The folder argument is only null-checked, so the listing always comes from the root
        // behind uri.
        Intrinsics.checkNotNullParameter(folder, "fileObject");

        DocumentFile root = (DocumentFile) documentRoot.getValue();
        if (root == null) return Collections.emptyList();

        DocumentFile[] entries = root.listFiles();
        Intrinsics.checkNotNullExpressionValue(entries, "listFiles(...)");

        ArrayList imageEntries = new ArrayList();
        DocumentFile[] documentEntries = entries;
        int count = documentEntries.length;
        for (int i = 0; i < count; i++) {
            DocumentFile documentEntry = documentEntries[i];
            // Only plain files are kept. The text StringUtils.substringAfterLast takes after the
            // last dot is lowercased with the default locale and must appear in
            // ImageEntries.IMAGE_EXTENSIONS. A null name is checked as the empty string.
            if (documentEntry.isFile()) {
                ArrayList imageExtensions = ImageEntries.IMAGE_EXTENSIONS;
                DocumentFile file = documentEntry;
                String string = file.getName();
                if (string == null) {
                    string = "";
                } else {
                    string = StringUtils.substringAfterLast('.', string, "");
                }
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String string2 = string.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(string2, "toLowerCase(...)");
                if (imageExtensions.contains(string2)) {
                    imageEntries.add(documentEntry);
                }
            }
        }

        DispatchFunction comparator = new DispatchFunction(29);

        // Sorting runs on the DocumentFile list before conversion, so the returned FileObjects
        // keep the comparator's order.
        Iterable sorted = CollectionsKt.sortedWith(imageEntries, new ButtonComparator(14, comparator));
        ArrayList result = new ArrayList();
        for (Object element :sorted) {
            Uri open = ((DocumentFile) element).getUri();
            FileObject entry = null;
            // Entries whose DocumentFile has no URI are dropped from the result.
            if (open != null) {
                // The FileObject is built with null and zero arguments and then filled in through
                // setters.
                FileObject fileObject = new FileObject(null, null, null, null, 0L, 0L, 0L, null, null, null, null, 2047, null);
                String string = ((DocumentFile) element).getName();
                if (string == null) {
                    string = "";
                }
                fileObject.setName(string);
                // Path is the folder's uri for every entry, while uriString holds the entry's own
                // URI.
                String string2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                fileObject.setPath(string2);
                fileObject.setType(FileType.ImageFile.INSTANCE);
                fileObject.setUriString(open.toString());
                // Size comes from DocumentFile.length() of the entry.
                fileObject.setSize(((DocumentFile) element).length());
                entry = fileObject;
            }
            if (entry != null) result.add(entry);
        }
        return result;
    }

}
