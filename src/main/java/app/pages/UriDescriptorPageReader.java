/*
 * Turns each page's URI string into a descriptor obtained from the FileSource provider and returns
 * a stream that owns that descriptor, so closing the stream releases it. The page list and the
 * lock are inherited from BaseArchiveSource.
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

public final class UriDescriptorPageReader extends BaseArchiveSource {
    @Override
    public InputStream openPageStream(int i) throws FileNotFoundException {
        String url;
        // The page list is read only while the lock is held; a negative or too-large index returns
        // null.
        synchronized (lock) {
            if (i < 0 || i >= pages.size()) {
                return null;
            }
            url = ((ArchivePage)pages.get(i)).getUrl();
        }
        Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) provider.openFileDescriptor(uri);
        // A null descriptor from the provider turns into a null stream.
        if (descriptor == null) {
            return null;
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
    }

    public UriDescriptorPageReader(FileObject fileObject, FileSource fileSource) {
        super(fileObject, fileSource);
    }
}
