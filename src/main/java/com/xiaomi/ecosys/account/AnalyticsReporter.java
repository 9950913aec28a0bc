/*
 * Lazily builds a tracking core the first time an event is reported, then queues one report task
 * per event. reportEvent runs setup only while initialized is false and a context is set. Setup
 * records package metadata into AppContext once, picks a log level, creates a shared single-thread
 * executor and restores the custom privacy flag from preferences. It then chooses a shared
 * service-backed sink or a local sink, adds that sink to the EventDispatcher listeners, queues
 * startup tasks, and stores the core in tracker before initialized flips. Each later call, while
 * tracker is set, sends an extras map through ReportTask on the same executor.
 */
package com.xiaomi.ecosys.account;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.broadcast.EventDispatcher;
import app.broadcast.EventSink;
import app.broadcast.LifecycleCallbacks;
import app.broadcast.LocalEventSink;
import app.broadcast.SharedEventSink;
import app.broadcast.SinkRegistry;
import app.broadcast.TaskRunnable;
import app.config.ConfigKeys;
import app.log.AppLog;
import app.messaging.PrefStore;
import app.messaging.PrivacyState;
import app.messaging.SdkEnvironment;
import app.messaging.ServiceSwitch;
import app.messaging.TaskExecutor;
import app.monitor.MonitorService;
import app.report.ReportTask;
import app.tracker.TrackerCore;
import com.tencent.bugly.proguard.h0_2;
import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam;
import crashreport.event.AppContext;
import reader.holder.ReportConfig;
import reader.holder.TokenHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AnalyticsReporter {
    /**
     * Set only after tracker is assigned, and both fields are volatile, so a thread that reads
     * true also sees the holder.
     */
    public volatile boolean initialized = false;
    /**
     * Must be set by the caller before reportEvent; while it is null no setup runs and, with
     * tracker still null, events are dropped.
     */
    public Context context;
    public volatile TokenHolder tracker;

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, which gives lazy,
     * once-only construction without explicit locking.
     */
    public static class InstanceHolder {
        public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();
    }

    public void reportEvent(int eventType, OAuthQuickLoginParam param, int errcode) {
        if (!initialized && context != null) {
            ReportConfig config = new ReportConfig();
            // Mode 3 maps to log level 1 below, and enabled true makes the end of setup queue a
            // TaskRunnable of kind 3.
            config.mode = 3;
            config.enabled = true;

            TokenHolder holder = new TokenHolder();
            Context applicationContext = context.getApplicationContext();
            // Double-checked under the class lock so package data is filled in once across
            // callers; on NameNotFoundException the version fields stay unset but initialized is
            // still set, so the lookup is not retried.
            if (!AppContext.initialized) {
                synchronized (AppContext.class) {
                    if (!AppContext.initialized) {
                        AppContext.context = applicationContext;
                        try {
                            PackageInfo packageInfo = applicationContext.getPackageManager()
                                    .getPackageInfo(AppContext.context.getPackageName(), 0);
                            AppContext.versionCode = packageInfo.versionCode;
                            AppContext.versionName = packageInfo.versionName;
                            AppContext.lastUpdateTime = packageInfo.lastUpdateTime;
                            AppContext.packageName = AppContext.context.getPackageName();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        AppContext.initialized = true;
                    }
                }
            }

            TrackerCore core = new TrackerCore(24, false);
            Context trackerContext = context.getApplicationContext();
            core.config = config;
            int mode = config.mode;
            Class environmentClass = SdkEnvironment.ownerClass;
            // Map the tracking mode to a log level
            int level;
            // Mode 1 gives 3, 2 gives 2, 3 gives 1 and anything else 0; with the mode 3 set above
            // the level is 1.
            if (mode == 1) {
                level = 3;
            } else if (mode == 2) {
                level = 2;
            } else if (mode == 3) {
                level = 1;
            } else {
                level = 0;
            }
            // Only raises the shared level: a current level of 0 becomes 1, while a current 2
            // stays 2.
            if (SdkEnvironment.logLevel <= level) {
                SdkEnvironment.logLevel = level;
            }
            // Created once per process: core size 0, at most one thread and an unbounded queue, so
            // tasks run one at a time in submission order and the idle thread ends after 60
            // seconds.
            if (TrackerCore.executor == null) {
                TimeUnit unit = TimeUnit.SECONDS;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                TrackerCore.executor = new ThreadPoolExecutor(0, 1, 60L, unit, queue);
            }

            PrivacyState privacyState = new PrivacyState();
            privacyState.startTime = 0L;
            privacyState.config = config;
            // An empty key leaves the policy on without touching preferences; otherwise the
            // prefixed key is read after PrefStore.init, defaulting to true when absent.
            String key = ConfigKeys.keyOf(config);
            boolean policyEnabled;
            if (TextUtils.isEmpty(key)) {
                policyEnabled = true;
            } else {
                String prefKey = "pref_custom_privacy_policy_" + key;
                PrefStore.init();
                policyEnabled = PrefStore.prefs.getBoolean(prefKey, true);
            }
            privacyState.customPolicyEnabled = policyEnabled;
            core.privacyState = privacyState;

            // The service-backed sink is chosen only when the environment allows it and all three
            // TrackerCore checks pass; otherwise the local sink is used.
            boolean useService = false;
            if (SdkEnvironment.canUseService()) {
                if (AppLog.debugEnabled) {
                    AppLog.debug("BaseOneTrackImp",
                            "enable:" + TrackerCore.isEnabled() + " isSupportEmptyEvent: " + TrackerCore.isSupportEmptyEvent()
                            + "_isSupportAdMonitor():" + core.isSupportAdMonitor());
                }
                useService = TrackerCore.isEnabled() && TrackerCore.isSupportEmptyEvent() && core.isSupportAdMonitor();
            }
            if (useService) {
                ServiceSwitch serviceSwitch = ServiceSwitch.getInstance();
                serviceSwitch.useService = true;
                PrivacyState state = (PrivacyState) core.privacyState;
                SharedEventSink sink = new SharedEventSink();
                new ConcurrentHashMap<>();
                sink.config = config;
                sink.privacyState = state;
                CopyOnWriteArrayList sinks = (sink.registry = SinkRegistry.getInstance()).sinks;
                // Adds the sink to the registry only if it is not already there.
                if (!sinks.contains(sink)) {
                    sinks.add(sink);
                }
                TaskExecutor.execute(new h0_2(5));
                core.sink = sink;
            } else {
                ServiceSwitch serviceSwitch = ServiceSwitch.getInstance();
                serviceSwitch.useService = false;
                PrivacyState state = (PrivacyState) core.privacyState;
                LocalEventSink sink = new LocalEventSink();
                // The monitor is static and created once; its background task gets the application
                // context.
                if (MonitorService.instance == null) {
                    MonitorService monitorService = new MonitorService();
                    Context monitorContext = trackerContext.getApplicationContext();
                    TaskExecutor.execute(new h0_2(7, monitorContext));
                    MonitorService.instance = monitorService;
                }
                sink.config = config;
                sink.privacyState = state;
                core.sink = sink;
            }

            EventDispatcher dispatcher = EventDispatcher.getInstance();
            EventSink registeredSink = (EventSink) core.sink;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) dispatcher.listeners;
            // Registers the chosen sink with the dispatcher only once.
            if (!listeners.contains(registeredSink)) {
                listeners.add(registeredSink);
            }
            if (mode == 1) {
                ((Application) trackerContext).registerActivityLifecycleCallbacks(new LifecycleCallbacks(core));
            }
            // Because the executor is single-threaded, this kind 1 task runs before the kind 3
            // task and before any ReportTask queued later.
            TrackerCore.executor.execute(new TaskRunnable(core, 1));
            Log.d("BaseOneTrackImp", "OneTrackImp init : " + config.toString());
            Log.d("BaseOneTrackImp", "OneTrackImp sdk ver : 3.0.5-SNAPSHOT");
            AppLog.debug("BaseOneTrackImp", "BuildConfig.Channel:noimei");
            holder.token = core;
            // Assigned before initialized so any thread that sees the flag finds a holder.
            tracker = holder;
            initialized = true;
            TrackerCore current = tracker.token;
            if (((ReportConfig) current.config).enabled) {
                TrackerCore.executor.execute(new TaskRunnable(current, 3));
            }
        }
        // Guards on tracker rather than initialized, so if setup never ran the event is silently
        // skipped.
        if (tracker != null) {
            // Example: eventType 4, param null, errcode -1 gives num=4, the sdk marker and
            // code=-1, with no param fields; code is added only when errcode is non-zero.
            Map<String, Object> extras = new HashMap<>(8);
            extras.put("num", eventType);
            extras.put("", "account_sdk");
            if (param != null) {
                extras.put("dev_app_id", param.getClientId());
                extras.put("service_type", param.getLoginType());
                extras.put("client", param.getBizType());
            }
            if (errcode != 0) {
                extras.put("code", errcode);
            }
            TrackerCore core = tracker.token;
            // Queued behind the setup tasks on the same executor.
            TrackerCore.executor.execute(new ReportTask(18, core, extras, false));
        }
    }
}
