/*
 * Application base that exposes a lazily built application component through get(). It forces that
 * component to be built once in onCreate, before the platform's own onCreate runs.
 */
package app.inject;

import android.app.Application;

import app.bookmark2.TypedDelegate;
import app.viewmodel.LazyComponentManager;

import component.ComponentManager;

import net.fenriria.app.FenriRiaApplication;

public abstract class FenriRiaBaseApplication extends Application implements ComponentManager {

    /**
     * Passes this application as the delegate's target; LazyComponentManager casts that target
     * back to FenriRiaBaseApplication when the first get() builds the component.
     */
    public final LazyComponentManager component = new LazyComponentManager(new TypedDelegate(21, this));
    public boolean initialized = false;

    @Override
    public final Object get() {
        return this.component.get();
    }


    @Override
    public void onCreate() {
        // The flag makes repeated onCreate calls skip the component build and the cast checks.
        if (!initialized) {
            initialized = true;
            // Builds the component once; the casts check the entry point and application types.
            HubEntryPoint entryPoint = (HubEntryPoint) component.get();
            FenriRiaApplication application = (FenriRiaApplication) this;
            entryPoint.getClass();
        }
        super.onCreate();
    }
}
