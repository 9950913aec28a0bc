/*
 * Keeps one shared binding to the account app's quick-login auth service, and runs its retry,
 * timeout and idle-disconnect timers on a main-looper Handler that uses this class as its
 * callback. A login thread in MiAccount binds under the AuthConnection.class lock, then blocks on
 * bindLatch until onServiceConnected or a timer message counts the latch down. Message 9 rebinds,
 * 1 marks the timeout, 5 marks a failed rebind and 7 unbinds after idle time. MiAccount fills in
 * handler, context and bindIntent before it schedules any of these messages.
 */
package com.xiaomi.ecosys.account;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.xiaomi.account.authquicklogin.IXiaomiAccountAuth;
import com.xiaomi.ecosys.base.log.Logger;
import com.xiaomi.ecosys.base.thread.AppExecutors;

import java.util.concurrent.CountDownLatch;

public class AuthConnection implements Handler.Callback {

    /**
     * Lazy holder: the single instance is built when the holder class is first used, and JVM class
     * initialization runs that only once.
     */
    public static class AuthConnectionHolder {
        public static final AuthConnection instance = new AuthConnection();
    }


    /**
     * Marker type with no methods; handleMessage casts it to LoginConnectListener to reach the
     * login parameter for tracking.
     */
    public interface ConnectListener {

    }

    //=============  AIDL Client START =========================
    public volatile IXiaomiAccountAuth authService;
    public ConnectListener listener;
    public Context context;
    public Handler handler;
    /**
     * Kept so that message 9 can rebind and message 7 can stop the same service.
     */
    public Intent bindIntent;
    /**
     * Created by the login thread just before it waits, and set back to null after the wait. It is
     * volatile so that main-thread callbacks see the current latch. Its count is one, so extra
     * countDown calls have no effect.
     */
    public volatile CountDownLatch bindLatch;

    /**
     * These callbacks arrive on the main thread. Once bound, pending retry and timeout messages
     * are dropped so they cannot report a failure for a live connection.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.d("XMAuthConn", "Service_Connected");
            cancelPendingRetries();
            // Stub.asInterface gives null for a null binder, which the check below logs. The latch
            // is released in both cases, so the waiting login thread reads authService either way.
            AuthConnection.this.authService = IXiaomiAccountAuth.Stub.asInterface(service);
            if (bindLatch != null) {
                bindLatch.countDown();
            }
            if (AuthConnection.this.authService == null) {
                Logger.d("XMAuthConn", "Service_Connected_SDK_is_null");
                if (bindLatch != null) {
                    bindLatch.countDown();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing authService makes the next login bind again instead of reusing a dead
            // binder.
            cancelPendingRetries();
            AuthConnection.this.authService = null;
            Logger.d("XMAuthConn", "Service_DisConnected");
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Logger.d("XMAuthConn", "Service_onBindingDied");
        }
    };


    /**
     * Drops message 9 (rebind) and message 1 (timeout); messages 5 and 7 stay queued.
     */
    public void cancelPendingRetries() {
        if (handler != null) {
            if (handler != null) {
                handler.removeMessages(9);
            }
            handler.removeMessages(1);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Posted by message 9 four seconds after the rebind, about eight seconds after the
            // first bind. It wakes the waiter before its 8.5-second latch limit and records event
            // 16 if still unbound.
            case 1: {//重连超时
                Logger.e("XMAuthConn", "CONNECT_TIME_OUT");
                if (bindLatch != null) {
                    bindLatch.countDown();
                }
                if (authService != null) {
                    return true;
                }
                if (listener != null) {
                    LoginConnectListener connectListener = (LoginConnectListener) listener;
                    Logger.d("LoginClient", "login IPC onTimeout");
                    LoginTracker.LoginTrackerHolder.instance.track(16, connectListener.param, 0);
                }
                break;
            }

            // Runs four seconds after the first bind if no connection has arrived. Example: bind
            // at 0 ms, retry at 4000 ms, timeout message due at 8000 ms.
            case 9: {//重连
                if (authService != null) {
                    if (bindLatch != null) {
                        bindLatch.countDown();
                    }
                    return true;
                }
                if (handler != null) {
                    handler.sendMessageDelayed(handler.obtainMessage(1),
                            4000L);
                }
                // From SDK 34 a different flag value is passed; older releases use
                // BIND_AUTO_CREATE alone.
                boolean isSuccess;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    isSuccess =
                            (context.bindService(bindIntent, serviceConnection, 513));
                } else {
                    isSuccess = context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
                }
                Logger.i("XMAuthConn", "retry_bindService_return:" + isSuccess);

                // A rejected rebind cancels the pending timeout and goes straight to message 5.
                if (!isSuccess) {
                    cancelPendingRetries();
                    Logger.e("XMAuthConn", "CONNECT_RETRY_FAIL");
                    handler.sendMessage(handler.obtainMessage(5));
                }
                break;
            }

            // Wakes the waiter and records event 17, unless a binder arrived in the meantime.
            case 5: {//全部重试失败
                if (bindLatch != null) {
                    bindLatch.countDown();
                }
                if (authService != null) {
                    return true;
                }
                if (listener != null) {
                    LoginConnectListener connectListener = (LoginConnectListener) listener;
                    Logger.d("LoginClient", "login IPC onConnectFailed");
                    LoginTracker.LoginTrackerHolder.instance.track(17, connectListener.param, 0);
                }
                break;
            }

            // Sent five seconds after the last successful get; each new login removes it and sends
            // it again, so the binding lasts until five idle seconds pass. The work runs off the
            // main thread under the same AuthConnection.class lock as the login's bind step, so it
            // cannot tear the connection down while a login is binding or reading authService.
            case 7: {//断开连接
                AppExecutors.getInstance().backgroundIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        final AuthConnection authConn = AuthConnection.this;
                        Logger.d("XMAuthConn", "disconnect begin to wait");
                        synchronized (AuthConnection.class) {
                            Logger.d("XMAuthConn", "disconnect wait end");
                            if (authConn.authService == null) {
                                return;
                            }
                            // Clears every pending message, including retries, before unbinding.
                            authConn.handler.removeCallbacksAndMessages(null);
                            try {
                                // unbindService can throw if the binding is already gone. The
                                // error is logged and teardown goes on, so authService is still
                                // cleared.
                                authConn.context.unbindService(authConn.serviceConnection);
                            } catch (Throwable e) {
                                Logger.e("XMAuthConn", "disconnect unbindService error:" + e.getMessage());
                            }
                            authConn.authService = null;
                            boolean ret = authConn.context.stopService(authConn.bindIntent);
                            Logger.d("XMAuthConn", "disconnect:" + ret);
                        }
                        Logger.d("XMAuthConn", "disconnect end");
                    }
                });

            }

            default:
                break;
        }

        return false;
    }

}
