/*
 * Runnable that ends a splash wait with the reason "startup_max_wait_3500ms", unless its fired
 * flag was already set.
 */
package app.splash;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.function.Function0;

import jj.y_2;

public final class StartupTimeoutTask implements Runnable {
    public final AtomicBoolean fired;
    public final AtomicBoolean finished;
    public final y_2 callbackHolder;
    public final Function0 fallback;

    public StartupTimeoutTask(AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, y_2 ref, Function0 function0) {
        this.fired = atomicBoolean;
        this.finished = atomicBoolean2;
        this.callbackHolder = ref;
        this.fallback = function0;
    }

    @Override
    public final void run() {
        // The compare-and-set lets only the first claimant of the shared flag proceed; a second
        // run, or anyone who set the flag earlier, makes this a no-op.
        if (!this.fired.compareAndSet(false, true)) {
            return;
        }
        Log.w("CsjSplash", "[CSJ] splash startup wait exceeded, skipping: startup_max_wait_3500ms");
        SplashAdManager.finishSplash(this.finished, this.callbackHolder, this.fallback, "startup_max_wait_3500ms");
    }
}
