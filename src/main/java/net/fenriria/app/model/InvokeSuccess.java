/*
 * Singleton InvokeStatus for the success state; the private constructor leaves INSTANCE as the
 * only instance, so it can be compared by identity.
 */
package net.fenriria.app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvokeSuccess extends InvokeStatus {
   public static final int $stable = 0;
   public static final InvokeSuccess INSTANCE = new InvokeSuccess();

   private InvokeSuccess() {
      super((DefaultConstructorMarker)null);
   }
}
