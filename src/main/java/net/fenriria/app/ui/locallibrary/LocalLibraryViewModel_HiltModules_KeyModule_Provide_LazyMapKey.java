/*
 * Gives, as a string, the fully qualified class name used as KeyModule's lazy map key.
 */
package net.fenriria.app.ui.locallibrary;

public final class LocalLibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LocalLibraryViewModel keepFieldType;

  public static String lazyClassKeyName =
      "net.fenriria.app.ui.locallibrary.LocalLibraryViewModel";
}
