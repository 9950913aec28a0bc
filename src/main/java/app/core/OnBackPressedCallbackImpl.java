/*
 * Back-press callback that forwards back events to a handler stored in fragmentState.e, whose type
 * depends on fragmentState.d. Only code 2 receives start, progress and cancel events. Pressed
 * events reach a handler for codes 0, 1, 2 and any other value. Whether the callback is active
 * depends on both its own enabled flag and fragmentState.b.
 */
package app.core;

import androidx.fragment.app.b1;
import androidx.fragment.app.t0_2;

import app.task.ServiceRunner;
import callback.ActionCallback;
import navstore.NavigationStoreHelper;
import runtime.Intrinsics;
import navigation.NavigationEvent;
import navigation.OnBackPressedCallback;

public final class OnBackPressedCallbackImpl extends OnBackPressedCallback {
   public boolean enabled;
   public final t0_2 fragmentState;

   public OnBackPressedCallbackImpl(t0_2 fragmentState, OnBackCallbackInfo fn) {
      super();
      // active starts as fragmentState.b as read at construction time; enabled starts true.
      boolean value = fragmentState.b;
      this.info = fn;
      active = value;

      this.fragmentState = fragmentState;
      this.enabled = true;
   }

   @Override
   public void onBackCancelled() {
      switch (this.fragmentState.d) {
         case 2:
            ((ServiceRunner) this.fragmentState.e).handleBackCancelled();
            break;
         default:
      }
   }

   @Override
   public void onBackPressed() {
      switch (fragmentState.d) {
         case 2 :
            ((ServiceRunner) fragmentState.e).handleBackPressed();
            break;
         case 1:
            ((ActionCallback) fragmentState.e).invoke(fragmentState);
            break;
         case 0:
            b1 fm = (b1) fragmentState.e;
            fm.x(true);
            if (fm.h.b)
               fm.O();
            else {
               fm.g.b().a();
            }
            break;
      default:
         ((NavigationStoreHelper) fragmentState.e).handleBack();
      }
   }

   @Override
   public void onBackStarted(NavigationEvent event) {
      BackEventData backEvent = new BackEventData(event);
      switch (fragmentState.d) {
         case 2:
            ((ServiceRunner) fragmentState.e).handleBackStarted(backEvent);
            break;
         default:
      }
   }

   @Override
   public void onBackProgressed(NavigationEvent event) {
      // A null event throws here, before any handler is called.
      Intrinsics.checkNotNullParameter(event, "event");
      BackEventData backEvent = new BackEventData(event);
      switch (fragmentState.d) {
         case 2:
            ((ServiceRunner) fragmentState.e).handleBackProgressed();
            break;
         default:
      }
   }

   public void updateEnabled(boolean enabled) {
      this.enabled = enabled;
      // The callback is active only while both flags hold; for example, enabled true with
      // fragmentState.b false leaves it inactive.
      setActive(enabled && fragmentState.b);
   }
}
