/*
 * Singleton InvokeStatus for the started state; the private constructor leaves INSTANCE as the
 * only instance, so it can be compared by identity.
 */
package net.fenriria.app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvokeStarted extends InvokeStatus {
   public static final int $stable = 0;
   public static final InvokeStarted INSTANCE = new InvokeStarted();

   private InvokeStarted() {
      super((DefaultConstructorMarker)null);
   }
}
