/*
 * Singleton ArchiveKind for 7z archives, keyed "7z" with the 7z label string and 7-Zip-JBinding's
 * SEVEN_ZIP format, and backed by an IndexedFunction factory.
 */
package app.archive2;

import app.dispatch.IndexedFunction;
import app.function.Function1;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.fenriria.app.R;

public final class SevenZipFormat extends ArchiveKind {
    public static final SevenZipFormat INSTANCE =
            new SevenZipFormat("7z", R.string.archive_format_7z, ArchiveFormat.SEVEN_ZIP,
                    new IndexedFunction(29));

    public SevenZipFormat(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes, format, factory);
    }
}
