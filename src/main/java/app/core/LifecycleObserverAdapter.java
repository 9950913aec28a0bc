/*
 * Lifecycle observer whose kind decides which event it reacts to and what its two untyped operands
 * are. Kind 0 attaches a back-callback wrapper to the activity's back dispatcher on ON_CREATE.
 * Kind 1 unregisters a registration on ON_DESTROY. Any other kind launches a SuspendTaskRunner
 * coroutine for a chapter id on ON_RESUME. Every other event is ignored.
 */
package app.core;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.u0_2;

import app.coroutines.SuspendTaskRunner;
import app.text.StringUtils;
import app.workdetail.WorkDetailViewModel2;

import viewcompat.Registration;
import viewcompat.Unregistrar;

import runtime.Intrinsics;

import scope.CoroutineBuilders;

public final class LifecycleObserverAdapter implements androidx.lifecycle.v_2 {
   public final int kind;
   public final  Object obj1;
   public final  Object obj2;

   public LifecycleObserverAdapter(final Object first, final Object second, int kind) {
      this.kind = kind;
      this.obj1 = first;
      this.obj2 = second;
   }

   @Override
   public final void g(final androidx.lifecycle.x_2 source, final androidx.lifecycle.o_2 event) {
      switch (this.kind) {
         case 0:
            final OnBackInvokedCompat backCompat = (OnBackInvokedCompat)this.obj1;
            final Activity activity = (Activity)(ComponentActivity)this.obj2;
            // The dispatcher is read only once the activity reaches ON_CREATE, and the not-null
            // check throws if the platform returns null.
            if (event == androidx.lifecycle.o_2.ON_CREATE) {
               OnBackInvokedDispatcher onBackDispatcher = activity.getOnBackInvokedDispatcher();
               Intrinsics.checkNotNullExpressionValue(onBackDispatcher, "getOnBackInvokedDispatcher(...)");
               backCompat.setOnBackInvokedDispatcher(onBackDispatcher);
            }

            return;
         case 1:
            final Unregistrar vm = (Unregistrar)this.obj1;
            final Registration show = (Registration)this.obj2;
            if (event == androidx.lifecycle.o_2.ON_DESTROY) {
               vm.unregister(show);
            }

            return;
         default:
            final WorkDetailViewModel2 viewModel = (WorkDetailViewModel2)this.obj1;
            final String chapterId = (String)this.obj2;
            if (event == androidx.lifecycle.o_2.ON_RESUME) {
               // Trimming first makes an id of only whitespace count as empty, so it launches
               // nothing; for example, "  " becomes "".
               final String sanitizedChapterId = StringUtils.trim(chapterId).toString();
               if (sanitizedChapterId.length() != 0) {
                  CoroutineBuilders.launch(u0_2.g(viewModel), null, new SuspendTaskRunner(viewModel, sanitizedChapterId, null, 22), 3);
               }
            }
            return;
      }
   }
}
