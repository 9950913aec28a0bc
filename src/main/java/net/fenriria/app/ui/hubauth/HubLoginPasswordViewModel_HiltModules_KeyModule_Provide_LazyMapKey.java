/*
 * Gives, as a string, the fully qualified class name used as KeyModule's lazy map key.
 */
package net.fenriria.app.ui.hubauth;

public final class HubLoginPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HubLoginPasswordViewModel keepFieldType;

  public static String lazyClassKeyName =
      "net.fenriria.app.ui.hubauth.HubLoginPasswordViewModel";
}
