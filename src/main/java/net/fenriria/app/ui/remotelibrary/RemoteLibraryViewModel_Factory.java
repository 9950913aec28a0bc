/*
 * Builds RemoteLibraryViewModel objects for Dagger from five injected providers. The database,
 * setting store, context, hub sync and hub token store are each pulled fresh on every get call and
 * passed to newInstance, which calls the constructor in that fixed order. The factory keeps no
 * state besides the final provider fields. Unlike the reader factory, the context comes third
 * here, and callers of create or newInstance must follow this order.
 */
package net.fenriria.app.ui.remotelibrary;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubAuthTokenStore;
import net.fenriria.app.auth.hub.RemoteServersHubSync;
import net.fenriria.app.database.AppDatabase;
import net.fenriria.app.di.PersistentSettingStore;

public final class RemoteLibraryViewModel_Factory implements Factory<RemoteLibraryViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PersistentSettingStore> settingStoreProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<RemoteServersHubSync> remoteServersHubSyncProvider;

  private final Provider<HubAuthTokenStore> hubAuthTokenStoreProvider;

  /**
   * Private, so instances exist only through create.
   */
  private RemoteLibraryViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<PersistentSettingStore> settingStoreProvider, Provider<Context> appContextProvider,
      Provider<RemoteServersHubSync> remoteServersHubSyncProvider,
      Provider<HubAuthTokenStore> hubAuthTokenStoreProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.settingStoreProvider = settingStoreProvider;
    this.appContextProvider = appContextProvider;
    this.remoteServersHubSyncProvider = remoteServersHubSyncProvider;
    this.hubAuthTokenStoreProvider = hubAuthTokenStoreProvider;
  }

  @Override
  public RemoteLibraryViewModel get() {
    // Every call asks each provider once and returns a new view model; any reuse of dependencies
    // comes from the providers, not this factory.
    return newInstance(appDatabaseProvider.get(), settingStoreProvider.get(), appContextProvider.get(), remoteServersHubSyncProvider.get(), hubAuthTokenStoreProvider.get());
  }

  public static RemoteLibraryViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<PersistentSettingStore> settingStoreProvider, Provider<Context> appContextProvider,
      Provider<RemoteServersHubSync> remoteServersHubSyncProvider,
      Provider<HubAuthTokenStore> hubAuthTokenStoreProvider) {
    return new RemoteLibraryViewModel_Factory(appDatabaseProvider, settingStoreProvider, appContextProvider, remoteServersHubSyncProvider, hubAuthTokenStoreProvider);
  }

  /**
   * Static, so callers holding concrete dependencies can skip the provider layer.
   */
  public static RemoteLibraryViewModel newInstance(AppDatabase appDatabase,
      PersistentSettingStore settingStore, Context appContext,
      RemoteServersHubSync remoteServersHubSync, HubAuthTokenStore hubAuthTokenStore) {
    return new RemoteLibraryViewModel(appDatabase, settingStore, appContext, remoteServersHubSync, hubAuthTokenStore);
  }
}
