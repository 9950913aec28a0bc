/*
 * Supplies the work detail API. get() turns the retrofit provider's value into a q0_2 and calls
 * the static provideWorkDetailApi, which gets the API from HubAuthNetworkModule.INSTANCE and
 * passes it through yh.a_2.p before returning.
 */
package net.fenriria.app.auth.hub;

import io.q0_2;

import net.fenriria.app.ui.workdetail.WorkDetailApi;

import app.scoped.c_2;

public final class HubAuthNetworkModule_ProvideWorkDetailApiFactory implements c_2 {
  private final c_2 retrofitProvider;

  private HubAuthNetworkModule_ProvideWorkDetailApiFactory(c_2 retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkDetailApi get() {
    return provideWorkDetailApi((q0_2) retrofitProvider.get());
  }

  /**
   * create only stores the provider; nothing is read from it until get() runs.
   */
  public static HubAuthNetworkModule_ProvideWorkDetailApiFactory create(
      c_2 retrofitProvider) {
    return new HubAuthNetworkModule_ProvideWorkDetailApiFactory(retrofitProvider);
  }

  public static WorkDetailApi provideWorkDetailApi(q0_2 retrofit) {
    WorkDetailApi api = HubAuthNetworkModule.INSTANCE.provideWorkDetailApi(retrofit);
    yh.a_2.p(api);
    return api;
  }
}
