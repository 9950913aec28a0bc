/*
 * Builds HubAccountSettingsViewModel objects for dependency injection: create wraps two providers,
 * get pulls a repository and a captcha interactor from them, and newInstance hands both to the
 * constructor.
 */
package net.fenriria.app.ui.setting;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;
import net.fenriria.app.auth.hub.HubSessionRepository;

public final class HubAccountSettingsViewModel_Factory implements Factory<HubAccountSettingsViewModel> {
  private final Provider<HubSessionRepository> hubSessionRepositoryProvider;

  private final Provider<HubBlockCaptchaInteractor> blockCaptchaProvider;

  private HubAccountSettingsViewModel_Factory(
      Provider<HubSessionRepository> hubSessionRepositoryProvider,
      Provider<HubBlockCaptchaInteractor> blockCaptchaProvider) {
    this.hubSessionRepositoryProvider = hubSessionRepositoryProvider;
    this.blockCaptchaProvider = blockCaptchaProvider;
  }

  @Override
  public HubAccountSettingsViewModel get() {
    // Both providers are asked again on every call, so whether view models share these
    // dependencies is decided by how the providers are scoped.
    return newInstance(hubSessionRepositoryProvider.get(), blockCaptchaProvider.get());
  }

  public static HubAccountSettingsViewModel_Factory create(
      Provider<HubSessionRepository> hubSessionRepositoryProvider,
      Provider<HubBlockCaptchaInteractor> blockCaptchaProvider) {
    return new HubAccountSettingsViewModel_Factory(hubSessionRepositoryProvider, blockCaptchaProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without going
   * through providers.
   */
  public static HubAccountSettingsViewModel newInstance(
      HubSessionRepository hubSessionRepository, HubBlockCaptchaInteractor blockCaptcha) {
    return new HubAccountSettingsViewModel(hubSessionRepository, blockCaptcha);
  }
}
