/*
 * Contract for a browsable file backend: listing roots, children and entries, resolving a URI or a
 * stored object to a FileObject, checking existence, renaming, creating folders and opening a
 * descriptor, plus reload and close hooks.
 */
package app.source;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.model.FileObject;

import org.json.JSONException;

public interface FileSource {
    /**
     * The default does nothing and returns null, so a backend that does not override it reports
     * every rename as producing no result.
     */
    default String rename(FileObject fileObject, String newName) throws FileNotFoundException {
        return null;
    }

    /**
     * The default only rejects a null name, then returns null.
     */
    default FileObject createDirectory(FileObject fileObject, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return null;
    }

    List listChildren(FileObject fileObject);

    List listRoots();

    void close();

    FileObject fromUri(Uri uri) throws IOException;

    void reload() throws JSONException;

    boolean exists(FileObject fileObject);

    List listEntries(FileObject fileObject);

    Object openFileDescriptor(Uri uri) throws FileNotFoundException;

    FileObject queryFile(FileObject fileObject);
}
