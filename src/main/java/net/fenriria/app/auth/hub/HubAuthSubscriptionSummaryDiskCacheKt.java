/*
 * Defines one disk store for the auth subscription summary, named
 * "hub_auth_subscription_summary_v1". The static block records a property reference and builds the
 * delegate from that name, and the getter reads the store for a given Context through that
 * delegate.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import jj.r_2;
import jj.z_2;

import datastore.core.f_2;

import app.provider.e_2;

public final class HubAuthSubscriptionSummaryDiskCacheKt {
   private static final int USAGE_ABSENT = -1;
   static final e_2[] $$delegatedProperties;
   private static final mj.a_2 hubAuthSubscriptionSummaryDiskStore$delegate;

   static final f_2 getHubAuthSubscriptionSummaryDiskStore(Context context) {
      // The getter relies on the static block having filled the array and the delegate; Java runs
      // that block before any static method of the class can run.
      e_2 property = HubAuthSubscriptionSummaryDiskCacheKt.$$delegatedProperties[0];
      return (f_2)hubAuthSubscriptionSummaryDiskStore$delegate.d(context, property);
   }

   static {
      r_2 propertyReference = new r_2("hubAuthSubscriptionSummaryDiskStore", 1, HubAuthSubscriptionSummaryDiskCacheKt.class, "getHubAuthSubscriptionSummaryDiskStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
      // property reference registration
      z_2.a.getClass();
      $$delegatedProperties = new e_2[]{propertyReference};
      mj.a_2 delegate = qh.a_2.B("hub_auth_subscription_summary_v1");
      hubAuthSubscriptionSummaryDiskStore$delegate = delegate;
   }
}
