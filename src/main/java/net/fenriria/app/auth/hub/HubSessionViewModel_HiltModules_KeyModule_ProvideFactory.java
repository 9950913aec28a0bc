/*
 * Supplies the constant true for the view-model key map, reusing one factory instance.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;

public final class HubSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HubSessionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HubSessionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    static final HubSessionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubSessionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
