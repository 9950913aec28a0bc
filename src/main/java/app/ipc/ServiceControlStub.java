/*
 * Implements a hand-written Binder stub that serves one of two interfaces, chosen by the
 * constructor that ran: version 0 receives OAID callbacks and hands the reported value to a
 * TaskHolder queue, and version 1 takes IServiceControl calls for a MiBasicService. onTransact
 * switches first on the fixed version field and then on the transaction code; codes other than 1,
 * 2 and the interface query go to Binder's default handling. In version 1, a call has an effect
 * only when the caller's package name is the game center service and e_2.i passes for the service;
 * all other calls are logged and answered without action.
 */
package app.ipc;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.tencent.bugly.proguard.h0_2;
import com.xiaomi.ecosys.base.MiBasicService;

import app.monitor.AppIdTask;

import app.bookmark2.TaskHolder;
import app.util.Guard;
import crashreport.event.AppContext;
import app.executor.AppExecutors;
import app.lifecycle2.ActivityLifecycleTracker;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ServiceControlStub extends Binder implements IInterface {
    /**
     * Set once by the constructor: 1 for the MiBasicService stub and 0 for the TaskHolder callback
     * stub. It picks the branch in onTransact and decides which type target is cast to.
     */
    public final int version;
    public final Object target;

    public ServiceControlStub(MiBasicService service) {
        this.version = 1;
        attachInterface(this, "com.xiaomi.ecosys.base.IServiceControl");
        this.target = service;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.version) {
            case 0:
                return this;
            default:
                return this;
        }
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.version) {
            case 0:
                // Code 1 of the callback interface carries an int, a long, an int, a float, a
                // double and a string; they are read only to consume the parcel and are then
                // discarded.
                if (i == 1) {
                    data.enforceInterface("com.hihonor.cloudservice.oaid.IOAIDCallBack");
                    data.readInt();
                    data.readLong();
                    data.readInt();
                    data.readFloat();
                    data.readDouble();
                    data.readString();
                } else if (i != 2) {
                    // This code is Binder's interface query, which is answered with the descriptor
                    // string and no interface token check.
                    if (i != 1598968902) {
                        return super.onTransact(i, data, reply, flags);
                    }
                    reply.writeString("com.hihonor.cloudservice.oaid.IOAIDCallBack");
                    return true;
                } else {
                    data.enforceInterface("com.hihonor.cloudservice.oaid.IOAIDCallBack");
                    data.readInt();
                    // A leading nonzero int marks a parcelled Bundle and zero means null; a null
                    // Bundle, or one without the oa_id_flag key, skips the queue step.
                    Bundle bundle = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                    if (bundle != null && bundle.containsKey("oa_id_flag")) {
                        String string = bundle.getString("oa_id_flag");
                        // The offer waits up to one second; a full queue drops the value without
                        // notice, and an exception such as an interrupt is only logged.
                        try {
                            ((LinkedBlockingQueue) ((TaskHolder) this.target).secondary).offer(string, 1L, TimeUnit.SECONDS);
                        } catch (Exception e) {
                            Log.d("HonorDeviceIDHelper", "callback exception: " + e.getMessage());
                        }
                    }
                }
                reply.writeNoException();
                return true;
            default:
                Object[] args = new Object[0];
                MiBasicService miBasicService = (MiBasicService) this.target;
                Guard.dispatch(args, this, false, 58);
                if (i == 1) {
                    data.enforceInterface("com.xiaomi.ecosys.base.IServiceControl");
                    String activityName = data.readString();
                    Intent intent = data.readInt() != 0 ? (Intent) Intent.CREATOR.createFromParcel(data) : null;
                    Guard.dispatch(new Object[0], this, false, 64);
                    ContextWrapper target = miBasicService;
                    // The caller is identified by the package name of its uid, and the launch
                    // below happens only when that name exactly equals the game center service
                    // package.
                    int callingUid = Binder.getCallingUid();
                    String nameForUid = target.getPackageManager().getNameForUid(callingUid);
                    AppContext.logInfo("", "startActivity: " + activityName + ", calling: " + nameForUid);
                    if (TextUtils.equals("com.xiaomi.gamecenter.sdk.service", nameForUid) && e_2.i(miBasicService)) {
                        ActivityLifecycleTracker activityLifecycleTracker = ActivityLifecycleTracker.INSTANCE;
                        Guard.dispatch(new Object[0], activityLifecycleTracker, false, 338);
                        // If no current activity is set but the stored reference still holds one,
                        // it is restored, so the launch prefers an activity context over the
                        // service.
                        if (activityLifecycleTracker.currentActivity == null && activityLifecycleTracker.activityRef != null) {
                            Activity activity = (Activity) activityLifecycleTracker.activityRef.get();
                            if (activity != null) {
                                activityLifecycleTracker.currentActivity = activity;
                            }
                        }
                        AppContext.logDebug("ActivityLifeCycle", "getCurrentActivity currentActivity: " + activityLifecycleTracker.currentActivity);
                        if (activityLifecycleTracker.currentActivity != null) {
                            target = activityLifecycleTracker.currentActivity;
                        } else {
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when the
                            // service context, not an activity, starts the intent.
                            intent.addFlags(268435456);
                        }
                        target.startActivity(intent);
                        AppContext.logInfo("", "startActivity  end");
                    }
                    // Code 1 replies with no result value and returns here, so it never reaches
                    // the shared reply at the end.
                    reply.writeNoException();
                    return true;
                } else if (i != 2) {
                    if (i != 1598968902) {
                        return super.onTransact(i, data, reply, flags);
                    }
                    reply.writeString("com.xiaomi.ecosys.base.IServiceControl");
                    return true;
                } else {
                    data.enforceInterface("com.xiaomi.ecosys.base.IServiceControl");
                    String readString = data.readString();
                    Object[] args2 = {readString};
                    Guard.dispatch(args2, this, false, 65);
                    MiBasicService target2 = miBasicService;
                    int callingUid2 = Binder.getCallingUid();
                    String nameForUid2 = target2.getPackageManager().getNameForUid(callingUid2);
                    AppContext.logInfo("", "sendCommand: " + readString + ", calling: " + nameForUid2);
                    if (TextUtils.equals("com.xiaomi.gamecenter.sdk.service", nameForUid2) && e_2.i(miBasicService)) {
                        // TextUtils.equals accepts a null command, which then fails both tests.
                        // "kill" and any command containing "isAdult" each hand their work to the
                        // disk executor, so the Binder thread returns at once.
                        if (TextUtils.equals("kill", readString)) {
                            AppExecutors.getInstance().diskExecutor.execute(new h0_2(2));
                        } else if (readString != null && readString.contains("isAdult")) {
                            AppExecutors.getInstance().diskExecutor.execute(new AppIdTask(readString, 1));
                        }
                    }
                }
                // Code 2 always replies with the value 1, whether or not the caller check passed
                // or a task was queued.
                reply.writeNoException();
                reply.writeInt(1);
                return true;
        }
    }

    /**
     * Builds the version 0 stub, which receives OAID callbacks and passes the flag value to the
     * holder's secondary queue.
     */
    public ServiceControlStub(TaskHolder taskHolder) {
        this.version = 0;
        this.target = taskHolder;
        attachInterface(this, "com.hihonor.cloudservice.oaid.IOAIDCallBack");
    }
}
