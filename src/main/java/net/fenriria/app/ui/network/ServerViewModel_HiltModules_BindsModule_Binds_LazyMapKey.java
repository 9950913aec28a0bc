/*
 * Gives, as a string, the class name used as BindsModule's lazy map key.
 */
package net.fenriria.app.ui.network;

public final class ServerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ServerViewModel keepFieldType;

  public static String lazyClassKeyName = "net.fenriria.app.ui.network.ServerViewModel";
}
