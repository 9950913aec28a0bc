/*
 * Handler that dispatches on kind and casts owner to a different type for each kind. Kind 3
 * forwards dialog button clicks and dismissals, kind 2 serves a push service's start and region
 * requests, and kind 1 finishes scheduled jobs. Kind 5 fans out screen events and reacts to
 * network changes, kind 0 shows hint toasts for a PoolAdapter, and kind 4 tracks messenger
 * clients. Any other kind manages binding to an analytics service. Constructors without a Looper
 * bind to the creating thread's looper.
 */
package app.messaging;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.MessengerUtils;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.v_2;

import app.monitor.JobScheduler2;
import app.monitor.MonitorHandler;
import app.lifecycle.TimerAction;

import analytics.AnalyticsManager;
import broadcast.BroadcastState;
import broadcast.ConnectState;
import broadcast.ScreenListener;
import messenger.MessengerRegistry;
import netstate.CollectionUtils;
import reporting.ErrorReporter;
import tracking.AppLog;
import uploader.UploadExecutor;
import uploader.UploadTimer;
import uploader.UploaderRegistry;
import uploadstate.UploaderHolder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler whose behaviour depends on {@link #kind}; {@link #owner} is the object it works for.
 */
public final class ServiceHandler extends Handler {

    public final int kind;

    /**
     * Per-kind owner; set by the constructors that take one and left null by the others.
     */
    public Object owner;

    /**
     * Kind 3 without an owner; dialog button messages read owner as a WeakReference, so it must be
     * set before they arrive.
     */
    public ServiceHandler() {
        this.kind = 3;
    }

    public ServiceHandler(Service service, int kind) {
        this.kind = kind;
        this.owner = service;
    }

    public ServiceHandler(Looper looper) {
        super(looper);
        this.kind = 1;
    }

    public ServiceHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 3: {
                int i = message.what;
                // what -1, -2 and -3 are DialogInterface button ids (positive, negative, neutral),
                // passed to the listener with the dialog held by the weak reference; what 1
                // dismisses the dialog carried in obj.
                if (i == -2 || i == -1 || i == -3) {
                    WeakReference weakReference = (WeakReference) this.owner;
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) weakReference.get(), message.what);
                } else if (i == 1) {
                    ((DialogInterface) message.obj).dismiss();
                }
                break;
            }
            case 2: {
                XMPushService xMPushService = (XMPushService) this.owner;
                super.handleMessage(message);
                // Every error in this branch is swallowed so the handler thread keeps running.
                try {
                    Message message2 = message;
                    if (message2 != null) {
                        int what = message2.what;
                        if (what != 17) {
                            // what 18 replies through replyTo with a bundle carrying the region
                            // string; a null replyTo throws, and the throw is swallowed.
                            if (what == 18) {
                                Message reply = Message.obtain((Handler) null, 0);
                                reply.what = 18;
                                Bundle bundle = new Bundle();
                                v_2 region = v_2.a(xMPushService.getApplicationContext());
                                bundle.putString("xmsf_region", region.b());
                                reply.setData(bundle);
                                message.replyTo.send(reply);
                                return;
                            }
                            return;
                        }
                        // what 17 restarts the service with the Intent carried in obj, if there is
                        // one.
                        Object obj = message2.obj;
                        if (obj != null) {
                            xMPushService.onStart((Intent) obj, 1);
                        }
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            case 1: {
                int i = message.what;
                // what 1 carries JobParameters: the job is reported and finished without
                // rescheduling, and for job id 1 the scheduled flag is cleared.
                if (i == 1) {
                    JobParameters jobParameters = (JobParameters) message.obj;
                    ErrorReporter.report("Job finished " + jobParameters.getJobId());
                    com.xiaomi.push.service.c_2 jobService = (com.xiaomi.push.service.c_2) this.owner;
                    jobService.jobFinished(jobParameters, false);
                    if (jobParameters.getJobId() == 1) {
                        JobScheduler2.setScheduled(false);
                    }
                }
                break;
            }
            case 5: {
                if (message != null) {
                    int what = message.what;
                    // Screen events 100 and 101 go to each registered listener; an exception from
                    // one listener skips the remaining ones and is logged.
                    if (what == 100 || what == 101) {
                        try {
                            for (ScreenListener listener : (CopyOnWriteArrayList<ScreenListener>) ((BroadcastState) this.owner).screenListeners) {
                                if (what == 100) {
                                    listener.onScreenEvent();
                                } else if (what == 101) {
                                    listener.onScreenEvent();
                                }
                            }
                        } catch (Exception e) {
                            AppLog.error("BroadcastManager", "screenReceiver exception: ", e);
                        }
                    }
                    if (message.what == 10) {
                        BroadcastState ctx = (BroadcastState) this.owner;
                        // The first network broadcast only arms the receiver.
                        if (((AtomicBoolean) ctx.netReady).get()) {
                            try {
                                Intent intent = (Intent) message.obj;
                                // Connectivity is read from a helper call rather than from the
                                // Intent, and stored in the shared CollectionUtils flag.
                                boolean newNetValue = com.bumptech.glide.e_2.f();
                                CollectionUtils.networkConnected = newNetValue;
                                AppLog.debug("BroadcastManager", "Only one of allowed NetworkInfo :false ,network status changed, isNetworkConnected: " + CollectionUtils.networkConnected);

                                // Only a connected result does follow-up work: a monitor poll 1000
                                // ms later when monitoring is enabled, and a timer action posted
                                // to the upload executor when uploading is enabled.
                                if (newNetValue) {
                                    if (ctx.monitorEnabled) {
                                        AnalyticsManager analytics = AnalyticsManager.getInstance();
                                        if (CollectionUtils.networkConnected) {
                                            MonitorHandler handler = (MonitorHandler) analytics.monitorHandler;
                                            if (handler != null) {
                                                handler.schedulePoll(1000L);
                                            }
                                        }
                                    }

                                    if (ctx.uploadEnabled) {
                                        UploaderHolder manager = UploaderRegistry.holder;
                                        boolean isNetAvailable = CollectionUtils.networkConnected;
                                        UploadTimer scheduler = (UploadTimer) manager.timer;
                                        if (scheduler != null) {
                                            UploadExecutor.post(new TimerAction(scheduler, 2, isNetAvailable));
                                        } else {
                                            AppLog.warn("UploaderEngine", "*** impossible, upload timer should not be null");
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                AppLog.warn("BroadcastManager", "MESSAGE_BROADCAST_NET_RECEIVER throwable:" + e.getMessage());
                            }
                        }
                        ((AtomicBoolean) ((BroadcastState) this.owner).netReady).set(true);
                    }
                }
                break;
            }
            case 0:
                // The toast uses the adapter's lock as its Context, with duration 1
                // (Toast.LENGTH_LONG).
                if (message.what == 100) {
                    PoolAdapter adapter = (PoolAdapter) this.owner;
                    String string = message.getData().getString("hint");
                    Toast.makeText((Context) adapter.lock, string, 1).show();
                    break;
                }
                break;
            case 4: {
                MessengerUtils.ServerService service = (MessengerUtils.ServerService) this.owner;
                ConcurrentHashMap mClients = service.a;
                int i = message.what;
                // what 0 stores the replyTo messenger under client key arg1 and 1 removes it. 2
                // delivers the bundle to the callback registered under its MESSENGER_UTILS string.
                // Anything else goes to the base Handler.
                if (i == 0) {
                    mClients.put(message.arg1, message.replyTo);
                } else if (i == 1) {
                    mClients.remove(message.arg1);
                } else if (i != 2) {
                    super.handleMessage(message);
                } else {
                    int serverState = MessengerUtils.ServerService.d;
                    service.a(message);
                    Bundle extras = message.getData();
                    if (extras != null) {
                        String string2 = extras.getString("MESSENGER_UTILS");
                        if (!(string2 == null || MessengerRegistry.callbacks.get(string2) == null)) {
                            ((MessengerUtils.MessageCallback) MessengerRegistry.callbacks.get(string2)).messageCall(extras);
                        }
                    }
                }
                break;
            }
            default: {
                super.handleMessage(message);
                int i = message.what;
                // what 1 releases the connection state. what 2 binds the analytics service only
                // when no bind is in progress, none has succeeded and no binder is held; otherwise
                // it logs those three states.
                if (i != 1) {
                    if (i == 2) {
                        ConnectState manager = (ConnectState) this.owner;
                        if (!manager.connecting.get() && !manager.bindSuccess.get() && manager.analytics == null) {
                            manager.connecting.set(true);
                            boolean connResult = false;
                            try {
                                Intent intent = new Intent();
                                intent.setClassName("com.miui.analytics", "com.miui.analytics.onetrack.OneTrackService");
                                Context context = manager.context;
                                // BIND_AUTO_CREATE creates the service if needed. On a false
                                // result the connection is still unbound, and failures of that
                                // unbind are only logged.
                                connResult = context.bindService(intent, manager.connection, Context.BIND_AUTO_CREATE);
                                if (connResult) {
                                    manager.bindSuccess.set(true);
                                } else {
                                    manager.bindSuccess.set(false);
                                    try {
                                        manager.context.unbindService(manager.connection);
                                    } catch (Throwable e) {
                                        Log.d("ServiceConnectManager", "unbindService e1: " + e.getMessage());
                                    }
                                }
                                AppLog.debug("ServiceConnectManager", "bindService: " + " mConnecting: " + manager.connecting + " bindResult:" + connResult);
                            } catch (Throwable e) {
                                try {
                                    manager.bindSuccess.set(false);
                                    manager.connecting.set(false);
                                    manager.context.unbindService(manager.connection);
                                } catch (Throwable e1) {
                                    Log.d("ServiceConnectManager", "bindService e1: " + e1.getMessage());
                                }
                                AppLog.warn("ServiceConnectManager", "bindService e: " + e.getMessage());
                            }
                            // connecting is cleared on every path through the bind attempt, ending
                            // the in-progress guard.
                            manager.connecting.set(false);
                        } else {
                            AppLog.debug("ServiceConnectManager", "ensureService "
                                    + "mConnecting: " + manager.connecting.get() + " mIsBindSuccess:" + manager.bindSuccess.get() + " mAnalytics: " + (manager.analytics != null ? 1 : 0));
                        }
                    }
                } else {
                    ((ConnectState) this.owner).release();
                }
                break;
            }
        }
    }


}
