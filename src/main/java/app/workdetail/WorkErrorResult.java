/*
 * Immutable error outcome implementing WorkResult that carries one message; equality and hashing
 * depend on that message alone.
 */
package app.workdetail;

import app.ui.ComposerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WorkErrorResult implements WorkResult {
   public final String message;

   public WorkErrorResult(String message) {
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkErrorResult)) {
         return false;
      } else {
         return !Intrinsics.areEqual(this.message, ((WorkErrorResult)other).message) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      // equals compares null messages without error through areEqual, but this line throws
      // NullPointerException for a null message.
      return this.message.hashCode();
   }

   @Override
   public String toString() {
      // The text reads Error(message=...), the same form WorkErrorState prints, so log output
      // alone does not tell the two types apart.
      return ComposerHelper.concat("Error(message=", this.message, ")");
   }
}
