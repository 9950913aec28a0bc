/*
 * Adapts an EpubArchive backed by an Android ParcelFileDescriptor and a FileInputStream on it to
 * the ContentArchive interface. Size, byte and extraction requests go straight to the archive, and
 * no PreadSession is offered. close releases the archive, then the stream, then the descriptor.
 */
package app.epub;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.network.PreadSession;

public final class ArchiveEntryReader implements ContentArchive {
    public final EpubArchive archive;
    public final ParcelFileDescriptor descriptor;
    public final FileInputStream stream;

    public ArchiveEntryReader(EpubArchive epubArchive, ParcelFileDescriptor parcelFileDescriptor, FileInputStream fileInputStream) {
        this.archive = epubArchive;
        this.descriptor = parcelFileDescriptor;
        this.stream = fileInputStream;
    }

    @Override
    public final void close() {
        this.archive.close();
        // The stream and the descriptor are closed in separate try blocks, so a failure while
        // closing the stream still lets the descriptor be closed.
        try {
            this.stream.close();
        } catch (Throwable th) {
            com.bumptech.glide.e_2.k(th);
        }
        try {
            this.descriptor.close();
        } catch (Throwable th2) {
            com.bumptech.glide.e_2.k(th2);
        }
    }

    @Override
    public final long getEntrySize(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.archive.getEntrySize(path);
    }

    @Override
    public final PreadSession getPreadSession() {
        // Always null for this reader; ArchiveSessionReader is the variant that returns a session.
        return null;
    }

    @Override
    public final byte[] readBytes(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.archive.readBytes(path);
    }

    @Override
    public final boolean extractTo(File destination, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.archive.extractTo(destination, path);
    }
}
