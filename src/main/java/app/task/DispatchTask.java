/*
 * Bundles many small deferred jobs behind one Runnable: the integer kind picks a switch branch,
 * and that branch casts the payload to the type it expects. Jobs include resending the last hover
 * or motion event, draining a task scheduler on the current thread, rebuilding a toolbar menu,
 * running one queued item of a bounded executor, driving list auto-scroll and scrollbar fade
 * animations, pruning week-old database rows, scheduling config updates and reacting to screen
 * on/off intents. Case 14 keeps reposting itself each animation frame while scrolling lasts, and
 * case 25 blocks until its thread is interrupted. Any kind without its own case, negatives
 * included, runs the event-pruning default branch.
 */
package app.task;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tencent.bugly.proguard.ag_2;
import com.tencent.bugly.proguard.au;
import com.xiaomi.push.service.XMPushService;

import actionbar.ToolbarMenuHost;
import analytics.AnalyticsManager;
import api.ApiClient;
import apiclient.ClientConnection;
import app.admonitor.AdMonitorDbExecutor;
import app.admonitor.TrackDbHelper;
import app.bookmark2.BookDao;
import app.lifecycle2.ActivityLifecycleTracker;
import app.monitor.MessageAction;
import app.monitor.NotificationMessage;
import app.monitor.ThriftBase;
import app.util.Guard;
import appconfig.AppConfig;
import appconfig.ConfigUpdateScheduler;
import appconfig.DeviceInfoHelper;
import appconfig.UploadState;
import autoscroll.ListAutoScroller;
import autoscroll.ScrollAnimator;
import collect.DataCollector;
import collect.TrackEvent;
import collect.TrackListener;
import collect.TrackerHolder;
import crashreport.event.AppContext;
import dispatch.CacheTask;
import drag.DragHelper;
import events.EventManager;
import events.SystemImpCache;
import events.TrackSwitch;
import events.UploaderRegistry;
import executor.BoundedExecutor;
import http.FloatAnimationHelper;
import imagelog.BitmapLog;
import logging.AppLog;
import menu.PanelMenu;
import onetrack.TrackConfig;
import ref.TrackedReference;
import reporting.ErrorReporter;
import runtime.Intrinsics;
import scheduling.ScheduledTask;
import scheduling.TaskGroup;
import scheduling.TaskScheduler;
import scrollbar.ScrollbarController;
import shared.SharedState;
import shared.StateValue;
import tracking.TrackerImpl;
import upload.UploaderHolder;
import view.ViewSupport;
import widget.DropDownList;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final public class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run(); it is fixed at construction, so every run of the same
     * instance does the same job.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts it to, or run() fails with a
     * ClassCastException.
     */
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public DispatchTask(Object source, Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HostView hoverHandler = (HostView) this.payload;
                // Clears any other pending post of this same runnable, so the resend below happens
                // once even if it was posted more than once.
                hoverHandler.removeCallbacks(this);
                MotionEvent hoverEvent = hoverHandler.lastMotionEvent;
                if (hoverEvent != null) {
                    int action = hoverEvent.getActionMasked();

                    // Events that end a hover or a gesture are not resent
                    if (action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP) {
                        // Hover events are resent as hover moves, all others as moves
                        int resendAction = action != MotionEvent.ACTION_HOVER_MOVE
                                && action != MotionEvent.ACTION_HOVER_ENTER
                                ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_HOVER_MOVE;
                        // The resent event keeps the stored event time rather than the current
                        // time.
                        hoverHandler.resendMotionEvent(hoverEvent, resendAction, hoverHandler.lastMotionEventTime, false);
                    }
                }
                return;
            }

            case 1: {
                    TaskScheduler taskQueue = (TaskScheduler) this.payload;
                    ScheduledTask task;
                    synchronized (taskQueue) {
                        // Counts every entry into this loop, including those that find no task;
                        // the count and the task choice are taken under the same lock.
                        taskQueue.runCallCount++;
                        task = taskQueue.awaitTaskToRun();
                    }
                    // awaitTaskToRun is called under the scheduler's monitor; a null result means
                    // there is nothing to do, so the thread returns without touching its name.
                    if (task == null) {
                        return;
                    }

                    Thread thread = Thread.currentThread();
                    // The worker thread is renamed after each task it runs, and the old name is
                    // restored in the finally block below.
                    String oldName = thread.getName();

                    try {
                        for (;;) {
                            thread.setName(task.name);
                            Logger logger = taskQueue.logger;
                            TaskGroup queue = task.queue;
                            Intrinsics.requireNotNull(queue);

                            long delayNanos = -1L;
                            // The start time is only read when FINE logging is on, so with logging
                            // off the -1 placeholder is never used.
                            boolean loggable = logger.isLoggable(Level.FINE);
                            if (loggable) {
                                delayNanos = System.nanoTime();
                                com.facebook.imagepipeline.nativecode.c_2.h(logger, task, queue, "starting");
                            }
                            long t;
                            try {
                                // The value returned by one run is passed on to afterRun as the
                                // task's result.
                                t = task.runOnce();
                            } catch (Throwable error) {
                                if (loggable) {
                                    long delayNanos2 = System.nanoTime();
                                    com.facebook.imagepipeline.nativecode.c_2.h(logger, task, queue,  "failed a run in " + com.facebook.imagepipeline.nativecode.c_2.v(delayNanos2 - delayNanos));
                                }
                                // Rethrown after logging so the outer catch can record the failed
                                // run with afterRun.
                                throw error;
                            }
                            if (loggable) {
                                long delayNanos3 = System.nanoTime();
                                com.facebook.imagepipeline.nativecode.c_2.h(logger, task, queue, "finished run in " + com.facebook.imagepipeline.nativecode.c_2.v(delayNanos3 - delayNanos));
                            }
                            ScheduledTask next;
                            // Recording the finished run and picking the next task share one
                            // locked section, so no other worker can take the same task between
                            // the two steps.
                            synchronized (taskQueue) {
                                TaskScheduler.afterRun(taskQueue, task, t, true);
                                next = taskQueue.awaitTaskToRun();
                            }

                            // The loop keeps this thread busy as long as tasks are ready; a null
                            // ends it.
                            if (next == null) {
                                return;
                            }
                            task = next;
                        }
                    } catch (Throwable error) {
                        // Report the failed run, then rethrow unless the thread was interrupted
                        synchronized (taskQueue) {
                            // task is the one that was running when the error escaped, so it is
                            // that task which is reported with -1 and false.
                            TaskScheduler.afterRun(taskQueue, task, -1L, false);
                        }
                        if (!(error instanceof InterruptedException)) {
                            throw error;
                        }
                        Thread.currentThread().interrupt();
                    } finally {
                        // Runs on normal return, on rethrow and on interruption alike.
                        thread.setName(oldName);
                    }
                return;
            }

            case 2:
                com.bumptech.glide.r_2 manager = ((com.bumptech.glide.r_2) this.payload);
                manager.c.b(manager);
                return;

            case 3: {
                ag_2.c((List) this.payload);
                return;
            }

            case 4:
                au.a((au) this.payload);
                return;

            case 5:
                try {
                    com.xiaomi.push.service.t0_2 service = ((com.xiaomi.push.service.t0_2) this.payload);
                    // Every job in the map's values runs in order on this thread; the first
                    // exception stops the rest and is only reported, not rethrown.
                    for (com.xiaomi.push.service.o1_2 job: (Collection<com.xiaomi.push.service.o1_2>) service.d.values()) {
                        job.run();
                    }
                } catch (Exception e){
                    ErrorReporter.warn("Sync job exception :"+e.getMessage());
                }
                ((com.xiaomi.push.service.t0_2) this.payload).c = false;
                break;


            case 6: {
                NotificationMessage notificationMessage = (NotificationMessage) this.payload;
                // The message is serialized before the service is checked, so the work is done
                // even when no service is available to send it.
                byte[] bytes = ThriftBase.serializeToBytes(com.xiaomi.push.service.j1_2.j(notificationMessage.packageName, notificationMessage.appId, notificationMessage, MessageAction.Notification, true));
                XMPushService service = com.xiaomi.push.service.w0_2.c;
                // Without a service instance the bytes are dropped and only a warning is written.
                if (service != null) {
                    service.a(notificationMessage.packageName, bytes, true);
                } else {
                    ErrorReporter.warn("UNDatas UploadNotificationDatas failed because not xmsf");
                }
                return;
            }

            case 7: {
                SaveStagesJob saveStagesJob = (SaveStagesJob) this.payload;
                // Cleared first so that a new settle job can be posted while this one continues.
                saveStagesJob.pending = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) saveStagesJob.behavior;
                DragHelper dragHelper = bottomSheetBehavior.Q;
                // While the drag helper still reports settling in progress, the job asks to
                // continue toward the same target state on a later frame instead of finishing.
                if (dragHelper != null && dragHelper.continueSettle()) {
                    saveStagesJob.continueSettlingToState(saveStagesJob.targetState);
                    return;
                }
                // 2 is the settling state
                if (bottomSheetBehavior.P == 2) {
                    // Once settling is over, the sheet is moved to the requested target state
                    // directly.
                    bottomSheetBehavior.F(saveStagesJob.targetState);
                }

                return;
            }

            case 8: {
                ToolbarMenuHost appHandleMenu = (ToolbarMenuHost) this.payload;
                Window.Callback callback = appHandleMenu.windowCallback;
                Menu menu = appHandleMenu.getMenu();
                // Only the support menu type can pause change dispatch; any other Menu is rebuilt
                // without pausing.
                PanelMenu supportMenuBuilder = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (supportMenuBuilder != null) {
                    // Pausing dispatch means the clear and refill below reach listeners as one
                    // change instead of one per item.
                    supportMenuBuilder.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // If the window callback declines to create or to prepare the panel, the menu
                    // is cleared again, so it is left empty rather than half-built.
                    if (!callback.onCreatePanelMenu(0, menu)
                            || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatch is restarted even when a callback throws, so the menu never stays
                    // paused.
                    if (supportMenuBuilder != null) {
                        supportMenuBuilder.startDispatchingChanges();
                    }
                }
                return;
            }

            case 9: {
                BoundedExecutor disk = (BoundedExecutor) this.payload;
                // Counts workers already started; this worker's share is released in the finally
                // block.
                AtomicInteger numWorkers = disk.pendingWorkers;
                String diskName = disk.name;
                LinkedBlockingQueue diskQueue = disk.workQueue;

                try {
                    // Each worker takes at most one item; poll does not block, so an empty queue
                    // just logs and ends.
                    Runnable runnable = (Runnable) diskQueue.poll();
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        int logLevel = BoundedExecutor.logLevel;
                        BitmapLog.verbose(BoundedExecutor.class, "%s: Worker has nothing to run", diskName);
                    }
                } finally {
                    // Decremented even when the runnable throws, so the count stays accurate after
                    // failures.
                    int workersLeft = numWorkers.decrementAndGet();
                    // Work queued while this worker ran would otherwise wait, so another worker is
                    // started if the queue is not empty.
                    if (!diskQueue.isEmpty()) {
                        disk.startWorkerIfNeeded();
                    } else {
                        int logLevel = BoundedExecutor.logLevel;
                        BitmapLog.debug(BoundedExecutor.class, "%s: worker finished; %d workers left", diskName, workersLeft);
                    }
                }
                return;
            }

            case 10: {
                TrackListener taskListenerWrapper = TrackerHolder.listener;
                TrackEvent tracker = (TrackEvent) this.payload;
                Guard.dispatch(new Object[0], this, false,  191);

                try {
                    // Builds and checks the parameter map before the event is submitted; any
                    // failure in these steps is logged with its stack trace and then dropped.
                    HashMap paramMap = DataCollector.buildParams(tracker);
                    DataCollector.checkParams(paramMap);
                    if (!TextUtils.isEmpty("EVENT_PAY")) {
                        Guard.dispatch(new Object[0], null,  true,  196);
                        Guard.dispatch(new Object[]{}, taskListenerWrapper,  false,  199);
                    } else {
                        Guard.dispatch(new Object[0], null,  true,  196);
                        Guard.dispatch(new Object[]{}, taskListenerWrapper,  false,  199);
                    }
                    DataCollector.submit(tracker);
                } catch (Throwable error) {
                    Gson gson = DataCollector.gson;
                    String stackTrace = Log.getStackTraceString(error);
                    AppContext.warn("MiEsSDK.DataCollectFactory", "trackNum error:" + stackTrace);
                }

                return;
            }

            case 11: {
                ClientConnection dbmsManager = (ClientConnection) this.payload;
                dbmsManager.handleConnection();
                return;
            }

            case 12: {
                UploaderHolder representation = (UploaderHolder) this.payload;
                ClientConnection dbmsManager = (ClientConnection) representation.target;
                ApiClient log = dbmsManager.client;
                // The disconnect reason names the client's own class so the log shows which client
                // was signed out.
                log.disconnect(log.getClass().getName() + " disconnecting because it was signed out.");
                return;

            }

            case 13:
                throw null;

            case 14: {
                ListAutoScroller drawable = (ListAutoScroller) this.payload;
                DropDownList component = drawable.targetView;
                ScrollAnimator scroller = drawable.scroller;
                // When animating is false the branch does nothing and the frame chain ends, since
                // nothing reposts this task.
                if (drawable.animating) {
                    // store the time when scrolling starts
                    if (drawable.needsReset) {
                        // Runs only on the first frame after a reset: the start and last-frame
                        // times are both set to now, and stopTime -1 keeps the ramp-down check
                        // below from firing.
                        drawable.needsReset = false;
                        long timestamp = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.deltaTime = timestamp;
                        scroller.stopValue = 0.5f;
                    }
                    // Stop once the ramp-down has passed or scrolling is no longer possible
                    if (scroller.stopTime > 0 && (AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration)
                            || !drawable.shouldAnimate()
                    ) {
                        // Clearing the flag without reposting ends the frame loop.
                        drawable.animating = false;
                        return;
                    }

                    // A single synthetic cancel is sent to the target view so that the touch
                    // gesture in progress ends before the list is scrolled by code.
                    if (drawable.needsCancel) {
                        drawable.needsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(now, now,
                                MotionEvent.ACTION_CANCEL, 0, 0, 0);
                        component.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    // A zero last-frame time means the start values were never recorded, so no
                    // elapsed time can be computed.
                    if (scroller.deltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long time = AnimationUtils.currentAnimationTimeMillis();

                    float t = scroller.valueAt(time);
                    // Maps t into a parabola that is 0 at t = 0 and t = 1 and peaks at 1 when t =
                    // 0.5; for example t = 0.25 gives -0.25 + 1 = 0.75.
                    float f = -4 * t * t + 4 * t;
                    // Elapsed time since the previous frame; the last-frame time is updated right
                    // after, so each frame scrolls only for its own interval.
                    long timePassed = time - scroller.deltaTime;
                    scroller.deltaTime = time;

                    // For example 16 ms since the last frame, f = 0.75 and deltaY = 2 give 16 *
                    // 0.75 * 2 = 24; the int cast truncates toward zero, so a product below 1
                    // scrolls nothing.
                    int distanceX = (int) (timePassed * f * scroller.deltaY);

                    // apply the movement and rinse/repeat
                    drawable.listView.scrollListBy(distanceX);
                    WeakHashMap weakMap = ViewSupport.viewMap;
                    // Reposting itself for the next animation frame keeps the scroll going until
                    // one of the stop checks above returns.
                    component.postOnAnimation(this);
                }
            }
            break;

            case 15: {
                StateValue current = SharedState.current;
                throw null;
            }

            case 16: {
                StateValue current = SharedState.current;
                throw null;
            }

            case 17: {
                ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.payload;
                ArrayList activities = tracker.activities;
                Guard.dispatch(new Object[0], this,  false,  350);
                AppContext.info("ActivityLifeCycle", "onActivityDestroyed: double check activityList:" + activities);
                // A non-empty activity list ends the job after the log line, with nothing more
                // done.
                if (!((Collection<?>)activities).isEmpty()) {
                    break;
                }

                Iterator<?> it = tracker.pendingCallbacks.iterator();
                if (it.hasNext()) {
                    throw FloatAnimationHelper.unexpectedElement(it);
                }
                return;
            }

            case 18: {
                DropDownList component = ((DropDownList) this.payload);
                // The stored resolver is dropped before the refresh, so the new drawable state is
                // computed without it.
                component.hoverResolver = null;
                component.drawableStateChanged();
                return;
            }

            case 19: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.payload;
                if (autoComplete.f) {
                    ((InputMethodManager)autoComplete.getContext().getSystemService("input_method")).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                }
                return;
            }

            case 20:
                ((Toolbar) this.payload).u();
                return;

            case 21:
                DragHelper bottomSheetBehavior = (DragHelper) this.payload;
                bottomSheetBehavior.setDragState(0);
                return;

            case 22: {
                Cursor c = null;
                TrackDbHelper adMonitorDb = (TrackDbHelper) ((AdMonitorDbExecutor) this.payload).target;
                if (adMonitorDb != null) {
                    // All work on this helper's database is done under the helper's monitor, so
                    // other code that locks the same helper cannot run at the same time.
                    synchronized (adMonitorDb) {
                        try {
                            SQLiteDatabase db = ((TrackDbHelper) ((AdMonitorDbExecutor) this.payload).target).getWritableDatabase();
                            // Delete all records older than 7 days
                            String[] dateObj = null;
                            Calendar date = Calendar.getInstance();
                            date.setTimeInMillis(System.currentTimeMillis());
                            // Calendar fields 6, 11, 12 and 13 are DAY_OF_YEAR, HOUR_OF_DAY,
                            // MINUTE and SECOND: the cutoff is midnight seven days back, for
                            // example day 100 at 15:42 becomes day 93 at 00:00:00. Milliseconds
                            // keep their current value, and a lenient Calendar moves a day below 1
                            // into the previous year.
                            date.set(6, date.get(6) - 7);
                            date.set(11, 0);
                            date.set(12, 0);
                            date.set(13, 0);
                            dateObj = new String[1];
                            dateObj[0] = Long.toString(date.getTimeInMillis());
                            // The query only counts rows older than the cutoff; the delete below
                            // runs only when that count is non-zero.
                            c = db.query("monitor", new String[]{
                                    "timestamp"}, "timestamp < ? ", dateObj, null, null, "timestamp ASC");
                            if (c.getCount() != 0) {
                                AppLog.debug("AdMonitorManager", "*** deleted obsolete ad monitor count=" + db.delete("monitor", "timestamp < ? ", dateObj));
                            }
                            if (AppLog.debugEnabled) {
                                AppLog.debug("AdMonitorManager", "after delete obsolete ad monitor record remains=" + ((AdMonitorDbExecutor) this.payload).getTotalEventsNumber());
                            }
                        } catch (Exception e) {
                            // A failed cleanup is logged and dropped, so the job never throws to
                            // its caller.
                            AppLog.warn("AdMonitorManager", "remove obsolete ad monitor failed with " + e);
                        } finally {
                            // The cursor is closed on every path, including when the query itself
                            // threw and c is still null.
                            if (c != null) {
                                c.close();
                            }
                        }
                    }
                }
                return;
            }

            case 23: {
                ScrollbarController scrollbar = ((ScrollbarController) this.payload);
                ValueAnimator valueAnimator = scrollbar.fadeAnimator;
                int i = scrollbar.animationState;
                // Any state other than 1 or 2 leaves the scrollbar untouched; state 1 first
                // cancels the running animation so it can be reversed from where it stopped.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }

                // The state is set before the animator starts, so a later run of this job sees 3
                // and returns early.
                scrollbar.animationState = 3;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // Fades from the current animated value down to 0 over 500 ms; the value must be a
                // Float, so the animator has to have been set up with float values.
                valueAnimator.setFloatValues(((Float) animatedValue).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }

            case 24: {
                ((StaggeredGridLayoutManager) this.payload).B0();
                return;
            }

            case 25: {
                BookDao cleanupRef = ((BookDao) this.payload);
                while (true) {
                    try {
                        while (true) {
                            // remove() blocks until a tracked reference is enqueued, so this loop
                            // cleans up each reference as it arrives and only ends through
                            // interruption.
                            cleanupRef.cleanUp((TrackedReference) ((ReferenceQueue<?>) cleanupRef.referenceQueue).remove());
                        }
                    } catch (InterruptedException ignore) {
                        // Keep the interrupt for the caller and stop.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }

            case 26: {
                if (TrackSwitch.isOn()) {
                    TrackConfig reqInfo = ((TrackerImpl) this.payload).config;
                    try {
                        SystemImpCache cache = SystemImpCache.getInstance();
                        Handler handler = (Handler) cache.handler;
                        if (handler != null && !TextUtils.isEmpty("")) {
                            handler.post(new CacheTask(24, cache, "", false));
                        } else {
                            AppLog.debug("SystemImpCacheManager", "trackPubSubSystemImpCache has id is null");
                        }
                        if (!TextUtils.isEmpty(null)) {
                            SystemImpCache secondCache = SystemImpCache.getInstance();
                            Handler secondHandler = (Handler) secondCache.handler;
                            if (secondHandler != null && !TextUtils.isEmpty(null)) {
                                secondHandler.post(new CacheTask(24, secondCache, null, false));
                            } else {
                                AppLog.debug("SystemImpCacheManager", "trackPubSubSystemImpCache has id is null");
                            }
                        }
                    } catch (Exception e) {
                        AppLog.debug("OneTrackSystemImp", "trackCachedEvents: " + e.toString());
                    }

                }
                break;
            }

            case 27: {
                AppLog.debug("AppConfigUpdater", "checkAppConfigVersion start");
                JSONObject configVersion = (JSONObject) this.payload;

                // Without a config array nothing is checked or scheduled.
                JSONArray configs = configVersion.optJSONArray("config");
                if (configs == null) {
                    return;
                }

                String appId;
                int serverConfigVersion;
                int localConfigVersion;
                boolean canUpdate;
                boolean isUpdating;

                for (int i = 0; i < configs.length(); i++) {
                    JSONObject configObj = configs.optJSONObject(i);
                    // A null entry yields an empty appId, which the next check skips.
                    appId = configObj == null ? "" : configObj.optString("appId");
                    AppLog.debug("AppConfigUpdater", "appId: " + appId);

                    if (TextUtils.isEmpty(appId)) continue;

                    serverConfigVersion = configObj == null ? 0 : configObj.optInt("version");
                    AppConfig frequency = DeviceInfoHelper.instance.getConfig(appId);
                    JSONObject appConfig;
                    // An app with no stored config, or one without content, counts as version 0,
                    // so any positive server version is newer.
                    if (frequency == null || (appConfig = frequency.content) == null) {
                        localConfigVersion = 0;
                    } else {
                        localConfigVersion = appConfig.optInt("version");
                    }

                    // No update while the stored time lies within the next 30 minutes
                    Long lastCheckTime = (Long) ConfigUpdateScheduler.nextUpdateTimes.get(appId);
                    // The gap is the stored time minus now: 10 minutes ahead gives 600,000 ms,
                    // inside 0 to 1,800,000, so canUpdate is false; a time in the past gives a
                    // negative gap and 40 minutes ahead gives 2,400,000, and both allow the
                    // update.
                    canUpdate = lastCheckTime == null
                            ? true
                            : (lastCheckTime - System.currentTimeMillis() >= 0 && lastCheckTime - System.currentTimeMillis() <= 1800000)
                                ? false
                                : true;

                    ConcurrentHashMap scheduling = ConfigUpdateScheduler.scheduling;
                    // An app already marked as scheduling is skipped, so repeated checks do not
                    // queue duplicate messages.
                    isUpdating = scheduling.containsKey(appId) && (Boolean) scheduling.get(appId);

                    AppLog.debug("AppConfigUpdater", "local version: " + localConfigVersion
                            + ", server version: " + serverConfigVersion
                            + ", canUpdate: " + canUpdate + ", isScheduling: " + isUpdating);

                    // An update is scheduled only when the server version is positive and strictly
                    // newer; local 3 and server 4 schedule, while local 4 and server 4 skip.
                    if (serverConfigVersion <= 0 || serverConfigVersion <= localConfigVersion || !canUpdate || isUpdating)
                        continue;

                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = appId;

                    // The delay is spread at random between 0 and just under 30 minutes (1,800,000
                    // ms).
                    long delay = (long) (30*60*1000 * Math.random());
                    AppLog.debug("AppConfigUpdater", "the message will be handled after " + delay + "");
                    ConfigUpdateScheduler.handler.sendMessageDelayed(message, delay);
                    // The appId is marked after the message is queued; the scheduling check above
                    // reads this mark on later runs.
                    scheduling.put(appId, Boolean.TRUE);
                }

                break;
            }

            case 28: {
                Intent intent = ((Intent) this.payload);
                String str = intent.getAction();
                if (str.equals("android.intent.action.SCREEN_OFF") || str.equals("android.intent.action.SCREEN_ON")) {
                    AppLog.debug("EventManager", "screen on/off");
                    // Screen on selects upload mode 0 and screen off mode 2; an upload check
                    // follows either way.
                    UploaderRegistry.instance.updateUploadMode(str.equals("android.intent.action.SCREEN_ON") ? 0 : 2, false);
                    AnalyticsManager.getInstance().checkUpload();
                }
                return;
            }

            default: {
                Cursor c = null;
                TrackDbHelper dbHelper = ((EventManager) this.payload).dbHelper;
                if (dbHelper != null) {
                    // All work on the event database is done under the helper's monitor; the
                    // cutoff, the count-then-delete step and the error handling match the monitor
                    // cleanup in case 22.
                    synchronized (dbHelper) {
                        try {
                            SQLiteDatabase db = ((EventManager) this.payload).dbHelper.getWritableDatabase();
                            Calendar cleanupDate = Calendar.getInstance();
                            cleanupDate.setTimeInMillis(System.currentTimeMillis());
                            cleanupDate.set(6, cleanupDate.get(6) - 7);
                            cleanupDate.set(11, 0);
                            cleanupDate.set(12, 0);
                            cleanupDate.set(13, 0);
                            String[] timestampArray = new String[]{Long.toString(cleanupDate.getTimeInMillis())};
                            c = db.query("events", new String[] { "timestamp" }, "timestamp < ? ", timestampArray, null, null, "timestamp ASC");
                            if (c.getCount() != 0) {
                                AppLog.debug("EventManager", "*** deleted obsolete item count=" + db.delete("events", "timestamp < ? ", timestampArray));
                            }
                            // The count is taken after the delete, so it reflects only the rows
                            // that remain.
                            long eventsNumber = EventManager.getInstance().getEventCount();
                            synchronized (UploadState.class) {
                                // Written under the class lock, so any code that reads the flag
                                // under the same lock sees a consistent value.
                                UploadState.noPendingEvents = eventsNumber == 0 ? true : false;
                            }
                            AppLog.debug("EventManager", "after delete obsolete record remains=" + eventsNumber);
                        } catch (Exception e) {
                            AppLog.warn("EventManager", "remove obsolete events failed with " + e);
                        } finally {
                            if (c != null) {
                                c.close();
                            }
                        }
                    }
                }
            }
        }
    }
}
