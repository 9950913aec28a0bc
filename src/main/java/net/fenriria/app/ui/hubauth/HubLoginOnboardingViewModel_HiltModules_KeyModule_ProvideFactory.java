/*
 * Supplies the constant true from KeyModule for HubLoginOnboardingViewModel; get() boxes the
 * boolean returned by provide().
 */
package net.fenriria.app.ui.hubauth;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HubLoginOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HubLoginOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HubLoginOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  // Holds the one shared factory, which is created when create() first touches this class; class
  // initialization makes that happen once even across threads.
  private static final class InstanceHolder {
    static final HubLoginOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HubLoginOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
