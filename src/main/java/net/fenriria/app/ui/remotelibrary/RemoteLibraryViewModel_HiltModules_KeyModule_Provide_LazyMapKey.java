package net.fenriria.app.ui.remotelibrary;

/**
 * Holds the class name used as the lazy map key for the ViewModel key provider.
 */
public final class RemoteLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed field ties this holder to RemoteLibraryViewModel; the key itself is the string.
   */
  static RemoteLibraryViewModel keepFieldType;

  /**
   * Must equal RemoteLibraryViewModel's fully qualified name, or the lazy key won't match.
   */
  public static String lazyClassKeyName = "net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel";
}
