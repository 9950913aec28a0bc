/*
 * Exposes KeyModule's marker binding as a Factory<Boolean>. create hands back one shared instance
 * from a holder class. get delegates to provide, which returns KeyModule.provide's constant true.
 */
package net.fenriria.app.ui.hubauth;

import dagger.internal.Factory;

public final class HubLoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HubLoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HubLoginPasswordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access, so the singleton is built on the first
     * create call.
     */
    static final HubLoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubLoginPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
