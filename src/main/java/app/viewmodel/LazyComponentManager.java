/*
 * Builds the application-wide HubApplicationComponent on the first get(), from a new AppModule and
 * an ApplicationHolder around the delegate's application. Every later call returns the same cached
 * component.
 */
package app.viewmodel;

import app.bookmark2.TypedDelegate;
import app.inject.HubApplicationComponent;
import app.inject.FenriRiaBaseApplication;

import appcontext.ApplicationHolder;

import component.ComponentManager;

import modules.AppModule;

public final class LazyComponentManager implements ComponentManager {
  public final Object lock = new Object();

  public final TypedDelegate factory;
  /**
   * volatile so that the unlocked first read sees a component published by another thread.
   */
  public volatile HubApplicationComponent cachedComponent;

  /** Creates a component manager for the given application. */
  public LazyComponentManager(TypedDelegate factory) {
    this.factory = factory;
  }

  @Override
  public Object get() {
    if (cachedComponent == null) {
      synchronized (lock) {
        // The second check inside the lock means only one component is ever built, even when
        // threads race on the first call.
        if (cachedComponent == null) {
          TypedDelegate factory = this.factory;
          // factory.target must be a FenriRiaBaseApplication, or this cast throws.
          ApplicationHolder holder =
              new ApplicationHolder((FenriRiaBaseApplication) factory.target, 1);
          AppModule module = new AppModule();
          cachedComponent = new HubApplicationComponent(module, holder);
        }
      }
    }
    return cachedComponent;
  }
}
