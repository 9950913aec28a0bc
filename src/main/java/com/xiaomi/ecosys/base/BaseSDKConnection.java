/*
 * Binds to a remote service, named by an action and the package in Client.SERVICE_PKG, and hands
 * callers a typed client stub built by the subclass in createStub. getSdk takes a lock shared by
 * every subclass, calls bindService, schedules a retry and then blocks on a CountDownLatch. The
 * latch is released when onServiceConnected publishes the stub on a background executor, or when a
 * retry, timeout or failure message runs on the main-thread Handler. That Handler also shows the
 * failure toast and drives an idle disconnect 20000 ms after the last acquire. init must run
 * before any acquire or checkAndConnect call.
 */
package com.xiaomi.ecosys.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.ecosys.base.entry.MiAppInfo;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.statistics.DataCollectFactory;
import com.xiaomi.ecosys.base.statistics.OneTrackNumBean;
import com.xiaomi.ecosys.base.thread.AppExecutors;
import com.xiaomi.ecosys.base.utils.MiUtils;
import com.xiaomi.ecosys.base.watcher.SDKActivityLifeCycleManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 连接管理类
 * <p>
 *
 * @param <ServiceClient> 与Service连接的插件类型，类型为SDK中相应的Stub
 */
public abstract class BaseSDKConnection<ServiceClient extends IInterface> implements Handler.Callback {

    private static final String TAG = Logger.DEF_TAG + ".SDKConnection";

    /**
     * 绑定Service的超时时间
     */
    private static final long CONNECT_TIMEOUT_MILLIS = 4000;

    /**
     * 重试绑定Service的间隔
     */
    private static final long RETRY_TIMEOUT_MILLIS = 4000;

    /**
     * 自动断开Service的延时时间
     */
    private static final long DISCONNECT_SERVICE_DELAY = 20000;

    /**
     * 连接超时
     */
    private static final int SERVICE_ERROR_PERMISSION_REBOOT = 1;

    /**
     * 取消连接超时
     */
    private static final int HIDE_SERVICE_ERROR_PERMISSION_REBOOT = 2;

    /**
     * 网络错误
     */
    private static final int SERVICE_ERROR_NET_ERROR = 3;

    /**
     * 签名错误
     */
    private static final int SERVICE_ERROR_SIGN_ERROR = 4;

    /**
     * 重试绑定失败
     */
    private static final int SERVICE_ERROR_PERMISSION = 5;

    /**
     * 连接失败
     */
    private static final int SERVICE_ERROR_FAIL = 6;

    /**
     * 自动断开Service
     */
    private static final int DISCONNECT_SERVICE = 7;

    private static final int SERVICE_ERROR_CONNECT_NEW = 8;

    /**
     * 连接失败，重试
     */
    private static final int SERVICE_CONNECT_RETRY = 9;


    /**
     * Set only on a background executor thread after a successful bind, and cleared by disconnect,
     * unbind or onServiceDisconnected; volatile so the waiting getSdk thread sees the write.
     */
    private volatile ServiceClient sdk;

    /**
     * Built in getSdk and reused by the SERVICE_CONNECT_RETRY handler, so a retry binds with the
     * same action and package.
     */
    private Intent intentService;

    /**
     * Exists only while getSdk is waiting; at any other time it is null, so countDown calls from
     * late callbacks do nothing.
     */
    private volatile CountDownLatch connectLatch;

    /**
     * 连接回调接口
     *
     * @param <ServiceClient>  同{@code BaseSDKConnection}
     */
    public interface Callback<ServiceClient extends IInterface> {

        /**
         * 连接失败回调
         * @param isFromQuery 是否静默连接
         */
        void onConnectFailed(boolean isFromQuery);

        /**
         * 连接超时回调
         * @param isFromQuery 是否静默连接
         */
        void onTimeout(boolean isFromQuery);

        /**
         * 连接超时已取消回调
         */
        void onTimeoutCanceled();

        /**
         * 签名失败回调
         */
        void onSignFailed();

        /**
         * 连接成功的回调
         *
         * @param sdk 连接成功的Client端Stub
         */
        void onConnected(ServiceClient sdk);
    }

    private String clsNameToStart = "";


