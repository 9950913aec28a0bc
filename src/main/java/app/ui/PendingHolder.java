/*
 * Pairs a ck.c_2 instance with an atomic reference that starts at null.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

public final class PendingHolder {
    public final ck.c_2 mutex = new ck.c_2();
    public final AtomicReference pending = new AtomicReference(null);
}
