/*
 * Creates HubLoginOnboardingViewModel objects for Dagger from providers of HubAuthApiService,
 * HubAuthTokenStore and HubSessionRepository. create() stores the providers, get() resolves one
 * value from each in constructor order on every call, and newInstance hands them to the
 * constructor. The factory keeps no view model, so each call returns a new one.
 */
package net.fenriria.app.ui.hubauth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubAuthTokenStore;
import net.fenriria.app.auth.hub.HubSessionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HubLoginOnboardingViewModel_Factory implements Factory<HubLoginOnboardingViewModel> {
  private final Provider<HubAuthApiService> apiProvider;

  private final Provider<HubAuthTokenStore> tokenStoreProvider;

  private final Provider<HubSessionRepository> hubSessionRepositoryProvider;

  // Private constructor: the factory is built through create() and does not touch the providers
  // until get().
  private HubLoginOnboardingViewModel_Factory(Provider<HubAuthApiService> apiProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.hubSessionRepositoryProvider = hubSessionRepositoryProvider;
  }

  @Override
  public HubLoginOnboardingViewModel get() {
    return newInstance(apiProvider.get(), tokenStoreProvider.get(), hubSessionRepositoryProvider.get());
  }

  public static HubLoginOnboardingViewModel_Factory create(Provider<HubAuthApiService> apiProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider) {
    return new HubLoginOnboardingViewModel_Factory(apiProvider, tokenStoreProvider, hubSessionRepositoryProvider);
  }

  // Argument order is api, token store, repository, matching the view model constructor.
  public static HubLoginOnboardingViewModel newInstance(HubAuthApiService api,
      HubAuthTokenStore tokenStore, HubSessionRepository hubSessionRepository) {
    return new HubLoginOnboardingViewModel(api, tokenStore, hubSessionRepository);
  }
}
