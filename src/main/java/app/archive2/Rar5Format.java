/*
 * Singleton ArchiveKind for RAR5 archives, keyed "rar5" with 7-Zip-JBinding's RAR5 format; it
 * shares the RAR label string with RarFormat.
 */
package app.archive2;

import app.dispatch.IndexedFunction;
import app.function.Function1;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.fenriria.app.R;

public final class Rar5Format extends ArchiveKind {
    public static final Rar5Format INSTANCE =
            new Rar5Format("rar5", R.string.archive_format_rar, ArchiveFormat.RAR5,
                    new IndexedFunction(28));

    public Rar5Format(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes, format, factory);
    }
}
