/*
 * Singleton ArchiveKind for older RAR archives, keyed "rar" with 7-Zip-JBinding's RAR format; it
 * shares its label with Rar5Format, so only the key tells them apart.
 */
package app.archive2;

import app.dispatch.IndexedFunction;
import app.function.Function1;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.fenriria.app.R;

public final class RarFormat extends ArchiveKind {
    public static final RarFormat INSTANCE =
            new RarFormat("rar", R.string.archive_format_rar, ArchiveFormat.RAR,
                    new IndexedFunction(27));

    public RarFormat(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes, format, factory);
    }
}
