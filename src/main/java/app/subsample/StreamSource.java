/*
 * Pairs an input stream with a name; the stream must be non-null, while the name is stored
 * unchecked.
 */
package app.subsample;

import java.io.InputStream;

public final class StreamSource {
    public final String name;
    public final InputStream stream;

    public StreamSource(InputStream inputStream, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        this.name = name;
        this.stream = inputStream;
    }
}
