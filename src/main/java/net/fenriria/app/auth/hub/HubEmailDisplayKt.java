package net.fenriria.app.auth.hub;

import androidx.annotation.Nullable;

import text.StringMatching;
import app.text.StringUtils;

/**
 * 为空或以 {@code @generated.com} 结尾的邮箱不是真实邮箱，界面上隐藏。
 */
public final class HubEmailDisplayKt {
  public static boolean isDisplayableHubEmail(@Nullable String email) {
    String e = email != null ? StringUtils.trim(email).toString() : null;
    if (e == null) {
      e = "";
    }
    if (e.length() == 0) {
      return false;
    }
    return !StringMatching.endsWith(e, "@generated.com", true);
  }
}