    /**
     * Set by init; getSdk throws while it is false.
     */
    private boolean hasInit = false;

    /**
     * Per-call flags written by getSdk and read later by the connection callback and the handler,
     * so a newer getSdk call overwrites the values of an earlier one.
     */
    private boolean reportNum;
    private boolean needSilent;

    protected String subTag = "unknown";
    protected String client = "unknown";
    /**
     * Action of both the bind intent and the stop intent.
     */
    protected String action;
    protected MiAppInfo appInfo;

    /**
     * Application context, so the binding is not tied to the lifetime of an activity.
     */
    private Context appContext;

    private Callback<ServiceClient> callback;

    /**
     * Created lazily on the main looper by the first getSdk; until then the send and cancel
     * helpers do nothing.
     */
    private Handler mHandler;


    /**
     * Binder the remote service can call to open an activity in this app, from the current
     * activity when one is tracked or else in a new task.
     */
    protected final IServiceCallback serviceCallback = new IServiceCallback.Stub() {
        @Override
        public void startActivity(String packageName, String className, Bundle bundle) throws RemoteException {
            Logger.d(TAG, getSubTag() + "| startActivity: " + bundle);
            Logger.d(TAG, getSubTag() + "| startActivity className: " + className);
            clsNameToStart = className;

            Activity curActivity = SDKActivityLifeCycleManager.getInstance().getCurrentActivity();
            // 跳转游戏界面
            Intent intent = new Intent("android.intent.action.MAIN", null);

            // Lets the bundle unmarshal MiAppInfo parcelables with the right class loader when the
            // extras are read.
            bundle.setClassLoader(MiAppInfo.class.getClassLoader());
            intent.putExtras(bundle);
            intent.setClassName(packageName, className);
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, because it is
            // not an Activity.
            if (curActivity != null) {
                curActivity.startActivity(intent);
                Logger.i(TAG, getSubTag() + "| startActivity_end");
            } else {
                // 没有当前Activity时在新任务中启动
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
                Logger.i(TAG, getSubTag() + "| SDKConnection_startActivity_in_new_task_end");
            }
        }

        @Override
        public int startActivityForResult(String packageName, String className, Bundle bundle) throws RemoteException {
            // -1 means an exception was thrown, 1 means it started from the current activity, 2
            // means it started from the application context in a new task.
            int result = -1;
            try {
                report(2314);
                Logger.d(TAG, getSubTag() + "| startActivityForResult: " + bundle);
                Logger.d(TAG, getSubTag() + "| startActivityForResult className: " + className);
                Activity curActivity = SDKActivityLifeCycleManager.getInstance().getCurrentActivity();
                // 跳转游戏界面
                Intent intent = new Intent("android.intent.action.MAIN", null);

                bundle.setClassLoader(MiAppInfo.class.getClassLoader());
                intent.putExtras(bundle);
                intent.setClassName(packageName, className);
                if (curActivity != null) {
                    curActivity.startActivity(intent);
                    result = 1;
                    Logger.i(TAG, getSubTag() + "| startActivityForResult_end");
                } else {
                    // 没有当前Activity时在新任务中启动
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                    result = 2;
                    Logger.i(TAG, getSubTag() + "| SDKConnection_startActivityForResult_in_new_task_end");
                }
                // For example, result 1 reports 2315 and result 2 reports 2316; the exception path
                // reports 2317 and returns -1.
                report(result == 1 ? 2315 : 2316);
            } catch (Exception ex) {
                Logger.i(TAG, getSubTag() + "| startActivityForResult_error_ex:" + Log.getStackTraceString(ex));
                report(2317);
            }
            return result;
        }

    };


