/*
 * Lifecycle observer that sets the application's pendingStart flag to false each time the observed
 * owner reaches onStop; every other lifecycle callback keeps its default behaviour.
 */
package app.inject;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import net.fenriria.app.FenriRiaApplication;

public final class StopClearer implements DefaultLifecycleObserver {

    public final FenriRiaApplication app;

    public StopClearer(FenriRiaApplication app) {
        this.app = app;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        this.app.pendingStart = false;
    }
}
