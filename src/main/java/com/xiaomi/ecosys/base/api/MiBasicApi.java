/*
 * Process-wide singleton that drives base SDK startup in two phases. onAppLaunch stores the
 * application context, sets up caching and runtime logging, and builds MiAppInfo from manifest
 * meta-data. It then notifies CommonApiCallbackV2 listeners in the background and goes on to
 * onUserAgreed if acceptance was saved earlier. onUserAgreed acts once per process: it persists
 * acceptance, installs the crash handler, starts the hot patch module and initializes Client and
 * log config. It then initializes statistics, notifies every callback and triggers log upload in
 * the background. It reads appInfo, which only createMiAppInfo sets, so onAppLaunch must run
 * first, and callbacks only see dispatches made after they register.
 */
package com.xiaomi.ecosys.base.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.CrashHandler;
import com.xiaomi.ecosys.base.entry.MiAppInfo;
import com.xiaomi.ecosys.base.listener.CommonApiCallback;
import com.xiaomi.ecosys.base.listener.CommonApiCallbackV2;
import com.xiaomi.ecosys.base.log.LogConfig;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.log.RuntimeLogger;
import com.xiaomi.ecosys.base.statistics.OneTrackManager;
import com.xiaomi.ecosys.base.thread.AppExecutors;
import com.xiaomi.ecosys.base.utils.CacheManager;
import com.xiaomi.ecosys.base.utils.DebugUtils;
import com.xiaomi.ecosys.base.utils.MiHotPatchUtils;
import com.xiaomi.ecosys.base.utils.SPManager;
import com.xiaomi.ecosys.base.watcher.SDKActivityLifeCycleManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MiBasicApi {
    public static final String TAG = Logger.DEF_TAG + ".MiCommonApi";

    /**
     * The instance is created when getInstance first loads this holder class, which the JVM does
     * once and thread-safely.
     */
    public static class SingletonHolder {
        private static final MiBasicApi instance = new MiBasicApi();

        private SingletonHolder() {
        }
    }

    /**
     * 是否已分发用户同意事件
     */
    private boolean agreementDispatched = false;

    /**
     * Written on the caller's thread in createMiAppInfo and read by background tasks, hence
     * volatile.
     */
    public volatile MiAppInfo appInfo;

    /**
     * add and remove are synchronized; the same callback can be added twice and is then notified
     * twice.
     */
    private final List<CommonApiCallback> callbacks = Collections.synchronizedList(new ArrayList<>());

    /**
     * Backed by the "mi_game_service" preferences and handed to CacheManager.
     */
    private SPManager spManager;

    private Context context;

    private MiBasicApi() {
    }

    /**
     * Both meta-data values must exist and start with "mi_", which is stripped: "mi_2882" becomes
     * "2882". Missing meta-data, a missing key or a missing prefix throws IllegalArgumentException
     * out of onAppLaunch.
     */
    private void createMiAppInfo(Context context) {
        IllegalArgumentException errorKeyException = new IllegalArgumentException(
                "AndroidManifest.xml中\nmiClientAppId和miClientAppKey必须加上前缀mi_,例如\n        <meta-data\n            android:name=\"miClientAppId\"\n            android:value=\"mi_288xxxxxxxxxxxxxxxx\" />");
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException error) {
            Logger.e(TAG, "createMiAppInfo error:" + error.getMessage());
        }
        if (appInfo != null && appInfo.metaData != null) {
            String appId = appInfo.metaData.getString("miClientAppId");
            String appKey = appInfo.metaData.getString("miClientAppKey");
            if (appId == null || appKey == null) {
                throw errorKeyException;
            } else {
                if (appId.startsWith("mi_")) {
                    appId = appId.substring(3);
                } else {
                    throw errorKeyException;
                }

                if (appKey.startsWith("mi_")) {
                    appKey = appKey.substring(3);
                } else {
                    throw errorKeyException;
                }
            }

            MiAppInfo miAppInfo = new MiAppInfo();
            this.appInfo = miAppInfo;
            miAppInfo.setAppId(appId);
            miAppInfo.setAppKey(appKey);
            miAppInfo.setPackageName(context.getPackageName());
            miAppInfo.setBaseSdkVersionCode(10600);
            miAppInfo.setBaseSdkVersionName("SDK_ECOSYS_BASE_1.6.0");

            try {
                // Uses this.context, so onAppLaunch has to store it before calling this method. A
                // failure here is only logged and leaves the version fields unset.
                PackageInfo packageInfo = this.context.getPackageManager()
                        .getPackageInfo(this.context.getPackageName(), 0);
                miAppInfo.setAppVerName(packageInfo.versionName);
                // getLongVersionCode exists from API 28; older releases only have the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    miAppInfo.setAppVerCode(String.valueOf(packageInfo.getLongVersionCode()));
                } else {
                    miAppInfo.setAppVerCode(String.valueOf(packageInfo.versionCode));
                }
            } catch (Throwable error) {
                Logger.e(TAG, "createMiAppInfo error:" + error.getMessage());
            }

            return;
        }
        throw errorKeyException;
    }

    /**
     * Initializes lifecycle tracking first; only CommonApiCallbackV2 listeners get onAppLaunch,
     * and this runs on the background executor.
     */
    private void dispatchOnAppLaunch(boolean isUserAgreed) {
        initActivityLifeCycle();

        for (CommonApiCallback callback : callbacks) {
            if (callback instanceof CommonApiCallbackV2) {
                ((CommonApiCallbackV2) callback).onAppLaunch(context, appInfo, isUserAgreed);
            }
        }
    }

    /**
     * Every registered callback, V2 or not, receives onUserAgreed.
     */
    private void dispatchOnUserAgreedEvent() {
        Logger.e(TAG, "call dispatchOnUserAgreedEvent:" + callbacks.size());
        for (CommonApiCallback callback : callbacks) {
            callback.onUserAgreed(context, appInfo);
        }
    }

    public static MiBasicApi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 初始化Activity生命周期监听
     */
    private void initActivityLifeCycle() {
        SDKActivityLifeCycleManager.getInstance().init(context);
    }

    /**
     * 初始化补丁框架
     */
    private void initPatchModule() {
        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            @Override
            public void run() {
                //Android 7.0、7.1 不初始化
                if ((Build.VERSION.SDK_INT != Build.VERSION_CODES.N && Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1)) {
                    MiHotPatchUtils.initHotPatch(context, appInfo);
                }
            }
        });
    }

    private CrashHandler crashHandler;

    /**
     * Installs once per instance, keeping the earlier default handler so CrashHandler can chain to
     * it.
     */
    private void initSDKCrashHandler() {
        if (crashHandler == null) {
            Thread.UncaughtExceptionHandler preHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(crashHandler = new CrashHandler(context, preHandler));
        }
    }

    /**
     * 应用启动时调用，若用户已同意隐私协议则继续执行onUserAgreed
     */
    public void onAppLaunch(Context context) {
        // A null context returns with nothing initialized.
        if (context == null) {
            return;
        }

        Logger.e("onAppLaunch:" + context);
        // Only the application context is kept in the singleton.
        this.context = context.getApplicationContext();
        spManager = SPManager.get(this.context, "mi_game_service");
        // 缓存管理器
        CacheManager.getInstance().init(spManager);
        RuntimeLogger.getInstance().init(context);

        // Throws on bad meta-data, in which case no dispatch and no onUserAgreed take place.
        createMiAppInfo(context);

        // Reads the flag that setAcceptedAcceptUserPrivacy wrote on an earlier run.
        boolean accepted = acceptedAcceptUserPrivacy(context);

        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            @Override
            public void run() {
                dispatchOnAppLaunch(accepted);
            }
        });

        if (accepted) {
            onUserAgreed(context);
        }
    }

    /**
     * 用户同意隐私协议后调用，只会执行一次
     */
    public void onUserAgreed(Context context) {
        if (context == null) {
            Logger.e(TAG, "onUserAgreed context==null");
            return;
        }
        // The flag is set before the init steps below, so later calls return even if one of those
        // steps throws.
        if (agreementDispatched) {
            Logger.e(TAG, "dispatchedAgreementResult = true");
            return;
        }
        // Adopts the application context when onAppLaunch has not stored one.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
        Logger.e(TAG, "start call onUserAgreed");
        agreementDispatched = true;

        // The steps from here on run in this order: persisting acceptance, installing the crash
        // handler, patching, Client, and log config from appInfo.
        DebugUtils.init(this.context);

        // 记录用户已同意隐私协议
        setAcceptedAcceptUserPrivacy(context);

        // 必须优先初始化crash
        initSDKCrashHandler();

        // 补丁框架
        initPatchModule();

        // 初始化客户端
        Client.init(this.context);

        // 日志配置
        LogConfig.Builder.config(this.context)
                .setAppId(appInfo.getAppId()) // 传入appId
                .setPkgName(appInfo.getPackageName());

        // Statistics are initialized before callbacks are notified, and log upload starts after
        // them.
        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            @Override
            public void run() {
                // 统计初始化
                OneTrackManager.getInstance().init(MiBasicApi.this.context);

                dispatchOnUserAgreedEvent();

                // log清理和上传
                RuntimeLogger.getInstance().notifyUpload(true);
            }
        });

        Logger.e(TAG, "call onUserAgreed end");

    }

    /**
     * 用户是否已同意隐私协议
     */
    public boolean acceptedAcceptUserPrivacy(Context context) {
        // Same file and key as setAcceptedAcceptUserPrivacy; it defaults to false until acceptance
        // is saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "mioauth_sp", Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean("acceptedAcceptUserPrivacy", false);
    }

    private void setAcceptedAcceptUserPrivacy(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                "mioauth_sp",Context.MODE_PRIVATE).edit();

        editor.putBoolean("acceptedAcceptUserPrivacy", true);

        // apply writes to disk asynchronously, but the in-memory value is visible to
        // acceptedAcceptUserPrivacy at once.
        editor.apply();
    }

    /**
     * 返回上下文对象
     */
    public Context getContext() {
        // Null until onAppLaunch or onUserAgreed has stored an application context.
        return context;
    }

    /**
     * Null is ignored; register before onAppLaunch to receive its dispatch.
     */
    public void registerCallback(CommonApiCallback commonApiCallback) {
        if (commonApiCallback != null) {
            callbacks.add(commonApiCallback);
        }
    }

    /**
     * Removes one occurrence, so a callback added twice needs two calls.
     */
    public void unregisterCallback(CommonApiCallback commonApiCallback) {
        if (commonApiCallback != null) {
            callbacks.remove(commonApiCallback);
        }
    }
}
