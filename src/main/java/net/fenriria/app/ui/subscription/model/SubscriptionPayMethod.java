/*
 * Payment channels offered for subscriptions, each carrying the lowercase string that identifies
 * it on the wire, which getWireValue returns in place of the constant name.
 */
package net.fenriria.app.ui.subscription.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SubscriptionPayMethod {
  WechatPay("wechatpay"),

  Alipay("alipay");

  private static final EnumEntries<SubscriptionPayMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String wireValue;

  private SubscriptionPayMethod(String wireValue) {
    this.wireValue = wireValue;
  }

  public static EnumEntries<SubscriptionPayMethod> getEntries() {
    return $ENTRIES;
  }

  public final String getWireValue() {
    return this.wireValue;
  }
}
