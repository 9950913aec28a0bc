/*
 * Supplies the key for the BindsModule map entry as the view model's fully qualified class name.
 */
package net.fenriria.app.ui.setting;

public final class HubAccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "net.fenriria.app.ui.setting.HubAccountSettingsViewModel";

  static HubAccountSettingsViewModel keepFieldType;
}
