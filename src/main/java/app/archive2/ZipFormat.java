/*
 * Singleton ArchiveKind for zip archives, keyed "zip" with 7-Zip-JBinding's ZIP format, and backed
 * by a ValueMapper factory instead of an IndexedFunction.
 */
package app.archive2;

import app.function.Function1;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.fenriria.app.R;

public final class ZipFormat extends ArchiveKind {
    public static final ZipFormat INSTANCE =
            new ZipFormat("zip", R.string.archive_format_zip, ArchiveFormat.ZIP,
                    new ValueMapper(1));

    public ZipFormat(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes, format, factory);
    }
}
