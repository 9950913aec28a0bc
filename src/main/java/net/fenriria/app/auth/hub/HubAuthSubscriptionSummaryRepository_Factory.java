/*
 * Builds HubAuthSubscriptionSummaryRepository from three providers: the commodity API, the auth
 * subscription API and the disk cache. get() reads all three, casts each value to its type and
 * passes them to newInstance. newInstance calls the repository constructor, so each get() yields a
 * new repository.
 */
package net.fenriria.app.auth.hub;

import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi;

import app.scoped.c_2;

public final class HubAuthSubscriptionSummaryRepository_Factory implements c_2 {
  private final c_2 commodityApiProvider;

  private final c_2 authSubscriptionApiProvider;

  private final c_2 diskCacheProvider;

  private HubAuthSubscriptionSummaryRepository_Factory(
      c_2 commodityApiProvider,
      c_2 authSubscriptionApiProvider,
      c_2 diskCacheProvider) {
    this.commodityApiProvider = commodityApiProvider;
    this.authSubscriptionApiProvider = authSubscriptionApiProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public HubAuthSubscriptionSummaryRepository get() {
    // The arguments follow the constructor's order: commodity API, auth subscription API, then
    // disk cache. A provider passed to create in the wrong position shows up only here, as a
    // ClassCastException.
    return newInstance((HubSubscriptionCommodityApi) commodityApiProvider.get(),
        (HubAuthSubscriptionApi) authSubscriptionApiProvider.get(),
        (HubAuthSubscriptionSummaryDiskCache) diskCacheProvider.get());
  }

  public static HubAuthSubscriptionSummaryRepository_Factory create(
      c_2 commodityApiProvider,
      c_2 authSubscriptionApiProvider,
      c_2 diskCacheProvider) {
    return new HubAuthSubscriptionSummaryRepository_Factory(commodityApiProvider, authSubscriptionApiProvider, diskCacheProvider);
  }

  public static HubAuthSubscriptionSummaryRepository newInstance(
      HubSubscriptionCommodityApi commodityApi, HubAuthSubscriptionApi authSubscriptionApi,
      HubAuthSubscriptionSummaryDiskCache diskCache) {
    return new HubAuthSubscriptionSummaryRepository(commodityApi, authSubscriptionApi, diskCache);
  }
}
