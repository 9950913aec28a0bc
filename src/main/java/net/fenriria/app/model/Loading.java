/*
 * Async state for a load in progress, with complete and shouldLoad both false and the Incomplete
 * marker attached. Any two Loading objects are equal whatever their type argument, and all share
 * one constant hash.
 */
package net.fenriria.app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Loading<T> extends Async<T> implements Incomplete {
   public static final int $stable = 0;

   public Loading() {
      super(false, false, (DefaultConstructorMarker)null);
   }

   @Override
   public boolean equals(Object other) {
      return !(other instanceof Loading) ? false : true;
   }

   @Override
   public int hashCode() {
      return 2001303836;
   }
}
