/*
 * Holds string constants for identity provider IDs and for the status values ACTIVE and REVOKED,
 * plus a singleton INSTANCE; the class has no behavior.
 */
package net.fenriria.app.auth.hub;

public final class HubIdentityProviders {
  public static final String WEIBO = "weibo";
  public static final String QQ = "qq";
  public static final String XIAOMI = "";

  public static final String WECHAT_FENRIRIA_APP = "wechat_open_app_fenriria";
  public static final String STATUS_ACTIVE = "ACTIVE";
  public static final String STATUS_REVOKED = "REVOKED";
  public static final HubIdentityProviders INSTANCE = new HubIdentityProviders();

  private HubIdentityProviders() {
  }
}