    /**
     * Service绑定连接
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            Logger.e(TAG, getSubTag() + "| Service_Connected");
            // Removes the pending retry and timeout messages and posts onTimeoutCanceled at the
            // front of the queue.
            cancelSendToastServiceConnTimeOutMsg();
            // Cleared after the first report so that later events from the same acquire, such as
            // the timeout, report nothing more.
            if (reportNum) {
                report(2305);
                reportNum = false;
            }
            // A null stub releases the waiter at once, and getSdk then treats the attempt as a
            // failure.
            final ServiceClient stub = createStub(service);
            if (stub != null) {
                // The stub is published and onConnected runs off the thread that delivers
                // connection callbacks; the finally block releases the latch even when onConnected
                // throws, so getSdk waits for the hook to finish.
                AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            sdk = stub;
                            onConnected(sdk);
                        } catch (Exception e) {
                            Logger.e(TAG, getSubTag() + "| " + Logger.getStackTraceString(e));
                        } finally {
                            if (connectLatch != null) {
                                connectLatch.countDown();
                            }
                        }
                    }
                });
            } else {
                Logger.i(TAG, getSubTag() + "| Service_Connected_SDK_is_null");
                if (connectLatch != null) {
                    connectLatch.countDown();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            cancelSendToastServiceConnTimeOutMsg();
            // Clears the stub without unbinding, so the next getSdk binds again.
            sdk = null;
            Logger.e(TAG, getSubTag() + "| Service_DisConnected");
        }


        @Override
        public void onBindingDied(ComponentName name) {
            Logger.e(TAG, getSubTag() + "| Service_onBindingDied");
        }
    };

    public boolean hasInit() {
        return hasInit;
    }


    public void init(Context context, MiAppInfo appInfo, Callback<ServiceClient> callback) {
        appContext = context.getApplicationContext();
        this.appInfo = appInfo;
        this.callback = MiUtils.getMainThreadCallBack(callback);
        initSubTagAndClient();
        hasInit = true;
    }

    private void initSubTagAndClient() {
        if (this.appInfo != null) {
            String sdkVer = this.appInfo.getSdkVerName();
            // For example, "SDK_GS_x" gives subTag "GS" and client "milggjar"; a null, empty or
            // unmatched version leaves both at "unknown".
            if (!TextUtils.isEmpty(sdkVer) && sdkVer.startsWith("SDK_IAP")) {
                subTag = "IAP";
                client = "miiapgjar";
            } else if (!TextUtils.isEmpty(sdkVer) && sdkVer.startsWith("SDK_GS")) {
                subTag = "GS";
                client = "milggjar";
            } else if (!TextUtils.isEmpty(sdkVer) && sdkVer.startsWith("SDK_SECURITY")) {
                subTag = "SECURITY";
                client = "misecurityjar";
            } else if (!TextUtils.isEmpty(sdkVer) && sdkVer.startsWith("SDK_SUBSCRIBE")) {
                subTag = "SUBSCRIBE";
                client = "mioauthjar";
            }
        }
    }

    private String getSubTag() {
        return subTag;
    }

    /**
     * Sends a number event tagged with appInfo, the client string and event type EVENT_LOGIN.
     */
    private void report(int value) {
        DataCollectFactory.trackNum(
                new OneTrackNumBean()
                        .num(value)
                        .appInfo(appInfo)
                        .client(client)
                        .eventType("EVENT_LOGIN"));
    }


    /**
     * 获得ServiceClient
     *
     * @return ServiceClient
     */
    public ServiceClient acquire() {
        // Non-silent and without reporting, so a failure shows the toast and a success schedules
        // the idle disconnect.
        return getSdk(false, false);
    }

    public ServiceClient acquire(boolean fromQuery) {
        return getSdk(fromQuery, false);
    }

    public ServiceClient acquireWithReport() {
        return getSdk(false, true);
    }


    /**
     * 连接Service
     *
     * @param isFromQueryPa 是否静默连接
     * @return 连接成功返回0，失败返回-2
     */
    public int checkAndConnect(boolean isFromQueryPa) {
        // 0 when a stub is available after any needed bind and wait, -2 otherwise.
        ServiceClient client = acquire(isFromQueryPa);
        if (client != null) {
            return 0;
        } else {
            return -2;
        }
    }

    /**
     * 连接Service
     *
     * @return 连接成功返回0，失败返回-2
     */
    public int checkAndConnect() {
        ServiceClient client = acquire(false);
        if (client != null) {
            return 0;
        } else {
            return -2;
        }
    }

    /**
     * 连接Service并上报打点
     *
     * @return 连接成功返回0，失败返回-2
     */
    public int checkAndConnectWithReport() {
        ServiceClient client = acquireWithReport();
        if (client != null) {
            return 0;
        } else {
            return -2;
        }
    }

