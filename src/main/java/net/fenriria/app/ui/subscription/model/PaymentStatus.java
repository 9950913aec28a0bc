/*
 * Payment states, each paired with the integer code used on the wire; PaymentStatusJsonAdapter
 * maps codes 0 to 7 onto these constants and writes each constant back as its code.
 */
package net.fenriria.app.ui.subscription.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentStatus {
  Invalid(0),
  JustCreated(1),
  Expired(2),
  Failed(3),
  Successful(4),
  RefundInitialized(5),
  RefundSuccessful(6),
  RefundFailed(7);

  private static final EnumEntries<PaymentStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int value;

  private PaymentStatus(int value) {
    this.value = value;
  }

  public static EnumEntries<PaymentStatus> getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return this.value;
  }
}
