/*
 * Holds one raw-typed ConcurrentHashMap in a static field, shared through the class itself rather
 * than through instances.
 */
package app.history.ui;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ComicCacheHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
