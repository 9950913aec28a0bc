/*
 * Immutable error state implementing WorkState with a single message, which alone decides equality
 * and hash.
 */
package app.workdetail;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WorkErrorState implements WorkState {
   public final String message;

   public WorkErrorState(String message) {
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkErrorState)) {
         // Because of this instanceof check, a WorkErrorResult with the same message is never
         // equal to this state.
         return false;
      } else {
         return !Intrinsics.areEqual(this.message, ((WorkErrorState)other).message) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // message must be non-null here, or NullPointerException is thrown.
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      return ComposerHelper.concat("Error(message=", this.message, ")");
   }
}
