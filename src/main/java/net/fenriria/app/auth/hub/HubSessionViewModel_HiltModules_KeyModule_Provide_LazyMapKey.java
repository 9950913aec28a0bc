/*
 * The same class-name key string, here for the KeyModule entry.
 */
package net.fenriria.app.auth.hub;

public final class HubSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.fenriria.app.auth.hub.HubSessionViewModel";

  static HubSessionViewModel keepFieldType;
}
