/*
 * Holds a shared BitmapSizeTracker slot and a maximum pool size computed once, at class load, from
 * the VM heap limit.
 */
package app.memory;

public abstract class BitmapPoolConfig {
    public static volatile BitmapSizeTracker instance;
    public static final int maxSize;
    public static final int poolCount = 384;

    static {
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        int maxMem = (int) Math.min(max, (long) Integer.MAX_VALUE);
        // Heaps above 16 MiB get three quarters, smaller heaps get half; for example, 256 MiB
        // gives 192 MiB. Dividing before multiplying keeps the product within int range.
        maxSize = maxMem > 16777216 ? maxMem / 4 * 3 : maxMem / 2;
    }
}
