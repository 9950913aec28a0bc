/*
 * Supplies the hub subscription balance API. get() reads the stored retrofit provider, casts its
 * value to q0_2 and calls the static provideHubSubscriptionBalanceApi, which asks
 * HubAuthNetworkModule.INSTANCE for the API and passes it through yh.a_2.p before returning it.
 */
package net.fenriria.app.auth.hub;

import io.q0_2;

import net.fenriria.app.ui.subscription.model.HubSubscriptionBalanceApi;

import app.scoped.c_2;

public final class HubAuthNetworkModule_ProvideHubSubscriptionBalanceApiFactory implements c_2 {
  private final c_2 retrofitProvider;

  private HubAuthNetworkModule_ProvideHubSubscriptionBalanceApiFactory(
      c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HubSubscriptionBalanceApi get() {
    return provideHubSubscriptionBalanceApi((q0_2) retrofitProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubSubscriptionBalanceApiFactory create(
      c_2 retrofitProvider) {
    return new HubAuthNetworkModule_ProvideHubSubscriptionBalanceApiFactory(retrofitProvider);
  }

  /**
   * Static, so the API can be built straight from a q0_2 without going through a factory instance.
   */
  public static HubSubscriptionBalanceApi provideHubSubscriptionBalanceApi(q0_2 retrofit) {
    HubSubscriptionBalanceApi api = HubAuthNetworkModule.INSTANCE.provideHubSubscriptionBalanceApi(retrofit);
    yh.a_2.p(api);
    return api;
  }
}
