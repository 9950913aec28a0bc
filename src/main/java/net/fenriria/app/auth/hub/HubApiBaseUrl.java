/*
 * Reduces a base URL string to one canonical form.
 */
package net.fenriria.app.auth.hub;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * [normalize] 去掉末尾斜杠并转为小写。
 */
public final class HubApiBaseUrl {

  private HubApiBaseUrl() {}

  public static final HubApiBaseUrl INSTANCE = new HubApiBaseUrl();
  public static final int $stable = 0;

  public final String normalize(final String baseUrl) {
    // Trimming with a char set strips slashes at both ends, not only the end: "/Api/" becomes
    // "Api", then "api".
    String s = StringsKt.trim(baseUrl, new char[] {'/'});
    Locale locale = Locale.US;
    return s.toLowerCase(locale);
  }
}
