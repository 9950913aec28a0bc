/*
 * Drives the guide that asks the user to install the game service, and holds the state the flow
 * shares. showInstallServiceDialog checks the activity and hands a GuideDialogTask to the UI
 * thread, which builds the dialog and stores it in the static dialog field; the button listeners
 * then call jumpToInstallService and closeGuideDialog. The callback variant of
 * jumpToInstallService also registers one static StatusReceiver for store status broadcasts, which
 * may re-show the stored dialog or report a finished install. On Android 10 and later, destroying
 * the activity closes the dialog and unregisters that receiver. When the device check fails, a
 * browser opens a download page instead.
 */
package com.xiaomi.ecosys.base.vcctrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.utils.RomUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

/**
 #PatchByRobust
 */
/**
 * #是否引导安装游戏服务的管理类
 */
public class GuideController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * #跳转应用商店安装游戏服务，设备不支持时使用浏览器打开下载页
     *
     * @param activity 界面
     */
    static void jumpToInstallService(Activity activity) {
        // If the patch proxy reports the call as supported, its handling replaces this body and
        // the method returns at once; each method here starts with the same check.
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 322, new Class[]{Activity.class},
                void.class).isSupported) {
            return;
        }

        // #尝试打开系统游戏平台安装游戏服务
        if (RomUtils.isDeviceSupport()) {
            // #直接打开应用商店的指定应用界面
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mimarket://details?id=com.xiaomi.gamecenter.sdk.service&detailStyle=3"));
            // The store is started from the activity itself, so no new-task flag is set. If no app
            // handles the URI, the exception is not caught here; DownloadButtonListener's catch
            // block then opens the browser instead.
            activity.startActivity(intent);
            return;
        }

        // Test environments get the staging endpoint, all others the production one.
        String url = Logger.isTestEnv() ? "http://sdkservice-staging.example/sdkservice/api/sdkconfig/game/url"
                : "https://sdkservice.example/sdkservice/api/sdkconfig/game/url";
        // The application context is passed, which is why openBrowser adds the new-task flag.
        openBrowser(activity.getApplicationContext(), url);
    }

    /**
     * #跳转应用商店安装游戏服务并监听安装状态，设备不支持时使用浏览器打开下载页
     *
     * @param activity 界面
     */
    static void jumpToInstallService(Activity activity, ServiceInstalledCallback callback) {
        // Same as the single-argument variant, except that on supported devices a status receiver
        // is registered after the store opens, so install progress can reach the callback.
        if (PatchProxy.proxy(new Object[]{activity, callback}, null, changeQuickRedirect, true, 321,
                new Class[]{Activity.class, ServiceInstalledCallback.class}, void.class).isSupported) {
            return;
        }

        // #尝试打开系统游戏平台安装游戏服务
        if (RomUtils.isDeviceSupport()) {
            // #直接打开应用商店的指定应用界面
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mimarket://details?id=com.xiaomi.gamecenter.sdk.service&detailStyle=3"));
            activity.startActivity(intent);

            // #注册广播监听安装状态
            registerReceiverSafely(activity, callback);
            return;
        }
        String url = Logger.isTestEnv() ? "http://sdkservice-staging.example/sdkservice/api/sdkconfig/game/url"
                : "https://sdkservice.example/sdkservice/api/sdkconfig/game/url";
        openBrowser(activity.getApplicationContext(), url);
    }

    /**
     * #使用系统默认浏览器
     *
     * @param context 上下文
     * @param url     链接
     */
    public static void openBrowser(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 323,
                new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Required because callers pass an application context, which cannot start an activity
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(Logger.DEF_TAG, "openBrowser异常" + Log.getStackTraceString(e));
            Toast.makeText(context, "需要浏览器才能打开链接", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Single shared slot for the guide dialog. GuideDialogTask writes it, closeGuideDialog
     * dismisses and clears it, DownloadButtonListener dismisses it but keeps it, and
     * StatusReceiver may show it again. A new task overwrites any earlier reference.
     */
    static AlertDialog dialog;

    /**
     * #显示引导安装服务界面
     *
     * @param activity       显示界面
     * @param lesserVersion  需要的大于或等于的版本号
     * @param version_string 版本名称，用于提示
     * @param callback       安装完成、取消或失败时的回调
     */
    public static void showInstallServiceDialog(Activity activity, long lesserVersion, String version_string, ServiceInstalledCallback callback) {
        // The version is boxed because the proxy takes its arguments as an Object array.
        if (PatchProxy.proxy(new Object[]{activity, new Long(lesserVersion), version_string, callback}, null, changeQuickRedirect, true, 319,
                new Class[]{Activity.class, long.class, String.class, ServiceInstalledCallback.class}, void.class).isSupported) {
            return;
        }
        // A null, finishing or destroyed activity cannot host a dialog. Any open dialog is closed
        // and the caller is told the install was canceled, so it is not left waiting.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.e(Logger.DEF_TAG, "showInstallGuide but context NULL!!!");
            closeGuideDialog();
            if (callback != null)
                callback.onServiceInstallCanceled();
            return;
        }

        // The dialog must be built on the UI thread; runOnUiThread runs the task at once when
        // already on that thread, and otherwise posts it.
        activity.runOnUiThread(new GuideDialogTask(activity, version_string, lesserVersion, callback));
    }

    static void closeGuideDialog() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 320, new Class[0], void.class).isSupported) {
            return;
        }
        // The reference is cleared only while the dialog is showing. A dialog already dismissed by
        // DownloadButtonListener stays referenced, so StatusReceiver can still show it again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    private static void registerReceiverSafely(Activity activity, ServiceInstalledCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, null, changeQuickRedirect, true, 324,
                new Class[]{Activity.class, ServiceInstalledCallback.class}, void.class).isSupported) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DIRECT_MAIL_STATUS_ACTION);
        // The receiver is created once and then reused. A later call keeps the first callback and
        // ignores the one passed in, until the destroy hook clears the receiver.
        if (receiver == null) {
            receiver = new StatusReceiver(callback);
        }

        //android8.0.0-->api26.0.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver is exported so that broadcasts sent by the store app, a different
            // process, can reach it.
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(receiver, intentFilter);
        }

        // Activity-scoped lifecycle callbacks exist only from Android 10, so only there is the
        // receiver tied to this activity's lifetime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //android10.0.0-->api29.0.0
            activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity destroyedActivity) {
                    if (PatchProxy.proxy(new Object[]{destroyedActivity}, this, changeQuickRedirect, false, 333,
                            new Class[]{Activity.class}, void.class).isSupported) {
                        return;
                    }
                    // Runs when the registering activity is destroyed. Unregistering from that
                    // same activity and nulling the field lets the next registration build a fresh
                    // receiver with a new callback.
                    closeGuideDialog();
                    if (receiver != null) {
                        activity.unregisterReceiver(receiver);
                        receiver = null;
                    }
                }
            });
        }
    }

    /**
     * Broadcast action the store sends with a statusCode and packageName in its extras.
     */
    private static final String DIRECT_MAIL_STATUS_ACTION = "com.xiaomi.market.DIRECT_MAIL_STATUS";
    private static StatusReceiver receiver;

    /**
     * Reacts to store status broadcasts for the game service package only. Depending on the code
     * it re-shows the guide dialog, suppresses later re-shows, or confirms an install and calls
     * onServiceInstalled.
     */
    public static class StatusReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ServiceInstalledCallback callback;

        StatusReceiver(ServiceInstalledCallback callback) {
            this.callback = callback;
        }

        /**
         * The last code received; it is only read by the log line, so that line shows the previous
         * code, not the current one.
         */
        private int statusCode;
        /**
         * Starts true, so a first 1003 can re-show the dialog.
         */
        private boolean reShowDialog = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 334,
                    new Class[]{Context.class, Intent.class}, void.class).isSupported) {
                return;
            }
            String action = intent.getAction();
            if (DIRECT_MAIL_STATUS_ACTION.equals(action)) {
                Bundle data = intent.getExtras();
                if (data != null) {
                    // A missing statusCode reads as 0 and falls into the final else branch.
                    int statusCode = data.getInt("statusCode");
                    String pkgName = data.getString("packageName");
                    Logger.e(Logger.DEF_TAG, "onStateReceive statusCode--> " + statusCode);
                    // Code -1 and broadcasts about other packages are ignored, apart from the log
                    // line.
                    if (statusCode != -1 && TextUtils.equals("com.xiaomi.gamecenter.sdk.service", pkgName)) {
                        // Example: 3007 followed by 1003 leaves the dialog hidden; any code other
                        // than 1003, 3007 or 3008 sets the flag back, after which a 1003 shows it
                        // again.
                        if (statusCode == 1003) {
                            Logger.e(Logger.DEF_TAG, "GameUpdate-onStateReceive statusCode-->" + this.statusCode + ", reShowDialog-->" + reShowDialog);
                            if (reShowDialog) {
                                if (dialog != null && !dialog.isShowing()) {
                                    dialog.show();
                                }
                            }
                        } else if (statusCode == 3007) {
                            reShowDialog = false;
                        } else if (statusCode == 3008) {
                            reShowDialog = false;
                            // The broadcast alone is not trusted; the package must also be found
                            // by PackageManager before success is reported.
                            if (callback != null && isPackageInstalled(context, pkgName)) {
                                //说明安装成功
                                callback.onServiceInstalled();
                            }
                        } else {
                            reShowDialog = true;
                        }
                        // Stored after branching, so the log line above prints the code from the
                        // previous broadcast.
                        this.statusCode = statusCode;
                    } else {
                        Logger.e(Logger.DEF_TAG, "GameUpdate-onStateReceive OTHER pkgName-->" + pkgName);
                    }
                }
            }
        }

        /**
         * Returns true when PackageManager finds the package, and false with a log line when it
         * throws NameNotFoundException.
         */
        private static boolean isPackageInstalled(Context context, String pkgName) {
            try {
                context.getPackageManager().getPackageInfo(pkgName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.e(Logger.DEF_TAG, "GameUpdate-onStateReceive package not installed-->" + pkgName);
                return false;
            }
        }
    }

}
