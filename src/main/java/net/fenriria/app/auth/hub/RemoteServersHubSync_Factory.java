/*
 * Builds RemoteServersHubSync from the app database, the hub API service and the token store. Each
 * get() draws one value from each of the three providers in that order and passes them to
 * newInstance, which calls the constructor in the same order.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.database.AppDatabase;

public final class RemoteServersHubSync_Factory implements Factory<RemoteServersHubSync> {
  private final Provider<AppDatabase> dbProvider;

  private final Provider<HubAuthApiService> hubApiProvider;

  private final Provider<HubAuthTokenStore> tokenStoreProvider;

  private RemoteServersHubSync_Factory(Provider<AppDatabase> dbProvider,
      Provider<HubAuthApiService> hubApiProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider) {
    this.dbProvider = dbProvider;
    this.hubApiProvider = hubApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public RemoteServersHubSync get() {
    return newInstance(dbProvider.get(), hubApiProvider.get(), tokenStoreProvider.get());
  }

  public static RemoteServersHubSync_Factory create(Provider<AppDatabase> dbProvider,
      Provider<HubAuthApiService> hubApiProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider) {
    return new RemoteServersHubSync_Factory(dbProvider, hubApiProvider, tokenStoreProvider);
  }

  public static RemoteServersHubSync newInstance(AppDatabase db, HubAuthApiService hubApi,
      HubAuthTokenStore tokenStore) {
    // Database first, then API service, then token store; the same API and store bindings also
    // feed HubSessionRepository_Factory, so sharing between the two follows their scopes.
    return new RemoteServersHubSync(db, hubApi, tokenStore);
  }
}
