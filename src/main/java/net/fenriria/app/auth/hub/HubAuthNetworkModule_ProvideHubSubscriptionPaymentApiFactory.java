/*
 * Gives out the hub subscription payment API. get() casts the value of the retrofit provider to
 * q0_2, and the static provideHubSubscriptionPaymentApi builds the API through
 * HubAuthNetworkModule.INSTANCE, hands it to yh.a_2.p, then returns it.
 */
package net.fenriria.app.auth.hub;

import io.q0_2;

import net.fenriria.app.ui.subscription.model.HubSubscriptionPaymentApi;

import app.scoped.c_2;

public final class HubAuthNetworkModule_ProvideHubSubscriptionPaymentApiFactory implements c_2 {
  private final c_2 retrofitProvider;

  private HubAuthNetworkModule_ProvideHubSubscriptionPaymentApiFactory(
      c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HubSubscriptionPaymentApi get() {
    // Nothing is kept in this class: each call reads the provider again and calls the module
    // again, so any reuse of an API depends on those two.
    return provideHubSubscriptionPaymentApi((q0_2) retrofitProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubSubscriptionPaymentApiFactory create(
      c_2 retrofitProvider) {
    return new HubAuthNetworkModule_ProvideHubSubscriptionPaymentApiFactory(retrofitProvider);
  }

  public static HubSubscriptionPaymentApi provideHubSubscriptionPaymentApi(q0_2 retrofit) {
    HubSubscriptionPaymentApi api = HubAuthNetworkModule.INSTANCE.provideHubSubscriptionPaymentApi(retrofit);
    yh.a_2.p(api);
    return api;
  }
}
