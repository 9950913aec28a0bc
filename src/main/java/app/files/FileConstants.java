/*
 * Holds shared charset constants, and DEFAULT_CHARSET refers to the same UTF-8 object as UTF_8.
 */
package app.files;

import java.io.File;
import java.nio.charset.Charset;

public abstract class FileConstants {
    public static final Charset DEFAULT_CHARSET;
    public static final Charset UTF_8;

    static {
        final String separator = File.separator;
        UTF_8 = Charset.forName ("UTF-8");
        DEFAULT_CHARSET = FileConstants.UTF_8;
    }
}
