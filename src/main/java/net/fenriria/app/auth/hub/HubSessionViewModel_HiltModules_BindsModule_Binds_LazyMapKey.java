/*
 * Holds the class name used as the lazy map key for the view-model binding.
 */
package net.fenriria.app.auth.hub;

public final class HubSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "net.fenriria.app.auth.hub.HubSessionViewModel";

  static HubSessionViewModel keepFieldType;
}
