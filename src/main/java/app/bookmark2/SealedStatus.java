/*
 * Declares SEALED, a shared StatusType constant keyed "sealed" whose label comes from a string
 * resource.
 */
package app.bookmark2;

import net.fenriria.app.R;

public final class SealedStatus extends StatusType
{
    public static final SealedStatus SEALED;
    
    static {
        SEALED = new SealedStatus("sealed", R.string.status_sealed);
    }
    
    public SealedStatus(final String key, final int labelRes) {
        super(key, labelRes);
    }
}
