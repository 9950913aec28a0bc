/*
 * Provider that, on each get(), pulls a Retrofit from its own provider and has
 * HubAuthNetworkModule create ComicTranslateApi from it.
 */
package net.fenriria.app.auth.hub;

import io.Retrofit;

import net.fenriria.app.ui.reader.translate.ComicTranslateApi;

import app.scoped.ScopedProviderContract;

import provision.Preconditions;

public final class HubAuthNetworkModule_ProvideComicTranslateApiFactory implements ScopedProviderContract {
  private final ScopedProviderContract retrofitProvider;

  private HubAuthNetworkModule_ProvideComicTranslateApiFactory(
      ScopedProviderContract retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ComicTranslateApi get() {
    // Nothing is cached here: each call asks retrofitProvider again and creates a new proxy.
    return provideComicTranslateApi((Retrofit) retrofitProvider.get());
  }

  public static HubAuthNetworkModule_ProvideComicTranslateApiFactory create(
      ScopedProviderContract retrofitProvider) {
    return new HubAuthNetworkModule_ProvideComicTranslateApiFactory(retrofitProvider);
  }

  public static ComicTranslateApi provideComicTranslateApi(Retrofit retrofit) {
    ComicTranslateApi api = HubAuthNetworkModule.INSTANCE.provideComicTranslateApi(retrofit);
    // Fails when the module method returns null, so a null api is not handed on to injection.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
