/*
 * Reads archive pages that are plain files on local storage. The page list, the lock and the
 * constructor come from BaseArchiveSource; the only override turns a page's URL into a file
 * stream.
 */
package app.pages;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.FileObject;

import app.archive2.BaseArchiveSource;
import app.source.FileSource;
import kotlin.text.StringsKt;

public final class FilePathPageReader extends BaseArchiveSource {

    public FilePathPageReader(FileObject fo, FileSource p) {
        super(fo, p);
    }

    @Override
    public InputStream openPageStream(int i) throws FileNotFoundException {
        String url;
        // The URL is looked up under the shared lock, while the file is opened outside it; a
        // negative or past-the-end index returns null.
        synchronized (lock) {
            if (i >= 0) {
                if (i < pages.size()) {
                    url = ((ArchivePage) pages.get(i)).getUrl();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        if (StringsKt.startsWith(url, "file://", true)) {
            url = Uri.parse(url).getPath();
        }
        if (url == null) {
            return null;
        }
        File file = new File(url);
        // A missing file, a directory or an empty file gives null instead of a stream.
        if (file.isFile() && file.length() > 0) {
            return new FileInputStream(file);
        }
        return null;
    }
}
