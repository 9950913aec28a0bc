/*
 * Exposes KeyModule's marker binding as a Factory<Boolean>. create returns one shared instance
 * from a holder class. get delegates to provide, which returns the constant true.
 */
package net.fenriria.app.ui.network;

import dagger.internal.Factory;

public final class ServerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on first access, so the singleton is built lazily.
     */
    static final ServerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
