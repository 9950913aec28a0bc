/*
 * Contract for turning a source Uri into a BlockPreadCache.
 */
package cloudauth;

import android.net.Uri;

import app.source.BlockPreadCache;

public interface SessionFactory {
    BlockPreadCache open(Uri source);
}
