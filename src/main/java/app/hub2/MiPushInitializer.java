/*
 * Registers the app with the Xiaomi MiPush service, only from the app's main process, and holds an
 * app-wide coroutine scope built once at class load from a fresh root job and a background
 * dispatcher. initMiPush checks the process first and then registers, logging any failure instead
 * of throwing it.
 */
package app.hub2;

import android.app.ActivityManager;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Iterator;
import java.util.List;

import collect.EmptyList;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;
import coroutines.RootJob;

import net.fenriria.app.FenriRiaApplication;

import results.Result;

import runtime.Intrinsics;

import scheduling.BackgroundDispatcher;
import scheduling.CoroutineDispatcher;

import scope.DefaultScope;

public abstract class MiPushInitializer {
    public static final DefaultScope appScope;

    static {
        RootJob rootScope = CoroutineBuilders.newRootJob();
        // Reading the dispatcher holder makes sure its static state is initialised.
        CoroutineDispatcher dispatcher = Dispatchers.dispatcher;
        appScope = CoroutineBuilders.newScope(com.bumptech.glide.h_2.A(rootScope, BackgroundDispatcher.instance));
    }

    /**
     * Synchronized on the class, so concurrent callers register one at a time; secondary processes
     * return early because the application object is created in each process.
     */
    public static final synchronized void initMiPush(FenriRiaApplication application) {
        if (!isMainProcess(application)) {
            return;
        }
        Object result;
        // Anything thrown by registration is caught; the result's exception, if any, is logged
        // with its stack trace, so a registration failure does not propagate to the caller.
        try {
            MiPushClient.registerPush(application, "", "");
            result = Log.i("MiPushInit", "MiPushClient.registerPush invoked appId=YOUR_MI_APP_ID");
        } catch (Throwable th) {
            result = com.bumptech.glide.e_2.k(th);
        }
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            Log.e("MiPushInit", "MiPushClient.registerPush failed: " + error.getMessage(), error);
        }
    }

    /**
     * Treats the process whose name equals the application's processName as main. It returns true
     * when no ActivityManager is available, false when the running-process list is null or empty,
     * and otherwise true only if some entry has both this pid and that name; a process named with
     * a ":push" suffix matches the pid but not the name, giving false.
     */
    public static final boolean isMainProcess(FenriRiaApplication application) {
        String processName = application.getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        Object systemService = application.getSystemService("activity");
        ActivityManager manager;
        if (systemService instanceof ActivityManager) {
            manager = (ActivityManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            List runningAppProcesses = manager.getRunningAppProcesses();
            if (runningAppProcesses == null) {
                runningAppProcesses = EmptyList.INSTANCE;
            }
            if (!runningAppProcesses.isEmpty()) {
                Iterator iterator = runningAppProcesses.iterator();
                ActivityManager.RunningAppProcessInfo info;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    info = (ActivityManager.RunningAppProcessInfo) iterator.next();
                } while (info.pid != myPid || !Intrinsics.areEqual(processName, info.processName));
                return true;
            }
            return false;
        }
        return true;
    }
}
