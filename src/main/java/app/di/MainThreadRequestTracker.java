/*
 * Asserts that it is called on the main thread and then inspects pendingRequests, a set that
 * starts empty. clearOnMainThread throws whatever FloatAnimationHelper.unexpectedElement returns
 * as soon as the set holds any element.
 */
package app.di;

import android.os.Looper;

import com.bumptech.glide.i_2;

import http.FloatAnimationHelper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadRequestTracker {
    public final HashSet pendingRequests;

    public MainThreadRequestTracker() {
        super();
        this.pendingRequests = new HashSet<>();
    }

    public final void clearOnMainThread() {
        // The main thread is looked up once and cached in the static field c of i_2, so later
        // calls skip the Looper lookup.
        if (i_2.c == null) {
            i_2.c = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != i_2.c) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        final Iterator iterator = this.pendingRequests.iterator();
        if (iterator.hasNext()) {
            throw FloatAnimationHelper.unexpectedElement(iterator);
        }
    }
}
