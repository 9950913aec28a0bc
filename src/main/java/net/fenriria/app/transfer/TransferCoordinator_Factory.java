/*
 * Builds TransferCoordinator instances for Dagger from providers of the app Context and a
 * PersistentSettingStore. get() resolves both providers and hands them to newInstance, which calls
 * the constructor, so each get() yields a new coordinator; how the providers are scoped decides
 * whether the context and store are shared.
 */
package net.fenriria.app.transfer;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.di.PersistentSettingStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TransferCoordinator_Factory implements Factory<TransferCoordinator> {
  private final Provider<Context> appContextProvider;

  private final Provider<PersistentSettingStore> settingStoreProvider;

  // Private, so instances come only from create().
  private TransferCoordinator_Factory(Provider<Context> appContextProvider,
      Provider<PersistentSettingStore> settingStoreProvider) {
    this.appContextProvider = appContextProvider;
    this.settingStoreProvider = settingStoreProvider;
  }

  @Override
  public TransferCoordinator get() {
    return newInstance(appContextProvider.get(), settingStoreProvider.get());
  }

  public static TransferCoordinator_Factory create(Provider<Context> appContextProvider,
      Provider<PersistentSettingStore> settingStoreProvider) {
    return new TransferCoordinator_Factory(appContextProvider, settingStoreProvider);
  }

  // Takes ready objects rather than providers, so a coordinator can be built outside the graph.
  public static TransferCoordinator newInstance(Context appContext,
      PersistentSettingStore settingStore) {
    return new TransferCoordinator(appContext, settingStore);
  }
}
