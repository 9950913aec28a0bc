/*
 * Value holder that pairs a back callback with an optional owner. Equality, hashing and text are
 * all built from both fields, so two holders with the same callback and owner compare equal.
 */
package app.core;

import androidx.fragment.app.t0_2;

import app.coroutine.CoroutineBase;

import runtime.Intrinsics;

public final class OnBackCallbackInfo extends CoroutineBase {

   public final t0_2 callback;

   public final androidx.lifecycle.x_2 owner;

   public OnBackCallbackInfo(t0_2 callback, androidx.lifecycle.x_2 owner) {
      super();
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
      // owner is not checked and may be null; callback must not be null.
      this.owner = owner;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof OnBackCallbackInfo)) return false;

      OnBackCallbackInfo info = (OnBackCallbackInfo) other;
      if (!Intrinsics.areEqual(callback, info.callback)) {
         return false;
      }
      if (!Intrinsics.areEqual(owner, info.owner)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // A null owner hashes as 0; for example, a callback with hash 5 and no owner gives 5 * 31 +
      // 0 = 155.
      return this.callback.hashCode() * 31 + (this.owner == null ? 0 : this.owner.hashCode());
   }

   @Override
   public String toString() {
      return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
   }
}
