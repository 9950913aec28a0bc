/*
 * Gives the KeyModule boolean entry the same class-name key as the BindsModule entry, so both maps
 * line up.
 */
package net.fenriria.app.ui.setting;

public final class HubAccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "net.fenriria.app.ui.setting.HubAccountSettingsViewModel";

  static HubAccountSettingsViewModel keepFieldType;
}
