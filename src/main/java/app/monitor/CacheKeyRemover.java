/*
 * A task whose run removes the key produced by the inherited factory from the holder's cache map,
 * holding the holder's lock during removal.
 */
package app.monitor;

import java.util.HashMap;

public final class CacheKeyRemover extends TaskBase {

    public final CacheHolder owner;

    public CacheKeyRemover(CacheHolder holder, CacheKeyFactory cacheKeyFactory) {
        super(cacheKeyFactory);
        owner = holder;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            ((HashMap) owner.cache).remove(factory.createKey());
        }
    }
}
