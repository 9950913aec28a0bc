/*
 * Function0 whose invoke() creates one of several per-activity values, chosen by kind, so that
 * each can be built on demand. Kind 0 reports the activity fully drawn, kind 1 delegates to
 * ComponentActivity.createLazyValue, and kind 2 creates and registers a navigation event
 * dispatcher. Kind 3 builds an x0_2 from the application, the activity and its intent extras, and
 * any other kind builds the back-callback wrapper.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.x0_2;

import app.function.Function0;

import runtime.Intrinsics;

import navigation.NavigationEventDispatcher;

import ui.Unit;

public final class LazyInitializer implements Function0 {
   public final int kind;
   public final ComponentActivity activity;

   public LazyInitializer(ComponentActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      final ComponentActivity activity;

      switch (this.kind) {
         case 0:
            this.activity.reportFullyDrawn();
            return Unit.INSTANCE;
         case 1:
            return ComponentActivity.createLazyValue(this.activity);
         case 2:
            final NavigationEventDispatcher dispatcher2 = new NavigationEventDispatcher();
            this.activity.getNavigationEventDispatcher().register(dispatcher2);
            return dispatcher2;
         case 3:
            activity = this.activity;
            // A null intent yields null extras instead of a NullPointerException.
            return new x0_2(activity.getApplication(), activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null);

         default:
            activity = this.activity;
            final OnBackInvokedCompat view = new OnBackInvokedCompat(new ActivityTask(activity, 0));

            // Below API 33 the wrapper is returned without an observer. From API 33 on, the
            // observer must be added on the main thread, so a call from any other thread posts the
            // work there through DeferredTask kind 0.
            if (Build.VERSION.SDK_INT >= 33) {
               if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                  new Handler(Looper.getMainLooper()).post(new DeferredTask(activity, view, 0));
               } else {
                  activity.getLifecycle().a(new LifecycleObserverAdapter((Object)view, (Object)activity, 0));
               }
            }

            return view;
      }

   }
}
