/*
 * Shared counter that starts at -1, so the first incrementAndGet returns 0.
 */
package app.reader2;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCounter {
    public static final AtomicInteger counter;

    static {
        counter = new AtomicInteger(-1);
    }
}
