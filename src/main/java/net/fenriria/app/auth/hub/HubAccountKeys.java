/*
 * Preferences DataStore keys for a hub account: the user id as a Long, and the email, nickname and
 * avatar as Strings.
 */
package net.fenriria.app.auth.hub;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class HubAccountKeys {

  private HubAccountKeys() {}

  public static final HubAccountKeys INSTANCE = new HubAccountKeys();

  /**
   * The quoted names are what DataStore stores values under; renaming one leaves earlier saved
   * values unreachable by the new key.
   */
  public static final Preferences.Key<Long> USER_ID = PreferencesKeys.longKey("hub_user_id");

  public static final Preferences.Key<String> EMAIL = PreferencesKeys.stringKey("hub_email");

  public static final Preferences.Key<String> NICKNAME = PreferencesKeys.stringKey("hub_nickname");

  public static final Preferences.Key<String> AVATAR = PreferencesKeys.stringKey("hub_avatar");
  public static final int $stable = 8;

  /**
   * Getters hand back the static fields, so INSTANCE.getAVATAR() and AVATAR are the same key
   * object.
   */
  public final Preferences.Key<String> getAVATAR() {
    return AVATAR;
  }

  public final Preferences.Key<String> getEMAIL() {
    return EMAIL;
  }

  public final Preferences.Key<String> getNICKNAME() {
    return NICKNAME;
  }

  public final Preferences.Key<Long> getUSER_ID() {
    return USER_ID;
  }
}
