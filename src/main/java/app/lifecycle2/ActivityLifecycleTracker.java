/*
 * Singleton lifecycle listener that logs each activity event. It keeps a list of created
 * activities not yet destroyed, the most recently resumed activity, and a count of started
 * activities. Activities whose local class name contains MiAntiAlertActivity are left out of the
 * count and of the pendingCallbacks checks. Those checks run on pause, on resume, and when the
 * count reaches 1 or returns to 0, and each throws what unexpectedElement returns if
 * pendingCallbacks has any element. Once the last tracked activity is destroyed, a DispatchTask is
 * posted to the main handler two seconds later.
 */
package app.lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.task.DispatchTask;

import app.util.Guard;

import crashreport.event.AppContext;

import app.mainthread.MainHandler;

import http.FloatAnimationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleTracker INSTANCE;
    /**
     * Set on resume and cleared on pause, including for the excluded class.
     */
    public Activity currentActivity;
    /**
     * Holds strong references in creation order until each activity is destroyed.
     */
    public ArrayList activities;
    public ArrayList pendingCallbacks;
    public WeakReference activityRef;
    /**
     * Rises on start and falls on stop for activities that are not excluded. With two started it
     * is 2, and stopping one gives 1, which does not trigger a check.
     */
    public int startedCount;

    static {
        // The lists are created here and not by the implicit constructor, so only INSTANCE has
        // them.
        final ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
        tracker.pendingCallbacks = new ArrayList<>();
        tracker.activities = new ArrayList<>();
        INSTANCE = tracker;
    }

    @Override public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Calling getClass on the result throws NullPointerException if Guard.dispatch returns
        // null. Each callback passes its own number.
        Guard.dispatch(new Object[]{}, this, false, 341).getClass();
        AppContext.log("ActivityLifeCycle", "onActivityCreated: " + activity.getClass().getSimpleName());
        activities.add(activity);
    }

    @Override public final void onActivityDestroyed(final Activity activity) {
        final ArrayList activities = this.activities;
        Guard.dispatch(new Object[]{}, this, false, 347).getClass();
        activities.remove(activity);
        AppContext.log("ActivityLifeCycle", "onActivityDestroyed: " + activity.getClass().getSimpleName());
        // Empty means that no created activity remains. onActivityCreated does not cancel the
        // delayed post, so it still runs after 2000 ms.
        if (activities.isEmpty()) {
            AppContext.log("ActivityLifeCycle", "onActivityDestroyed and activityList is Empty");
            MainHandler.get().postDelayed(new DispatchTask(17, this), 2000L);
        }
    }

    @Override public final void onActivityPaused(Activity activity) {
        final ArrayList pendingCallbacks = this.pendingCallbacks;
        Guard.dispatch(new Object[]{}, this, false, 344).getClass();
        AppContext.log("ActivityLifeCycle", "onActivityPaused: " + activity.getClass().getSimpleName());
        currentActivity = null;
        // The match is a substring test on getLocalClassName, so any name containing the text is
        // excluded.
        if (!activity.getLocalClassName().contains("MiAntiAlertActivity") && !pendingCallbacks.isEmpty()) {
            final Iterator iterator = pendingCallbacks.iterator();
            if (iterator.hasNext()) {
                throw FloatAnimationHelper.unexpectedElement(iterator);
            }
        }
    }

    @Override public final void onActivityResumed(Activity activity) {
        final ArrayList pendingCallbacks = this.pendingCallbacks;
        Guard.dispatch(new Object[]{}, this, false, 343).getClass();
        AppContext.log("ActivityLifeCycle", "onActivityResumed: " + activity.getClass().getSimpleName());
        currentActivity = activity;
        if (!activity.getLocalClassName().contains("MiAntiAlertActivity") && !pendingCallbacks.isEmpty()) {
            final Iterator iterator = pendingCallbacks.iterator();
            if (iterator.hasNext()) {
                throw FloatAnimationHelper.unexpectedElement(iterator);
            }
        }
    }

    @Override public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Guard.dispatch(new Object[]{}, this, false, 346).getClass();
        AppContext.log("ActivityLifeCycle", "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
    }

    @Override public final void onActivityStarted(Activity activity) {
        final ArrayList pendingCallbacks = this.pendingCallbacks;
        Guard.dispatch(new Object[]{}, this, false, 342).getClass();
        AppContext.log("ActivityLifeCycle", "onActivityStarted: " + activity.getClass().getSimpleName());
        if (!activity.getLocalClassName().contains("MiAntiAlertActivity")) {
            startedCount = startedCount + 1;
            AppContext.log("ActivityLifeCycle", activity.getClass().getSimpleName() + "  Resumed: " + startedCount);
            // Only the move from 0 to 1 runs the check, and a later start that raises the count to
            // 2 skips it.
            if (startedCount == 1 && !pendingCallbacks.isEmpty()) {
                final Iterator iterator = pendingCallbacks.iterator();
                if (iterator.hasNext()) {
                    throw FloatAnimationHelper.unexpectedElement(iterator);
                }
            }
        }
    }

    @Override public final void onActivityStopped(Activity activity) {
        final ArrayList pendingCallbacks = this.pendingCallbacks;
        Guard.dispatch(new Object[]{}, this, false, 345).getClass();
        AppContext.log("ActivityLifeCycle", "onActivityStopped: " + activity.getClass().getSimpleName());
        if (!activity.getLocalClassName().contains("MiAntiAlertActivity")) {
            startedCount = startedCount - 1;
            AppContext.log("ActivityLifeCycle", new StringBuilder().append(activity.getClass().getSimpleName()).append(" Stopped: ").append(startedCount).toString());
            // Only the move back to 0 runs the check.
            if (startedCount == 0 && !pendingCallbacks.isEmpty()) {
                final Iterator iterator = pendingCallbacks.iterator();
                if (iterator.hasNext()) {
                    throw FloatAnimationHelper.unexpectedElement(iterator);
                }
            }
        }
    }
}
