package source;

import java.io.InputStream;
import java.util.Objects;

import app.coroutine.t_2;

/**
 * Source backed by an {@link InputStream}.
 */
public final class InputStreamSource extends t_2 {
    /**
     * The origin {@link InputStream} for this {@link InputStreamSource}.
     */
    public final InputStream origin;

    /**
     * Creates a new {@link InputStreamSource} from {@code origin}.
     */
    public InputStreamSource(InputStream origin) {
        // A null origin fails here with a NullPointerException naming "origin", so toString never
        // meets a null.
        this.origin = Objects.requireNonNull(origin, "origin");
    }

    @Override
    public final String toString() {
        return InputStreamSource.class.getSimpleName() + '[' + origin.toString() + ']';
    }

}
