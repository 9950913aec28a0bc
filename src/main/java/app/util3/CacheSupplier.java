/*
 * Builds a new LruCache on each call, with its size stepped by the JVM's maximum heap.
 */
package app.util3;

import java.util.concurrent.TimeUnit;

import provider.Supplier;

public final class CacheSupplier implements Supplier {
    public static final long idleTimeoutMillis = TimeUnit.MINUTES.toMillis(5);

    @Override // provider.Supplier
    public final Object get() {
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
        // A heap under 16 MiB gives 1 MiB and under 32 MiB gives 2 MiB; anything larger gives 4
        // MiB, and partSize is an eighth of that.
        int maxSize = maxMemory < 16777216 ? 1048576 : maxMemory < 33554432 ? 2097152 : 4194304;
        int partSize = maxSize / 8;
        return new LruCache(maxSize, Integer.MAX_VALUE, maxSize, idleTimeoutMillis, partSize);
    }
}
