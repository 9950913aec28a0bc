/*
 * Presents one existing, non-empty file on disk as a single-page archive source. The constructor
 * checks the file, records its length once, and builds one ArchivePage that points at the file's
 * absolute path. Callers read that page list and the recorded length through getPages and
 * getTotalSize. The cache file and the cover file get the same name, each in its own directory:
 * the display name, or the on-disk name when the display name is empty.
 */
package app.pages;

import app.archive2.ArchiveSource;
import tasks.ProgressSpec;
import datastore.TransferStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.FileObject;

public final class DirectFilePageSource implements ArchiveSource {

    public final File file;
    public final FileObject fileObject;
    public final ArrayList pages;
    public final long length;

    public DirectFilePageSource(File file, FileObject displayFileObject) {
        Intrinsics.checkNotNullParameter(displayFileObject, "displayFileObject");
        this.file = file;
        this.fileObject = displayFileObject;
        this.pages = new ArrayList();
        // A missing path, a directory or a zero-byte file all fail here, so any instance that is
        // built refers to a file holding at least one byte.
        if (!(file.isFile() && file.length() > 0)) {
            throw new IllegalStateException(("DirectFileImageReader: not a readable file: " + file).toString());
        }
        // The length is read once, so getTotalSize and the page sizes keep this value even if the
        // file changes later.
        long length = file.length();
        this.length = length;
        String absolutePath = file.getAbsolutePath();
        String name = displayFileObject.getName();
        String name2 = displayFileObject.getName();
        Intrinsics.checkNotNull(absolutePath);
        // The single page gets index 0, the display name twice, the absolute path as its URL, and
        // the file length in all four size slots; the other arguments are null or zero.
        pages.add(
                new ArchivePage(
                        0,
                        name,
                        name2,
                        absolutePath,
                        length,
                        length,
                        length,
                        length,
                        null,
                           null,
                           0,
                           0L,
                           0L,
                           0L,
                           null,
                        32512,
                           null));
    }

    @Override
    public Object prepare(int index, File cacheDirectory, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public ArrayList getPages() {
        return this.pages;
    }

    @Override
    public long getTotalSize() {
        return this.length;
    }

    @Override
    public InputStream openPageStream(int i) {
        return null;
    }

    @Override
    public Flow createPageImage(File bookCacheDirectory, int maxWidth, int maxHeight) {
        Intrinsics.checkNotNullParameter(bookCacheDirectory, "bookCacheDirectory");
        return new TransferStatus(new ProgressSpec(2, 7, null));
    }

    @Override
    public File getCacheFile(File bookCacheDirectory) {
        Intrinsics.checkNotNullParameter(bookCacheDirectory, "bookCacheDirectory");
        String name = fileObject.getName();
        // An empty display name falls back to the file's own name, e.g. display name "" and file
        // "a.cbz" give bookCacheDirectory/a.cbz.
        if (name.length() == 0) {
            name = this.file.getName();
        }
        return new File(bookCacheDirectory, name);
    }

    @Override
    public File getCoverFile(File coverCacheDirectory) {
        Intrinsics.checkNotNullParameter(coverCacheDirectory, "coverCacheDirectory");
        String name = fileObject.getName();
        // Uses the same naming rule as getCacheFile, so a book's cover and cache files share one
        // name in separate directories.
        if (name.length() == 0) {
            name = this.file.getName();
        }
        return new File(coverCacheDirectory, name);
    }
}
