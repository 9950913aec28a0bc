/*
 * Supplies HubLoginPasswordViewModel instances to the dependency graph. create wraps an
 * API-service provider and a session-repository provider in a factory. Each get asks both
 * providers for a value and passes them to newInstance, which calls the view model's constructor.
 */
package net.fenriria.app.ui.hubauth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubSessionRepository;

public final class HubLoginPasswordViewModel_Factory implements Factory<HubLoginPasswordViewModel> {
  private final Provider<HubAuthApiService> apiProvider;

  private final Provider<HubSessionRepository> hubSessionRepositoryProvider;

  /**
   * Private, so a factory can be obtained only through create.
   */
  private HubLoginPasswordViewModel_Factory(Provider<HubAuthApiService> apiProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.hubSessionRepositoryProvider = hubSessionRepositoryProvider;
  }

  @Override
  public HubLoginPasswordViewModel get() {
    // The providers are queried on every call, so whether instances are shared depends on the
    // providers' own scoping, not on this factory.
    return newInstance(apiProvider.get(), hubSessionRepositoryProvider.get());
  }

  public static HubLoginPasswordViewModel_Factory create(Provider<HubAuthApiService> apiProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider) {
    return new HubLoginPasswordViewModel_Factory(apiProvider, hubSessionRepositoryProvider);
  }

  public static HubLoginPasswordViewModel newInstance(HubAuthApiService api,
      HubSessionRepository hubSessionRepository) {
    return new HubLoginPasswordViewModel(api, hubSessionRepository);
  }
}
