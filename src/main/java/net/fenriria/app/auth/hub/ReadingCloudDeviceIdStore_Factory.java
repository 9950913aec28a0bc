/*
 * Builds a ReadingCloudDeviceIdStore from a provider of its data store: create() keeps the
 * provider, and each get() reads it and constructs a new store through newInstance().
 */
package net.fenriria.app.auth.hub;

import datastore.core.DataSource2;

import app.scoped.ScopedProviderContract;

public final class ReadingCloudDeviceIdStore_Factory implements ScopedProviderContract {
  private final ScopedProviderContract dataStoreProvider;

  private ReadingCloudDeviceIdStore_Factory(ScopedProviderContract dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static ReadingCloudDeviceIdStore_Factory create(ScopedProviderContract dataStoreProvider) {
    return new ReadingCloudDeviceIdStore_Factory(dataStoreProvider);
  }

  public static ReadingCloudDeviceIdStore newInstance(DataSource2 dataStore) {
    return new ReadingCloudDeviceIdStore(dataStore);
  }

  @Override
  public ReadingCloudDeviceIdStore get() {
    // The cast fails with ClassCastException if the provider yields something other than a
    // DataSource2.
    return newInstance((DataSource2) dataStoreProvider.get());
  }
}
