/*
 * Holds one process-wide map from fsid to DlinkCacheEntry, shared by all read sessions.
 */
package app.cymevio;

import java.util.concurrent.ConcurrentHashMap;

public abstract class DlinkCache {

    public static final ConcurrentHashMap cache;

    static {
        cache = new ConcurrentHashMap();
    }
}
