/*
 * Caches values under string keys that ClientOptions.buildKey builds from the given components,
 * keeping a second LinkedHashMap alongside the main map.
 */
package reader.cache;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import jj.Intrinsics;

import te.ClientOptions;

public final class KeyedCache {
    public Map cache;
    public LinkedHashMap lruOrder;

    public final Object get(ClientOptions options, Object... keyComponents) {
        Intrinsics.e(keyComponents, "keyComponents");
        String key = options.buildKey(Arrays.copyOf(keyComponents, keyComponents.length));
        Object value = this.cache.get(key);
        // Only hits are written again to lruOrder; a miss returns null and leaves both maps
        // untouched.
        if (value != null) {
            this.lruOrder.put(key, value);
        }
        return value;
    }

    public final void put(ClientOptions options, Object[] keyComponents, Object value) {
        Intrinsics.e(keyComponents, "keyComponents");
        Intrinsics.e(value, "value");
        String key = options.buildKey(Arrays.copyOf(keyComponents, keyComponents.length));
        // Both maps receive the same key and value.
        this.cache.put(key, value);
        this.lruOrder.put(key, value);
    }
}
