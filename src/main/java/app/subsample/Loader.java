/*
 * A single suspending fetch that may fail with FileNotFoundException.
 */
package app.subsample;

import java.io.FileNotFoundException;
import kotlin.coroutines.Continuation;

public interface Loader {
    public Object fetch(Continuation continuation) throws FileNotFoundException;
}