    /**
     * 获得ServiceClient
     *
     * @return ServiceClient
     */
    public ServiceClient getSdk(boolean isFromQuery, boolean isReport) {
        Logger.i(TAG, getSubTag() + "| getSdk_report=" + isReport + "|silent=" + isFromQuery);

        // Checked before taking the lock, so a call made without init fails at once instead of
        // queuing.
        if (!hasInit) {
            throw new RuntimeException("must call BaseSDKConnection.getInstance().init(Context context, MiAppInfo appInfo, Callback<ServiceClient> callback);");
        }

        // One lock object for every subclass and instance, so binds, unbinds and disconnects
        // across all of them run one at a time.
        synchronized (BaseSDKConnection.class) {
            Logger.i(TAG, getSubTag() + "| getSdk_internal_report=" + isReport);
            reportNum = isReport;
            needSilent = isFromQuery;
            if (mHandler == null) {
                mHandler = new Handler(Looper.getMainLooper(), this);
            }
            //单例模式，如果连接成功无需重复申请
            if (sdk != null) {
                Logger.i(TAG, getSubTag() + "| getSdk_sdk_exist");
                // A cached stub resets the idle timer, so the service stays bound as long as calls
                // come within 20000 ms of each other.
                mHandler.removeMessages(DISCONNECT_SERVICE);
                mHandler.sendEmptyMessageDelayed(DISCONNECT_SERVICE, DISCONNECT_SERVICE_DELAY);
                return sdk;
            }
            if (null == appContext) {
                throw new IllegalArgumentException("must call SDKConnection.getInstance().setAppContext(Context context);");
            }

            if (reportNum) {
                report(2307);
            }

            // A new intent is built for each fresh bind.
            intentService = new Intent(action);
            intentService.setPackage(Client.SERVICE_PKG);
            // Posted before bindService, so the retry runs 4000 ms later unless onServiceConnected
            // removes it first.
            sendRetryServiceConnMsg();
            // A false result is only logged and reported; the wait still happens and the retry
            // tries to bind again.
            boolean res = appContext.bindService(intentService, connection, Context.BIND_AUTO_CREATE);
            Logger.i(TAG, getSubTag() + "| getSdk_bindService_return:" + res);

            if (reportNum) {
                report(res ? 2308 : 2309);
            }

            try {
                // If the stub was published before the latch existed, the wait is skipped.
                if (sdk == null) {
                    Logger.i(TAG, getSubTag() + "| getSdk_start_to_wait");
                    connectLatch = new CountDownLatch(1);
                    // 4000 + 4000 + 500 = 8500 ms: the retry runs at 4000 ms, its timeout message
                    // at 8000 ms releases the latch, and 500 ms is margin.
                    connectLatch.await(4000 + CONNECT_TIMEOUT_MILLIS + 500, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException ie) {
                Logger.i(TAG, getSubTag() + "| getSdk_await_error:" + ie.getMessage());
            } catch (NullPointerException ne) {
                Logger.i(TAG, getSubTag() + "| getSdk_await_error:" + ne.getMessage());
            }
            Logger.i(TAG, getSubTag() + "| getSdk_wait_end");
            // The caller's callback gets onConnected here, on the getSdk thread, after the
            // subclass hook has already run on the executor.
            if (sdk != null) {
                Logger.i(TAG, getSubTag() + "| sdk_connect_success");
                cancelSendToastServiceConnTimeOutMsg();
                if (callback != null) {
                    callback.onConnected(sdk);
                }
            } else {
                Logger.i(TAG, getSubTag() + "| sdk_connect_fail");
            }

            // 连接成功后延时自动断开，失败时提示
            if (sdk != null && !isFromQuery) {
                cancelSendToastServiceConnTimeOutMsg();
                mHandler.removeMessages(DISCONNECT_SERVICE);
                mHandler.sendEmptyMessageDelayed(DISCONNECT_SERVICE, DISCONNECT_SERVICE_DELAY);
            } else {
                // Silent calls neither toast on failure nor schedule the idle disconnect on
                // success, so a silent connection stays bound until a later non-silent acquire or
                // an explicit unbind.
                if (mHandler != null && !isFromQuery) {
                    mHandler.sendEmptyMessage(SERVICE_ERROR_FAIL);
                }
            }
            // Later countDown calls from late callbacks or timeout messages then have no effect.
            connectLatch = null;
        }
        return sdk;
    }

    /**
     * 发送延时一段时间后提示连接超时的Message
     */
    public void sendToastServiceConnTimeOutMsg() {
        if (mHandler != null) {
            // Posted only by the retry handler, so the timeout fires 4000 ms after the retry bind.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(SERVICE_ERROR_PERMISSION_REBOOT), CONNECT_TIMEOUT_MILLIS);
        }
    }

    public void cancelSendToastServiceConnTimeOutMsg() {
        if (mHandler != null) {
            // Any cancel of the timeout also drops the pending retry and always posts
            // onTimeoutCanceled, even when no timeout was pending.
            cancelSendRetryServiceConnMsg();
            mHandler.removeMessages(SERVICE_ERROR_PERMISSION_REBOOT);
            // Sent to the front so the timeout-canceled event runs ahead of any other queued
            // message.
            mHandler.sendMessageAtFrontOfQueue(mHandler.obtainMessage(HIDE_SERVICE_ERROR_PERMISSION_REBOOT));
        }
    }

    /**
     * 发送延时一段时间后重试绑定的Message
     */
    public void sendRetryServiceConnMsg() {
        if (mHandler != null) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(SERVICE_CONNECT_RETRY), RETRY_TIMEOUT_MILLIS);
        }
    }

