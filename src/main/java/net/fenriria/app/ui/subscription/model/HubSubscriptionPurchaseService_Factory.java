/*
 * Dagger factory that builds a HubSubscriptionPurchaseService from three providers, one each for
 * the commodity, balance and payment APIs. create only stores the providers. Each get call then
 * takes a fresh value from every provider, casts it to its API type and passes the three to
 * newInstance in the order the service constructor expects. newInstance can also be called
 * directly with ready API objects, skipping the providers.
 */
package net.fenriria.app.ui.subscription.model;

import dagger.internal.Factory;

public final class HubSubscriptionPurchaseService_Factory implements Factory {
  private final Factory balanceApiProvider;

  private final Factory commodityApiProvider;

  private final Factory paymentApiProvider;

  /**
   * Parameters arrive as commodity, balance, payment, which is not the order the fields are
   * declared in; each assignment matches by name, so create and this constructor must stay in the
   * same parameter order.
   */
  private HubSubscriptionPurchaseService_Factory(Factory commodityApiProvider,
      Factory balanceApiProvider, Factory paymentApiProvider) {
    this.commodityApiProvider = commodityApiProvider;
    this.balanceApiProvider = balanceApiProvider;
    this.paymentApiProvider = paymentApiProvider;
  }

  public static HubSubscriptionPurchaseService_Factory create(Factory commodityApiProvider,
      Factory balanceApiProvider, Factory paymentApiProvider) {
    return new HubSubscriptionPurchaseService_Factory(
        commodityApiProvider,
        balanceApiProvider,
        paymentApiProvider
        );
  }

  public static HubSubscriptionPurchaseService newInstance(HubSubscriptionCommodityApi commodityApi,
      HubSubscriptionBalanceApi balanceApi, HubSubscriptionPaymentApi paymentApi) {
    return new HubSubscriptionPurchaseService(
        commodityApi,
        balanceApi,
        paymentApi
        );
  }

  @Override
  public HubSubscriptionPurchaseService get() {
    // The providers are raw Factory types, so a provider bound to the wrong type only fails here,
    // with a ClassCastException.
    return newInstance((HubSubscriptionCommodityApi) commodityApiProvider.get(), (HubSubscriptionBalanceApi) balanceApiProvider.get(), (HubSubscriptionPaymentApi) paymentApiProvider.get());
  }
}
