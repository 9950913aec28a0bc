/*
 * Shared field names for analytics event parameters, held as string constants; the class has no
 * state and no behavior.
 */
package net.fenriria.app.analytics;

/** 公共字段键名（勿随意改字符串）。 */
public final class PivliteAnalyticsKeys {

  private PivliteAnalyticsKeys() {}

  public static final int $stable = 0;

  public static final String PLACEMENT = "placement";
  public static final String CHANNEL = "channel";
  public static final String SKU = "sku";
  public static final String FLAVOR = "flavor";
  public static final String PAY_TYPE = "pay_type";
  public static final String ACTION = "action";
  public static final String REASON = "reason";
  public static final String LAUNCH_SOURCE = "launch_source";
  public static final String TARGET_APP = "target_app";

  /**
   * With the constructor private, INSTANCE is the only object; the constants themselves are read
   * statically.
   */
  public static final PivliteAnalyticsKeys INSTANCE = new PivliteAnalyticsKeys();
}
