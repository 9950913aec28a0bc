/*
 * Declares READING, a shared StatusType constant keyed "reading" whose label comes from a string
 * resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class ReadingStatus extends StatusType
{
    public static final ReadingStatus READING;
    
    static {
        READING = new ReadingStatus("reading", R.string.status_reading);
    }
    
    public ReadingStatus(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
