/*
 * Yields the HubAuthApiService by handing a Retrofit from the provider to HubAuthNetworkModule's
 * provider method. get() and the static provideHubAuthApiService share one path, so both apply the
 * same null check.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class HubAuthNetworkModule_ProvideHubAuthApiServiceFactory implements Factory<HubAuthApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private HubAuthNetworkModule_ProvideHubAuthApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HubAuthApiService get() {
    return provideHubAuthApiService(retrofitProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubAuthApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HubAuthNetworkModule_ProvideHubAuthApiServiceFactory(retrofitProvider);
  }

  public static HubAuthApiService provideHubAuthApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null service fails
    // here instead of at a later call.
    return Preconditions.checkNotNullFromProvides(HubAuthNetworkModule.INSTANCE.provideHubAuthApiService(retrofit));
  }
}
