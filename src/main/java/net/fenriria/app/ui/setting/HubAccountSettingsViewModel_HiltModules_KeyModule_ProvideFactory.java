/*
 * Factory for the KeyModule entry: get and provide both forward to KeyModule.provide, and create
 * returns one shared instance because the factory keeps no state.
 */
package net.fenriria.app.ui.setting;

import dagger.internal.Factory;

public final class HubAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HubAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HubAccountSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the instance until create first touches it, relying on the
   * JVM's one-time class initialization.
   */
  private static final class InstanceHolder {
    static final HubAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubAccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
