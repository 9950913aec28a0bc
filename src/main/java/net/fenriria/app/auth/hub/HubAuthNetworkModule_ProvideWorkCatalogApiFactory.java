/*
 * Supplies the work catalog API by casting the retrofit provider's value to q0_2 and handing it to
 * the static provideWorkCatalogApi, which obtains the API from HubAuthNetworkModule.INSTANCE and
 * runs it through yh.a_2.p.
 */
package net.fenriria.app.auth.hub;

import io.q0_2;

import net.fenriria.app.ui.workcatalog.WorkCatalogApi;

import app.scoped.c_2;

public final class HubAuthNetworkModule_ProvideWorkCatalogApiFactory implements c_2 {
  private final c_2 retrofitProvider;

  private HubAuthNetworkModule_ProvideWorkCatalogApiFactory(c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkCatalogApi get() {
    // The cast assumes the provider yields a q0_2; any other value throws ClassCastException here.
    return provideWorkCatalogApi((q0_2) retrofitProvider.get());
  }

  public static HubAuthNetworkModule_ProvideWorkCatalogApiFactory create(
      c_2 retrofitProvider) {
    return new HubAuthNetworkModule_ProvideWorkCatalogApiFactory(retrofitProvider);
  }

  public static WorkCatalogApi provideWorkCatalogApi(q0_2 retrofit) {
    WorkCatalogApi api = HubAuthNetworkModule.INSTANCE.provideWorkCatalogApi(retrofit);
    yh.a_2.p(api);
    return api;
  }
}
