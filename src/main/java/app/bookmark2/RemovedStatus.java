/*
 * Declares REMOVED, a shared StatusType constant keyed "removed" whose label comes from a string
 * resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class RemovedStatus extends StatusType
{
    public static final RemovedStatus REMOVED;
    
    static {
        REMOVED = new RemovedStatus("removed", R.string.status_removed);
    }
    
    public RemovedStatus(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
