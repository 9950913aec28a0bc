/*
 * Builds NetworkStorageHubSync from three providers for the database, the Hub API service and the
 * token store. create stores the providers, and each get call reads their values, casts them and
 * passes them to newInstance, which constructs a new object.
 */
package net.fenriria.app.auth.hub;

import net.fenriria.app.database.AppDatabase;

import app.scoped.ScopedProviderContract;

public final class NetworkStorageHubSync_Factory implements ScopedProviderContract {
  private final ScopedProviderContract dbProvider;

  private final ScopedProviderContract hubApiProvider;

  private final ScopedProviderContract tokenStoreProvider;

  private NetworkStorageHubSync_Factory(ScopedProviderContract dbProvider,
      ScopedProviderContract hubApiProvider,
      ScopedProviderContract tokenStoreProvider) {
    this.dbProvider = dbProvider;
    this.hubApiProvider = hubApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public NetworkStorageHubSync get() {
    // The providers are untyped, so one that supplies the wrong type fails here with
    // ClassCastException.
    return newInstance((AppDatabase) dbProvider.get(), (HubAuthApiService) hubApiProvider.get(),
        (HubAuthTokenStore) tokenStoreProvider.get());
  }

  public static NetworkStorageHubSync_Factory create(
      ScopedProviderContract dbProvider,
      ScopedProviderContract hubApiProvider,
      ScopedProviderContract tokenStoreProvider) {
    return new NetworkStorageHubSync_Factory(dbProvider, hubApiProvider, tokenStoreProvider);
  }

  /**
   * Direct construction that skips the providers.
   */
  public static NetworkStorageHubSync newInstance(AppDatabase db, HubAuthApiService hubApi,
      HubAuthTokenStore tokenStore) {
    return new NetworkStorageHubSync(db, hubApi, tokenStore);
  }
}
