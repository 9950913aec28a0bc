/*
 * Routes view-model creation between two factories. Classes that are keys in the map are built by
 * creationFactory, which wraps the BackendRegistry, and every other class goes to the fallback
 * factory passed in. fromComponent builds an instance from what an activity's entry point
 * provides. The creation path without extras refuses mapped classes outright, so those classes can
 * be created only through b with creation extras.
 */
package app.di;

import androidx.lifecycle.b1;
import androidx.lifecycle.z0_2;

import app.core.ComponentActivity;

import kn.h_2;

import app.inject.ViewModelKeyMapFactory;

import app.scoped.OrderSummary;

import app.bookmark2.BackendRegistry;

import f6.d_2;
import f6.f_2;

import hb.a_2;

public final class DelegatingViewModelFactory implements b1 {
    public final OrderSummary assistedFactories;
    public final b1 fallbackFactory;
    public final d_2 creationFactory;
    public static final a_2 sharedCache;

    static {
        sharedCache = new a_2();
    }

    public DelegatingViewModelFactory(final OrderSummary assistedFactories, final b1 fallbackFactory, final BackendRegistry factoryProducer) {
        super();
        this.assistedFactories = assistedFactories;
        this.fallbackFactory = fallbackFactory;
        this.creationFactory = new d_2(1, factoryProducer);
    }

    public static DelegatingViewModelFactory fromComponent(final ComponentActivity activity, final b1 baseFactory) {
        // h_2.v looks up the entry point for the activity, and the result is then cast to
        // ViewModelKeyMapFactory. The object it returns must implement both types, or a
        // ClassCastException is thrown.
        final ViewModelEntryPoint entryPoint = (ViewModelEntryPoint) h_2.v(activity, ViewModelEntryPoint.class);
        final ViewModelKeyMapFactory keyMapFactory = (ViewModelKeyMapFactory) entryPoint;
        return new DelegatingViewModelFactory(keyMapFactory.createViewModelMap(), baseFactory, new BackendRegistry(keyMapFactory.component, keyMapFactory.viewModelComponent));
    }

    @Override public final z0_2 a(final Class modelClass) {
        // A mapped class throws here and never falls through to fallbackFactory, so this path can
        // only create classes that are not in the map.
        if (this.assistedFactories.containsKey(modelClass)) {
            throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
        return this.fallbackFactory.a(modelClass);
    }

    @Override public final z0_2 b(final Class viewModelClass, final f_2 creationExtras) {
        if (this.assistedFactories.containsKey(viewModelClass)) {
            return this.creationFactory.b(viewModelClass, creationExtras);
        }
        return this.fallbackFactory.b(viewModelClass, creationExtras);
    }
}
