/*
 * Builds the hub Retrofit instance from an OkHttpClient supplied by the provider, through
 * HubAuthNetworkModule. Across these factories the types line up as interceptor, then client, then
 * Retrofit, then API service.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HubAuthNetworkModule_ProvideHubRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private HubAuthNetworkModule_ProvideHubRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHubRetrofit(clientProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubRetrofitFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new HubAuthNetworkModule_ProvideHubRetrofitFactory(clientProvider);
  }

  public static Retrofit provideHubRetrofit(OkHttpClient client) {
    // A null Retrofit from the module method throws here.
    return Preconditions.checkNotNullFromProvides(HubAuthNetworkModule.INSTANCE.provideHubRetrofit(client));
  }
}
