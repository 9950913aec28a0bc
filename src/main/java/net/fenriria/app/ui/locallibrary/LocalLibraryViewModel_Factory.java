/*
 * Supplies LocalLibraryViewModel instances to the dependency graph. create stores providers for
 * the app database, the persistent setting store and an application Context. Each get pulls one
 * value from each provider and passes them to newInstance, which calls the view model's
 * three-argument constructor. newInstance can also be used directly by callers that already hold
 * all three dependencies.
 */
package net.fenriria.app.ui.locallibrary;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.database.AppDatabase;
import net.fenriria.app.di.PersistentSettingStore;

public final class LocalLibraryViewModel_Factory implements Factory<LocalLibraryViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PersistentSettingStore> settingStoreProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Private, so a factory can be obtained only through create.
   */
  private LocalLibraryViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<PersistentSettingStore> settingStoreProvider,
      Provider<Context> appContextProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.settingStoreProvider = settingStoreProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalLibraryViewModel get() {
    // Arguments must stay in the constructor's order: database, setting store, then Context. Each
    // call queries all three providers again.
    return newInstance(appDatabaseProvider.get(), settingStoreProvider.get(), appContextProvider.get());
  }

  public static LocalLibraryViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<PersistentSettingStore> settingStoreProvider,
      Provider<Context> appContextProvider) {
    return new LocalLibraryViewModel_Factory(appDatabaseProvider, settingStoreProvider, appContextProvider);
  }

  public static LocalLibraryViewModel newInstance(AppDatabase appDatabase,
      PersistentSettingStore settingStore, Context appContext) {
    return new LocalLibraryViewModel(appDatabase, settingStore, appContext);
  }
}
