/*
 * Runnable that bundles many deferred actions into one class. A numeric kind picks the action, and
 * two untyped slots carry its operands, which run() casts to the types that kind expects. A wrong
 * pairing of kind and operands shows up only at run time, as a ClassCastException. The first
 * switch handles kinds 1 to 9 and returns; kinds 0, 10, 11 and any other value fall through to the
 * second switch.
 */
package app.core;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.Process;
import android.util.LongSparseArray;

import app.messaging.AppUtils;
import app.mainthread.IoDispatcher;
import app.task.TaskHolder;
import app.ui.compose2.Bubble;
import app.ui.compose2.BubbleView;

import translation.TranslationTarget;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;

import locks.ScopedLock;

import java.util.Map;

import runtime.Intrinsics;

import net.fenriria.app.billing.IBillingService;

import listeners.Container;
import listeners.Listener;
import listeners.ListenerSet;
import listeners.Slot;

import scope.ScopeLauncher;

import v4.FontRequestCallback;

import priority.PriorityRunner;

public final class DeferredTask implements Runnable {
   /**
    * Selects the action in run() and must match the operand types given to the constructor.
    */
   public final int kind;

   public final Object first;
   public final Object second;

   public DeferredTask(Object first, Object second, int kind) {
      this.kind = kind;

      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      Object first = this.first;
      Object second = this.second;
      switch (this.kind) {
         case 9:
            Runnable pending = (Runnable)first;
            ScopedLock pendingLock = (ScopedLock)second;

            // Kinds 9 and 5 unlock in finally, so the lock is released even when the task throws.
            try {
               pending.run();
            } finally {
               pendingLock.unlock();
            }

            return;
         case 8:
            Container container = (Container)first;
            Listener entry = (Listener)second;
            Slot slot = container.slot;
            // The listener set is created lazily on the first add, so a slot that never receives a
            // listener keeps a null set.
            if (slot.listeners == null) {
               slot.listeners = new ListenerSet();
            }
            slot.listeners.add(entry);
            return;
         case 7:
            IBillingService.deliverResult((IBillingService)first, (Map)second);
            return;
         case 6:
            final BubbleView bv = (BubbleView) first;
            bv.bubbles.add((Bubble) second);
            return;
         case 5:
            ScopedLock lock = (ScopedLock)first;
            Runnable task = (Runnable)second;

            try {
               task.run();
            } finally {
               lock.unlock();
            }

            return;
         case 4:
            final MaterialButton button = (MaterialButton) first;
            final Runnable action = (Runnable) second;
            int[] wrapBtwnWidthAttribute = MaterialButton.N;
            // The action runs before the layout request, so the relayout sees whatever the action
            // changed.
            action.run();
            if (button.C != null) {
               button.setLayoutParams(button.C);
               button.C = null;
               button.z = -2.1474836E9F;
            }

            button.requestLayout();
            return;
         case 3:
            JobInfoSchedulerService jobSvc = (JobInfoSchedulerService) first;
            JobParameters params = (JobParameters) second;
            int schedulerConstant = JobInfoSchedulerService.a;
            // Passing false to jobFinished tells the job scheduler that this job needs no
            // reschedule.
            jobSvc.jobFinished(params, false);
            return;
         case 2:
            final TranslationTarget target = (TranslationTarget) first;
            final LongSparseArray translations2 = (LongSparseArray) second;
            AppUtils.applyTranslations(target, translations2);
            return;
         case 1:
            final TaskHolder taskholder = (TaskHolder) first;
            androidx.lifecycle.q listener = (androidx.lifecycle.q)second;
            // A holder that is already cancelled is left alone: the listener is neither stored nor
            // called.
            if (!taskholder.cancelled) {
               taskholder.lifecycle = listener;
               listener.a(taskholder);
            }

            return;
         default:
      }
      ComponentActivity activity;
      switch (this.kind) {
         case 0:
            activity = (ComponentActivity) first;
            final OnBackInvokedCompat view = (OnBackInvokedCompat) second;
            // Kind 0 adds the observer that attaches the back callback to the activity's back
            // dispatcher; LazyInitializer posts this kind to the main thread when it runs on
            // another thread.
            activity.getLifecycle().a(new LifecycleObserverAdapter((Object)view, (Object)activity, 0));
            break;
         case 10:
            ((FontRequestCallback) first).onTypefaceLoaded((Typeface) second);
            return;
         case 11:
            ((ScopeLauncher) first).dispatch((IoDispatcher) second);
            return;
         default:
            PriorityRunner runner = (PriorityRunner) first;
            Runnable runnable = (Runnable) second;
            // Default kind: both operands must be non-null, or this throws before the priority is
            // changed.
            Intrinsics.checkNotNullParameter(runner, "this$0");
            Intrinsics.checkNotNullParameter(runnable, "$runnable");
            // On Android, priority 10 is below the default. A failure to set it is swallowed, and
            // the runnable still runs.
            try {
               Process.setThreadPriority(10);
            } catch (Throwable ignored) {
            }

            runnable.run();
      }
   }
}
