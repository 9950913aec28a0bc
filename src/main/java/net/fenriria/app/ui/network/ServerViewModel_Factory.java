/*
 * Supplies ServerViewModel instances to the dependency graph. It draws on four providers: the app
 * database, an application Context, the remote-servers sync component and the auth token store.
 * create captures the providers. Each get resolves all four and hands them to newInstance, which
 * calls the view model's constructor.
 */
package net.fenriria.app.ui.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubAuthTokenStore;
import net.fenriria.app.auth.hub.RemoteServersHubSync;
import net.fenriria.app.database.AppDatabase;

public final class ServerViewModel_Factory implements Factory<ServerViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<RemoteServersHubSync> remoteServersHubSyncProvider;

  private final Provider<HubAuthTokenStore> hubAuthTokenStoreProvider;

  /**
   * Private, so a factory can be obtained only through create. Fields are assigned once and never
   * change.
   */
  private ServerViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> appContextProvider, Provider<RemoteServersHubSync> remoteServersHubSyncProvider,
      Provider<HubAuthTokenStore> hubAuthTokenStoreProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.appContextProvider = appContextProvider;
    this.remoteServersHubSyncProvider = remoteServersHubSyncProvider;
    this.hubAuthTokenStoreProvider = hubAuthTokenStoreProvider;
  }

  @Override
  public ServerViewModel get() {
    // Providers are resolved on every call, in the constructor's order: database, Context, sync,
    // then token store. Reordering would fail to compile only where the types differ, so keep this
    // sequence aligned with newInstance.
    return newInstance(appDatabaseProvider.get(), appContextProvider.get(), remoteServersHubSyncProvider.get(), hubAuthTokenStoreProvider.get());
  }

  public static ServerViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> appContextProvider, Provider<RemoteServersHubSync> remoteServersHubSyncProvider,
      Provider<HubAuthTokenStore> hubAuthTokenStoreProvider) {
    return new ServerViewModel_Factory(appDatabaseProvider, appContextProvider, remoteServersHubSyncProvider, hubAuthTokenStoreProvider);
  }

  public static ServerViewModel newInstance(AppDatabase appDatabase, Context appContext,
      RemoteServersHubSync remoteServersHubSync, HubAuthTokenStore hubAuthTokenStore) {
    return new ServerViewModel(appDatabase, appContext, remoteServersHubSync, hubAuthTokenStore);
  }
}
