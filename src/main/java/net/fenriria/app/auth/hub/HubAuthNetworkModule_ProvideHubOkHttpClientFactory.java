/*
 * Builds the OkHttpClient for hub calls from a HubAuthBearerInterceptor, through
 * HubAuthNetworkModule. Each get() asks the provider for an interceptor and calls the module
 * method again, so a single shared client comes only from scoping outside this factory.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class HubAuthNetworkModule_ProvideHubOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HubAuthBearerInterceptor> bearerProvider;

  private HubAuthNetworkModule_ProvideHubOkHttpClientFactory(
      Provider<HubAuthBearerInterceptor> bearerProvider) {
    this.bearerProvider = bearerProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHubOkHttpClient(bearerProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubOkHttpClientFactory create(
      Provider<HubAuthBearerInterceptor> bearerProvider) {
    return new HubAuthNetworkModule_ProvideHubOkHttpClientFactory(bearerProvider);
  }

  public static OkHttpClient provideHubOkHttpClient(HubAuthBearerInterceptor bearer) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(HubAuthNetworkModule.INSTANCE.provideHubOkHttpClient(bearer));
  }
}
