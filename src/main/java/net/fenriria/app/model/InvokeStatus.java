package net.fenriria.app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A status with no state. Its subclasses, such as InvokeStarted, are singletons.
 */
public abstract class InvokeStatus {
   public static final int $stable = 0;

   private InvokeStatus() {
   }

   // Entry point for subclasses; the marker is always null.
   public InvokeStatus(DefaultConstructorMarker marker) {
      this();
   }
}
