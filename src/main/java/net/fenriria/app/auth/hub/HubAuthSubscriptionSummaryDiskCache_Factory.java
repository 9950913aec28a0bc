/*
 * Creates a HubAuthSubscriptionSummaryDiskCache from an application Context. get() casts the
 * provider's value to Context and passes it to newInstance, which calls the constructor, so every
 * get() returns a new cache object.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import app.scoped.c_2;

public final class HubAuthSubscriptionSummaryDiskCache_Factory implements c_2 {
  private final c_2 appContextProvider;

  private HubAuthSubscriptionSummaryDiskCache_Factory(c_2 appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public HubAuthSubscriptionSummaryDiskCache get() {
    return newInstance((Context) appContextProvider.get());
  }

  public static HubAuthSubscriptionSummaryDiskCache_Factory create(
      c_2 appContextProvider) {
    return new HubAuthSubscriptionSummaryDiskCache_Factory(appContextProvider);
  }

  public static HubAuthSubscriptionSummaryDiskCache newInstance(Context appContext) {
    return new HubAuthSubscriptionSummaryDiskCache(appContext);
  }
}
