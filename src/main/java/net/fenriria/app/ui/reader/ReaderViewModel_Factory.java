/*
 * Builds ReaderViewModel objects for Dagger from five injected providers. The create method wraps
 * the providers in a factory. Each get call then pulls one value from every provider and passes
 * them to newInstance, which runs the ReaderViewModel constructor. The providers sit in final
 * fields and are never replaced, so whether two calls share a dependency depends only on the
 * providers passed in.
 */
package net.fenriria.app.ui.reader;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

import net.fenriria.app.database.AppDatabase;
import net.fenriria.app.di.PersistentSettingStore;

public final class ReaderViewModel_Factory implements Factory<ReaderViewModel> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<PersistentSettingStore> settingStoreProvider;

  /**
   * Shares its type with bookCoverCacheDirectoryProvider, so only argument position tells the two
   * directories apart; swapping them in create would still compile.
   */
  private final Provider<File> bookCacheDirectoryProvider;

  private final Provider<File> bookCoverCacheDirectoryProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Private, so instances exist only through create.
   */
  private ReaderViewModel_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<PersistentSettingStore> settingStoreProvider,
      Provider<File> bookCacheDirectoryProvider,
      Provider<File> bookCoverCacheDirectoryProvider, Provider<Context> appContextProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.settingStoreProvider = settingStoreProvider;
    this.bookCacheDirectoryProvider = bookCacheDirectoryProvider;
    this.bookCoverCacheDirectoryProvider = bookCoverCacheDirectoryProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ReaderViewModel get() {
    // Providers are read in constructor parameter order, and every call yields a new
    // ReaderViewModel because nothing is cached here.
    return newInstance(appDatabaseProvider.get(), settingStoreProvider.get(), bookCacheDirectoryProvider.get(), bookCoverCacheDirectoryProvider.get(), appContextProvider.get());
  }

  public static ReaderViewModel_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<PersistentSettingStore> settingStoreProvider,
      Provider<File> bookCacheDirectoryProvider,
      Provider<File> bookCoverCacheDirectoryProvider, Provider<Context> appContextProvider) {
    return new ReaderViewModel_Factory(appDatabaseProvider, settingStoreProvider, bookCacheDirectoryProvider, bookCoverCacheDirectoryProvider, appContextProvider);
  }

  /**
   * Static, so code that already holds concrete dependencies can build the view model without
   * providers.
   */
  public static ReaderViewModel newInstance(AppDatabase appDatabase,
      PersistentSettingStore settingStore, File bookCacheDirectory,
      File bookCoverCacheDirectory, Context appContext) {
    return new ReaderViewModel(appDatabase, settingStore, bookCacheDirectory, bookCoverCacheDirectory, appContext);
  }
}
