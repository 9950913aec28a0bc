/*
 * Builds a HubBlockCaptchaInteractor around the hub API service; each get() pulls the service from
 * its provider and constructs a new interactor.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HubBlockCaptchaInteractor_Factory implements Factory<HubBlockCaptchaInteractor> {
  private final Provider<HubAuthApiService> apiProvider;

  private HubBlockCaptchaInteractor_Factory(Provider<HubAuthApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HubBlockCaptchaInteractor get() {
    return newInstance(apiProvider.get());
  }

  public static HubBlockCaptchaInteractor_Factory create(Provider<HubAuthApiService> apiProvider) {
    return new HubBlockCaptchaInteractor_Factory(apiProvider);
  }

  /**
   * Shared by get() and by callers that already hold a service.
   */
  public static HubBlockCaptchaInteractor newInstance(HubAuthApiService api) {
    return new HubBlockCaptchaInteractor(api);
  }
}
