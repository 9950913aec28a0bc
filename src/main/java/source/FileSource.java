/*
 * Abstract source; its constructor queries the default charset twice and builds a bo.c_2 on
 * itself, storing nothing.
 */
package source;

import java.nio.charset.Charset;
import java.nio.file.OpenOption;

public abstract class FileSource extends SourceBase
{
    static {
        OpenOption[] openOptions = co.a_2.a;
    }

    public FileSource() {
        Charset.defaultCharset();
        Charset.defaultCharset();
        new bo.c_2(this);
    }
}