    public void cancelSendRetryServiceConnMsg() {
        if (mHandler != null) {
            mHandler.removeMessages(SERVICE_CONNECT_RETRY);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every case here runs on the main looper.
        switch (msg.what) {
            // 连接超时
            case SERVICE_ERROR_PERMISSION_REBOOT:
                Logger.e(TAG, getSubTag() + "| CONNECT_TIME_OUT");
                if (reportNum) {
                    report(2304);
                    reportNum = false;
                }
                // The waiter is released first; if a stub already exists, onTimeout is skipped.
                if (connectLatch != null) {
                    connectLatch.countDown();
                }
                if (sdk != null) {
                    return true;
                }
                if (callback != null) {
                    callback.onTimeout(needSilent);
                }
                break;

            case HIDE_SERVICE_ERROR_PERMISSION_REBOOT:
                if (callback != null) {
                    callback.onTimeoutCanceled();
                }
                break;
            // 重试绑定失败
            case SERVICE_ERROR_PERMISSION:
                // Reached when the retry bindService returns false; it ends the wait and reports
                // onConnectFailed with the current silent flag.
                if (connectLatch != null) {
                    connectLatch.countDown();
                }
                if (sdk != null) {
                    return true;
                }
                if (callback != null) {
                    callback.onConnectFailed(needSilent);
                }
                break;
            //签名错误
            case SERVICE_ERROR_SIGN_ERROR:
                if (callback != null) {
                    callback.onSignFailed();
                }
                break;
            //网络错误
            case SERVICE_ERROR_NET_ERROR:
                try {
                    // Shows a long toast; a failure to show it is ignored.
                    Toast.makeText(appContext, "\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // 提示失败时忽略
                }
                break;
            case SERVICE_ERROR_FAIL:
                try {
                    Toast.makeText(appContext, "\u300a\u6e38\u620f\u670d\u52a1\u300b\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // 提示失败时忽略
                }
                break;
            case DISCONNECT_SERVICE:
                // Runs on the background executor so the main thread never waits on the class-wide
                // lock, which getSdk can hold for up to 8500 ms.
                AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        disconnect();
                    }
                });
                break;

            case SERVICE_CONNECT_RETRY:
                // Already connected: release any waiter and do not bind again.
                if (sdk != null) {
                    if (connectLatch != null) {
                        connectLatch.countDown();
                    }
                    return true;
                }
                // Schedules the 4000 ms timeout before binding again, so a second bind that never
                // connects still ends the wait.
                sendToastServiceConnTimeOutMsg();
                boolean res = appContext.bindService(intentService, connection, Context.BIND_AUTO_CREATE);
                Logger.i(TAG, getSubTag() + "| retry_bindService_return:" + res);
                if (reportNum) {
                    report(res ? 2310 : 2313);
                }
                // Cancelling here also posts onTimeoutCanceled, then the failure message ends the
                // wait and calls onConnectFailed.
                if (!res) {
                    cancelSendToastServiceConnTimeOutMsg();
                    Logger.e(TAG, getSubTag() + "| CONNECT_RETRY_FAIL");
                    mHandler.sendMessage(mHandler.obtainMessage(SERVICE_ERROR_PERMISSION));
                }
                break;
        }
        return false;
    }

