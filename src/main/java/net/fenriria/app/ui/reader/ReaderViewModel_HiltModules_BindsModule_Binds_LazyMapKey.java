package net.fenriria.app.ui.reader;

/**
 * Holds the class name used as the lazy map key for the ViewModel binding.
 */
public final class ReaderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed field ties this holder to ReaderViewModel; the key itself is the string.
   */
  static ReaderViewModel keepFieldType;

  /**
   * Must equal ReaderViewModel's fully qualified name, or the lazy key won't match.
   */
  public static String lazyClassKeyName = "net.fenriria.app.ui.reader.ReaderViewModel";
}
