/*
 * Builds HubSessionViewModel from the session repository and an application Context. Each get()
 * fetches both from their providers and constructs a fresh view model, so view models share one
 * repository only if that binding is scoped.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HubSessionViewModel_Factory implements Factory<HubSessionViewModel> {
  private final Provider<HubSessionRepository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  private HubSessionViewModel_Factory(Provider<HubSessionRepository> repositoryProvider,
      Provider<Context> appContextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HubSessionViewModel get() {
    return newInstance(repositoryProvider.get(), appContextProvider.get());
  }

  public static HubSessionViewModel_Factory create(
      Provider<HubSessionRepository> repositoryProvider, Provider<Context> appContextProvider) {
    return new HubSessionViewModel_Factory(repositoryProvider, appContextProvider);
  }

  public static HubSessionViewModel newInstance(HubSessionRepository repository,
      Context appContext) {
    // Repository first, then Context, the same order get() uses.
    return new HubSessionViewModel(repository, appContext);
  }
}
