/*
 * Binder-side implementation of IServiceControl that only one peer package may drive. Both methods
 * resolve the caller's package from the Binder calling UID. They silently ignore calls from any
 * other package or when HyUtils.checkApkIsRight fails. sendCommand hands recognised commands to
 * the background executor, and startActivity launches the given intent from the current activity
 * or the application context.
 */
package com.xiaomi.ecosys.base;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.thread.AppExecutors;
import com.xiaomi.ecosys.base.utils.HyUtils;
import com.xiaomi.ecosys.base.watcher.SDKActivityLifeCycleManager;

public class ServiceCallbackImp extends IServiceControl.Stub {

    private final Context context;

    public ServiceCallbackImp(Context context) {
        this.context = context;
    }

    @Override
    public boolean sendCommand(final String command) throws RemoteException {
        // The calling UID is only meaningful on the incoming binder call, so it is read first. An
        // unknown UID yields a null name, which fails the package comparison below.
        int callingUid = Binder.getCallingUid();
        String calling = context.getPackageManager().getNameForUid(callingUid);
        Logger.i(Logger.DEF_TAG, "sendCommand: " + command + ", calling: " + calling);

        // 防止其他的非指定app调用service
        if (!TextUtils.equals(Client.SERVICE_PKG, calling)) {
            // Rejected calls also return true, so the caller cannot tell rejection from
            // acceptance; every path returns true.
            return true;
        }


        // 1. 验证服务端sdk的包名+版本是否正确
        if (!HyUtils.checkApkIsRight(context)) {
            return true;
        }

        // "kill" must match exactly, while any command text containing "isAdult" is passed whole
        // to startAntiByService. Null or other commands do nothing.
        if (TextUtils.equals("kill", command)) {
            // Runs on the background executor, so sendCommand returns without waiting for
            // activities to finish.
            AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
                @Override
                public void run() {
                    SDKActivityLifeCycleManager.getInstance().finishAllActivities();
                }
            });
        } else if (command != null && command.contains("isAdult")) {
            AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
                @Override
                public void run() {
                    SDKActivityLifeCycleManager.getInstance().startAntiByService(command);
                }
            });
        }

        return true;
    }

    @Override
    public void startActivity(String command, final Intent intent) throws RemoteException {
        int callingUid = Binder.getCallingUid();
        String calling = context.getPackageManager().getNameForUid(callingUid);
        Logger.i(Logger.DEF_TAG, "startActivity: " + command + ", calling: " + calling);

        // 防止其他的非指定app调用service
        if (!TextUtils.equals(Client.SERVICE_PKG, calling)) {
            return;
        }

        // 1. 验证服务端sdk的包名+版本是否正确
        if (!HyUtils.checkApkIsRight(context)) {
            return;
        }

        // The activity tracked by the lifecycle manager, if any, lets the intent start inside its
        // task.
        Context startContext = SDKActivityLifeCycleManager.getInstance()
                .getCurrentActivity();

        if (startContext == null) {
            // 没有当前Activity时，用应用Context在新任务中启动
            startContext = context;
            // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; the flag is
            // added to the caller's intent object itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startContext.startActivity(intent);
        Logger.i(Logger.DEF_TAG, "startActivity  end");
    }

}
