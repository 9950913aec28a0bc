/*
 * Describes where an archive's bytes come from: its path, an optional cache key, header bytes, a
 * temp file, a pread session and streams, and how to release them.
 */
package app.cache;

import java.io.File;
import java.io.IOException;

import net.fenriria.network.PreadSession;

import app.source.PreadInStream;
import app.source.PreadInputStream;

public interface ArchiveSource {
    String getPath();

    String getCacheKey();

    byte[] getHeaderBytes();

    File getTempFile();

    PreadSession getSession();

    PreadInputStream getStreamSource();

    PreadInStream getMetadata();

    void release() throws IOException;
}
