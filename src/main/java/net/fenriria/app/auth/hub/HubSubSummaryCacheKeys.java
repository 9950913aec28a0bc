package net.fenriria.app.auth.hub;

import androidx.annotation.NonNull;

import prefs.PreferenceKey;

/** Hub 权益概要本地缓存键。 */
final class HubSubSummaryCacheKeys {

  public static final HubSubSummaryCacheKeys INSTANCE = new HubSubSummaryCacheKeys();

  private HubSubSummaryCacheKeys() {
  }

  private static final PreferenceKey HUB_USER_ID = new PreferenceKey("");

  private static final PreferenceKey EXPIRES_AT_EPOCH_MS = new PreferenceKey("expires_at_epoch_ms");

  private static final PreferenceKey VALID_UNTIL_LABEL = new PreferenceKey("valid_until_label");

  private static final PreferenceKey COMMODITY_NAME = new PreferenceKey("commodity_name");

  private static final PreferenceKey COMMODITY_ID = new PreferenceKey("commodity_id");

  private static final PreferenceKey MEMBERSHIP_TIER = new PreferenceKey("membership_tier");

  private static final PreferenceKey HAS_COMIC_TRANSLATION = new PreferenceKey("has_comic_translation");

  private static final PreferenceKey USED_COUNT = new PreferenceKey("used_count");

  private static final PreferenceKey QUOTA_LIMIT = new PreferenceKey("quota_limit");

  private static final PreferenceKey CACHED_AT_EPOCH_MS = new PreferenceKey("cached_at_epoch_ms");

  private static final PreferenceKey API_BASE_URL = new PreferenceKey("api_base_url");

  @NonNull
  public final PreferenceKey getAPI_BASE_URL() { return API_BASE_URL; }

  @NonNull
  public final PreferenceKey getCACHED_AT_EPOCH_MS() { return CACHED_AT_EPOCH_MS; }

  @NonNull
  public final PreferenceKey getCOMMODITY_ID() { return COMMODITY_ID; }

  @NonNull
  public final PreferenceKey getCOMMODITY_NAME() { return COMMODITY_NAME; }

  @NonNull
  public final PreferenceKey getEXPIRES_AT_EPOCH_MS() { return EXPIRES_AT_EPOCH_MS; }

  @NonNull
  public final PreferenceKey getHAS_COMIC_TRANSLATION() { return HAS_COMIC_TRANSLATION; }

  @NonNull
  public final PreferenceKey getHUB_USER_ID() { return HUB_USER_ID; }

  @NonNull
  public final PreferenceKey getMEMBERSHIP_TIER() { return MEMBERSHIP_TIER; }

  @NonNull
  public final PreferenceKey getQUOTA_LIMIT() { return QUOTA_LIMIT; }

  @NonNull
  public final PreferenceKey getUSED_COUNT() { return USED_COUNT; }

  @NonNull
  public final PreferenceKey getVALID_UNTIL_LABEL() { return VALID_UNTIL_LABEL; }
}
