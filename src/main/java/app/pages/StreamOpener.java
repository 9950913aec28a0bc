/*
 * Opens an input stream for the owner's content URI each time it is invoked as a Kotlin Function0.
 * Both values of kind open the same URI through the owner's content resolver; kind only chooses
 * the message of the exception thrown when the resolver returns null.
 */
package app.pages;

import kotlin.jvm.functions.Function0;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class StreamOpener implements Function0 {
    public final CoverArchiveReader owner;
    public final int kind;

    public StreamOpener(CoverArchiveReader owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        try {
            // Kind 0 and every other value run the same open call and differ only in the error
            // text.
            switch (this.kind) {
                case 0:
                    InputStream open = owner.context.getContentResolver().openInputStream(owner.uri);
                    if (open == null) throw new IllegalStateException("Cannot open uri stream for zip4j cover fallback");
                    return open;
                default:
                    InputStream open2 = owner.context.getContentResolver().openInputStream(owner.uri);
                    if (open2 == null) throw new IllegalStateException("Cannot open uri stream for zip4j fallback");
                    return open2;
            }
        } catch (FileNotFoundException e) {
            // The FileNotFoundException is rethrown unchanged without being wrapped, because
            // invoke cannot declare checked exceptions.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
