/*
 * Reads named entries from an archive by path, as bytes, as an extracted file, or as a size.
 */
package app.epub;

import java.io.File;

import net.fenriria.network.PreadSession;

public interface ContentArchive extends AutoCloseable {
    byte[] readBytes(final String fpath);

    boolean extractTo(final File destFile, final String fpath);

    long getEntrySize(final String fpath);

    /**
     * Returns null unless an implementation overrides it.
     */
    default PreadSession getPreadSession() {
        return null;
    }
}
