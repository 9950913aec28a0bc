/*
 * Produces the hub subscription commodity API on each get() call. It takes the retrofit provider's
 * value, casts it to q0_2 and delegates to HubAuthNetworkModule.INSTANCE through the static
 * provide method, whose result passes through yh.a_2.p.
 */
package net.fenriria.app.auth.hub;

import io.q0_2;

import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi;

import app.scoped.c_2;

public final class HubAuthNetworkModule_ProvideHubSubscriptionCommodityApiFactory implements c_2 {
  private final c_2 retrofitProvider;

  private HubAuthNetworkModule_ProvideHubSubscriptionCommodityApiFactory(
      c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HubSubscriptionCommodityApi get() {
    return provideHubSubscriptionCommodityApi((q0_2) retrofitProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to get a factory instance.
   */
  public static HubAuthNetworkModule_ProvideHubSubscriptionCommodityApiFactory create(
      c_2 retrofitProvider) {
    return new HubAuthNetworkModule_ProvideHubSubscriptionCommodityApiFactory(retrofitProvider);
  }

  public static HubSubscriptionCommodityApi provideHubSubscriptionCommodityApi(q0_2 retrofit) {
    HubSubscriptionCommodityApi api = HubAuthNetworkModule.INSTANCE.provideHubSubscriptionCommodityApi(retrofit);
    yh.a_2.p(api);
    return api;
  }
}
