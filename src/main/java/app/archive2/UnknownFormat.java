/*
 * Fallback singleton ArchiveKind keyed "unknown" whose ArchiveFormat is null, so readers of format
 * must handle null; its factory is a ValueMapper.
 */
package app.archive2;

import app.function.Function1;

import net.sf.sevenzipjbinding.ArchiveFormat;
import net.fenriria.app.R;

public final class UnknownFormat extends ArchiveKind {
    public static final UnknownFormat INSTANCE =
            new UnknownFormat("unknown", R.string.archive_format_unknown, null, new ValueMapper(0));

    public UnknownFormat(String key, int labelRes, ArchiveFormat format, Function1 factory) {
        super(key, labelRes, format, factory);
    }
}
