/*
 * Lazily obtains the activity-scoped component. The first get() builds a ViewModelProvider over
 * the owner's store with an f6.d_2 factory, fetches the ComponentViewModel and caches its
 * component; later calls return the cached value.
 */
package app.viewmodel;

import androidx.fragment.app.j0_2;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManager;

import kotlin.jvm.internal.Reflection;

import retained.RetainedComponent;

public final class ActivityComponentManager implements ComponentManager {

    public final Object lock = new Object();

    public final j0_2 owner;

    /**
     * The same object as owner; it is passed as the factory's argument when the provider is built.
     */
    public final j0_2 ownerAlias;

    /**
     * volatile so that the unlocked first read sees a component published by another thread.
     */
    public volatile RetainedComponent cachedComponent;

    /** Creates a component manager for the given owner. */
    public ActivityComponentManager(j0_2 owner) {
        this.owner = owner;
        ownerAlias = owner;
    }

    public static ViewModelProvider createViewModelProvider(final j0_2 owner, final j0_2 componentProvider) {
        final f6.d_2 factory = new f6.d_2(2, componentProvider);
        // The ViewModel lives in the owner's store, so a provider built again for the same owner
        // returns the same ComponentViewModel.
        return new ViewModelProvider(
                owner.getViewModelStore(), factory, owner.getDefaultViewModelCreationExtras());
    }

    @Override
    public Object get() {
        if (cachedComponent == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a provider.
                if (cachedComponent == null) {
                    ComponentViewModel viewModel =
                            (ComponentViewModel) createViewModelProvider(owner, ownerAlias)
                                    .get(Reflection.getOrCreateKotlinClass(ComponentViewModel.class));
                    cachedComponent = viewModel.component;
                }
            }
        }
        return cachedComponent;
    }
}
