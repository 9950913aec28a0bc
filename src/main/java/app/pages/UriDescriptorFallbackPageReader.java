/*
 * Opens archive pages by asking the FileSource provider for a file descriptor for each page's URI
 * string. The stream it returns closes that descriptor when the stream itself is closed. The page
 * list and the lock come from BaseArchiveSource.
 */
package app.pages;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.model.ArchivePage;
import net.fenriria.app.model.FileObject;

import app.archive2.BaseArchiveSource;
import app.source.FileSource;

public final class UriDescriptorFallbackPageReader extends BaseArchiveSource {
    @Override
    public InputStream openPageStream(int i) throws FileNotFoundException {
        String url;
        // The bounds check and the URL read happen together under the lock; an out-of-range index
        // returns null before any URI is parsed.
        synchronized (lock) {
            if (i < 0 || i >= pages.size()) {
                return null;
            }
            url = ((ArchivePage)pages.get(i)).getUrl();
        }
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) provider.openFileDescriptor(uri);
        // When the provider gives no descriptor, the caller gets null instead of a stream.
        if (descriptor == null) {
            return null;
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
    }

    public UriDescriptorFallbackPageReader(FileObject fileObject, FileSource fileSource) {
        super(fileObject, fileSource);
    }
}
