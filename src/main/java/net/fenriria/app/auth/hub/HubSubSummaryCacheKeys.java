/*
 * Defines the typed DataStore Preferences keys for a locally cached entitlement summary: user,
 * expiry, validity label, commodity, tier, translation flag, usage and quota, cache time and API
 * base URL. The key objects are shared by whatever code reads or writes the cache.
 */
package net.fenriria.app.auth.hub;

import androidx.annotation.NonNull;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** Hub 权益概要本地缓存键。 */
final class HubSubSummaryCacheKeys {

  /**
   * Singleton, so callers can reach the keys through INSTANCE getters as well as through the
   * package-private fields.
   */
  public static final HubSubSummaryCacheKeys INSTANCE = new HubSubSummaryCacheKeys();

  private HubSubSummaryCacheKeys() {
  }

  static final Preferences.Key<Long> HUB_USER_ID = PreferencesKeys.longKey("");

  /**
   * The time keys use longKey so full millisecond values fit; reading a key that was never written
   * gives null from Preferences, not zero.
   */
  static final Preferences.Key<Long> EXPIRES_AT_EPOCH_MS = PreferencesKeys.longKey("expires_at_epoch_ms");

  static final Preferences.Key<String> VALID_UNTIL_LABEL = PreferencesKeys.stringKey("valid_until_label");

  static final Preferences.Key<String> COMMODITY_NAME = PreferencesKeys.stringKey("commodity_name");

  /**
   * For intKey entries a missing value also reads as null, so absence must be handled apart from
   * 0.
   */
  static final Preferences.Key<Integer> COMMODITY_ID = PreferencesKeys.intKey("commodity_id");

  static final Preferences.Key<String> MEMBERSHIP_TIER = PreferencesKeys.stringKey("membership_tier");

  /**
   * The flag is kept as an int key, not a boolean key, so writers and readers must agree on which
   * int values they use.
   */
  static final Preferences.Key<Integer> HAS_COMIC_TRANSLATION = PreferencesKeys.intKey("has_comic_translation");

  static final Preferences.Key<Integer> USED_COUNT = PreferencesKeys.intKey("used_count");

  static final Preferences.Key<Integer> QUOTA_LIMIT = PreferencesKeys.intKey("quota_limit");

  static final Preferences.Key<Long> CACHED_AT_EPOCH_MS = PreferencesKeys.longKey("cached_at_epoch_ms");

  static final Preferences.Key<String> API_BASE_URL = PreferencesKeys.stringKey("api_base_url");

  /**
   * Each getter returns the same static key object as its field, so both routes address one stored
   * entry.
   */
  @NonNull
  public final Preferences.Key<String> getAPI_BASE_URL() { return API_BASE_URL; }

  @NonNull
  public final Preferences.Key<Long> getCACHED_AT_EPOCH_MS() { return CACHED_AT_EPOCH_MS; }

  @NonNull
  public final Preferences.Key<Integer> getCOMMODITY_ID() { return COMMODITY_ID; }

  @NonNull
  public final Preferences.Key<String> getCOMMODITY_NAME() { return COMMODITY_NAME; }

  @NonNull
  public final Preferences.Key<Long> getEXPIRES_AT_EPOCH_MS() { return EXPIRES_AT_EPOCH_MS; }

  @NonNull
  public final Preferences.Key<Integer> getHAS_COMIC_TRANSLATION() { return HAS_COMIC_TRANSLATION; }

  @NonNull
  public final Preferences.Key<Long> getHUB_USER_ID() { return HUB_USER_ID; }

  @NonNull
  public final Preferences.Key<String> getMEMBERSHIP_TIER() { return MEMBERSHIP_TIER; }

  @NonNull
  public final Preferences.Key<Integer> getQUOTA_LIMIT() { return QUOTA_LIMIT; }

  @NonNull
  public final Preferences.Key<Integer> getUSED_COUNT() { return USED_COUNT; }

  @NonNull
  public final Preferences.Key<String> getVALID_UNTIL_LABEL() { return VALID_UNTIL_LABEL; }
}
