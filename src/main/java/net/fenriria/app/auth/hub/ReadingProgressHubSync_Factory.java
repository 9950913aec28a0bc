/*
 * Supplies ReadingProgressHubSync instances from five providers held since create(): the database,
 * hub API service, token store, subscription summary repository and device id store. The providers
 * are only read inside get(), and each call returns a new sync object built from their current
 * values.
 */
package net.fenriria.app.auth.hub;

import net.fenriria.app.database.AppDatabase;

import app.scoped.ScopedProviderContract;

public final class ReadingProgressHubSync_Factory implements ScopedProviderContract {
  /**
   * The fields store providers, not resolved dependencies, so nothing is fetched until get().
   */
  private final ScopedProviderContract dbProvider;

  private final ScopedProviderContract hubApiProvider;

  private final ScopedProviderContract tokenStoreProvider;

  private final ScopedProviderContract subscriptionSummaryRepositoryProvider;

  private final ScopedProviderContract deviceIdStoreProvider;

  /**
   * Private, so create() is the only way to obtain this factory.
   */
  private ReadingProgressHubSync_Factory(ScopedProviderContract dbProvider,
      ScopedProviderContract hubApiProvider, ScopedProviderContract tokenStoreProvider,
      ScopedProviderContract subscriptionSummaryRepositoryProvider,
      ScopedProviderContract deviceIdStoreProvider) {
    this.dbProvider = dbProvider;
    this.hubApiProvider = hubApiProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.subscriptionSummaryRepositoryProvider = subscriptionSummaryRepositoryProvider;
    this.deviceIdStoreProvider = deviceIdStoreProvider;
  }

  public static ReadingProgressHubSync_Factory create(ScopedProviderContract dbProvider,
      ScopedProviderContract hubApiProvider, ScopedProviderContract tokenStoreProvider,
      ScopedProviderContract subscriptionSummaryRepositoryProvider,
      ScopedProviderContract deviceIdStoreProvider) {
    return new ReadingProgressHubSync_Factory(dbProvider, hubApiProvider, tokenStoreProvider, subscriptionSummaryRepositoryProvider, deviceIdStoreProvider);
  }

  /**
   * Builds the sync object from dependencies already at hand, without going through any provider.
   */
  public static ReadingProgressHubSync newInstance(AppDatabase db, HubAuthApiService hubApi,
      HubAuthTokenStore tokenStore,
      HubAuthSubscriptionSummaryRepository subscriptionSummaryRepository,
      ReadingCloudDeviceIdStore deviceIdStore) {
    return new ReadingProgressHubSync(db, hubApi, tokenStore, subscriptionSummaryRepository, deviceIdStore);
  }

  @Override
  public ReadingProgressHubSync get() {
    // Each provider is read once per call, in constructor argument order; a value of the wrong
    // type throws ClassCastException at its cast and no sync object is returned.
    return newInstance((AppDatabase) dbProvider.get(), (HubAuthApiService) hubApiProvider.get(), (HubAuthTokenStore) tokenStoreProvider.get(), (HubAuthSubscriptionSummaryRepository) subscriptionSummaryRepositoryProvider.get(), (ReadingCloudDeviceIdStore) deviceIdStoreProvider.get());
  }
}
