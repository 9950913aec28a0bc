/*
 * Supplies BlockPreadCache sessions by index and reports whether an index is available.
 */
package app.archive2;

import app.source.BlockPreadCache;

public interface PreadSessionProvider {
    BlockPreadCache openSession(int index);

    Boolean isAvailable(int index);
}
