package net.fenriria.app.auth.hub;

import prefs.PreferenceKey;

public final class HubAccountKeys {

  private HubAccountKeys() {}

  public static final HubAccountKeys INSTANCE = new HubAccountKeys();

  /**
   * These key strings name values saved in preferences. Renaming one would orphan the stored hub
   * account data under the old key.
   */
  private static final PreferenceKey USER_ID = new PreferenceKey("hub_user_id");

  private static final PreferenceKey EMAIL = new PreferenceKey("hub_email");

  private static final PreferenceKey NICKNAME = new PreferenceKey("hub_nickname");

  private static final PreferenceKey AVATAR = new PreferenceKey("hub_avatar");
  public static final int $stable = 8;

  public final PreferenceKey getAVATAR() {
    return AVATAR;
  }

  public final PreferenceKey getEMAIL() {
    return EMAIL;
  }

  public final PreferenceKey getNICKNAME() {
    return NICKNAME;
  }

  public final PreferenceKey getUSER_ID() {
    return USER_ID;
  }
}