    /**
     * 解绑服务
     */
    public void unBindService() {
        // Moved off the main thread for the same reason as the idle disconnect: the sync path
        // takes the class-wide lock.
        if (AppExecutors.getInstance().isMainThread()) {
            AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
                @Override
                public void run() {
                    unBindServiceSync();
                }
            });
        } else {
            unBindServiceSync();
        }
    }

    private void unBindServiceSync() {
        Logger.e(TAG, getSubTag() + "| unBindServiceSync begin");
        synchronized (BaseSDKConnection.class) {
            // Does nothing when there is no stub, even if a bind is still pending.
            if (sdk == null) {
                return;
            }

            // Drops every pending message, including the idle disconnect, retry and timeout.
            mHandler.removeCallbacksAndMessages(null);

            try {
                // Android throws IllegalArgumentException for a connection that is not bound; any
                // Throwable is logged and cleanup continues.
                appContext.unbindService(connection);
            } catch (Throwable e) {
                Logger.e(TAG, getSubTag() + "| unBindServiceSync error:" + e.getMessage());
            }

            try {
                // Unlike disconnect, this path calls onUnBindService and leaves the service
                // running.
                onUnBindService(sdk);
            } catch (Throwable e) {
                Logger.e(TAG, getSubTag() + "| unBindServiceSync unregistCallBack error:" + e.getMessage());
            }
            // Cleared last, so the hook still gets the live stub; the next getSdk binds again.
            sdk = null;
            Logger.e(TAG, getSubTag() + "| unBindServiceSync end");
        }
    }

    /**
     * 断开Service连接并停止Service
     */
    private void disconnect() {
        Logger.e(TAG, getSubTag() + "| disconnect begin to wait");
        // Reached from the idle-disconnect message on a background thread; it may wait here while
        // getSdk holds the lock.
        synchronized (BaseSDKConnection.class) {
            Logger.e(TAG, getSubTag() + "| disconnect wait end");
            if (sdk == null) {
                return;
            }

            mHandler.removeCallbacksAndMessages(null);

            try {
                appContext.unbindService(connection);
            } catch (Throwable e) {
                Logger.e(TAG, getSubTag() + "| disconnect unbindService error:" + e.getMessage());
            }

            try {
                onDisconnected(sdk);
            } catch (Throwable e) {
                Logger.e(TAG, getSubTag() + "| disconnect unregistCallBack error:" + e.getMessage());
            }

            sdk = null;
            // After unbinding, it also stops the service with an intent built from the same action
            // and package; the returned flag is only logged.
            Intent stopIntent = new Intent(action);
            stopIntent.setPackage(Client.SERVICE_PKG);
            boolean res = appContext.stopService(stopIntent);
            Logger.e(TAG, getSubTag() + "| disconnect:" + res);
        }
        Logger.e(TAG, getSubTag() + "| disconnect end");
    }

    /**
     * 通过IBinder创建和Service通信的ServiceClient
     *
     * @param binder ServiceConnection连接成功回调函数中提供的IBinder接口
     * @return ServiceClient
     */
    public abstract ServiceClient createStub(IBinder binder);

    /**
     * Called on a background executor thread after the stub is published and before getSdk's wait
     * ends; an exception is logged and does not block the connection.
     */
    public void onConnected(ServiceClient sdk) {

    }

    /**
     * Called under the class-wide lock from disconnect, before the stub is cleared and the service
     * is stopped; exceptions are logged.
     */
    public void onDisconnected(ServiceClient sdk) {

    }

    /**
     * Called under the class-wide lock from unBindService, before the stub is cleared; exceptions
     * are logged.
     */
    public void onUnBindService(ServiceClient sdk) {

    }
}
