/*
 * Supplies the KeyModule map value as a Dagger Factory. get delegates to provide, which forwards
 * to KeyModule.provide, and create returns one shared instance.
 */
package net.fenriria.app.ui.remotelibrary;

import dagger.internal.Factory;

public final class RemoteLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoteLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on first access, so the single instance is built lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoteLibraryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RemoteLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
