package net.fenriria.app.ui.hubauth;

// Holds the class name used as the lazy map key for HubLoginLandingViewModel.
public final class HubLoginLandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of HubLoginLandingViewModel. It needs updating if the
   * class is renamed or moved.
   */
  public static String lazyClassKeyName = "net.fenriria.app.ui.hubauth.HubLoginLandingViewModel";

  /**
   * Never read. Its type alone ties this holder to the view model class.
   */
  @SuppressWarnings("unused")
  static HubLoginLandingViewModel keepFieldType;
}
