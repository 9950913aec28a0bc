/*
 * Base for the states of an asynchronous load. Each subclass fixes at construction whether the
 * state counts as complete and whether it should start loading, and both flags are final.
 * isLoading is true only for Loading instances.
 */
package net.fenriria.app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Async<T> {
   public static final int $stable = 0;
   private final boolean complete;
   private final boolean shouldLoad;

   private Async(boolean complete, boolean shouldLoad) {
      this.complete = complete;
      this.shouldLoad = shouldLoad;
   }

   // Entry point for subclasses; the marker is always null.
   public Async(boolean complete, boolean shouldLoad, DefaultConstructorMarker marker) {
      this(complete, shouldLoad);
   }

   public final boolean getComplete() {
      return this.complete;
   }

   public final boolean getShouldLoad() {
      return this.shouldLoad;
   }

   public final boolean isLoading() {
      return this instanceof Loading;
   }

   /**
    * Returns null here; a subclass that holds a result can override it.
    */
   public T invoke() {
      return null;
   }
}
