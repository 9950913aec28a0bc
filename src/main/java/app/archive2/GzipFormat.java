/*
 * Singleton ArchiveKind for gzip archives, with key "gzip", the gzip label string,
 * 7-Zip-JBinding's GZIP format and an IndexedFunction factory.
 */
package app.archive2;

import app.dispatch.IndexedFunction;
import app.function.Function1;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.fenriria.app.R;

public final class GzipFormat extends ArchiveKind {
    /**
     * Created when the class loads; the constructor is public, so other instances can still be
     * built.
     */
    public static final GzipFormat INSTANCE =
            new GzipFormat(
                    "gzip", R.string.archive_format_gzip,
                    ArchiveFormat.GZIP,
                    new IndexedFunction(26));

    public GzipFormat(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes, format, factory);
    }
}
