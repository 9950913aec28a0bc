/*
 * Creates HubLoginCodeViewModel objects for Dagger from four providers: a SavedStateHandle, a
 * HubAuthApiService, a HubSessionRepository and a HubBlockCaptchaInteractor. The private
 * constructor leaves create() as the way to get a factory. get() resolves each provider once per
 * call, in constructor order, and newInstance passes the results straight to the view model
 * constructor.
 */
package net.fenriria.app.ui.hubauth;

import androidx.lifecycle.SavedStateHandle;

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
public final class HubLoginCodeViewModel_Factory implements Factory<HubLoginCodeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HubAuthApiService> apiProvider;

  private final Provider<HubSessionRepository> hubSessionRepositoryProvider;

  private final Provider<HubBlockCaptchaInteractor> blockCaptchaProvider;

  // The four providers are stored as given and none is resolved until get(), so building the
  // factory creates no dependency.
  private HubLoginCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HubAuthApiService> apiProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider,
      Provider<HubBlockCaptchaInteractor> blockCaptchaProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
    this.hubSessionRepositoryProvider = hubSessionRepositoryProvider;
    this.blockCaptchaProvider = blockCaptchaProvider;
  }

  @Override
  public HubLoginCodeViewModel get() {
    // Every call makes a new view model; two calls share a dependency only if its provider returns
    // the same object both times.
    return newInstance(savedStateHandleProvider.get(), apiProvider.get(), hubSessionRepositoryProvider.get(), blockCaptchaProvider.get());
  }

  public static HubLoginCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<HubAuthApiService> apiProvider,
      Provider<HubSessionRepository> hubSessionRepositoryProvider,
      Provider<HubBlockCaptchaInteractor> blockCaptchaProvider) {
    return new HubLoginCodeViewModel_Factory(savedStateHandleProvider, apiProvider, hubSessionRepositoryProvider, blockCaptchaProvider);
  }

  // Argument order must match the constructor: saved state, then api, then repository, then the
  // captcha interactor.
  public static HubLoginCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      HubAuthApiService api, HubSessionRepository hubSessionRepository,
      HubBlockCaptchaInteractor blockCaptcha) {
    return new HubLoginCodeViewModel(savedStateHandle, api, hubSessionRepository, blockCaptcha);
  }
}
