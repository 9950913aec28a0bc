package net.fenriria.app.ui.hubauth;

// Holds the class name used as the lazy map key for HubLoginCodeViewModel.
public final class HubLoginCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of HubLoginCodeViewModel. It needs updating if the class
   * moves.
   */
  public static String lazyClassKeyName = "net.fenriria.app.ui.hubauth.HubLoginCodeViewModel";

  /**
   * Never read. Its type alone ties this holder to the view model class.
   */
  @SuppressWarnings("unused")
  static HubLoginCodeViewModel keepFieldType;
}
