/*
 * Creates HubLoginLandingViewModel objects for Dagger from providers of HubAuthApiService,
 * HubSessionRepository and HubBlockCaptchaInteractor; unlike the login code screen, it passes in
 * no SavedStateHandle. create() wraps the providers, get() resolves them in constructor order on
 * every call, and newInstance calls the constructor, so each get() returns a new view model.
 */
package net.fenriria.app.ui.hubauth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubAuthApiService;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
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
public final class HubLoginLandingViewModel_Factory implements Factory<HubLoginLandingViewModel> {
  private final Provider<HubAuthApiService> apiProvider;

  private final Provider<HubSessionRepository> hubSessionRepositoryProvider;

  private final Provider<HubBlockCaptchaInteractor> blockCaptchaProvider;

  // Private, so only create() builds the factory, and nothing is resolved until get().
  private HubLoginLandingViewModel_Factory(Provider<HubAuthApiService> apiProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider,
      Provider<HubBlockCaptchaInteractor> blockCaptchaProvider) {
    this.apiProvider = apiProvider;
    this.hubSessionRepositoryProvider = hubSessionRepositoryProvider;
    this.blockCaptchaProvider = blockCaptchaProvider;
  }

  @Override
  public HubLoginLandingViewModel get() {
    return newInstance(apiProvider.get(), hubSessionRepositoryProvider.get(), blockCaptchaProvider.get());
  }

  public static HubLoginLandingViewModel_Factory create(Provider<HubAuthApiService> apiProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider,
      Provider<HubBlockCaptchaInteractor> blockCaptchaProvider) {
    return new HubLoginLandingViewModel_Factory(apiProvider, hubSessionRepositoryProvider, blockCaptchaProvider);
  }

  // Takes objects that are already built, so a view model can be made without any providers.
  public static HubLoginLandingViewModel newInstance(HubAuthApiService api,
      HubSessionRepository hubSessionRepository, HubBlockCaptchaInteractor blockCaptcha) {
    return new HubLoginLandingViewModel(api, hubSessionRepository, blockCaptcha);
  }
}
