/*
 * Tracks the app's activities and turns their lifecycle events into app-level foreground,
 * background and exit events for every registered SDKActivityLifeCycleCallback. init must run
 * first, because it registers this singleton with the Application so that the framework calls the
 * on* methods. Created activities are kept in activityList, and the resumed one is kept in
 * currentActivity. A started-activity counter marks the moments the app enters or leaves the
 * foreground. Activities whose local class name contains "MiAntiAlertActivity" change neither the
 * counter nor the pause/resume dispatch. Each method first passes its arguments to
 * PatchProxy.proxy and, when the result reports isSupported, returns that result instead of
 * running its own body.
 */
package com.xiaomi.ecosys.base.watcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.utils.GlobalMainHandler;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SDKActivityLifeCycleManager implements Application.ActivityLifecycleCallbacks {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly with no setup of its own, so nothing is tracked until init is called on it.
     */
    private static final SDKActivityLifeCycleManager instance = new SDKActivityLifeCycleManager();
    private Application application;
    private String packageName;
    /**
     * Despite its name, this counts started activities: onActivityStarted adds one and
     * onActivityStopped subtracts one. A change from 0 to 1 means foreground, and a change from 1
     * to 0 means background.
     */
    private int resumedCount;
    /**
     * Holds this app's own packageName while the app is in the foreground and null otherwise.
     */
    private String foregroundPackage;
    /**
     * Set on resume and cleared on every pause, so it is null while one activity hands over to the
     * next.
     */
    private Activity currentActivity;
    private List<SDKActivityLifeCycleCallback> callbacks = new ArrayList();
    /**
     * A weak reference, so that this fallback for getCurrentActivity does not keep a finished
     * activity alive.
     */
    private WeakReference<Activity> defaultActivity;

    /**
     * Holds strong references to activities that have been created and not yet destroyed, in
     * creation order.
     */
    public ArrayList<Activity> activityList = new ArrayList();


    public static SDKActivityLifeCycleManager getInstance() {
        return instance;
    }

    public boolean activityListEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 340, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.activityList == null || this.activityList.isEmpty()) {
            return true;
        }
        return false;
    }

    public void finishAllActivities() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the fallback with a reference to null, so getCurrentActivity cannot return an
        // activity that is about to be finished.
        setDefaultActivity(null);
        if (!this.activityList.isEmpty()) {
            Iterator<Activity> it = this.activityList.iterator();
            while (it.hasNext()) {
                it.next().finish();
            }
        }
        this.activityList.clear();
        // Ends the app's own process once every tracked activity has been asked to finish.
        Process.killProcess(Process.myPid());
    }

    public Activity getCurrentActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 338, new Class[0], Activity.class);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        // Between a pause and the next resume, the fallback activity is cached into
        // currentActivity if it is still reachable, and it stays there until the next pause or
        // resume.
        if (this.currentActivity == null && this.defaultActivity != null) {
            Activity value = this.defaultActivity.get();
            if (value != null) {
                this.currentActivity = value;
            }
        }
        Logger.d("ActivityLifeCycle", "getCurrentActivity currentActivity: " + this.currentActivity);
        return this.currentActivity;
    }

    public String getForegroundPackage() {
        return this.foregroundPackage;
    }

    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 335, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // The application context must be an Application for this cast to succeed. Calling init a
        // second time registers the same callbacks again.
        this.application = (Application) context.getApplicationContext();
        this.application.registerActivityLifecycleCallbacks(this);
        this.packageName = context.getPackageName();
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 341, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d("ActivityLifeCycle", "onActivityCreated: " + activity.getClass().getSimpleName());
        // Nothing is filtered here, so a MiAntiAlertActivity is also counted when deciding whether
        // the app has exited.
        this.activityList.add(activity);
    }

    public void onActivityDestroyed(final Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 347, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // remove uses equals. If this was the last tracked activity, the delayed check below
        // starts.
        this.activityList.remove(activity);
        Logger.d("ActivityLifeCycle", "onActivityDestroyed: " + activity.getClass().getSimpleName());
        if (this.activityList.isEmpty()) {
            Logger.d("ActivityLifeCycle", "onActivityDestroyed and activityList is Empty");
            // Re-check after a delay so a quick activity switch is not reported as an app exit
            GlobalMainHandler.getInstance().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 350, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    Logger.d("ActivityLifeCycle", "onActivityDestroyed: double check activityList:" + SDKActivityLifeCycleManager.this.activityList);
                    // For example, if the last activity is destroyed at 0 ms and a new one is
                    // created before 2000 ms, the list is no longer empty, and no callback
                    // receives onAppExit.
                    if (!SDKActivityLifeCycleManager.this.activityList.isEmpty()) {
                        return;
                    }
                    for (SDKActivityLifeCycleCallback callback : SDKActivityLifeCycleManager.this.callbacks) {
                        callback.onAppExit();
                    }
                }
            }, 2000L);
        }
    }

    public void onActivityPaused(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 344, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d("ActivityLifeCycle", "onActivityPaused: " + activity.getClass().getSimpleName());
        // The field is cleared even for a MiAntiAlertActivity; only the callback dispatch skips
        // that activity.
        this.currentActivity = null;
        if (activity.getLocalClassName().contains("MiAntiAlertActivity") || this.callbacks.isEmpty()) {
            return;
        }
        for (SDKActivityLifeCycleCallback callback : this.callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    public void onActivityResumed(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 343, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d("ActivityLifeCycle", "onActivityResumed: " + activity.getClass().getSimpleName());
        // The field is set even for a MiAntiAlertActivity, so it can become the current activity
        // without any callback hearing about it.
        this.currentActivity = activity;
        if (activity.getLocalClassName().contains("MiAntiAlertActivity") || this.callbacks.isEmpty()) {
            return;
        }
        for (SDKActivityLifeCycleCallback callback : this.callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 346, new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d("ActivityLifeCycle", "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
    }

    public void onActivityStarted(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 342, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d("ActivityLifeCycle", "onActivityStarted: " + activity.getClass().getSimpleName());
        if (activity.getLocalClassName().contains("MiAntiAlertActivity")) {
            return;
        }
        this.resumedCount++;
        Logger.d("ActivityLifeCycle", activity.getClass().getSimpleName() + "  Resumed: " + this.resumedCount);
        // Suppose A starts (count 1, foreground is reported), then B starts before A stops (count
        // 2, nothing is reported). A then stops (count 1), and B stops (count 0, background is
        // reported).
        if (this.resumedCount != 1) {
            return;
        }
        this.foregroundPackage = this.packageName;
        if (this.callbacks.isEmpty()) {
            return;
        }
        for (SDKActivityLifeCycleCallback callback : this.callbacks) {
            callback.onAppForeground(this.foregroundPackage);
        }
    }

    public void onActivityStopped(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 345, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.d("ActivityLifeCycle", "onActivityStopped: " + activity.getClass().getSimpleName());
        if (activity.getLocalClassName().contains("MiAntiAlertActivity")) {
            return;
        }
        this.resumedCount--;
        Logger.d("ActivityLifeCycle", activity.getClass().getSimpleName() + " Stopped: " + this.resumedCount);
        if (this.resumedCount != 0) {
            return;
        }
        // The old value is saved before the field is cleared, so that the background callbacks
        // receive the package that was in the foreground.
        String previousPackage = this.foregroundPackage;
        this.foregroundPackage = null;
        if (this.callbacks.isEmpty()) {
            return;
        }
        for (SDKActivityLifeCycleCallback callback : this.callbacks) {
            callback.onAppBackground(previousPackage);
        }
    }

    public void registerCallback(SDKActivityLifeCycleCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 336, new Class[]{SDKActivityLifeCycleCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Duplicates are not checked, so a callback registered twice receives each event twice.
        this.callbacks.add(callback);
    }

    public void setDefaultActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 339, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.defaultActivity = new WeakReference<>(activity);
    }

    public void startAntiByService(String str) {
        // Only forwards the string to each callback; this class keeps no state of its own for it.
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 349, new Class[]{String.class}, Void.TYPE).isSupported || this.callbacks.isEmpty()) {
            return;
        }
        for (SDKActivityLifeCycleCallback callback : this.callbacks) {
            callback.startAntiByService(str);
        }
    }

    public void unregister(SDKActivityLifeCycleCallback callback) {
        // A null callback is ignored; otherwise the first equal entry is removed.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 337, new Class[]{SDKActivityLifeCycleCallback.class}, Void.TYPE).isSupported || callback == null) {
            return;
        }
        this.callbacks.remove(callback);
    }
}
