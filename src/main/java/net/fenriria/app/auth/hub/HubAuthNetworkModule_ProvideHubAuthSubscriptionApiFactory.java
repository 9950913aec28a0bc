/*
 * Provider that, on each get(), pulls a Retrofit from its own provider and has
 * HubAuthNetworkModule create HubAuthSubscriptionApi from it.
 */
package net.fenriria.app.auth.hub;

import io.Retrofit;

import app.scoped.ScopedProviderContract;

import provision.Preconditions;

public final class HubAuthNetworkModule_ProvideHubAuthSubscriptionApiFactory implements ScopedProviderContract {
  private final ScopedProviderContract retrofitProvider;

  private HubAuthNetworkModule_ProvideHubAuthSubscriptionApiFactory(
      ScopedProviderContract retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HubAuthSubscriptionApi get() {
    // Nothing is cached: every get() reads retrofitProvider again and yields a fresh proxy from
    // retrofit.create.
    return provideHubAuthSubscriptionApi((Retrofit) retrofitProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubAuthSubscriptionApiFactory create(
      ScopedProviderContract retrofitProvider) {
    return new HubAuthNetworkModule_ProvideHubAuthSubscriptionApiFactory(retrofitProvider);
  }

  public static HubAuthSubscriptionApi provideHubAuthSubscriptionApi(Retrofit retrofit) {
    HubAuthSubscriptionApi api = HubAuthNetworkModule.INSTANCE.provideHubAuthSubscriptionApi(retrofit);
    // Throws if the module returned null, so a null api is not passed into injection.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
