package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a CymeVioOAuthCodeExchange from the hub API service and the token store. Each get() asks
 * both providers again, so any sharing comes from their scopes and not from this factory.
 */
public final class CymeVioOAuthCodeExchange_Factory implements Factory<CymeVioOAuthCodeExchange> {
  private final Provider<HubAuthApiService> hubApiProvider;

  private final Provider<HubAuthTokenStore> tokenStoreProvider;

  private CymeVioOAuthCodeExchange_Factory(Provider<HubAuthApiService> hubApiProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider) {
    this.hubApiProvider = hubApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public CymeVioOAuthCodeExchange get() {
    return newInstance(hubApiProvider.get(), tokenStoreProvider.get());
  }

  public static CymeVioOAuthCodeExchange_Factory create(
      Provider<HubAuthApiService> hubApiProvider, Provider<HubAuthTokenStore> tokenStoreProvider) {
    return new CymeVioOAuthCodeExchange_Factory(hubApiProvider, tokenStoreProvider);
  }

  public static CymeVioOAuthCodeExchange newInstance(HubAuthApiService hubApi,
      HubAuthTokenStore tokenStore) {
    return new CymeVioOAuthCodeExchange(hubApi, tokenStore);
  }
}
