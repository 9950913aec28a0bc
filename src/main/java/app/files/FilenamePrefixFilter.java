/*
 * Accepts file names that start with the prefix followed by a dot, so prefix "cover" accepts
 * "cover.jpg" but rejects "cover2.jpg" and "cover".
 */
package app.files;

import java.io.File;
import java.io.FilenameFilter;

public final class FilenamePrefixFilter implements FilenameFilter {
    public final String prefix;

    public FilenamePrefixFilter(final String prefix) {
        super();
        this.prefix = prefix;
    }

    @Override public final boolean accept(final File file, final String s) {
        return s.startsWith(prefix + '.');
    }
}
