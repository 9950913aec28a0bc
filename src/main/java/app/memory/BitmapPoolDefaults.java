/*
 * Builds PoolSettings from a zero soft cap, a heap-derived maximum size (three quarters of heaps
 * over 16 MiB, otherwise half), the shared empty SparseIntArray and -1. Each call reads maxMemory
 * again.
 */
package app.memory;

import android.util.SparseIntArray;

public abstract class BitmapPoolDefaults {
    public static final SparseIntArray emptySparse = new SparseIntArray(0);

    public static final PoolSettings createDefaultPool() {
        int maxSizeSoftCap = 0;
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        int maxMem = (int) Math.min(max, Integer.MAX_VALUE);
        int maxSize = maxMem > 16777216 ? maxMem / 4 * 3 : maxMem / 2;
        return new PoolSettings(maxSizeSoftCap, maxSize, emptySparse, -1);
    }
}
