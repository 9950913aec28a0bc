/*
 * Supplies a HubAuthBearerInterceptor wrapping the token store. Each get() fetches a store from
 * the provider and hands it to newInstance, so sharing follows the provider's scope.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HubAuthBearerInterceptor_Factory implements Factory<HubAuthBearerInterceptor> {
  private final Provider<HubAuthTokenStore> tokenStoreProvider;

  private HubAuthBearerInterceptor_Factory(Provider<HubAuthTokenStore> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public HubAuthBearerInterceptor get() {
    return newInstance(tokenStoreProvider.get());
  }

  public static HubAuthBearerInterceptor_Factory create(
      Provider<HubAuthTokenStore> tokenStoreProvider) {
    return new HubAuthBearerInterceptor_Factory(tokenStoreProvider);
  }

  /**
   * Direct path for callers that already hold a store; it skips the provider entirely.
   */
  public static HubAuthBearerInterceptor newInstance(HubAuthTokenStore tokenStore) {
    return new HubAuthBearerInterceptor(tokenStore);
  }
}
