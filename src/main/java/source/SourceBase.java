/*
 * Abstract t_2 that adds one settable InputStreamSource field, stream.
 */
package source;

import app.coroutine.t_2;

public abstract class SourceBase extends t_2 {
    public InputStreamSource stream;
}
