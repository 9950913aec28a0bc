/*
 * Removes one key from a shared entry registry, but only when the task was built with removeOnRun
 * set; otherwise invoking it does nothing. It always returns the unit value, so it can stand in as
 * a no-argument callback.
 */
package app.task;

import app.function.Function0;
import registry.EntryRegistry;
import runtime.FunctionBase;
import store.Entry;
import store.EntryHolder;
import ui.Unit;

public final class CacheRemoveTask extends FunctionBase implements Function0 {
    public final boolean removeOnRun;
    public final EntryHolder cache;
    public final String key;
    public CacheRemoveTask(boolean removeOnRun, EntryHolder cache, String key) {
        super(0);
        this.removeOnRun = removeOnRun;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        if (removeOnRun) {
            EntryRegistry cacheObj = cache.registry;
            String key = this.key;
            // The removal happens under the registry's lock so it cannot interleave with other
            // code that guards the entries map with the same lock; the removed entry is ignored.
            synchronized(cacheObj.lock) {
                Entry removed = (Entry)cacheObj.entries.remove(key);
            }
        }

        return Unit.VALUE;
    }
}
