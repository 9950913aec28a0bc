/*
 * Entry point for quick and OAuth login. login runs synchronous prechecks, then on a background
 * thread builds a request Bundle, gets the auth binder through the shared AuthConnection, asks it
 * for a login Intent and starts that Intent from the caller's activity. Results reach the app
 * through a chain held in AccountClient: LoginCallbackWrapper (tracking), around a dynamic proxy
 * (main thread and flag reset), around the app's callback. mTouch blocks a second login until
 * restoreLoginStatus clears it. checkLoginSupport repeats the device, account-version and
 * support-type checks without starting a login.
 */
package com.xiaomi.ecosys.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.xiaomi.account.authquicklogin.IXiaomiAccountAuth;
import com.xiaomi.ecosys.account.callback.LoginCallback;
import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam;
import com.xiaomi.ecosys.base.Client;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.thread.AppExecutors;
import com.xiaomi.ecosys.base.utils.RomUtils;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MiAccount {

    public static class MiAccountHolder {
        public static final MiAccount instance = new MiAccount();
    }

    public static MiAccount getInstance() {
        return MiAccountHolder.instance;
    }

    /**
     * Minimum account-app version per method name; the installed version must be strictly greater.
     * Both methods share one value, which is lower in the test environment.
     */
    public final ConcurrentHashMap<String, Integer> minVersionCodes = new ConcurrentHashMap<>();
    /**
     * True from the moment a login passes its prechecks until restoreLoginStatus runs, which the
     * callback proxy does before every callback method.
     */
    public boolean mTouch = false;

    public MiAccount() {
        int minVersionCode = 325123100;
        if (Logger.isTestEnv()) {
            minVersionCode = 325102299;
        }
        minVersionCodes.put("quick_login", minVersionCode);
        minVersionCodes.put("oauth_login", minVersionCode);
    }

    /**
     * Each failed precheck reports through the raw callback on the calling thread and tracks its
     * own event code: device 12, activity 13, param 14, account version 20, support type 21, busy
     * 15. Because the busy check comes last, a busy login is reported only after all the other
     * checks pass.
     */
    public void login(final Activity activity, final OAuthQuickLoginParam o_AuthQuickLoginParam, final LoginCallback callback) {
        // Without a callback the call returns silently and nothing is tracked.
        if (callback == null) {
            return;
        }
        //判断设备是否支持
        if (!RomUtils.isDeviceSupport()) {
            Logger.e(Logger.DEF_TAG, "device not support");
            callback.onFail(-1003, -1,
                    "device not support", null);
            LoginTracker.LoginTrackerHolder.instance.track(12, o_AuthQuickLoginParam, 0);
            return;
        }
        //判断activity参数
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.e(Logger.DEF_TAG, "activity is not valid");
            callback.onFail(-1000, 1,
                    "activity is not valid", null);
            LoginTracker.LoginTrackerHolder.instance.track(13, o_AuthQuickLoginParam, 0);
            return;
        }
        //判断param参数
        if (o_AuthQuickLoginParam == null || !o_AuthQuickLoginParam.paramCheck()) {
            Logger.e(Logger.DEF_TAG, "param is not valid");
            callback.onFail(-1000, 2,
                    "param is not valid", null);
            LoginTracker.LoginTrackerHolder.instance.track(14, o_AuthQuickLoginParam, 0);
            return;
        }

        final String loginMethod = LoginMethodNames.getLoginTypeName(o_AuthQuickLoginParam.getLoginType());
        Logger.d(Logger.DEF_TAG, "preCheck for method:" + loginMethod);
        //判断小米账号版本
        if (!isAccountVersionSupported(activity, loginMethod)) {
            Logger.e(Logger.DEF_TAG, "mi account version is not support");
            callback.onFail(-1008, -1,
                    "mi account version is not support", null);
            LoginTracker.LoginTrackerHolder.instance.track(20, o_AuthQuickLoginParam, 0);
            return;
        }
        //判断xmsf支持的appType
        int appType = 0;
        // Biz type 1 maps to support type 11; every other biz type checks support type 0.
        if (o_AuthQuickLoginParam.getBizType() == 1) {
            appType = 11;
        }
        if (!isXmsfSupportAppType(activity, appType, LoginMethodNames.getLoginTypeName(o_AuthQuickLoginParam.getLoginType()))) {
            Logger.e(Logger.DEF_TAG, "xmsf version is not support");
            callback.onFail(-1008, -2,
                    "xmsf version is not support", null);
            LoginTracker.LoginTrackerHolder.instance.track(21, o_AuthQuickLoginParam, 0);
            return;
        }
        //判断上次登录是否结束
        if (mTouch) {
            Logger.e(Logger.DEF_TAG, "last login not finish");
            callback.onFail(-1007, -1,
                    "last login not finish", null);
            LoginTracker.LoginTrackerHolder.instance.track(15, o_AuthQuickLoginParam, 0);
            return;
        }
        Logger.d(Logger.DEF_TAG, "finish login preCheck");
        mTouch = true;
        // Setting the tracker's context here lets the start event, tracked next, initialize the
        // tracking library.
        LoginTracker.LoginTrackerHolder.instance.context = activity.getApplicationContext();
        LoginTracker.LoginTrackerHolder.instance.track(1, o_AuthQuickLoginParam, 0);
        // The proxy exposes LoginCallback, whether the callback's class declares it or inherits it.
        final LoginCallback wrappedCallback = callback != null
                ? (LoginCallback) Proxy.newProxyInstance(callback.getClass().getClassLoader(),
                new Class<?>[]{LoginCallback.class},
                new MainThreadInvocationHandler(callback)) : null;
        // Everything from here runs on a background executor, because binding can block for up to
        // 8.5 seconds on a latch.
        AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(Logger.DEF_TAG, "start login in sub thread");
                // Callback chain: tracking wrapper, then main-thread proxy, then the app's
                // callback. Storing it on the shared AccountClient replaces any earlier login's
                // callback.
                LoginCallback with = new LoginCallbackWrapper(wrappedCallback,o_AuthQuickLoginParam);
                AccountClient client = AccountClient.AccountClientHolder.instance;
                client.callback = with;
                client.loginParam = o_AuthQuickLoginParam;

                // 构建获取快速登录Intent的参数
                Bundle bundle = new Bundle();
                // Any failure while building the JSON nulls the bundle, which is reported below as
                // -1000 "create param error".
                try {
                    JSONObject authParams = new JSONObject();
                    authParams.put("pt", 0);
                    authParams.put("clientId", o_AuthQuickLoginParam.getClientId());
                    authParams.put("loginType", o_AuthQuickLoginParam.getLoginType());
                    authParams.put("state", o_AuthQuickLoginParam.getState());
                    authParams.put("nonce", o_AuthQuickLoginParam.getNonce());
                    authParams.put("phoneValid", o_AuthQuickLoginParam.isPhoneValid());
                    bundle.putString("XM_A_Q_L_authParamsJson", authParams.toString());
                } catch (Throwable e) {
                    bundle = null;
                }
                if (bundle != null) {
                    bundle.putString("XM_A_Q_L_operation", "getQuickLoginIntent");
                    bundle.putString("XM_A_Q_L_templateId", "DL93777_102896");
                    bundle.putString("XM_A_Q_L_privacyPolicyText", o_AuthQuickLoginParam.getPrivacyText());
                    bundle.putString("XM_A_Q_L_privacyPolicyUrl", o_AuthQuickLoginParam.getPrivacyUrl());
                    bundle.putString("XM_A_Q_L_userAgreementText", o_AuthQuickLoginParam.getUserAgreementText());
                    bundle.putString("XM_A_Q_L_userAgreementUrl", o_AuthQuickLoginParam.getUserAgreementUrl());
                    bundle.putBoolean("XM_A_Q_L_loginWithoutAccount", true);
                    bundle.putString("XM_A_Q_L_fastRpkPackageName", o_AuthQuickLoginParam.getPackageName());
                    bundle.putInt("XM_A_Q_L_clientType", o_AuthQuickLoginParam.getBizType());
                }
                Logger.d("LoginClient", "login createQuickLoginIntentParam :" + bundle);
                if (bundle == null) {
                    Logger.e("LoginClient", "login fail by create param error");
                    client.callback.onFail(-1000, -1, "create param error", null);
                    return;
                }

                // 获取（必要时绑定）账号授权服务
                AuthConnection connection = AuthConnection.AuthConnectionHolder.instance;
                LoginConnectListener connectListener = new LoginConnectListener(client, o_AuthQuickLoginParam);
                IXiaomiAccountAuth auth;
                // The whole get-or-bind step holds AuthConnection.class, the same lock the idle
                // disconnect takes, so a disconnect waits until this login has its binder
                // reference.
                synchronized (AuthConnection.class) {
                    Logger.d("XMAuthConn", "getIAuth begin");
                    if (activity == null) {
                        Logger.e("XMAuthConn", "getIAuth_callback_is_null");
                        auth = null;
                    } else {
                        // The listener is replaced on each login, so timeout and failure events
                        // report this login's parameter.
                        connection.listener = connectListener;
                        if (connection.handler == null) {
                            // Created once, on the main looper, with AuthConnection as its
                            // callback, so all retry, timeout and disconnect messages run on the
                            // main thread.
                            connection.handler = new Handler(Looper.getMainLooper(), connection);
                        }
                        // The application context is used so that the binding is not tied to this
                        // activity.
                        if (connection.context == null) {
                            connection.context = activity.getApplicationContext();
                        }
                        // Reuse path: the pending disconnect is pushed back to five seconds from
                        // now.
                        if (connection.authService != null) {
                            Logger.d("XMAuthConn", "getIAuth_sdk_exist");
                            if (connection.handler != null) {
                                connection.handler.removeMessages(7);
                                connection.handler.sendEmptyMessageDelayed(7, 5000L);
                            }
                            auth = connection.authService;
                        } else {
                            Intent intent = new Intent("com.xiaomi.account.action.SERVICE_QUICK_LOGIN_AUTH");
                            intent.setPackage("com.xiaomi.account");
                            // Binding is tried only when the package resolves a service for the
                            // action. Otherwise bindIntent becomes null and the login fails with
                            // -1004.
                            List<ResolveInfo> services = connection.context.getPackageManager()
                                    .queryIntentServices(intent, 0);
                            if (services == null || services.size() <= 0) {
                                intent = null;
                            }
                            connection.bindIntent = intent;
                            if (intent != null) {
                                if (connection.handler != null) {
                                    // Schedules the rebind at 4000 ms. With the timeout message at
                                    // 8000 ms and the latch limit at 8500 ms, the waiter is woken
                                    // by a connection, a failed rebind, the timeout or the limit,
                                    // whichever comes first.
                                    connection.handler.sendMessageDelayed(connection.handler.obtainMessage(9), 4000L);
                                }
                                boolean bound;
                                // 34 is the release AuthConnection tests as UPSIDE_DOWN_CAKE, and
                                // the flag values here match its rebind.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    bound = connection.context.bindService(connection.bindIntent,
                                            connection.serviceConnection, 513);
                                } else {
                                    bound = connection.context.bindService(connection.bindIntent,
                                            connection.serviceConnection, 1);
                                }
                                Logger.d("XMAuthConn", "getIAuth_bindService_return:" + bound);
                                try {
                                    // The wait is skipped if the binder has already arrived.
                                    if (connection.authService == null) {
                                        Logger.d("XMAuthConn", "getIAuth_start_to_wait");
                                        connection.bindLatch = new CountDownLatch(1);
                                        connection.bindLatch.await(8500L, TimeUnit.MILLISECONDS);
                                    }
                                } catch (InterruptedException | NullPointerException e) {
                                    Logger.e("XMAuthConn", "getIAuth_await_error:" + e.getMessage());
                                }
                                Logger.d("XMAuthConn", "getIAuth_wait_end");
                                if (connection.authService != null) {
                                    Logger.d("XMAuthConn", "getIAuth_sdk_connect_success");
                                    // Success cancels the retry and timeout so they cannot report
                                    // a failure later, and arms the five-second idle disconnect.
                                    connection.cancelPendingRetries();
                                    if (connection.handler != null) {
                                        connection.handler.removeMessages(7);
                                        connection.handler.sendEmptyMessageDelayed(7, 5000L);
                                    }
                                } else {
                                    Logger.d("XMAuthConn", "getIAuth_sdk_connect_fail");
                                }
                                // Clearing the latch means later handler messages find no latch to
                                // count down for a wait that is over.
                                connection.bindLatch = null;
                                auth = connection.authService;
                            } else {
                                Logger.e("XMAuthConn", "getIAuth_intentService_is_null");
                                auth = null;
                            }
                        }
                    }
                }

                // Covers both no resolvable service and a bind that never connected in time.
                if (auth == null) {
                    client.callback.onFail(-1004, -1, "bind server error", null);
                    return;
                }
                try {
                    // The bundle's operation key asks the service for the quick-login Intent. The
                    // reply carries a code and, when the code is zero, the Intent itself.
                    Bundle result = auth.operation(bundle, null);
                    if (result == null) {
                        Logger.e("LoginClient", "login get quickLoginIntent operation result is null");
                        client.callback.onFail(-1010, -1, "get login intent return null ", null);
                        LoginTracker.LoginTrackerHolder.instance.track(22, o_AuthQuickLoginParam, 0);
                        return;
                    }
                    int code = result.getInt("XM_A_Q_L_code");
                    Logger.d("LoginClient", "login get quickLoginIntent operation result code:" + code);
                    if (code == 0) {
                        Intent loginIntent = (Intent) result.getParcelable("XM_A_Q_L_quickLoginIntent");
                        if (loginIntent != null) {
                            // Flags for the login screen: finish after success, plus the two
                            // other-login-button settings from the parameter.
                            loginIntent.putExtra("XM_A_Q_L_finishAfterLoginSuc", true);
                            loginIntent.putExtra("XM_A_Q_L_isShowOtherLoginBtn",
                                    o_AuthQuickLoginParam.isShowOtherLoginBtn());
                            loginIntent.putExtra("XM_A_Q_L_isFinishAfterClickOtherLoginBtn",
                                    o_AuthQuickLoginParam.isFinishAfterClickOtherLoginBtn());
                            // The Intent is started only if the result listener registered; when
                            // registration fails, this method reports nothing further itself.
                            boolean registered = client.registerLoginListener(auth, loginIntent, o_AuthQuickLoginParam);
                            Logger.d("LoginClient", "login registerCallback ret:" + registered);
                            if (registered) {
                                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                    Logger.d("LoginClient", "login begin to startActivity");
                                    activity.startActivity(loginIntent);
                                    return;
                                }
                                // Registered, but the activity went away meanwhile, so the login
                                // fails with -1002.
                                client.callback.onFail(-1002, -1, "activity is finishing or destroyed", null);
                            }
                            return;
                        }
                        Logger.d("LoginClient", "login get quickLoginIntent is null");
                        client.callback.onFail(-1006, -1, "get quickLoginIntent is null", null);
                        return;
                    }
                    // Non-zero code: tracks event 18 with the code and event 19 with the sub-code,
                    // then fails with -1006, passing the service's code as sub-code, its message,
                    // and its sub-message as extra.
                    LoginTracker.LoginTrackerHolder.instance.track(18, o_AuthQuickLoginParam, code);
                    int subCode = result.getInt("XM_A_Q_L_subCode");
                    LoginTracker.LoginTrackerHolder.instance.track(19, o_AuthQuickLoginParam, subCode);
                    String message = result.getString("XM_A_Q_L_message");
                    String subMessage = result.getString("XM_A_Q_L_subMessage");
                    Logger.d("LoginClient", "login get quickLoginIntent fail code:" + code + ",subCode:" + subCode
                            + ",errMessage:" + message + ",subErrMessage:" + subMessage);
                    client.callback.onFail(-1006, code, message, subMessage);
                } catch (DeadObjectException e) {
                    Logger.e("LoginClient", "login IPC getIntent error with DeadObjectException");
                    client.callback.onFail(-1005, 1, "bind getIntent error with DeadObjectException",
                            e.getMessage());
                } catch (RemoteException e) {
                    Logger.e("LoginClient", "login IPC getIntent error with RemoteException");
                    client.callback.onFail(-1005, 2, "bind getIntent error with RemoteException",
                            e.getMessage());
                } catch (Exception e) {
                    Logger.e("LoginClient", "login IPC getIntent error with Exception");
                    client.callback.onFail(-1005, 3, "bind getIntent error with Exception",
                            e.getMessage());
                }
            }
        });

    }


    /**
     * Only "quick_login" is checked; any other name, including null, passes. The support-type
     * metadata is a comma-separated list compared by exact string, so with "0,11" type 11 passes
     * and type 1 fails, and entries with spaces never match. Any exception, such as a missing
     * package, yields false.
     */
    public static boolean isXmsfSupportAppType(Context context, int appType, String serviceName) {
        if (TextUtils.equals(serviceName, "quick_login")) {
            try {
                String appTypeStr;
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo info = packageManager.getApplicationInfo("com.xiaomi.xmsf",
                        PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null) {
                    appTypeStr = info.metaData.getString("com.xiaomi.xms.auth.SUPPORT_APP_TYPE", null);
                } else {
                    Logger.e(Logger.DEF_TAG, "isXMSFAvailable applicationInfo is null");
                    return false;
                }

                if (TextUtils.isEmpty(appTypeStr)) {
                    Logger.d(Logger.DEF_TAG, "isXMSFAvailable appTypeStr is null");
                    return false;
                }
                Logger.d(Logger.DEF_TAG, "isXMSFAvailable appTypeStr:" + appTypeStr);
                String[] appTypeStrArray = appTypeStr.split(",");
                for (String type : appTypeStrArray) {
                    if (type.equals(String.valueOf(appType))) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                Logger.e(Logger.DEF_TAG, "isXMSFAvailable ex:" + e.getMessage());
                return false;
            }
        }
        return true;
    }


    /**
     * Rejects an installed version equal to or below the minimum. For example, with minimum
     * 325123100 that version fails and 325123101 passes. A non-null method name with no entry has
     * no minimum.
     */
    public final boolean isAccountVersionSupported(final Context context, String methodName) {
        int versionCode = Client.getVersionCode(context, "com.xiaomi.account");
        Logger.d(Logger.DEF_TAG, "checkMiAccountVersion versionCode：" + versionCode);
        Integer minVersionCode = minVersionCodes.get(methodName);
        if (minVersionCode != null && versionCode <= minVersionCode) {
            Logger.d(Logger.DEF_TAG, "mi account version is not support");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs the same device, version and support-type tests as login, stopping at the first that
     * fails. It skips the activity, parameter and busy checks and tracks nothing.
     */
    public boolean checkLoginSupport(Context context, int bizType, int loginType) {
        String methodName = LoginMethodNames.getLoginTypeName(loginType);
        int appType = 0;
        if (bizType == 1) {
            appType = 11;
        }
        return RomUtils.isDeviceSupport()
                && isAccountVersionSupported(context, methodName)
                && isXmsfSupportAppType(context, appType, methodName);
    }

    /**
     * Called by the callback proxy before every callback method, so any result, success or
     * failure, allows the next login.
     */
    public void restoreLoginStatus() {
        Logger.d(Logger.DEF_TAG, "restoreLoginStatus");
        mTouch = false;
    }
}
