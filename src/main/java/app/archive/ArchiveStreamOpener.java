/*
 * Opens the stored content URI through the context's ContentResolver and returns the InputStream,
 * which the caller reads and closes. Both kinds run identical code. A null stream becomes an
 * IllegalStateException, and every failure, checked or not, leaves invoke unwrapped through
 * sneakyThrow.
 */
package app.archive;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import java.io.InputStream;

public final class ArchiveStreamOpener implements Function0 {
    public final int kind;
    public final Context context;
    public final Uri uri;

    public ArchiveStreamOpener(Context context, Uri uri, int kind) {
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // openInputStream may return null, so the result is checked before it is
                    // returned.
                    InputStream openInputStream = this.context.getContentResolver().openInputStream(this.uri);
                    if (openInputStream != null) {
                        return openInputStream;
                    }
                    throw new IllegalStateException("Failed to open archive uri");
                default:
                    InputStream openInputStream2 = this.context.getContentResolver().openInputStream(this.uri);
                    if (openInputStream2 != null) {
                        return openInputStream2;
                    }
                    throw new IllegalStateException("Failed to open archive uri");
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the original throwable itself, so this throw is never reached; it
            // only ends the path for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
