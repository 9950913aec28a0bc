/*
 * ViewModel that holds a HubViewModelComponent for its store's lifetime. When the store clears it,
 * onCleared looks up the component's registry entry point and calls clearOnMainThread on the
 * tracker held in sinkHolder.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.MainThreadRequestTracker;
import app.inject.HubViewModelComponent;
import app.messaging.OpenTarget;

import entry.EntryPointLookup;

public final class ComponentViewModel extends ViewModel {

    public final OpenTarget provider;

    public final HubViewModelComponent component;

    public ComponentViewModel(HubViewModelComponent component, OpenTarget provider) {
        this.component = component;
        this.provider = provider;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The casts throw ClassCastException if the lookup or sinkHolder yields a different type.
        Object instance = ((HubViewModelComponent) (ComponentRegistry) EntryPointLookup.get(component, ComponentRegistry.class))
                .sinkHolder.get();
        ((MainThreadRequestTracker) instance).clearOnMainThread();
    }
}
