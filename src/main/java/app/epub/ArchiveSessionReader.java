/*
 * Adapts an EpubArchive to ContentArchive while also holding a PreadSession, which getPreadSession
 * exposes. Reads delegate to the archive, and close shuts the archive first and the session
 * second.
 */
package app.epub;

import java.io.File;

import animation.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import net.fenriria.network.PreadSession;

public final class ArchiveSessionReader implements ContentArchive {
    public final EpubArchive archive;
    public final PreadSession session;

    public ArchiveSessionReader(EpubArchive epubArchive, PreadSession preadSession) {
        this.archive = epubArchive;
        this.session = preadSession;
    }

    @Override
    public final void close() {
        this.archive.close();
        // Errors from closing the session are caught here, after the archive has already been
        // closed.
        try {
            FloatAnimationHelper.closeSession(this.session);
        } catch (Throwable th) {
            com.bumptech.glide.e_2.k(th);
        }
    }

    @Override
    public final long getEntrySize(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.archive.getEntrySize(path);
    }

    @Override
    public final PreadSession getPreadSession() {
        // Returns the session object given to the constructor, unchanged.
        return this.session;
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
