package net.fenriria.app.ui.hubauth;

// Holds the class name used as the lazy map key for HubChangePasswordViewModel.
public final class HubChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of HubChangePasswordViewModel. It needs updating if the
   * class is renamed or moved.
   */
  public static String lazyClassKeyName = "net.fenriria.app.ui.hubauth.HubChangePasswordViewModel";

  /**
   * Never read. Its type alone ties this holder to the view model class.
   */
  @SuppressWarnings("unused")
  static HubChangePasswordViewModel keepFieldType;
}
