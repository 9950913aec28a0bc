/*
 * Forwards onStart, onStop and onDestroy to each ImageTarget in a weakly held set. Each callback
 * loops by index over the list that CollectionUtils.snapshot returns for the set, reading its size
 * once, rather than iterating the set itself.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import support.CollectionUtils;
import target.ImageTarget;

public final class LifecycleDispatcher implements LruCache {
    /**
     * The set is backed by a WeakHashMap, so a target that nothing else references leaves the set
     * without an explicit removal.
     */
    public final Set<ImageTarget> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        ArrayList snapshot = CollectionUtils.snapshot(this.listeners);
        int size = snapshot.size();

        for(int i = 0; i < size; ++i) {
            Object item = snapshot.get(i);
            ((ImageTarget)item).onStart();
        }

    }

    @Override
    public final void onDestroy() {
        ArrayList snapshot = CollectionUtils.snapshot(this.listeners);
        int size = snapshot.size();

        for(int i = 0; i < size; ++i) {
            Object item = snapshot.get(i);
            ((ImageTarget)item).onDestroy();
        }

    }

    @Override
    public final void onStop() {
        ArrayList snapshot = CollectionUtils.snapshot(this.listeners);
        int size = snapshot.size();

        for(int i = 0; i < size; ++i) {
            Object item = snapshot.get(i);
            ((ImageTarget)item).onStop();
        }

    }
}
