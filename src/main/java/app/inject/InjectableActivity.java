/*
 * Base activity that creates one component manager per activity instance on first use, forwards
 * a() to it and uses it to wrap the superclass's default ViewModel factory. Lifecycle order
 * matters: the constructor registers a context-available listener, onCreate calls the manager's
 * c() after the superclass runs, and onDestroy clears the manager holder after the superclass
 * finishes.
 */
package app.inject;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.listener.ContextAvailableListener;

import net.fenriria.app.MainActivity;

public abstract class InjectableActivity extends FragmentActivity implements pi.b_2 {
    /**
     * volatile is required for the double-checked locking in getComponentManager(), so other
     * threads never see a half-built manager.
     */
    public volatile ni.b_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Casting this to MainActivity means any other subclass throws ClassCastException while it
        // is being constructed.
        addOnContextAvailableListener(new ContextAvailableListener((MainActivity) this, 2));
    }

    @Override public final Object a() {
        return getComponentManager().a();
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ai.d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The lock is taken only while the field is still null, and the second check inside it
     * guarantees at most one manager per activity.
     */
    public final ni.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ni.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponentManager().c();
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        // Drop the reference held by the component manager's holder
        ai.o_2 holder = getComponentManager().e;
        if (holder != null) {
            holder.b = null;
        }
    }
}
